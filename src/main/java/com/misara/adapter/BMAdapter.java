/*
 * Holds the rows of a ListView-style adapter in mList. Both addAll and clear change that list and
 * then call notifyDataSetChanged so the attached view redraws. Subclasses build rows with
 * mInflater.
 */
package com.misara.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Base list adapter holding the items in mList; subclasses supply getView.
 */
public abstract class BMAdapter<T> extends BaseAdapter {
    protected LayoutInflater mInflater;
    protected List<T> mList = new ArrayList<>();

    public BMAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
    }

    public void addAll(Collection<? extends T> collection) {
        // A null collection throws here, before the list or the view is touched.
        mList.addAll(collection);
        notifyDataSetChanged();
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id shifts when rows before it are added or removed.
        return position;
    }
}
