/*
 * Opens the bill detail page of a newly added loan and checks the header total and the per-period
 * rows as a row is edited or marked paid, and also the recommended products list. The tests drive
 * each row's status button through menu, which opens a bottom-sheet menu and clicks an item by its
 * text. row finds a period's row by its term label, and the text helpers read TextViews on the
 * page or inside a row.
 */
package com.misara.bill.view.impl;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.misara.TestServer;
import com.misara.product_detail.view.ProductDetailActivity;
import com.misara.sdzj.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** A loan's bill detail: header totals, bill rows, edit a row's money, mark a row paid. */
@RunWith(RobolectricTestRunner.class)
public class BillProductDetailActivityTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    private BillProductDetailActivity activity;
    /**
     * Assigned inside the await in the setup, once the recycler view exists; row reads it.
     */
    private RecyclerView rows;

    /** A loan of 12 x 100 with periods 1-2 paid: 1000 still to repay. */
    @Before
    public void openDetailOfNewLoan() {
        TestServer.loginNewUser(RuntimeEnvironment.getApplication());
        int loanId = (int) Loans.add(0, "100")[0];
        activity = Robolectric.buildActivity(BillProductDetailActivity.class,
                new Intent().putExtra("bill_account_id", loanId)).setup().get();
        // Assigning rows inside the condition retries until the view is found; row(3), the first
        // unpaid period, must also be laid out before any test starts.
        TestServer.await(() -> text(R.id.total_repay).startsWith("1000")
                && (rows = activity.findViewById(R.id.recycler_view)) != null && row(3) != null);
    }

    /** Lets ButterKnife's click debouncing (static, shared by all tests) open again. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void editedMoneyChangesRowAndHeaderTotal() {
        View row = row(3);
        assertEquals("100.00元", text(row, R.id.repay_money));
        menu(row, "编辑还款明细");
        Dialog edit = ShadowDialog.getLatestDialog();
        // The first EditText found depth first in the edit dialog is taken as the money field.
        EditText money = findEditText(edit.getWindow().getDecorView());
        money.setText("250");
        edit.findViewById(R.id.dialog_ok).performClick();

        // The unpaid total goes from 1000 to 1000 - 100 + 250 = 1150.
        TestServer.await(() -> text(R.id.total_repay).startsWith("1150"));
        // row(3) is looked up again because the list rebinds after the refresh and the old view
        // may now show another period.
        assertEquals("250.00元", text(row(3), R.id.repay_money));
    }

    @Test
    public void rowMarkedPaidShowsPaid() {
        assertEquals("待还款", text(row(3), R.id.repay_status));
        menu(row(3), "设为已还");

        // Paying period 3 takes its 100 off: 1000 - 100 = 900.
        TestServer.await(() -> text(R.id.total_repay).startsWith("900"));
        TextView status = row(3).findViewById(R.id.repay_status);
        assertEquals("已还", status.getText().toString());
        // A paid row's status button is disabled, so its menu cannot be opened again.
        assertFalse(status.isEnabled());
        // Period 1 was paid from the start and shows the same status.
        assertEquals("已还", text(row(1), R.id.repay_status));
    }

    @Test
    public void recommendTabListsProductsThatOpenTheirDetail() {
        RecyclerView products = activity.findViewById(R.id.product_list_view);
        // The first child is read only once it has a product_name view, since the list fills from
        // the server.
        TestServer.await(() -> products.getChildCount() > 1
                && products.getChildAt(0).findViewById(R.id.product_name) != null
                && "闪电贷".equals(text(products.getChildAt(0), R.id.product_name)));

        products.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The product id arrives as a string extra.
        assertEquals("101", detail.getStringExtra("product_id"));
    }

    /** Taps the row's status button and the bottom-sheet menu item with this text. */
    private void menu(View row, String item) {
        row.findViewById(R.id.repay_status).performClick();
        ViewGroup items = ShadowDialog.getLatestDialog().findViewById(R.id.control_container);
        // Every item whose text matches is clicked, not just the first; if none matches, nothing
        // is clicked.
        for (int i = 0; i < items.getChildCount(); i++) {
            TextView t = (TextView) items.getChildAt(i);
            if (item.contentEquals(t.getText())) {
                t.performClick();
            }
        }
        // Runs the work that the click posted to the main looper before the caller checks
        // anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The bill row of this period (term), or null while it is not laid out. */
    private View row(int period) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            View term = rows.getChildAt(i).findViewById(R.id.repay_term);
            // The term may carry leading zeros and a "/..." suffix: for period 3, "3", "03" and
            // "03/12" match, but "13/12" does not, because matches needs the whole string.
            if (term instanceof TextView && ((TextView) term).getText().toString().matches("0*" + period + "(/.*)?")) {
                return rows.getChildAt(i);
            }
        }
        // Null lets the awaits keep polling until the row is laid out.
        return null;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static EditText findEditText(View v) {
        // Depth first; returns the first EditText found, or null if there is none.
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = findEditText(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }
}
