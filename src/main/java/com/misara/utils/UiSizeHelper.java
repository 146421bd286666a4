/*
 * Keeps static screen metrics captured by init and scales sizes against a 720x1080 base design.
 * The factor used is the smaller of the width and height ratios, so scaled sizes fit both ways.
 * init must run before getDimension or getIntDimension, which read the cached Resources. The dp
 * and sp helpers instead read density from the given Context on every call.
 */
package com.misara.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;

public class UiSizeHelper {

    private static final String TAG = "UiSize";
    private static final int BASE_WIDTH = 720;
    private static final int BASE_HEIGHT = 1080;

    private static int sScreenWidth = 0;
    private static int sScreenHeight = 0;
    private static float sScreenScale = 0.0F;
    private static Resources sResources = null;
    /**
     * Set to 0 in init and not changed anywhere else in this class.
     */
    private static int sOrientation = 0;
    private static float hScale;

    public static void init(Context context) {
        sResources = context.getApplicationContext().getResources();

        DisplayMetrics dm = sResources.getDisplayMetrics();

        sScreenWidth = dm.widthPixels;
        sScreenHeight = dm.heightPixels;
        sOrientation = 0;

        float scale = (float) sScreenWidth / (float) BASE_WIDTH;
        hScale = (float) sScreenHeight / (float) BASE_HEIGHT;

        // Keeps the smaller ratio; e.g. a 1080x1920 screen gives 1.5 by width and about 1.78 by
        // height, so sScreenScale becomes 1.5.
        scale = scale > hScale ? hScale : scale;

        sScreenScale = scale;
        Log.e("UiSize", "hScale:" + sScreenWidth + ";" + sScreenHeight + ";" + sScreenScale);
    }

    public static float getDimension(int res) {
        return sScreenScale * sResources.getDimension(res);
    }

    public static int getIntDimension(int res) {
        // The int cast truncates toward zero, so a scaled 10.9 becomes 10.
        return (int) (sScreenScale * sResources.getDimension(res));
    }

    public static int getOrientation() {
        return sOrientation;
    }

    public static int getScreenWidth() {
        return sScreenWidth;
    }

    public static int getScreenHeight() {
        return sScreenHeight;
    }

    //按宽高比例中较小的一个缩放
    public static float scalePx(Context context, int px) {
        // context is not used; the result relies on init having set sScreenScale, and is 0 before
        // that.
        return sScreenScale * px;
    }

    //按高度比例缩放
    public static float scaleHeightPx(Context context, int px) {
        return hScale * px;
    }

    public static int dip2px(Context context, float dpValue) {
        if(context!=null) {
            final float scale = context.getResources().getDisplayMetrics().density;
            // Adding 0.5 before the cast rounds positive values to the nearest int; e.g. 10dp at
            // density 3 gives 30, and 10.2dp at density 1.5 gives 15.3 plus 0.5, cast to 15.
            return (int) (dpValue * scale + 0.5f);
        }else
            return 0;
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}
