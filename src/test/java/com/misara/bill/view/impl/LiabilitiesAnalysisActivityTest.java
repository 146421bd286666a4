/*
 * Opens LiabilitiesAnalysisActivity for a freshly logged-in user and checks both halves of the
 * page. The web view must have loaded the analysis path on the test server's host, with the login
 * token in an X-Token header. The product list must fill from the server, and its first row must
 * open ProductDetailActivity with a non-empty product id.
 */
package com.misara.bill.view.impl;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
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
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The liabilities analysis page and its recommended products. */
@RunWith(RobolectricTestRunner.class)
public class LiabilitiesAnalysisActivityTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Test
    public void loadsAnalysisPageWithTokenAndListsProducts() {
        // Called again for its return value, the base URL that the page path is appended to.
        String host = TestServer.start();
        String token = TestServer.loginNewUser(RuntimeEnvironment.getApplication());
        LiabilitiesAnalysisActivity activity = Robolectric.buildActivity(LiabilitiesAnalysisActivity.class).setup().get();

        ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.web_view));
        assertEquals(host + "view/users/bill/analysis", web.getLastLoadedUrl());
        assertEquals(token, web.getLastAdditionalHttpHeaders().get("X-Token"));

        RecyclerView list = activity.findViewById(R.id.product_list_view);
        // Waits for more than one row and a non-empty name in the first row, so the checks below
        // read a bound product item rather than an empty placeholder.
        TestServer.await(() -> list.getChildCount() > 1
                && list.getChildAt(0).findViewById(R.id.product_name) != null
                && ((TextView) list.getChildAt(0).findViewById(R.id.product_name)).length() > 0);
        String term = ((TextView) list.getChildAt(0).findViewById(R.id.term)).getText().toString();
        // The term is a range followed by a unit, for example "7-30天" or "3-12月"; the term itself
        // is the failure message.
        assertTrue(term, term.matches("\\d+-\\d+[天月]"));

        list.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertFalse(detail.getStringExtra("product_id").isEmpty());
    }
}
