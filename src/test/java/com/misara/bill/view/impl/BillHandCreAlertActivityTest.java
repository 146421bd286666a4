/*
 * Drives a hand-entered credit card's settings page end to end against the test server. Each test
 * logs in a new user and adds cards through the server. It then opens the bill detail page on one
 * card, taps its modify icon and builds the settings activity from the intent that tap started.
 * Saving or deleting must finish the settings page with RESULT_OK, and returnResult passes that
 * result back to the detail page, because the separately built activities get no result on their
 * own. The detail and settingsIntent fields carry that pair to returnResult, so openSettings must
 * run first or the test must set both fields itself.
 */
package com.misara.bill.view.impl;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.misara.TestServer;
import com.misara.sdzj.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowActivity;

import static com.misara.bill.view.impl.BillCreditDetialActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** A hand-entered card's settings, opened from the bill detail page: edit and save, delete. */
@RunWith(RobolectricTestRunner.class)
public class BillHandCreAlertActivityTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    /** Lets ButterKnife's click debouncing (static, shared by all tests) open again. */
    @After
    public void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Detail page the settings page was opened from; returnResult and the final checks read it.
     */
    private BillCreditDetialActivity detail;
    /**
     * Intent that started the settings page; receiveResult matches the returned result to it, so
     * it must be the one captured from the detail page's click.
     */
    private Intent settingsIntent;

    /** Opens the detail page on the card and taps its settings (modify) icon. */
    private BillHandCreAlertActivity openSettings(int cardId, String lastNumbers) {
        detail = Robolectric.buildActivity(BillCreditDetialActivity.class,
                new Intent().putExtra("bill_account_id", cardId)).setup().get();
        // The pager fills from the server, so wait until the selected page exists and shows the
        // expected last digits; tapping earlier could open another card's settings or find no page
        // at all.
        TestServer.await(() -> currentCard(detail) != null
                && lastNumbers.equals(text(currentCard(detail), R.id.last_numbers)));
        currentCard(detail).findViewById(R.id.modify).performClick();
        // getNextStartedActivity removes the intent from the queue, so it is kept in the field for
        // returnResult.
        settingsIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(BillHandCreAlertActivity.class.getName(), settingsIntent.getComponent().getClassName());
        BillHandCreAlertActivity settings = Robolectric.buildActivity(BillHandCreAlertActivity.class, settingsIntent).setup().get();
        // The settings page loads the card after setup; waiting for the number field to hold
        // lastNumbers makes sure the test edits the loaded form.
        TestServer.await(() -> lastNumbers.equals(((EditText) settings.findViewById(R.id.et_card_num)).getText().toString()));
        return settings;
    }

    /** The page of the card pager that is selected. */
    private static View currentCard(BillCreditDetialActivity activity) {
        // The pager can hold several laid-out pages, so the page whose modify icon is tagged with
        // the pager's current index is the selected one. A missing or non-Integer tag never
        // matches, and null comes back while no page is ready, which the await loops rely on.
        for (int i = 0; i < activity.creditViewPager.getChildCount(); i++) {
            View page = activity.creditViewPager.getChildAt(i);
            if (Integer.valueOf(activity.creditViewPager.getCurrentItem()).equals(page.findViewById(R.id.modify).getTag())) {
                return page;
            }
        }
        return null;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Hands the settings page's result back to the detail page, as Android would. */
    private void returnResult(Activity settings) {
        // Saving and deleting go through the server, so the page starts finishing only once the
        // reply has arrived.
        TestServer.await(settings::isFinishing);
        ShadowActivity shadow = shadowOf(settings);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // Gives the detail page the settings page's code and data under the intent that started
        // it, as onActivityResult would receive them.
        shadowOf(detail).receiveResult(settingsIntent, shadow.getResultCode(), shadow.getResultIntent());
    }

    @Test
    public void editedLimitShowsOnDetailPage() {
        TestServer.loginNewUser(RuntimeEnvironment.getApplication());
        BillHandCreAlertActivity settings = openSettings(CreditCards.add("5555", "20000"), "5555");
        EditText limit = (EditText) settings.findViewById(R.id.et_limit);
        // Clears the loaded limit so the typed digits replace it rather than being appended to it.
        limit.setText("");
        type(limit, "35000");
        settings.findViewById(R.id.tv_save).performClick();

        returnResult(settings);
        // Only the start is compared, so whatever formatting follows the number does not matter.
        TestServer.await(() -> text(currentCard(detail), R.id.money_amount).startsWith("35000"));
    }

    @Test
    public void deletedCardIsGone() {
        TestServer.loginNewUser(RuntimeEnvironment.getApplication());
        // Two cards are added so that one is left after the delete; the first one's id is the card
        // deleted.
        int doomed = CreditCards.add("7777", "10000");
        CreditCards.add("8888", "10000");
        BillHandCreAlertActivity settings = openSettings(doomed, "7777");
        // pic1_id is the delete control here; nothing is removed until the confirm dialog's OK is
        // clicked.
        settings.findViewById(R.id.pic1_id).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_ok).performClick();

        returnResult(settings);
        // The old detail page drops the card once it gets the result; the page reopened without a
        // card id then checks that the server no longer returns it and falls on the 8888 card.
        assertEquals(1, detail.creditViewPager.getAdapter().getCount());
        BillCreditDetialActivity reopened = Robolectric.buildActivity(BillCreditDetialActivity.class).setup().get();
        TestServer.await(() -> currentCard(reopened) != null);
        assertEquals(1, reopened.creditViewPager.getAdapter().getCount());
        assertEquals("8888", text(currentCard(reopened), R.id.last_numbers));
    }

    /** An imported card's settings page keeps the card but hides it: it leaves the detail page. */
    @Test
    public void hiddenImportedCardLeavesDetailPage() throws Exception {
        // Imported cards open BillAutoCreAlertActivity rather than the hand-entry page, so this
        // test walks the detail page itself instead of using openSettings, and sets both fields
        // that returnResult needs.
        CreditCards.importCard(RuntimeEnvironment.getApplication());
        detail = Robolectric.buildActivity(BillCreditDetialActivity.class).setup().get();
        TestServer.await(() -> currentCard(detail) != null);
        currentCard(detail).findViewById(R.id.modify).performClick();
        settingsIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(BillAutoCreAlertActivity.class.getName(), settingsIntent.getComponent().getClassName());
        BillAutoCreAlertActivity settings = Robolectric.buildActivity(BillAutoCreAlertActivity.class, settingsIntent).setup().get();
        ((android.widget.Switch) settings.findViewById(R.id.ic_show_switch)).setChecked(true);
        settings.findViewById(R.id.tv_save).performClick();

        returnResult(settings);
        // The pager count reaches zero once the refreshed list no longer holds the hidden card.
        TestServer.await(() -> detail.creditViewPager.getAdapter().getCount() == 0);
    }

    @Test
    public void shortCardNumberOrBadLimitIsNotSaved() {
        TestServer.loginNewUser(RuntimeEnvironment.getApplication());
        BillHandCreAlertActivity settings = openSettings(CreditCards.add("9999", "20000"), "9999");
        EditText number = (EditText) settings.findViewById(R.id.et_card_num);
        // Two digits is below the four-digit minimum, so save is refused with a toast.
        number.setText("12");
        settings.findViewById(R.id.tv_save).performClick();
        assertEquals("输入的银行卡号不小于4位", ShadowToast.getTextOfLatestToast());

        number.setText("9999");
        EditText limit = (EditText) settings.findViewById(R.id.et_limit);
        limit.setText("");
        type(limit, "5.");
        // The first tap on save started ButterKnife's debounce; idling the main looper lets the
        // second tap through.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        settings.findViewById(R.id.tv_save).performClick();
        assertEquals("输入的额度数据不正确，请重新输入", ShadowToast.getTextOfLatestToast());
        // Neither refused save may finish the page.
        assertFalse(settings.isFinishing());
    }
}
