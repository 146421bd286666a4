/*
 * Checks the recommend list on a credit card's detail page. A card is added through
 * CreditCards.add for a new user, and BillCreditDetialActivity is opened with its id. The test
 * waits for the server's products, then taps the first one, and the started intent must name
 * product 101.
 */
package com.misara.bill.view.impl;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.misara.TestServer;
import com.misara.product_detail.view.ProductDetailActivity;
import com.misara.sdzj.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The pay-recommend tab lists the server's repayment products; a product opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class LoanPayRecommendFragmentTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Test
    public void listsRepaymentProductsThatOpenTheirDetail() {
        TestServer.loginNewUser(RuntimeEnvironment.getApplication());
        int cardId = CreditCards.add("4321", "20000");
        BillCreditDetialActivity activity = Robolectric.buildActivity(BillCreditDetialActivity.class,
                new Intent().putExtra("bill_account_id", cardId)).setup().get();
        RecyclerView products = activity.findViewById(R.id.product_list_view);
        // Rows are checked for a name first because the list can hold rows without a product name;
        // the first row must be 闪电贷.
        TestServer.await(() -> products.getChildCount() > 0 && "闪电贷".equals(name(products, 0)));
        // Two of the three products are repayment products; the footer row follows them.
        assertEquals(3, products.getAdapter().getItemCount());

        products.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("101", detail.getStringExtra("product_id"));
    }

    /**
     * Returns null for a row with no product_name view, so the wait can test rows before they are
     * bound.
     */
    private static String name(RecyclerView list, int row) {
        TextView name = list.getChildAt(row).findViewById(R.id.product_name);
        return name == null ? null : name.getText().toString();
    }
}
