/*
 * Static helpers that read and write typed values in a single private SharedPreferences file named
 * "setting", reopened from the given context on every call. Each write opens an editor, sets or
 * removes entries and calls apply(). apply() updates the in-memory values at once and writes to
 * disk in the background, so no method reports whether a write reached storage.
 */
package com.misara.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

public class PreferencesUtil {

    /**
     * MODE_PRIVATE limits the file to this app.
     */
    public static SharedPreferences getSharedPreferences(Context context) {
        SharedPreferences shadDefaultPre = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
        return shadDefaultPre;
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        SharedPreferences shadDefaultPre = getSharedPreferences(context);
        return shadDefaultPre.getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences shadDefaultPre = getSharedPreferences(context);
        SharedPreferences.Editor edit = shadDefaultPre.edit();
        edit.putBoolean(key, value);
        edit.apply();
    }

    public static String getString(Context context, String key, String defValue) {
        SharedPreferences shadDefaultPre = getSharedPreferences(context);
        // An exception from the read, such as a ClassCastException when the key holds a non-string
        // value, is printed and the default is returned instead.
        String value = defValue;
        try {
            value = shadDefaultPre.getString(key, defValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences shadDefaultPre = getSharedPreferences(context);
        SharedPreferences.Editor edit = shadDefaultPre.edit();
        edit.putString(key, value);
        edit.apply();
    }

    /**
     * defValue is unboxed for the platform call, so it must be non-null; a missing key returns it.
     */
    public static Long getLong(Context context, String key, Long defValue) {
        SharedPreferences shadDefaultPre = getSharedPreferences(context);
        return shadDefaultPre.getLong(key, defValue);
    }

    public static void putLong(Context context, String key, Long value) {
        SharedPreferences shadDefaultPre = getSharedPreferences(context);
        SharedPreferences.Editor edit = shadDefaultPre.edit();
        edit.putLong(key, value);
        edit.apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        SharedPreferences shadDefaultPre = getSharedPreferences(context);
        return shadDefaultPre.getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        SharedPreferences shadDefaultPre = getSharedPreferences(context);
        SharedPreferences.Editor edit = shadDefaultPre.edit();
        edit.putInt(key, value);
        edit.apply();
    }

    public static float getFloat(Context context, String key, float defValue) {
        SharedPreferences shadDefaultPre = getSharedPreferences(context);
        return shadDefaultPre.getFloat(key, defValue);
    }

    /**
     * The int value is widened to float before storing, so fractional values cannot be saved
     * through this method; read it back with getFloat.
     */
    public static void putFloat(Context context, String key, int value) {
        SharedPreferences shadDefaultPre = getSharedPreferences(context);
        SharedPreferences.Editor edit = shadDefaultPre.edit();
        edit.putFloat(key, value);
        edit.apply();
    }

    /**
     * Removes just the one key.
     */
    public static void clear(Context context, String key, int value) {
        SharedPreferences shadDefaultPre = getSharedPreferences(context);
        SharedPreferences.Editor edit = shadDefaultPre.edit();
        edit.remove(key);
        edit.apply();
    }

    /**
     * Removes every key in the "setting" file, not only keys written through this class.
     */
    public static void clear(Context context) {
        SharedPreferences shadDefaultPre = getSharedPreferences(context);
        SharedPreferences.Editor edit = shadDefaultPre.edit();
        edit.clear();
        edit.apply();
    }

    public static void clear(Context context, List<String> strings) {
        // Each key gets its own editor and apply(), so keys are removed one at a time; an empty
        // list changes nothing.
        for (int i = 0; i < strings.size(); i++) {
            SharedPreferences shadDefaultPre = getSharedPreferences(context);
            SharedPreferences.Editor edit = shadDefaultPre.edit();
            edit.remove(strings.get(i));
            edit.apply();
        }

    }
}
