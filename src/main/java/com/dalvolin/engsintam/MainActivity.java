/*
 * Presents a word list read from a database and lets the user narrow it by typing. loadData starts
 * a background thread whose infoListDetails reads every row into listModels, and each add is
 * posted to the UI thread. On each edit the text watcher rebuilds searchModel from listModels,
 * using a case-insensitive prefix match on the English word, and swaps in a fresh adapter. Tapping
 * a row copies that row's fields into ListModel's static fields and starts Meaning, which reads
 * them back. Banner and interstitial ads load only when isOnline reports a connected network, and
 * the other buttons open history, the store listing or the privacy page.
 */
package com.dalvolin.engsintam;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
	public EditText searchBox;
	private EditText box;
	private ListView listView;
	/**
	 * Built at field initialization with this activity as its context; its ad unit id is set in
	 * onCreate before any load is requested.
	 */
	private InterstitialAd interstitial = new InterstitialAd(this);
	/**
	 * Results for the current query; cleared and refilled on every text change, and indexed by the
	 * tapped position whenever the box holds text.
	 */
	private ArrayList<ListModel> searchModel = new ArrayList<ListModel>();
	/**
	 * Every row from the database, filled by loadData's thread; the list the search filters from
	 * and the one indexed on a tap when the box is empty.
	 */
	private ArrayList<ListModel> listModels = new ArrayList<ListModel>();
	private AdView advt;
	private Toolbar toolbar;
	private Button privacyPolicyButton;
	private Button searchCancel;
	private Button search;
	private Button back;
	private ImageButton rat;
	private ImageButton his;
	private RelativeLayout rel1, rel2, rel3;
	private TextView headerText, hindiLabel, marathiLabel, hindiHeader,
			resultText;
	DrawerLayout mDrawerLayout;
	FragmentManager mFragmentManager;
	FragmentTransaction mFragmentTransaction;
	NavigationView mNavigationView;
	FrameLayout frameLayout;
	private KeyListener originalKeyListener;

	private ActionBarDrawerToggle mDrawerToggle;
	/**
	 * Set to true in loadData's finally block once the load thread ends, whether the read
	 * succeeded or threw.
	 */
	private boolean isDataLoadComplete = false;
	/**
	 * Counts list taps between interstitial reloads; it goes 1, 2, and is reset to 0 as soon as it
	 * reaches 2.
	 */
	int countclick = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		searchBox = (EditText) findViewById(R.id.box);
		listView = (ListView) findViewById(R.id.listview);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		privacyPolicyButton = (Button) findViewById(R.id.searchBoxCance2);
		searchCancel = (Button) findViewById(R.id.searchBoxCancel);
		search = (Button) findViewById(R.id.search);
		back = (Button) findViewById(R.id.back);
		rat = (ImageButton) findViewById(R.id.rat);
		his = (ImageButton) findViewById(R.id.his);
		rel1 = (RelativeLayout) findViewById(R.id.rel1);
		rel3 = (RelativeLayout) findViewById(R.id.rel3);
		// The list starts hidden; the text watcher makes it visible only once the box holds at
		// least one character.
		listView.setVisibility(View.GONE);
		
		advt = (AdView) findViewById(R.id.advt);
		
		showAds();
		
		
		Typeface type = Typeface.createFromAsset(getAssets(), "fontfile.ttf");
		headerText = (TextView) findViewById(R.id.a);
		hindiLabel = (TextView) findViewById(R.id.b);
		marathiLabel = (TextView) findViewById(R.id.c);
		hindiHeader = (TextView) findViewById(R.id.h);
		// The custom font from assets is applied to the labels and search box only on API levels
		// above HONEYCOMB_MR2.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR2) {
			hindiLabel.setTypeface(type);
			marathiLabel.setTypeface(type);

			searchBox.setTypeface(type);

		}
		// Online, the banner is loaded with a request carrying test device ids and the same
		// request loads the interstitial. Offline, the banner is hidden and no interstitial is
		// requested, so displayInterstitial later shows nothing.
		if (isOnline()) {
			AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
			adRequestBuilder.addTestDevice("DCAF78B2CE47C7139F7A17319FF14023");
			adRequestBuilder.addTestDevice("F2E2197159EDA00D7EE0F7BC66340893");
			adRequestBuilder.addTestDevice("3EB2BBE0EC31342D58526894ED855AC7");
			adRequestBuilder.addTestDevice("9D7AB3F47C8B4E4A0DEAF564686C5B4F");
			AdRequest adRequest = adRequestBuilder.build();
			advt.loadAd(adRequest);
			advt.setVisibility(View.VISIBLE);
			interstitial.loadAd(adRequest);
			Log.i("net ", "Avalable");
		} else {
			Log.i("net ", "Not Avalable");
			advt.setVisibility(View.GONE);
		}

		// The clear button stays hidden until the box holds text.
		searchCancel.setVisibility(Button.INVISIBLE);

		// Bound to listModels itself, which is still empty at this point; rows arrive later as the
		// load thread posts them.
		AlternateRowCursorAdapter adapters = new AlternateRowCursorAdapter(
				this.getApplicationContext(), listModels);
		listView.setAdapter(adapters);
		loadData();
		// Enters search mode: swaps the search button for back, shows the cursor, fades the hint
		// to the trans colour and asks the keyboard to appear.
		search.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
			
				search.setVisibility(View.GONE);
				
				back.setVisibility(View.VISIBLE);
			
				searchBox.setCursorVisible(true);
				searchBox.setHintTextColor(getResources().getColor(R.color.trans));
				InputMethodManager inputMethodManager = (InputMethodManager) getApplicationContext()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				inputMethodManager.toggleSoftInput(
						InputMethodManager.SHOW_IMPLICIT, 0);
			}
		});
		// Leaves search mode by starting a fresh MainActivity and finishing this one. That resets
		// the query, both lists and every view, and reloads the data.
		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				Intent i = new Intent();
				i.setClass(getApplicationContext(), MainActivity.class);
				startActivity(i);
				finish();

			}
		});
		his.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent();
				i.setClass(getApplicationContext(), HistoryActivity.class);
				startActivity(i);
			
			}
		});
		// Tries the store app's market URI first. If no activity can handle it, the same listing
		// is opened as a web page.
		rat.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try{
					Uri uri = Uri.parse("market://details?id=" + getPackageName());
					Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(goToMarket);
				}
				catch(ActivityNotFoundException e)
				{
					Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
					Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(goToMarket);
				}

			}
		});

		privacyPolicyButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
			
				Intent i = new Intent();
				i.setClass(getApplicationContext(),
						privatepolicy.class);
				startActivity(i);

			}
		});

		searchBox.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Runs on every edit and rebuilds the result list from scratch from the box's full
				// current text.
				String text = searchBox.getText().toString();
				int textlength = text.length();

				searchModel.clear();
				// Non-empty text shows the list and clear button and hides rel1. Empty text hides
				// the list and clear button again and leaves rel1 as it is.
				if (textlength > 0) {
					searchCancel.setVisibility(Button.VISIBLE);
					listView.setVisibility(View.VISIBLE);
					rel1.setVisibility(View.INVISIBLE);

				} else {
					searchCancel.setVisibility(Button.INVISIBLE);
					listView.setVisibility(View.INVISIBLE);
				}

				// Prefix match: for the query "ab", an entry "Able" qualifies because its first 2
				// characters equal "ab" ignoring case, while "a" is skipped because it is shorter
				// than the query. With a 0-length query every entry passes.
				for (int i = 0; i < listModels.size(); i++) {
					String data = listModels.get(i).getEnglish();
					// Keeps subSequence from running past the end of a word shorter than the
					// query.
					if (textlength <= data.length()) {
						if (text.equalsIgnoreCase((String) data.subSequence(0,
								textlength))) {
							searchModel.add(listModels.get(i));
						}
					}
				}

				// A new adapter is built over searchModel for each edit; the emptyElement view
				// takes the list's place when nothing matched.
				AlternateRowCursorAdapter myadapter = new AlternateRowCursorAdapter(
						getApplicationContext(), searchModel);
				listView.setAdapter(myadapter);
				listView.setEmptyView(findViewById(R.id.emptyElement));

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Shows the interstitial if one is already loaded. On every second tap a new ad
				// request is made, and displayInterstitial runs again, which does nothing unless
				// isLoaded already reports true.
				displayInterstitial();
				countclick++;
				if (countclick == 2) {
					AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
					adRequestBuilder
							.addTestDevice("DCAF78B2CE47C7139F7A17319FF14023");
					adRequestBuilder
							.addTestDevice("F2E2197159EDA00D7EE0F7BC66340893");
					adRequestBuilder
							.addTestDevice("3EB2BBE0EC31342D58526894ED855AC7");

					AdRequest adRequest = adRequestBuilder.build();
					interstitial.loadAd(adRequest);
					displayInterstitial();
					countclick = 0;
				}

				Intent i = new Intent();
				i.setClass(getApplicationContext(), Meaning.class);

				// The tapped position is looked up in listModels when the box is empty and in
				// searchModel otherwise.
				if (searchBox.getText().length() == 0) {
					int id1 = listModels.get(position).getId();
					// The selected word reaches Meaning only through these static fields, so they
					// must all be set before startActivity below.
					ListModel.TableId = id1;
					ListModel.meanEnglish = listModels.get(position)
							.getEnglish();
					ListModel.meanHindi = listModels.get(position).getHindi();
					ListModel.meanMarathi = listModels.get(position)
							.getMarathi();
					Log.i("data ", "   " + ListModel.TableId);

				} else {

					int id1 = searchModel.get(position).getId();
					ListModel.TableId = id1;

					ListModel.meanEnglish = searchModel.get(position)
							.getEnglish();
					ListModel.meanHindi = searchModel.get(position).getHindi();
					ListModel.meanMarathi = searchModel.get(position)
							.getMarathi();
					Log.i("data ", "   " + ListModel.TableId);

				}
				startActivity(i);

			}
		});

		searchCancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clearing the text fires the watcher, which hides the list as for any empty
				// query.
				searchBox.setText("");
				searchCancel.setVisibility(Button.INVISIBLE);
			}
		});
		// Tapping rel3 hides the keyboard and restores the search button, hidden cursor and white
		// hint. The typed text and the results are left as they are.
		rel3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				InputMethodManager imm = (InputMethodManager) getApplicationContext()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				search.setVisibility(View.VISIBLE);
				back.setVisibility(View.GONE);
				searchBox.setCursorVisible(false);
				searchBox.setHintTextColor(Color.WHITE);

			}
		});

		searchBox.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				search.setVisibility(View.GONE);
				back.setVisibility(View.VISIBLE);
				searchBox.setCursorVisible(true);
				searchBox.setHintTextColor(getResources().getColor(R.color.trans));
			}
		});

		searchBox.setTypeface(type);
	}

	/**
	 * A plain banner request is made when online; otherwise the banner is hidden.
	 */
	private void showAds() {
		if(isOnline()){
			AdRequest adRequest = new AdRequest.Builder().build();
			advt.loadAd(adRequest);
			advt.setVisibility(View.VISIBLE);
		}
		else{
			advt.setVisibility(View.GONE);
		}
		
	}

	/**
	 * True only when there is an active network and it reports connecting-or-connected, available
	 * and connected. The last two checks query getActiveNetworkInfo again.
	 */
	private boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting()
				&& cm.getActiveNetworkInfo().isAvailable()
				&& cm.getActiveNetworkInfo().isConnected()) {
			return true;
		}
		return false;
	}

	@Override
	public void onBackPressed() {
		isDataLoadComplete = true;
		if (isDataLoadComplete)
			super.onBackPressed();

	}

	/**
	 * Reads every row from DataBaseHandler's getAllWord, looking columns up by the names English,
	 * Id, Hindi and Marathi. When called from loadData it runs off the UI thread, so each model is
	 * posted to the UI thread to be added. The returned list may not yet hold rows whose posts are
	 * still queued.
	 */
	public ArrayList<ListModel> infoListDetails() {
		DataBaseHandler myDBHelper = new DataBaseHandler(getApplicationContext());
		myDBHelper.opendb();
		Cursor cursor = myDBHelper.getAllWord();
		if (cursor.moveToFirst()) {
			do {

				ListModel model = new ListModel();
				model.setEnglish(cursor.getString(cursor
						.getColumnIndex("English")));
				model.setId(cursor.getInt(cursor
						.getColumnIndex("Id")));
				model.setHindi(cursor.getString(cursor
						.getColumnIndex("Hindi")));
				model.setMarathi(cursor.getString(cursor
						.getColumnIndex("Marathi")));
				// model is a fresh local in each pass, so each posted lambda adds its own row.
				runOnUiThread(() -> listModels.add(model));

			} while (cursor.moveToNext());
		}
		// The cursor and the helper are closed only after the last row has been read into a model.
		cursor.close();
		myDBHelper.close();
		return listModels;
	}

	/**
	 * The database read runs on a new thread so onCreate does not block. Any exception inside is
	 * logged, and the completion flag is set either way.
	 */
	private void loadData() {
		try {
			final Runnable run = new Runnable() {
				@Override
				public void run() {
					try {

						// Loading code
						infoListDetails();
						Log.i("Thread", "Load complete");

					} catch (Exception e) {
						Log.i("Thread Error", "Load data not completed");

					} finally {
						// code in finally block will run even
						// though
						// you catch an exception
						Log.i("Thread", "Load complete in FINALLY");
						isDataLoadComplete = true;
					}
				}
			};
			(new Thread(run)).start();
		} catch (Exception e) {
		}
	}

	/**
	 * Shows the interstitial only when it has finished loading; otherwise the tap goes on to
	 * Meaning with no ad.
	 */
	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onStart() {

		super.onStart();
		// RateThisApp is given every start of this activity.
		RateThisApp.onStart(this);
	}

}
