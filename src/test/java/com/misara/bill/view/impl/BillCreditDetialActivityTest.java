/*
 * Each test logs in a new user, adds a card with last digits 4321 and opens its detail page. Setup
 * waits until the card list, the card's last digits and the bill button have arrived. The tests
 * open the bill dialog from that button, pick a month on a WheelView in a second dialog and type
 * the amount key by key. They check the dialog's validation toasts, the amount field's
 * leading-zero rule and that a saved bill shows in the card's due amount.
 */
package com.misara.bill.view.impl;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.misara.TestServer;
import com.misara.sdzj.R;
import com.misara.widget.WheelView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The credit-card bill detail page and its "记一笔" dialog. */
@RunWith(RobolectricTestRunner.class)
public class BillCreditDetialActivityTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    private BillCreditDetialActivity activity;

    @Before
    public void openDetailOfNewCard() {
        TestServer.loginNewUser(RuntimeEnvironment.getApplication());
        // The returned id is passed as the bill_account_id extra, and "4321" is what last_numbers
        // must show later.
        int cardId = CreditCards.add("4321", "20000");
        // The card list arrives before the pages are laid out: the bills tab still loads the card.
        ActivityController<BillCreditDetialActivity> controller = Robolectric.buildActivity(BillCreditDetialActivity.class,
                new Intent().putExtra("bill_account_id", cardId)).create();
        // Only create has run so far, so the pager exists but nothing is laid out.
        ViewPager cards = (ViewPager) controller.get().findViewById(R.id.credit_view_pager);
        // Waits for the card list before start and resume, which covers the order where data
        // arrives before layout.
        TestServer.await(() -> cards.getAdapter().getCount() > 0);
        // Runs the remaining lifecycle steps, with no saved state given to postCreate.
        activity = controller.start().postCreate(null).resume().visible().get();
        // Both conditions must hold: the digits show the card, and the bill button the tests click
        // is visible.
        TestServer.await(() -> "4321".equals(text(activity, R.id.last_numbers))
                && activity.findViewById(R.id.bill_control_btn).getVisibility() == View.VISIBLE);
        WebView bills = (WebView) activity.findViewById(R.id.webview);
        // The bill web view's URL carries the new card's id.
        assertTrue(shadowOf(bills).getLastLoadedUrl().endsWith("/view/users/bill/creditcard/bills?creditcardId=" + cardId));
    }

    /** Lets ButterKnife's click debouncing (static, shared by all tests) open again. */
    @After
    public void idle() {
        // Runs after every test, so the next test starts with an empty main queue.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(android.app.Activity activity, int id) {
        View view = activity.findViewById(id);
        // Returns null when the view is absent; any other view type must be a TextView.
        return view == null ? null : ((TextView) view).getText().toString();
    }

    static void type(EditText editText, String keys) {
        for (char key : keys.toCharArray()) {
            // Appending one character at a time lets the field's text watchers see each keystroke
            // as typing would, whereas setText would hand them the whole string at once.
            editText.append(String.valueOf(key));
        }
    }

    /** Opens the dialog and picks this month (the card's current bill, bill day 01) on the month wheel. */
    private Dialog openDialogWithMonth() {
        // Idles first so the previous click's pending work is finished before the button is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.bill_control_btn).performClick();
        // getLatestDialog changes after each click, so the bill dialog is held before the month
        // dialog opens.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.mouth).performClick();
        Dialog months = ShadowDialog.getLatestDialog();
        ((WheelView) months.findViewById(R.id.id_province)).setCurrentItem(4);
        months.findViewById(R.id.tv_ok_money).performClick();
        assertEquals(new SimpleDateFormat("yyyyMM").format(new Date()), ((TextView) dialog.findViewById(R.id.mouth)).getText().toString());
        return dialog;
    }

    @Test
    public void monthBillAddedInDialogShowsOnCard() {
        Dialog dialog = openDialogWithMonth();
        type((EditText) dialog.findViewById(R.id.et_money), "1234.5");
        dialog.findViewById(R.id.dialog_ok).performClick();

        // The dialog closes once a month and an amount are given.
        assertTrue(!dialog.isShowing());
        // Polled with await rather than checked once, so queued main-looper work runs before the
        // due amount is read.
        TestServer.await(() -> text(activity, R.id.pay_money).contains("1234.5"));
    }

    @Test
    public void dialogKeepsOpenUntilMonthAndAmountAreGiven() {
        // The due amount before any attempt, compared at the end to show that nothing was saved.
        String due = text(activity, R.id.pay_money);
        activity.findViewById(R.id.bill_control_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        type((EditText) dialog.findViewById(R.id.et_money), "100");
        // With an amount but no month, the dialog stays open and the latest toast must be the
        // month message.
        dialog.findViewById(R.id.dialog_ok).performClick();
        assertTrue(dialog.isShowing());
        assertEquals("月份不能为空", ShadowToast.getTextOfLatestToast());

        // Dismissed and reopened, so the second round starts with an empty amount field.
        dialog.dismiss();
        dialog = openDialogWithMonth();
        // With a month but no amount, the dialog stays open and the toast must be the amount
        // message.
        dialog.findViewById(R.id.dialog_ok).performClick();
        assertTrue(dialog.isShowing());
        assertEquals("金额不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(due, text(activity, R.id.pay_money));
    }

    @Test
    public void leadingZeroIsDroppedUnlessADotFollows() {
        activity.findViewById(R.id.bill_control_btn).performClick();
        EditText money = (EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_money);
        // After typing, "05" must read "5", while "0.5" keeps its zero because a dot follows.
        type(money, "05");
        assertEquals("5", money.getText().toString());
        // Cleared between cases, so the second input starts empty.
        money.setText("");
        type(money, "0.5");
        assertEquals("0.5", money.getText().toString());
    }
}
