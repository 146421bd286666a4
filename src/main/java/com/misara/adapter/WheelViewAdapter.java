/*
 * Defines what a wheel-style view needs from its data: a view per item index, a view for an empty
 * slot, the item count, and observer registration for data changes.
 */
package com.misara.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wheel view adapter.
 */
public interface WheelViewAdapter {

    /**
     * 获得指定位置条目的View
     */
    public View getItemView(int index, View convertView, ViewGroup parent);

    /**
     * 获得空条目的View
     */
    public View getEmptyItem(View convertView, ViewGroup parent);

    public void registerDataSetObserver(DataSetObserver observer);

    public void unregisterDataSetObserver(DataSetObserver observer);

    public int getItemsCount();
}
