/*
 * Rejects any inserted text that is not all ASCII digits; a paste of "12a" is dropped whole.
 */
package com.misara.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 数字格式限制
 */
public class DigitFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Deletions arrive with an empty source; returning "" keeps them as plain deletions.
        if (!MTextUtils.isDigit(source.toString())) {
            return "";
        }
        return source;
    }
}
