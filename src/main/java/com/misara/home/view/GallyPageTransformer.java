/*
 * Scales and fades each ViewPager page by its offset from the centre, giving a gallery look where
 * the current page is full size and opaque and its neighbours are smaller and faded. The offset is
 * mapped linearly between the maximum and minimum factors inside the range -1..1, and pages beyond
 * that range keep the minimum values.
 */
package com.misara.home.view;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * ViewPager 画廊效果
 */

public class GallyPageTransformer implements ViewPager.PageTransformer {
    // 缩放因子
    private static final float MAX_SCALE = 1.0f;
    private static final float MIN_SCALE = 0.8f;
    // 透明度因子
    private static final float MAX_ALPHA = 1.0f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        // Pages more than one page width to the left are clamped to the minimum scale and alpha,
        // so they do not shrink further.
        if (position < -1) { // a页滑动至b页 ； a页从 0.0 -1 ；b页从1 ~ 0.0
            page.setAlpha(MIN_ALPHA);
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
        } else if (position <= 1) { // a页滑动至b页
            // 缩放因子与透明度因子
            float scaleFactor = MIN_SCALE + (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE);
            // Both factors fall linearly with the distance from the centre: at position 0.5, scale
            // is 0.8 + 0.5 × 0.2 = 0.9 and alpha is 0.5 + 0.5 × 0.5 = 0.75.
            float alphaFactor = MIN_ALPHA + (1 - Math.abs(position)) * (MAX_ALPHA - MIN_ALPHA);
            // 缩放
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
            // 透明度
            page.setAlpha(alphaFactor);
        } else {
            page.setAlpha(MIN_ALPHA);
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
        }
    }
}
