/*
 * Shows the meanings of the word chosen in MainActivity, which it reads from ListModel's static
 * fields. The Hindi and Marathi strings are split on commas, duplicates are dropped through a
 * HashSet, and each remaining piece is wrapped in a ListModel for one of two list adapters.
 * Opening the screen records the word in the history database. The pronounce button speaks the
 * English word through TextToSpeech once onInit has set a US English voice, and a banner ad loads
 * only when a network is connected.
 */
package com.dalvolin.engsintam;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.TextToSpeech.OnInitListener;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class Meaning extends AppCompatActivity implements OnInitListener,
		android.view.View.OnClickListener {
	private SQLiteDatabase db;
	private AlternateRowCursorAdapterMean adapterMean;
	private AlternateRowCursorAdapterMean2 adapterMean2;
	private Button addf, copy, share;
	private TextView titleText, engText, marathiText, hindiMeaningText,
			hindiText;
	private Button fav, back;
	private TextToSpeech tts;
	private Button sound;
	/**
	 * Filled from ListModel.meanEnglish by getHindiMeanings and getMarathiMeanings, and shown in
	 * engText during onCreate.
	 */
	private String English;
	private Animation shakeAnimation;
	private Animation slideAnimation;
	private ListView listView, list1;
	private AdView advt;
	private Animation blinkAnimation;
	private Animation zoomAnimation;
	private Animation animFadein;

	int COUNT = 0;
	Toolbar toolbar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.meaning);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		// The activity is its own init listener; onInit enables the sound button only when US
		// English is usable.
		tts = new TextToSpeech(this, this);
		sound = (Button) findViewById(R.id.pronoun);
		sound.setOnClickListener(this);
		// These calls also set English, which engText shows a few lines below, so they must stay
		// ahead of setText.
		ArrayList<ListModel> hindiMeanings = getHindiMeanings();
		ArrayList<ListModel> marathiMeanings = getMarathiMeanings();
		blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.blink);

		engText = (TextView) findViewById(R.id.hi);
		engText.setText(English);
		listView = (ListView) findViewById(R.id.listview);
		list1 = (ListView) findViewById(R.id.list1);
		adapterMean = new AlternateRowCursorAdapterMean(
				getApplicationContext(), hindiMeanings);
		adapterMean2 = new AlternateRowCursorAdapterMean2(
				getApplicationContext(), marathiMeanings);
		advt = (AdView) findViewById(R.id.advt);
		
		showAds();
		
		listView.setAdapter(adapterMean);
		list1.setAdapter(adapterMean2);

		Typeface type = Typeface.createFromAsset(getAssets(), "fontfile.ttf");
		registerForContextMenu(listView);
		registerForContextMenu(list1);
		listView.setDivider(null);
		list1.setDivider(null);
		marathiText = (TextView) findViewById(R.id.mm);
		hindiMeaningText = (TextView) findViewById(R.id.hm);
		titleText = (TextView) findViewById(R.id.t);
		// The custom font is applied to the four text views only on API levels above
		// HONEYCOMB_MR2.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR2) {
			marathiText.setTypeface(type);
			hindiMeaningText.setTypeface(type);
			engText.setTypeface(type);
			titleText.setTypeface(type);
		}
		if(isOnline()){
			AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
			adRequestBuilder.addTestDevice("DCAF78B2CE47C7139F7A17319FF14023");
			adRequestBuilder.addTestDevice("F2E2197159EDA00D7EE0F7BC66340893");
			adRequestBuilder.addTestDevice("3EB2BBE0EC31342D58526894ED855AC7");
			adRequestBuilder.addTestDevice("9D7AB3F47C8B4E4A0DEAF564686C5B4F");
			AdRequest adRequest = adRequestBuilder.build();			
			advt.loadAd(adRequest);
			advt.setVisibility(View.VISIBLE);
			Log.i("net ", "Avalable");
		}
		else{
			Log.i("net ","Not Avalable");
			advt.setVisibility(View.GONE);
		}
		// Each opening of this screen passes the current word to HistoryDataBaseHandler.addEntry.
		addToHistory();

	}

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

	/**
	 * Builds the history entry purely from ListModel's static fields, so MainActivity must have
	 * set them before starting this activity.
	 */
	private void addToHistory() {
		HistoryDataBaseHandler myDBHelper1 = new HistoryDataBaseHandler(
				getApplicationContext());
		ListModel model = new ListModel();
		model.setId(ListModel.TableId);
		model.setEnglish(ListModel.meanEnglish);
		model.setHindi(ListModel.meanHindi);
		model.setMarathi(ListModel.meanMarathi);
		myDBHelper1.addEntry(model);

	}

	/**
	 * Splits on commas with no trimming, so "a, b" yields "a" and " b" as separate entries.
	 * Duplicates are removed by the HashSet, so the list order follows the set's iteration order,
	 * not the order in the text.
	 */
	private ArrayList<ListModel> getMarathiMeanings() {

		String meaningText = ListModel.meanMarathi;
		English = ListModel.meanEnglish;

		Log.i("MyString", "" + meaningText);

		String[] meanings = meaningText.split(",");

		int n = meanings.length;
		// create a set
		Set<String> s = new HashSet<String>();
		for (int i = 0; i < n; i++) {
			// inserting into the Hashset
			s.add(meanings[i]);
		}
		// Example: "x,y,x" gives the set {x, y}, so two Marathi rows are shown.
		String[] uniqueMeanings = s.toArray(new String[0]);

		for (int i = 0; i < meanings.length; i++) {

			s.add(meanings[i]);
		}
		return marathiListDetails(uniqueMeanings);
	}

	/**
	 * Wraps each string in a ListModel with only the Marathi field set; an empty array yields an
	 * empty list.
	 */
	private ArrayList<ListModel> marathiListDetails(String[] Marathi) {

		ArrayList<ListModel> listModels1 = new ArrayList<ListModel>();

		if (Marathi.length != 0) {

			for (int i = 0; i < Marathi.length; i++) {

				ListModel model = new ListModel();
				model.setMarathi(Marathi[i]);

				listModels1.add(model);
			}
		}
		return listModels1;
	}

	/**
	 * The same splitting and duplicate removal as getMarathiMeanings, applied to the Hindi text.
	 */
	private ArrayList<ListModel> getHindiMeanings() {

		String meaningText = ListModel.meanHindi;
		English = ListModel.meanEnglish;

		Log.i("MyString", "" + meaningText);

		String[] meanings = meaningText.split(",");

		int n = meanings.length;
		// create a set
		Set<String> s = new HashSet<String>();
		for (int i = 0; i < n; i++) {
			// inserting into the Hashset
			s.add(meanings[i]);
		}
		String[] uniqueMeanings = s.toArray(new String[0]);

		for (int i = 0; i < meanings.length; i++) {

			s.add(meanings[i]);
		}
		return hindiListDetails(uniqueMeanings);
	}

	/**
	 * Each model carries only the Hindi field; the adapter shows one row per distinct meaning.
	 */
	public ArrayList<ListModel> hindiListDetails(String[] Hindi) {
		ArrayList<ListModel> listModels = new ArrayList<ListModel>();

		if (Hindi.length != 0) {

			for (int i = 0; i < Hindi.length; i++) {

				ListModel model = new ListModel();
				model.setHindi(Hindi[i]);

				listModels.add(model);
			}
		}
		return listModels;
	}



	@Override
	public void onBackPressed() {

		super.onBackPressed();
		finish();
	}

	@Override
	protected void onDestroy() {
		// Releases the speech engine before the activity is destroyed.
		tts.shutdown();
		super.onDestroy();
	}

	// text to speach
	@Override
	public void onInit(int status) {

		// If US English data is missing or unsupported, the button is left as it was and only a
		// log entry is written.
		if (status == TextToSpeech.SUCCESS) {
			int result = tts.setLanguage(Locale.US);
			if (result == TextToSpeech.LANG_MISSING_DATA
					|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
				Log.e("TTS", "This Language is not supported");
			} else {
				sound.setEnabled(true);
			}
		} else {
			Log.e("TTS", "Initilization Failed!");
		}
	}

	/**
	 * Speaks whatever engText currently shows; QUEUE_FLUSH drops any utterance still playing.
	 */
	private void speakOut() {

		String text = engText.getText().toString();
		tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
		tts.setSpeechRate(-1f);
	}

	@Override
	public void onClick(View v) {
		// Only the pronounce button is registered with this listener; it blinks, then speaks.
		if (v == sound) {
			sound.startAnimation(blinkAnimation);
			speakOut();
		}
	}

}
