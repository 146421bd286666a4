/*
 * Deletes a hand-entered loan from its settings page and checks that it disappears from the loan
 * detail page and from the home list, while a second loan stays. The detail page is opened on the
 * loan to delete, and its settings icon starts BillHandLoanAlertActivity. The delete confirmed
 * there finishes that page with RESULT_OK, which the test hands back to the detail page by hand.
 */
package com.misara.bill.view.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.misara.TestServer;
import com.misara.sdzj.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The loan settings page deletes the loan after the confirm dialog. */
@RunWith(RobolectricTestRunner.class)
public class BillHandLoanAlertActivityTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Test
    public void deletedLoanIsGoneFromDetailAndHomeList() {
        TestServer.loginNewUser(RuntimeEnvironment.getApplication());
        Object[] kept = Loans.add(1, "80");
        Object[] deleted = Loans.add(0, "100");
        BillProductDetailActivity detail = Robolectric.buildActivity(BillProductDetailActivity.class,
                new Intent().putExtra("bill_account_id", (int) deleted[0])).setup().get();
        // Waiting for the 1000 repay total shows that the detail data has loaded before the
        // settings icon is used; the product detail test derives the same figure for a
        // 100-per-period loan.
        TestServer.await(() -> ((TextView) detail.findViewById(R.id.total_repay)).getText().toString().startsWith("1000"));

        detail.findViewById(R.id.pic1_id).performClick();
        Intent settings = shadowOf(detail).getNextStartedActivity();
        // The settings page learns which loan it handles from product_name, which must be the
        // deleted loan's name, element 1 of what Loans.add returned.
        assertEquals(deleted[1], settings.getStringExtra("product_name"));
        BillHandLoanAlertActivity alert = Robolectric.buildActivity(BillHandLoanAlertActivity.class, settings).setup().get();
        alert.findViewById(R.id.pic1_id).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        TestServer.await(alert::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(alert).getResultCode());

        shadowOf(detail).receiveResult(settings, shadowOf(alert).getResultCode(), shadowOf(alert).getResultIntent());
        // The detail page closes itself only after a delay, so the main looper is run one second
        // ahead before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(detail.isFinishing());

        // kept must still be listed on the home, and deleted must not.
        View home = BillTypeHandTest.assertHomeListShows((String) kept[1]);
        assertFalse(BillTypeHandTest.shows(home, (String) deleted[1]));
    }
}
