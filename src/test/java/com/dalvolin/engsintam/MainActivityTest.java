/*
 * Robolectric tests of the main screen as a user meets it: the launcher entry, loading and prefix
 * search of the bundled words, the search/back toggle, the banner tied to connectivity, rating
 * from a button and from the fifth-start prompt, and the privacy screen. Most tests start through
 * Screens.startMain, which waits for the word list to fill, then click views and check visibility
 * or the intent the activity started.
 */
package com.dalvolin.engsintam;

import static com.dalvolin.engsintam.Screens.WORDS;
import static com.dalvolin.engsintam.Screens.rows;
import static com.dalvolin.engsintam.Screens.start;
import static com.dalvolin.engsintam.Screens.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * The market: URI for this package, which each rate path tries first.
	 */
	private static final String STORE = "market://details?id=com.dalvolin.engsintam";

	@Test
	public void launcherStartsMainActivityAndLoadsBundledWords() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Resolves the manifest's launcher intent, so this checks that the app enters through
		// MainActivity.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

		ListView list = startMain().findViewById(R.id.listview);
		assertEquals(WORDS, list.getCount());
		assertEquals("apple", rows(list).get(0));
	}

	@Test
	public void searchListsWordsByPrefixIgnoringCase() throws Exception {
		MainActivity main = startMain();
		ListView list = main.findViewById(R.id.listview);
		// Upper-case input still matches lower-case words, and only the two words that start with
		// mo remain.
		main.searchBox.setText("MO");
		assertEquals(Arrays.asList("moon", "mother"), rows(list));
		assertEquals(View.VISIBLE, main.findViewById(R.id.searchBoxCancel).getVisibility());

		// No word starts with moz, so the empty-list view shows.
		main.searchBox.setText("moz");
		assertEquals(View.VISIBLE, main.findViewById(R.id.emptyElement).getVisibility());

		main.findViewById(R.id.searchBoxCancel).performClick();
		assertEquals("", main.searchBox.getText().toString());
		assertEquals(View.INVISIBLE, main.findViewById(R.id.searchBoxCancel).getVisibility());
	}

	@Test
	public void searchAndBackButtonsSwapAndBackRestartsTheScreen() throws Exception {
		MainActivity main = startMain();
		View search = main.findViewById(R.id.search);
		View back = main.findViewById(R.id.back);
		search.performClick();
		assertEquals(View.GONE, search.getVisibility());
		assertEquals(View.VISIBLE, back.getVisibility());

		main.findViewById(R.id.rel3).performClick();
		assertEquals(View.VISIBLE, search.getVisibility());
		assertEquals(View.GONE, back.getVisibility());

		// Here back does more than swap the buttons: it starts a new MainActivity and finishes
		// this one.
		main.searchBox.performClick();
		back.performClick();
		assertEquals(MainActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertTrue(main.isFinishing());
	}

	@Test
	public void bannerShowsOnlineAndHidesOffline() throws Exception {
		assertEquals(View.VISIBLE, startMain().findViewById(R.id.advt).getVisibility());

		// Robolectric starts with a connected network, so the first screen showed the banner; with
		// no active network, the next fresh screen hides it.
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		assertEquals(View.GONE, startMain().findViewById(R.id.advt).getVisibility());
	}

	@Test
	public void rateOpensTheStorePageOrTheWebPageWithoutAStoreApp() throws Exception {
		MainActivity main = startMain();
		main.findViewById(R.id.rat).performClick();
		Intent store = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(STORE, store.getDataString());

		String web = "http://play.google.com/store/apps/details?id=com.dalvolin.engsintam";
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "com.android.browser";
		browser.activityInfo.name = "Browser";
		shadowOf(main.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
		// With activity checks on, an intent with no registered handler throws
		// ActivityNotFoundException; only the web URL has a handler, so the market: attempt fails
		// and the web page opens.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		main.findViewById(R.id.rat).performClick();
		assertEquals(web, shadowOf(main).getNextStartedActivity().getDataString());
	}

	@Test
	public void fifthStartAsksOnceToRate() throws Exception {
		// Starts one to four each build a full activity, and none may show a dialog, since the
		// prompt is tied to the fifth start.
		for (int start = 1; start < 5; start++) {
			Robolectric.buildActivity(MainActivity.class).setup();
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
		}
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the main looper lets the click handling run before the started intent is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(STORE, shadowOf(main).getNextStartedActivity().getDataString());

		// With the recorded dialog cleared, a sixth start must show none, so the prompt comes only
		// once.
		ShadowAlertDialog.reset();
		Robolectric.buildActivity(MainActivity.class).setup();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void privacyButtonOpensThePolicy() throws Exception {
		MainActivity main = startMain();
		// searchBoxCance2 opens the privacy screen, whose policy text must be the privacy_policy
		// string.
		main.findViewById(R.id.searchBoxCance2).performClick();
		privatepolicy policy = start(privatepolicy.class, shadowOf(main).getNextStartedActivity());
		assertEquals(policy.getString(R.string.privacy_policy),
				((TextView) policy.findViewById(R.id.policy)).getText().toString());
	}
}
