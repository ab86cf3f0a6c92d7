/*
 * Robolectric tests of the stored data: values kept by LoginSessionManager, lookups in the bundled
 * dictionary database, and that rows written to the copied database survive reopening.
 */
package com.dalvolin.engsintam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void loginSessionReadsBackProfileScoreAndDataVersion() {
		LoginSessionManager session = new LoginSessionManager(context);
		assertFalse(session.isLogin());
		assertEquals(1, session.getDataVersionCode());
		session.createLoginSession(new LoginProfileDataModel(true, "Nimal", "nimal@example.com", 7));
		session.createDataVersionSession(3);

		// A second manager on the same context proves the values were persisted, not just held in
		// the first object.
		LoginSessionManager later = new LoginSessionManager(context);
		assertTrue(later.isLogin());
		assertEquals("Nimal", later.getLoginProfile().getLogin_name());
		assertEquals("nimal@example.com", later.getLoginProfile().getLogin_email());
		assertEquals(7, later.getScoreCount());
		assertEquals(3, later.getDataVersionCode());

		// A score set later is read back as the profile's score, so both paths share one stored
		// value.
		later.createScoreSession(12);
		assertEquals(12, new LoginSessionManager(context).getLoginProfile().getLogin_score());
	}

	@Test
	public void singleWordIsReadFromTheBundledDictionary() {
		DataBaseHandler dictionary = new DataBaseHandler(context);
		Cursor word = dictionary.getSingleWord(7);
		assertTrue(word.moveToFirst());
		assertEquals("father", word.getString(word.getColumnIndex("English")));
		assertEquals("තාත්තා,පියා", word.getString(word.getColumnIndex("Hindi")));
		assertEquals("அப்பா,தந்தை", word.getString(word.getColumnIndex("Marathi")));
		word.close();

		// An id that is not in the bundled table yields an empty cursor rather than an exception.
		Cursor none = dictionary.getSingleWord(99);
		assertEquals(0, none.getCount());
		none.close();
		dictionary.close();
	}

	@Test
	public void bundledDictionaryIsCopiedOnceAndNotOverAnOpenDatabase() {
		DataBaseHandler first = new DataBaseHandler(context);
		first.getWritableDatabase().execSQL(
				"INSERT INTO Dictionary (Id, English, Hindi, Marathi) VALUES (14, 'sea', 'මුහුද', 'கடல்')");
		first.close();

		// Fourteen rows means the inserted word survived reopening, so the bundled file was not
		// copied over the existing database; the bundled table itself holds 13 words.
		Cursor words = new DataBaseHandler(context).getAllWord();
		assertEquals(14, words.getCount());
		words.close();
	}
}
