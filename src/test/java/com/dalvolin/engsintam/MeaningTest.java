/*
 * Robolectric tests of the Meaning and history screens, driven from MainActivity through
 * Screens.open. They check both meaning lists, US English speech, that history keeps each word
 * once with the newest first and can filter and reopen words, and that clearing history needs
 * confirmation. History is read straight from HistoryDataBaseHandler.
 */
package com.dalvolin.engsintam;

import static com.dalvolin.engsintam.Screens.open;
import static com.dalvolin.engsintam.Screens.rows;
import static com.dalvolin.engsintam.Screens.start;
import static com.dalvolin.engsintam.Screens.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.Cursor;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MeaningTest {

	/**
	 * Counts history rows stored for one dictionary id, with its own handler opened and closed, so
	 * each check reads the database fresh.
	 */
	private static int historyRows(int id) {
		HistoryDataBaseHandler history = new HistoryDataBaseHandler(RuntimeEnvironment.getApplication());
		Cursor cursor = history.getSingleWord(id);
		int rows = cursor.getCount();
		cursor.close();
		history.close();
		return rows;
	}

	/**
	 * Row order is not checked; the count check stops a missing or extra row from passing.
	 */
	private static void assertRows(List<String> expected, ListView list) {
		assertEquals(expected.size(), list.getCount());
		assertEquals(new HashSet<>(expected), new HashSet<>(rows(list)));
	}

	@Test
	public void openingAWordShowsBothMeaningsAndKeepsItOnceInHistory() throws Exception {
		MainActivity main = startMain();
		// The mixed-case prefix Wat finds water, and each language's meanings appear as separate
		// rows.
		Meaning meaning = open(main, "Wat");
		assertEquals("water", ((TextView) meaning.findViewById(R.id.hi)).getText().toString());
		assertRows(Arrays.asList("වතුර", "ජලය"), meaning.findViewById(R.id.listview));
		assertRows(Arrays.asList("தண்ணீர்", "நீர்"), meaning.findViewById(R.id.list1));

		// Opening water a second time must not add a second history row for its id, 13.
		open(main, "wat");
		assertEquals(1, historyRows(13));
	}

	@Test
	public void pronounceSpeaksTheWordInUsEnglishAndStopsOnLeaving() throws Exception {
		MainActivity main = startMain();
		main.searchBox.setText("tree");
		((ListView) main.findViewById(R.id.listview)).performItemClick(null, 0, 0);
		ActivityController<Meaning> screen = Robolectric.buildActivity(Meaning.class,
				shadowOf(main).getNextStartedActivity()).setup();
		Meaning meaning = screen.get();
		// The engine is ready only after onInit, so the test makes US English available and fires
		// the listener itself before it expects the pronounce button to be enabled.
		TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
		ShadowTextToSpeech.addLanguageAvailability(Locale.US);
		shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
		assertTrue(meaning.findViewById(R.id.pronoun).isEnabled());

		meaning.findViewById(R.id.pronoun).performClick();
		assertEquals("tree", shadowOf(tts).getLastSpokenText());
		assertEquals(Locale.US, shadowOf(tts).getCurrentLanguage());

		// Destroying the screen must shut the engine down.
		screen.destroy();
		assertTrue(shadowOf(tts).isShutdown());
	}

	@Test
	public void historyListsNewestFirstAndReopensAWord() throws Exception {
		MainActivity main = startMain();
		// The prefix ca opens car; history then lists sun, opened later, first.
		open(main, "ca");
		open(main, "sun");
		main.findViewById(R.id.his).performClick();
		HistoryActivity history = start(HistoryActivity.class, shadowOf(main).getNextStartedActivity());
		ListView list = history.findViewById(R.id.list);
		assertEquals(Arrays.asList("sun", "car"), rows(list));

		// Position 1 is car, the older entry.
		list.performItemClick(null, 1, 1);
		Meaning meaning = start(Meaning.class, shadowOf(history).getNextStartedActivity());
		assertEquals("car", ((TextView) meaning.findViewById(R.id.hi)).getText().toString());
		assertRows(Arrays.asList("මෝටර් රථය", "කාරය"), meaning.findViewById(R.id.listview));

		((EditText) history.findViewById(R.id.searchBox)).setText("S");
		assertEquals(Arrays.asList("sun"), rows(list));
		// After filtering by S, sun sits at position 0, so the tap reopens sun rather than the
		// unfiltered first row.
		list.performItemClick(null, 0, 0);
		meaning = start(Meaning.class, shadowOf(history).getNextStartedActivity());
		assertEquals("sun", ((TextView) meaning.findViewById(R.id.hi)).getText().toString());
	}

	@Test
	public void deleteHistoryAsksAndOnlyOkEmptiesIt() throws Exception {
		MainActivity main = startMain();
		open(main, "dog");
		main.findViewById(R.id.his).performClick();
		HistoryActivity history = start(HistoryActivity.class, shadowOf(main).getNextStartedActivity());

		history.findViewById(R.id.del).performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Delete History", shadowOf(ask).getTitle().toString());
		// Cancel keeps dog's history row, id 6, and the screen stays open.
		ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, historyRows(6));
		assertFalse(history.isFinishing());

		history.findViewById(R.id.del).performClick();
		// Only the positive button deletes the rows and finishes the history screen.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, historyRows(6));
		assertTrue(history.isFinishing());
	}
}
