/*
 * Logs in a new user and adds cards or a loan through the test server. It then opens
 * BillManagerActivity and checks that the credit and loan tabs list them, and that tapping a row
 * starts the matching bill detail page. The tab fragments are found by type among the activity's
 * fragments, and their lists are read with BillHomeFragmentTest's cardNumbers and texts helpers.
 */
package com.misara.bill.view.impl;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.misara.TestServer;
import com.misara.sdzj.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static com.misara.bill.view.impl.BillHomeFragmentTest.cardNumbers;
import static com.misara.bill.view.impl.BillHomeFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The bill manager lists the user's cards and loans; each opens its bill detail. */
@RunWith(RobolectricTestRunner.class)
public class BillManagerActivityTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Test
    public void creditTabListsCardsAddedBeforeAndOpensOne() {
        TestServer.loginNewUser(RuntimeEnvironment.getApplication());
        int first = CreditCards.add("1111", "10000");
        CreditCards.add("2222", "20000");
        BillManagerActivity activity = Robolectric.buildActivity(BillManagerActivity.class).setup().get();
        ((android.support.v4.view.ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);

        // Found by type, so the test does not depend on the order or tags of the fragments.
        BillManagerCreditFragment credit = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BillManagerCreditFragment) credit = (BillManagerCreditFragment) fragment;
        }
        final RecyclerView list = credit.billListView;
        // The list fills from the server; cardNumbers skips the footer, so a size of two means
        // both cards are laid out.
        TestServer.await(() -> cardNumbers(list).size() == 2);
        // Cards are listed in the order they were added.
        assertEquals(Arrays.asList("1111", "2222"), cardNumbers(list));
        // The footer is a row inside the same RecyclerView, found by its msgText id.
        TextView footer = (TextView) list.findViewById(R.id.msgText);
        assertEquals("共有2张信用卡，已全部显示", footer.getText().toString());

        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BillCreditDetialActivity.class.getName(), next.getComponent().getClassName());
        // The first row is the first card added, so its id must arrive as bill_account_id; -1
        // shows the extra is missing.
        assertEquals(first, next.getIntExtra("bill_account_id", -1));
    }

    @Test
    public void loanTabListsLoansAndOpensOne() {
        TestServer.loginNewUser(RuntimeEnvironment.getApplication());
        // Element 1 of what Loans.add returns is the loan's platform name, which is looked for in
        // the list.
        String platform = (String) Loans.add(0, "500")[1];
        BillManagerActivity activity = Robolectric.buildActivity(BillManagerActivity.class).setup().get();
        BillManagerProductFragment loans = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BillManagerProductFragment) loans = (BillManagerProductFragment) fragment;
        }
        final RecyclerView list = loans.productListView;
        TestServer.await(() -> texts(list).contains(platform));
        // texts joins labels with newlines, so this checks that the total is directly followed by
        // the count; 6000.00 is twelve periods of 500, matching the 12-period loan in the product
        // detail test.
        assertTrue(texts(list).contains("6000.00元\n共有1个网贷"));

        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BillProductDetailActivity.class.getName(), next.getComponent().getClassName());
    }
}
