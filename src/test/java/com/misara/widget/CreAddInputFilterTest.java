/*
 * Checks CreAddInputFilter by appending, inserting, replacing and deleting text in a real EditText
 * and reading back what it kept.
 */
package com.misara.widget;

import android.text.InputFilter;
import android.text.SpannableString;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The amount fields' rules: digits and one dot, no leading dot, two decimals, at most 999999.99. */
@RunWith(RobolectricTestRunner.class)
public class CreAddInputFilterTest {

    /** Types each piece at the end of the field, as a keyboard does. */
    private static EditText field(CharSequence... keys) {
        EditText et = new EditText(RuntimeEnvironment.getApplication());
        et.setFilters(new InputFilter[]{new CreAddInputFilter()});
        for (CharSequence key : keys) {
            et.append(key);
        }
        return et;
    }

    private static String type(CharSequence... keys) {
        return field(keys).getText().toString();
    }

    @Test
    public void acceptsDigitsAndOneDot() {
        assertEquals("12.5", type("1", "2", ".", "5"));
        assertEquals("12.5", type("1", "2", ".", ".", "5"));
        // The letter and the minus are dropped, and so is 3.5 as a whole, leaving 12.
        assertEquals("12", type("1", "a", "2", "-", "3.5"));
    }

    @Test
    public void refusesLeadingDotAndThirdDecimal() {
        assertEquals("", type("."));
        // The last 1 would be a third decimal and is refused.
        assertEquals("3.14", type("3", ".", "1", "4", "1"));
    }

    @Test
    public void keyboardDotCursorBeforeTheDecimalsAndSelection() {
        // A keyboard commits a spannable, not a String.
        assertEquals("1.5", type("1", new SpannableString("."), "5"));
        EditText et = field("1", "2", ".", "3", "4");
        // Index 4 lies between 3 and 4, so the 5 would make three decimals. It is refused even
        // though it is not at the end.
        et.getText().insert(4, "5");
        assertEquals("12.34", et.getText().toString());
        // A replacement over a selection also goes through the filter; 5.34 is under the cap and
        // has two decimals, so it stands.
        et.getText().replace(0, 2, "5");
        assertEquals("5.34", et.getText().toString());
    }

    @Test
    public void capsTheValue() {
        // 999999 already sits at the cap, so one more 9 would go past 999999.99 and is refused,
        // while decimals still fit.
        assertEquals("999999", type("999999", "9"));
        assertEquals("999999.99", type("999999", ".", "9", "9"));
    }

    @Test
    public void deletingStillWorks() {
        EditText et = field("1", "2", ".", "3", "4");
        // Deleting 34 leaves a trailing dot, which the filter lets stand.
        et.getText().delete(3, 5);
        assertEquals("12.", et.getText().toString());
    }
}
