/*
 * Shows each word's getHindi meaning in the list rows by reusing the parent adapter's row and
 * changing only its text.
 */
package com.dalvolin.engsintam;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

// Rows of Meaning's R.id.listview: each word's Sinhala meaning (getHindi)
public class MyListMeanAdapter extends MyListAdapter {

	public MyListMeanAdapter(Context context, ArrayList<ListModel> hindi) {
		super(context, hindi);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Relies on the parent having tagged the row with a ViewHolder; this override only
		// overwrites the englishtext value the parent set.
		View view = super.getView(position, convertView, parent);
		((ViewHolder) view.getTag()).englishtext.setText(((ListModel) getItem(position)).getHindi());
		return view;
	}
}
