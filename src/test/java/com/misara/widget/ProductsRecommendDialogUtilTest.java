/*
 * Logs in, opens product 103 and taps apply. Since that product takes no applications, a
 * recommendation dialog lists one matching product, and tapping it opens that product's detail
 * page.
 */
package com.misara.widget;

import android.app.Dialog;
import android.content.Intent;
import android.widget.LinearLayout;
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
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Seed product 103 (小额应急) takes no applications; applying lists 闪电贷, which shares its tag. */
@RunWith(RobolectricTestRunner.class)
public class ProductsRecommendDialogUtilTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Test
    public void applyShowsMatchedProductsAndOpensOne() {
        TestServer.loginNewUser(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("product_id", "103");
        ProductDetailActivity a = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        // Tapping apply only after the name 小额应急 shows makes sure product 103 has loaded from the
        // server.
        TestServer.await(() -> "小额应急".equals(((TextView) a.findViewById(R.id.text_name_setting)).getText().toString()));
        a.findViewById(R.id.btn_apply_now).performClick();
        // The wait also requires container_product_recommend, so it ends at the recommendation
        // dialog and not at some other dialog.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.container_product_recommend) != null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        LinearLayout list = dialog.findViewById(R.id.container_product_recommend);
        assertEquals(1, list.getChildCount());
        assertEquals("闪电贷", ((TextView) list.getChildAt(0).findViewById(R.id.product_name)).getText().toString());

        // The row click starts ProductDetailActivity for 闪电贷 and passes its id, 101, as a string
        // product_id extra.
        list.getChildAt(0).performClick();
        // getNextStartedActivity reads the intent Robolectric recorded instead of launching the
        // activity.
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("101", started.getStringExtra("product_id"));
    }
}
