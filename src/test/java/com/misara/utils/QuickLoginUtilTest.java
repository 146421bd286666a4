/*
 * Logs in from the add-bill button of a fresh, logged-out SampleXXActivity. A phone number is
 * entered and the code the test server sends is captured. A wrong code is typed and refused, then
 * the right one closes the dialog and stores the phone number and a token.
 */
package com.misara.utils;

import android.app.Dialog;
import android.widget.EditText;

import com.misara.TestServer;
import com.misara.bill.SampleXXActivity;
import com.misara.sdzj.R;
import com.misara.widget.VerificationCodeInput;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** A logged-out user adding a bill logs in by phone and SMS code. */
@RunWith(RobolectricTestRunner.class)
public class QuickLoginUtilTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Test
    public void wrongCodeIsRefusedAndTheSentCodeLogsIn() {
        SampleXXActivity activity = Robolectric.buildActivity(SampleXXActivity.class).setup().get();
        assertFalse(ConfigUtils.isLogin(activity));
        activity.findViewById(R.id.bill_add_btn).performClick();
        final Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TestServer.await(() -> dialog.findViewById(R.id.et_phone_quick_login) != null);
        ((EditText) dialog.findViewById(R.id.et_phone_quick_login)).setText("13912345678");

        // captureSms runs the click and returns the code the server sent because of it.
        String code = TestServer.captureSms(() -> dialog.findViewById(R.id.btn_get_code_quick_login).performClick());
        VerificationCodeInput input = (VerificationCodeInput) dialog.findViewById(R.id.vci_quick_login);
        TestServer.await(input::isEnabled);

        // Picks a code certain to differ from the real one: 000000, unless the server sent exactly
        // that, in which case 111111.
        String wrong = code.equals("000000") ? "111111" : "000000";
        type(input, wrong);
        // Refused: the boxes are cleared for another try.
        TestServer.await(() -> ((EditText) input.getChildAt(0)).getText().length() == 0);
        assertFalse(ConfigUtils.isLogin(activity));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        type(input, code);
        // No button is tapped: filling the boxes with the right code is enough for the dialog to
        // submit and close.
        TestServer.await(() -> !dialog.isShowing());
        assertTrue(ConfigUtils.isLogin(activity));
        assertEquals("13912345678", ConfigUtils.getPhone(activity, ""));
        assertNotEquals("", ConfigUtils.getUserToken(activity, ""));
    }

    /**
     * Puts one character into each child EditText of the widget, in order. The widget must have at
     * least as many EditText children as the code has characters.
     */
    private static void type(VerificationCodeInput input, String code) {
        for (int i = 0; i < code.length(); i++) {
            ((EditText) input.getChildAt(i)).setText(code.substring(i, i + 1));
        }
    }
}
