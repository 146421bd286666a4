/*
 * Keeps a current index and rebuilds all rows from the adapter whenever the index, the adapter or
 * the row count changes. setCurrentItem clamps the index to the adapter's range and rebuilds.
 * Touch drags call it with the number of whole rows moved. Positions outside the adapter's range
 * get its empty item, so the current row stays in the middle.
 */
package com.misara.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.misara.adapter.WheelViewAdapter;

/**
 * Vertical wheel picker: shows visibleItems rows of the adapter around the current item, the
 * current one in the middle; dragging up or down moves the current item one row per row height.
 */
public class WheelView extends LinearLayout {

    private WheelViewAdapter viewAdapter;
    private int visibleItems = 5;
    private int currentItem = 0;
    private float lastY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        viewAdapter = adapter;
        // Re-clamps the old index against the new adapter's count.
        setCurrentItem(currentItem);
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        buildRows();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        // With an empty adapter, min(index, -1) and then max(0, ...) leave 0; with 10 items, an
        // index of 12 gives 9.
        currentItem = Math.max(0, Math.min(index, count - 1));
        buildRows();
    }

    private void buildRows() {
        removeAllViews();
        if (viewAdapter == null) {
            return;
        }
        // With visibleItems 5 and current 0, the rows run from -2 to 2, and rows -2 and -1 become
        // empty items.
        int first = currentItem - visibleItems / 2;
        for (int i = first; i < first + visibleItems; i++) {
            View row;
            if (i >= 0 && i < viewAdapter.getItemsCount()) {
                row = viewAdapter.getItemView(i, null, this);
            } else {
                row = viewAdapter.getEmptyItem(null, this);
            }
            // Only the current row is fully opaque.
            row.setAlpha(i == currentItem ? 1f : 0.4f);
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Row height is taken from the first row; before layout it is 0, and moves are
                // ignored.
                int rowHeight = getChildCount() > 0 ? getChildAt(0).getHeight() : 0;
                if (rowHeight > 0) {
                    // Dragging up gives a positive count, toward later items: a row height of 40
                    // and a drag of 95 give 2.
                    int steps = (int) ((lastY - event.getY()) / rowHeight);
                    if (steps != 0) {
                        // Keeps the remainder, 15 pixels in that example, so the drag continues
                        // from there.
                        lastY -= steps * rowHeight;
                        setCurrentItem(currentItem + steps);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
