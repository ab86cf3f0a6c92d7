/*
 * Adapts a list of ListModel entries to custom_listview rows that show only the English word. Rows
 * are recycled through a ViewHolder stored as the view's tag, so inflation, view lookup and font
 * loading happen only when convertView is null.
 */
package com.dalvolin.engsintam;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class MyListAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater l_Inflater;
	private ArrayList<ListModel> english;

	public MyListAdapter(Context context, ArrayList<ListModel> english) {
		this.english = english;
		l_Inflater = LayoutInflater.from(context);
		this.context = context;

	}
	@Override
	public int getCount() {
		return english.size();
	}

	@Override
	public Object getItem(int position) {
		return english.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is simply the position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = l_Inflater.inflate(R.layout.custom_listview, null);
			holder = new ViewHolder();
			holder.englishtext = (TextView) convertView.findViewById(R.id.englishtext);
			// The font is loaded from assets once for each newly inflated row; recycled rows keep
			// the typeface already set.
			Typeface type = Typeface.createFromAsset(context.getAssets(),"fontfile.ttf");
			if(Build.VERSION.SDK_INT>Build.VERSION_CODES.HONEYCOMB_MR2){

				holder.englishtext.setTypeface(type);

			}
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		

		// New and recycled rows both get their text here, so a reused row never keeps an earlier
		// word.
		holder.englishtext.setText(english.get(position).getEnglish());


		return convertView;
	}

	public static class ViewHolder {
		public TextView englishtext;
	}
}
