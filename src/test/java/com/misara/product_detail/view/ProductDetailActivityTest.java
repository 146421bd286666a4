/*
 * Tests ProductDetailActivity for seed product 101. openLoaded opens the page and waits until the
 * name and a total to repay are shown. The calculator tests change the amount or the term through
 * the wheel popup and wait for the total that the 0.05% daily rate gives. The apply test checks
 * which page is started for a logged-in user.
 */
package com.misara.product_detail.view;

import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.misara.TestServer;
import com.misara.activity.ApplyForProductActivity;
import com.misara.sdzj.R;
import com.misara.widget.WheelView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Product detail base data, the cost calculator and applying. Seed product 101 is 闪电贷. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailActivityTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    /**
     * Reads a view's current text; the id must belong to a TextView.
     */
    private static String text(ProductDetailActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens product 101 and waits for its base data and first cost calculation. */
    private static ProductDetailActivity openLoaded() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class)
                .putExtra("product_id", "101");
        ProductDetailActivity a = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        // Both the name and a first total must be present, so each test starts from a finished
        // calculation.
        TestServer.await(() -> "闪电贷".equals(text(a, R.id.text_name_setting))
                && text(a, R.id.tv_totle_money_num).length() > 0);
        return a;
    }

    @Test
    public void showsProductNameAndRate() {
        ProductDetailActivity a = openLoaded();
        assertEquals("闪电贷", text(a, R.id.text_name_setting_black));
        assertEquals("（日利率0.05%）", text(a, R.id.tv_interest_rate_desc));
    }

    @Test
    public void newAmountChangesShownCost() {
        ProductDetailActivity a = openLoaded();
        a.findViewById(R.id.view_select_amount).performClick();
        // The popup opened by the row tap is taken from the application's shadow.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((WheelView) pop.getContentView().findViewById(R.id.id_province)).setCurrentItem(1);
        pop.getContentView().findViewById(R.id.tv_ok_money).performClick();

        // Wheel item 1 of the amount list is 1000.
        assertEquals("1000", text(a, R.id.tv_limit_input));
        // 1000 for the default 30 days at 0.05% a day gives 1000 × 0.0005 × 30 = 15 of interest,
        // so the total starts with 1015; startsWith allows any decimals.
        TestServer.await(() -> text(a, R.id.tv_totle_money_num).startsWith("1015"));
        assertNotEquals("", text(a, R.id.tv_transfer_money_num));
    }

    /** The head shows 5000 and 30天 first; 14天 at 0.05% a day makes 5035 to repay. */
    @Test
    public void newTermChangesShownCost() {
        ProductDetailActivity a = openLoaded();
        a.findViewById(R.id.view_select_term).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((WheelView) pop.getContentView().findViewById(R.id.id_province)).setCurrentItem(1);
        pop.getContentView().findViewById(R.id.tv_ok_money).performClick();

        // Number and unit are separate views, so they are joined before comparing.
        assertEquals("14天", text(a, R.id.tv_term_input) + text(a, R.id.tv_term_unit));
        TestServer.await(() -> text(a, R.id.tv_totle_money_num).startsWith("5035"));
    }

    @Test
    public void applyWhenLoggedInOpensApplyPage() {
        TestServer.loginNewUser(RuntimeEnvironment.getApplication());
        ProductDetailActivity a = openLoaded();
        a.findViewById(R.id.btn_apply_now).performClick();
        Intent[] started = new Intent[1];
        // The started activity is polled rather than read once, and the assignment keeps the
        // intent it finds.
        TestServer.await(() -> (started[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(ApplyForProductActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("闪电贷直通", started[0].getStringExtra("web_title"));
        // Only the path and query are checked, so the assertion holds for any test server host.
        assertTrue(started[0].getStringExtra("web_url").endsWith("/view/products/apply?productId=101"));
    }
}
