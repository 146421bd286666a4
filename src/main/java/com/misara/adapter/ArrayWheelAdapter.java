/*
 * Supplies the rows of a wheel picker from a list. The wheel asks getItemsCount for the row count,
 * then calls getItemView for each index, or getEmptyItem for blank filler rows. Both reuse the
 * passed-in view when it is already a TextView, and otherwise build a new centred, padded one.
 * Both observer methods are empty, so this adapter never tells the wheel that the list changed.
 */
package com.misara.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misara.sdzj.R;

import java.util.List;

/**
 * Wheel adapter over a list: each item is shown as its text in one row.
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {

    private final Context context;
    private final List<T> items;

    public ArrayWheelAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public View getItemView(int index, View convertView, ViewGroup parent) {
        TextView view = getTextView(convertView);
        // String.valueOf turns a null element into the text "null" and calls toString on any other
        // element; an index outside 0..size-1 makes get throw.
        view.setText(String.valueOf(items.get(index)));
        return view;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        TextView view = getTextView(convertView);
        view.setText("");
        return view;
    }

    private TextView getTextView(View convertView) {
        if (convertView instanceof TextView) {
            return (TextView) convertView;
        }
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(18);
        view.setTextColor(context.getResources().getColor(R.color._303030));
        // Converts 8 dp to pixels, for example 16 px at density 2.0; the int cast truncates, so
        // density 1.5 gives 12 px.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        return view;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
    }

    @Override
    public int getItemsCount() {
        // A null list counts as empty, giving zero rows.
        return items == null ? 0 : items.size();
    }
}
