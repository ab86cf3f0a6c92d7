/*
 * Keeps a start count in the private RateThisApp preferences and, on the start where it reaches
 * exactly five, shows a dialog whose positive button opens the app's store listing.
 */
package com.dalvolin.engsintam;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class RateThisApp {

	// Counts the app's starts and asks once, on the fifth start, for a rating
	public static void onStart(final Context context) {
		SharedPreferences pref = context.getSharedPreferences("RateThisApp", Context.MODE_PRIVATE);
		int launchCount = pref.getInt("launch_count", 0) + 1;
		// commit writes at once, so the count survives a quick exit; since the check is for
		// equality, starts six and later never prompt again.
		pref.edit().putInt("launch_count", launchCount).commit();
		if (launchCount != 5) {
			return;
		}
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		dialog.setTitle("Rate this app");
		dialog.setMessage("If you enjoy this dictionary, would you rate it?");
		dialog.setPositiveButton("Rate now", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				try {
					Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
					context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
				} catch (ActivityNotFoundException e) {
					Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName());
					context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
				}
			}
		});
		dialog.setNegativeButton("No, thanks", null);
		dialog.show();
	}
}
