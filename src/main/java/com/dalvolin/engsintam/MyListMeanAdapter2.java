/*
 * Shows each word's getMarathi meaning in the list rows by reusing the parent adapter's row and
 * changing only its text.
 */
package com.dalvolin.engsintam;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

// Rows of Meaning's R.id.list1: each word's Tamil meaning (getMarathi)
public class MyListMeanAdapter2 extends MyListAdapter {

	public MyListMeanAdapter2(Context context, ArrayList<ListModel> marathi) {
		super(context, marathi);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Relies on the parent having tagged the row with a ViewHolder; this override only
		// overwrites the englishtext value the parent set.
		View view = super.getView(position, convertView, parent);
		((ViewHolder) view.getTag()).englishtext.setText(((ListModel) getItem(position)).getMarathi());
		return view;
	}
}
