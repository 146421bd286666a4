/*
 * Checks two input filters under Robolectric by appending strings to a real EditText and comparing
 * the text that is left.
 */
package com.misara.utils;

import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** DigitFilter keeps only digit input; TextInputFilter drops input holding an emoji. */
@RunWith(RobolectricTestRunner.class)
public class InputFiltersTest {

    /**
     * Each string goes in through one append call, so the filter judges it as a single insertion
     * at the end of the current text.
     */
    private static String type(InputFilter filter, String... keys) {
        EditText et = new EditText(RuntimeEnvironment.getApplication());
        et.setFilters(new InputFilter[]{filter});
        for (String key : keys) {
            et.append(key);
        }
        return et.getText().toString();
    }

    @Test
    public void digitFilterDropsAnyPasteWithANonDigit() {
        assertEquals("5000", type(new DigitFilter(), "50", "00"));
        // The result is 50, not 5015, so a piece holding any non-digit is refused whole rather
        // than stripped of its bad characters.
        assertEquals("50", type(new DigitFilter(), "50", "1.5", "-", "a"));
    }

    @Test
    public void textInputFilterDropsEmoji() {
        assertEquals("好评 ok", type(new TextInputFilter(), "好评", " ok", "\uD83D\uDE00", "赞\uD83D\uDC4D"));
    }
}
