/*
 * Takes each row view from the parent list adapter and paints its background in one of two colors,
 * alternating by row position.
 */
package com.dalvolin.engsintam;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class AlternateRowCursorAdapter extends MyListAdapter
{
    private int[] colors = {Color.parseColor("#4fc3f7"), Color.parseColor("#e1f5fe")};

    public AlternateRowCursorAdapter(Context context, ArrayList<ListModel> data)
    {
        super(context,data);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view=super.getView(position, convertView, parent);
        // The index cycles through the colors array. Position 5 gives 5 % 2 = 1, the second color,
        // and every even position takes the first.
        int colorPos = position % colors.length;
        view.setBackgroundColor(colors[colorPos]);
        return view;
    }
}
