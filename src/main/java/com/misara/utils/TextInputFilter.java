/*
 * An InputFilter that drops a whole inserted chunk by returning an empty string when
 * ApkUtils.containsEmoji finds an emoji in it, and otherwise keeps the input as typed.
 */
package com.misara.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class TextInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        if (ApkUtils.containsEmoji(source.toString())) {
            return "";
        }
        return source;
    }
}
