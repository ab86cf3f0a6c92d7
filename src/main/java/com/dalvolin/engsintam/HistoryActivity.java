/*
 * Shows the saved word history as a list, newest first, and lets the user narrow it by English
 * prefix, open a word's meaning screen or wipe the history. On create it reads every history row
 * into listModels. Each change to the search box rebuilds searchModel and swaps in a new adapter
 * over it. A tap copies the chosen entry into ListModel's static fields before starting Meaning,
 * because the Intent carries no extras. Deleting asks for confirmation, clears the table and
 * closes the activity, and a banner ad is requested only while a connection is up.
 */
package com.dalvolin.engsintam;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class HistoryActivity extends AppCompatActivity {

    private ListView listView;
    /**
     * Full history, loaded once in onCreate and never reloaded while the activity lives.
     */
    private ArrayList<ListModel> listModels;
    private TextView h;
    private EditText searchBox;
    private Button back,del;
    /**
     * Holds the filtered subset for the current search text. It is cleared and refilled on each
     * keystroke, so it matches the displayed list whenever the box holds text.
     */
    private ArrayList<ListModel> searchModel;
    private AdView advt;
    private RelativeLayout rel2,rel;
    private Toolbar tol;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        tol=(Toolbar)findViewById(R.id.toolbar);
        this.setSupportActionBar(tol);

        advt=(AdView)findViewById(R.id.advt);
        showAds();

        h=(TextView)findViewById(R.id.h);

        searchModel=new ArrayList<>();
        listView=(ListView)findViewById(R.id.list);
        listModels=infoListDetails();
        AlternateRowCursorAdapter adapter=new AlternateRowCursorAdapter(getApplicationContext(),listModels);
        listView.setAdapter(adapter);
        del=(Button)findViewById(R.id.del);

        searchBox=(EditText)findViewById(R.id.searchBox);
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing first stops results from an earlier query piling up with the new ones.
                searchModel.clear();
                for (ListModel model : listModels) {
                    // This is a case-insensitive prefix test over the first s.length() characters.
                    // Typing "ap" keeps "Apple" but not "Grape". An empty query matches every
                    // entry, and a word shorter than the query never matches.
                    if (model.getEnglish().regionMatches(true, 0, s.toString(), 0, s.length())) {
                        searchModel.add(model);
                    }
                }
                // A new adapter is built per keystroke, and the item click handler relies on this
                // list being the shown one while the box is non-empty.
                listView.setAdapter(new AlternateRowCursorAdapter(getApplicationContext(), searchModel));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        Typeface face = Typeface.createFromAsset(getAssets(),
                "fontfile.ttf");
        h.setTypeface(face);
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DeleteHistoryDialog();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent=new Intent();
                intent.setClass(getApplicationContext(),Meaning.class);

                // With an empty box, searchModel (if filled) holds every entry in the same order
                // as listModels, so indexing listModels picks the same row the user tapped.
                if(searchBox.getText().length()==0) {
                    // The static fields carry the selection to the Meaning screen. The id here is
                    // the dictionary id that history stores as SubId.
                    ListModel.TableId = listModels.get(position).getId();
                    ListModel.meanEnglish = listModels.get(position).getEnglish();
                    ListModel.meanHindi = listModels.get(position).getHindi();
                    ListModel.meanMarathi = listModels.get(position).getMarathi();
                    Log.i("data ", "   " + ListModel.TableId);
                }
                else{
                    ListModel.TableId = searchModel.get(position).getId();
                    ListModel.meanEnglish = searchModel.get(position).getEnglish();
                    ListModel.meanHindi = searchModel.get(position).getHindi();
                    ListModel.meanMarathi = searchModel.get(position).getMarathi();
                    Log.i("data ", "   " + ListModel.TableId);
                }

                startActivity(intent);

            }
        });

        // When online, a second request with test devices registered is loaded, after the plain
        // one already issued by showAds.
        if((isOnline())) {

            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("DCAF78B2CE47C7139F7A17319FF14023")
                    .addTestDevice("F2E2197159EDA00D7EE0F7BC66340893")
                    .addTestDevice("3EB2BBE0EC31342D58526894ED855AC7")
                    .addTestDevice("9D7AB3F47C8B4E4A0DEAF564686C5B4F")
                    .build();

            // Start loading the ad in the background.
            advt.loadAd(adRequest);
            advt.setVisibility(View.VISIBLE);
            Log.i("net ","Avalable");
        }
        else {
            Log.i("net ", "Not Avalable");
            // GONE rather than INVISIBLE, so the hidden ad gives up its space in the layout.
            advt.setVisibility(View.GONE);
        }




    }

    /**
     * Builds a fresh ListModel per history row, newest first because getAllWord orders by Id
     * descending. An empty table yields an empty list.
     */
    public ArrayList<ListModel> infoListDetails(){

        ArrayList<ListModel> listModels=new ArrayList<>();

        ListModel listModel;

        HistoryDataBaseHandler handler=new HistoryDataBaseHandler(getApplicationContext());
        handler.open();

        Cursor cursor=handler.getAllWord();
        // moveToFirst returns false on an empty cursor, which skips the do-while that would
        // otherwise read a row that isn't there.
        if(cursor.moveToFirst())
        {
            do {
                listModel=new ListModel();

                listModel.setEnglish(cursor.getString(cursor.getColumnIndex("English")));
                listModel.setHindi(cursor.getString(cursor.getColumnIndex("Hindi")));
                // The list id comes from SubId, the word's dictionary id, not from the history
                // table's own Id.
                listModel.setId(cursor.getInt(cursor.getColumnIndex("SubId")));
                listModel.setMarathi(cursor.getString(cursor.getColumnIndex("Marathi")));
                listModels.add(listModel);
            }while(cursor.moveToNext());
        }
        // The cursor is closed before the handler, since handler.close closes the database the
        // cursor reads from.
        cursor.close();
        handler.close();

        return listModels;
    }

    private void showAds() {

        // Without a connection, the ad view is hidden and no request is made.
        if (isOnline()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            advt.loadAd(adRequest);
            advt.setVisibility(View.VISIBLE);
        }

        else {
            advt.setVisibility(View.GONE);
        }
    }

    private boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // Returns true only when an active network exists and reports itself connected and
        // available. When there is no active network, getActiveNetworkInfo returns null and the
        // result is false.
        if (netInfo != null && netInfo.isConnectedOrConnecting() && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected()) {
            return true;
        }
        return false;
    }

    protected void DeleteHistoryDialog() {

        AlertDialog.Builder deldialog = new AlertDialog.Builder(this);
        deldialog.setTitle("Delete History");
        deldialog.setMessage("Are you sure to delete history");
        // Only OK deletes; Cancel just dismisses the dialog.
        deldialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                deleteHistory();
            }
        });
        deldialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Do nothing
            }
        });
        deldialog.show();
    }

    public void deleteHistory(){

        HistoryDataBaseHandler handler=new HistoryDataBaseHandler(getApplicationContext());
        // deleteEntry opens and closes the database itself, so no open call is needed here.
        handler.deleteEntry();
        // Clearing the box fires onTextChanged, which refills searchModel with every in-memory
        // entry before finish closes the screen.
        searchBox.setText("");
        finish();

    }

}
