/*
 * Pages register their views by position, and resetHeight picks which one decides the pager's
 * height before asking for a new layout. onMeasure measures that page at its natural height and
 * forces the pager to exactly that height. With no view registered at the chosen position, the
 * pager measures as a plain ViewPager.
 */
package com.misara.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewPager as tall as the page chosen with resetHeight (the pages differ in height).
 */
public class QuickLoginViewPager extends ViewPager {
    private final Map<Integer, View> pageViews = new HashMap<>();
    private int heightPosition = 0;

    public QuickLoginViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setObjectForPosition(View view, int position) {
        // A second view for the same position replaces the first.
        pageViews.put(position, view);
    }

    public void resetHeight(int position) {
        heightPosition = position;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View page = pageViews.get(heightPosition);
        if (page != null) {
            // An UNSPECIFIED height lets the page report its full content height rather than the
            // pager's current size.
            page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(page.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
