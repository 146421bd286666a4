package com.misara.widget;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misara.TestServer;
import com.misara.sdzj.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** Job 20: the dialog lists the products the server matches for a tag (seed tag 2: 闪电贷, 安心分期). */
@RunWith(RobolectricTestRunner.class)
public class ProductsRecommendDialogUtilTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Test
    public void listsMatchedProducts() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new ProductsRecommendDialogUtil(activity).loadRecommendData(2);
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        Dialog dialog = ShadowDialog.getLatestDialog();
        LinearLayout list = dialog.findViewById(R.id.container_product_recommend);
        assertEquals(2, list.getChildCount());
        assertEquals("闪电贷", ((TextView) list.getChildAt(0).findViewById(R.id.product_name)).getText().toString());
        assertEquals("安心分期", ((TextView) list.getChildAt(1).findViewById(R.id.product_name)).getText().toString());
    }
}
