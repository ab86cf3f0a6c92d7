package com.dalvolin.engsintam;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

// Drives the app as a user would, for the tests
final class Screens {

	/**
	 * Rows in the bundled dictionary.
	 */
	static final int WORDS = 13;

	// Starts MainActivity and waits, bounded, for loadData()'s thread to hand the bundled words to the main thread
	static MainActivity startMain() throws InterruptedException {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = main.findViewById(R.id.listview);
		// At most 100 waits of 50 ms, about 5 s, before giving up.
		for (int i = 0; i < 100 && list.getCount() < WORDS; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			// Empty search text reruns the filter so the list shows the words loaded so far.
			main.searchBox.setText("");
		}
		return main;
	}

	// Types a prefix in R.id.box, taps the first row and opens the Meaning it starts
	static Meaning open(MainActivity main, String prefix) {
		main.searchBox.setText(prefix);
		ListView list = main.findViewById(R.id.listview);
		list.performItemClick(null, 0, 0);
		return start(Meaning.class, shadowOf(main).getNextStartedActivity());
	}

	// Checks that the intent starts the screen, and starts it
	static <T extends Activity> T start(Class<T> screen, Intent intent) {
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	// The text of each row a list shows
	static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Rows are built from the adapter, so rows outside the visible area are read too.
			View row = list.getAdapter().getView(i, null, list);
			rows.add(((TextView) row.findViewById(R.id.englishtext)).getText().toString());
		}
		return rows;
	}
}
