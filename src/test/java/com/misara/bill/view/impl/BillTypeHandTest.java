/*
 * Drives the hand-entry bill forms through the real UI against the test server. Each test opens
 * the select-type page, follows its click into BillTypeHandActivity, fills one tab's rows through
 * their wheel popups and taps save. The server is started once per class, and a new user is logged
 * in before every test so saved bills never mix with earlier ones. pick, form and text scope every
 * lookup to one fragment's view, and assertHomeListShows then opens the home page to check that
 * what was saved is listed there.
 */
package com.misara.bill.view.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.misara.TestServer;
import com.misara.sdzj.R;
import com.misara.widget.WheelView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Credit-card and loan bills entered by hand, as the user fills the forms. */
@RunWith(RobolectricTestRunner.class)
public class BillTypeHandTest {

    /**
     * Application context shared by login and pick; pick reads the latest popup window from its
     * shadow.
     */
    private Application app;

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Before
    public void login() {
        app = RuntimeEnvironment.getApplication();
        // Runs before each test, so every test saves into a fresh account rather than one already
        // holding bills from earlier tests.
        TestServer.loginNewUser(app);
    }

    @Test
    public void creditCardSavedFromFormAppearsInHomeList() {
        BillTypeHandActivity a = openHandForms();
        View f = form(a, BillTypeHandCreFragment.class);

        // The bank name is read back from the row after picking, so the test does not depend on
        // the order of the server's bank list.
        pick(f, R.id.con_select_bank, 2);
        String bank = text(f, R.id.tv_select_bank);
        ((EditText) f.findViewById(R.id.et_card_num)).setText("6222");
        // Wheel items are zero-based and shown two digits wide: item 4 reads "05" and item 19
        // reads "20", as the asserts below check.
        pick(f, R.id.con_bill_day, 4);
        pick(f, R.id.con_repay_day, 19);
        assertEquals("05", text(f, R.id.tv_bill_day));
        assertEquals("20", text(f, R.id.tv_repay_day));
        ((EditText) f.findViewById(R.id.et_limit)).setText("20000");
        f.findViewById(R.id.tv_add_save).performClick();

        // Saving waits on the server's answer, so the test polls until the activity is finishing
        // before reading the toast and result.
        TestServer.await(a::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertHomeListShows(bank, "6222");
    }

    @Test
    public void loanSavedFromFormAppearsInHomeList() {
        BillTypeHandActivity a = fillLoanForm();
        View f = form(a, BillTypeHandLoanFragment.class);
        // Typed key by key: the amount filter takes digits or one dot at a time.
        for (char key : "350.5".toCharArray()) {
            ((EditText) f.findViewById(R.id.et_cur_pay)).append(String.valueOf(key));
        }
        f.findViewById(R.id.tv_add_save).performClick();
        TestServer.await(a::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        Intent result = shadowOf(a).getResultIntent();
        // A positive bill_account_id shows the server assigned the new loan an id; 0 is the
        // default when the extra is missing.
        assertEquals(3, result.getIntExtra("BILL_ADD_TYPE", 0));
        assertTrue(result.getIntExtra("bill_account_id", 0) > 0);
        // Alarms are read from the shadow of the application's AlarmManager; the saved loan is
        // expected to leave exactly three scheduled.
        assertEquals(3, shadowOf((android.app.AlarmManager) app.getSystemService(android.content.Context.ALARM_SERVICE)).getScheduledAlarms().size());
        assertHomeListShows(text(f, R.id.tv_platform));
    }

    @Test
    public void emptyAmountIsRefused() {
        BillTypeHandActivity a = fillLoanForm();
        form(a, BillTypeHandLoanFragment.class).findViewById(R.id.tv_add_save).performClick();
        // Drains the main looper so the validation toast has been posted before it is read.
        idle();

        assertEquals("请填写每期应还金额", ShadowToast.getTextOfLatestToast());
        // A refused save must leave the form open for correction.
        assertFalse(a.isFinishing());
    }

    /** The user picks "by hand" on the select-type page, which opens both forms in tabs. */
    private BillTypeHandActivity openHandForms() {
        BillSelectTypeActivity select = Robolectric.buildActivity(BillSelectTypeActivity.class).setup().get();
        // The next started activity is only recorded by the shadow, so it is built by hand from
        // the same intent to keep its extras.
        select.findViewById(R.id.bill_type_hand).performClick();
        Intent next = shadowOf(select).getNextStartedActivity();
        return Robolectric.buildActivity(BillTypeHandActivity.class, next).setup().get();
    }

    /** The loan form with a platform, repay day 10, 12 periods and the 3rd one chosen. */
    private BillTypeHandActivity fillLoanForm() {
        BillTypeHandActivity a = openHandForms();
        View f = form(a, BillTypeHandLoanFragment.class);
        pick(f, R.id.con_platform, 1);
        pick(f, R.id.con_repay_day, 9);
        pick(f, R.id.con_total_num, 11);
        pick(f, R.id.con_cur_num, 2);
        assertEquals("10", text(f, R.id.tv_repay_day));
        assertEquals("12", text(f, R.id.tv_total_num));
        assertEquals("03", text(f, R.id.tv_cur_num));
        return a;
    }

    /** Taps the row, waits for its wheel popup, turns the wheel to item and taps OK. */
    private void pick(View form, int rowId, int item) {
        form.findViewById(rowId).performClick();
        // Polls because the popup need not be showing yet when the click returns.
        TestServer.await(() -> {
            PopupWindow pop = shadowOf(app).getLatestPopupWindow();
            return pop != null && pop.isShowing();
        });
        View content = shadowOf(app).getLatestPopupWindow().getContentView();
        ((WheelView) content.findViewById(R.id.id_province)).setCurrentItem(item);
        content.findViewById(R.id.tv_ok_money).performClick();
        // Idles so the row's text is updated before callers assert on it.
        idle();
    }

    /**
     * Opens the home page and waits until every given text is visible somewhere in its window,
     * returning the decor view for further checks. With no texts the wait succeeds at once.
     */
    static View assertHomeListShows(String... texts) {
        View root = BillHomeFragmentTest.startHome().getActivity().getWindow().getDecorView();
        TestServer.await(() -> {
            for (String t : texts) {
                if (!shows(root, t)) return false;
            }
            return true;
        });
        return root;
    }

    static boolean shows(View v, String text) {
        // Matches whole text and only shown views, so a hidden copy or a longer label containing
        // the text does not count.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            return true;
        }
        if (v instanceof ViewGroup) {
            // Depth-first search that stops at the first matching child.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Both tabs hold rows with the same ids, so each form is searched on its own. */
    private static View form(BillTypeHandActivity a, Class<?> type) {
        for (android.support.v4.app.Fragment fragment : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment.getView();
        }
        // Reached when no attached fragment is of the asked type.
        throw new AssertionError(type + " not shown");
    }

    private static String text(View form, int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
