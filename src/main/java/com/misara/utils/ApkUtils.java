/*
 * Stateless static helpers, each standing alone: a network check, the channel meta-data, hiding
 * the soft keyboard, emoji detection, dp to pixel rounding and a SHA-1 hex digest.
 */
package com.misara.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.security.MessageDigest;

/**
 * 应用工具：网络是否可用、渠道号、收起输入法、表情过滤、dp 换算和 SHA-1 签名。
 */
public class ApkUtils {

    public static boolean isAccessNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The UMENG_CHANNEL meta-data of the manifest, or "" when absent. */
    public static String getChannelId(Context context) {
        try {
            // A missing package is only logged, and the method falls through to "".
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData != null && appInfo.metaData.get("UMENG_CHANNEL") != null) {
                // Any meta-data type is turned into text with toString, so a number comes back as
                // its digits.
                return appInfo.metaData.get("UMENG_CHANNEL").toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void hideInputMethod(Activity activity) {
        // The keyboard is closed through the focused view's window token, so when nothing has
        // focus nothing happens.
        View view = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** True when the text holds a character outside the Basic Multilingual Plane or a symbol/dingbat (emoji). */
    public static boolean containsEmoji(String source) {
        // Steps by code point so a surrogate pair is read as one character. A null source throws
        // NullPointerException.
        for (int i = 0; i < source.length(); ) {
            int cp = source.codePointAt(i);
            // U+2600..U+27BF covers the miscellaneous symbols and dingbats, and U+FE0F is the
            // emoji presentation selector.
            if (Character.isSupplementaryCodePoint(cp) || (cp >= 0x2600 && cp <= 0x27BF) || cp == 0xFE0F) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }

    /** dp to whole pixels for the context's screen density. */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive input to the nearest pixel: 3 dp at density
        // 1.5 is 4.5, plus 0.5 gives 5 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /** Lower-case hex SHA-1 of the text's UTF-8 bytes. */
    public static String sha1(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes("UTF-8"));
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            // Masking with 0xff keeps each byte positive, so each prints as exactly two hex digits
            // and the result is 40 characters long.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
