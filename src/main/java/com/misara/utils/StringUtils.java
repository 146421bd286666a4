/*
 * String helpers that split a term or money text into its number and unit by looking only at the
 * last character, with fixed fallbacks for short or unknown input.
 */
package com.misara.utils;

import android.text.TextUtils;

public class StringUtils {

    public static String getTermPre(String t) {
        if (t.length() < 2) {
            return "0";
        } else if (t.endsWith("月")) {
            // A month term loses two characters, e.g. "12个月" gives "12"; day and year terms lose
            // one, e.g. "30天" gives "30". t must not be null.
            return t.substring(0, t.length() - 2);
        } else if (t.endsWith("天") || t.endsWith("年")) {
            return t.substring(0, t.length() - 1);
        }
        return "0";
    }

    public static String getMoneyPre(String t) {
        if (t.length() < 2) {
            // Input shorter than two characters, such as a bare unit, gives "2000"; an unknown
            // ending is returned unchanged.
            return "2000";
        } else if (t.endsWith("元") || t.endsWith("万")) {
            return t.substring(0, t.length() - 1);
        }
        return t;
    }

    public static int getMoney(String numbre, String unit) {

        if (TextUtils.isEmpty(numbre) || TextUtils.isEmpty(unit)) {
            return -1;
        } else {
            // numbre must hold an integer after trimming, or Integer.valueOf throws
            // NumberFormatException; e.g. ("3", "万") gives 30000, and an unknown unit gives -1.
            int num = Integer.valueOf(numbre.trim());
            if (unit.endsWith("元")) {
                return num;
            } else if (unit.endsWith("百")) {
                return num * 100;
            } else if (unit.endsWith("千")) {
                return num * 1000;
            } else if (unit.endsWith("万")) {
                return num * 10000;
            }
            return -1;
        }
    }

    public static String getTermUnit(String t) {
        if (t.endsWith("天")) {
            return "天";
        } else if (t.endsWith("月")) {
            return "月";
        } else if (t.endsWith("年")) {
            return "年";
        }
        // Any other ending falls back to the day unit.
        return "天";
    }
}
