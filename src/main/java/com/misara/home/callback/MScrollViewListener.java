/*
 * Callback receiving a HorizontalScrollView's new and old scroll offsets when its position
 * changes.
 */
package com.misara.home.callback;

import android.widget.HorizontalScrollView;

public interface MScrollViewListener {
    void onScrollChanged(HorizontalScrollView scrollView, int x, int y,
                         int oldx, int oldy);
}
