/*
 * Sets a view's opacity at once, and does nothing for a null view.
 */
package com.misara.utils;

import android.view.View;

/**
 * Small view animation helpers.
 */
public class AnimHelper {
    public static void alphaView(View view, float alpha) {
        if (view != null) {
            view.setAlpha(alpha);
        }
    }
}
