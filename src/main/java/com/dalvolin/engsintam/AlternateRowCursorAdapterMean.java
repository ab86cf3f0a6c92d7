/*
 * Takes each row view from the parent meaning adapter and colors its background by position. Both
 * array entries hold the same color, so every row gets that one background.
 */
package com.dalvolin.engsintam;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class AlternateRowCursorAdapterMean extends MyListMeanAdapter {

    private int[] colors = {Color.parseColor("#b3e5fc"), Color.parseColor("#b3e5fc")};

    public AlternateRowCursorAdapterMean(Context context, ArrayList<ListModel> data)
    {
        super(context,data);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view=super.getView(position, convertView, parent);
        // Any position maps to index 0 or 1, so the lookup stays in range. For example, 3 % 2 = 1
        // and 4 % 2 = 0.
        int colorPos = position % colors.length;
        view.setBackgroundColor(colors[colorPos]);
        return view;
    }
}
