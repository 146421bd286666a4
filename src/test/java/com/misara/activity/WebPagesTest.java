/*
 * Two Robolectric tests open web pages pointed at the test server's host. The first starts the
 * link page through SwitchActivityManager from a bill activity and builds the page from the intent
 * that call started. It checks the loaded URL, the title and the close button, then calls the "sd"
 * JavaScript interface directly to open a product and finish the page. The second opens the plain
 * web page with only a web_url extra and feeds a link straight to its WebViewClient.
 */
package com.misara.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.misara.TestServer;
import com.misara.base.BaseJsInterface;
import com.misara.base.BaseWebViewActivity;
import com.misara.bill.view.impl.CreBillLeadEntryActivity;
import com.misara.product_detail.view.ProductDetailActivity;
import com.misara.sdzj.R;
import com.misara.utils.SwitchActivityManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Web pages load their URL under their title, and the "sd" bridge acts on the app. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Test
    public void h5LinkPageLoadsItsUrlAndTheBridgeOpensProductsAndCloses() {
        // start returns the running server's host, so the URL always points at it.
        String url = TestServer.start() + "view/users/bill/import/results";
        TestServer.loginNewUser(RuntimeEnvironment.getApplication());
        CreBillLeadEntryActivity opener = Robolectric.buildActivity(CreBillLeadEntryActivity.class).setup().get();
        // Under Robolectric the started activity is not run; the next line builds it from the
        // recorded intent.
        SwitchActivityManager.startBannerH5LinkActivity(opener, "活动专区", url, true);
        H5linkActivity page = Robolectric.buildActivity(H5linkActivity.class, shadowOf(opener).getNextStartedActivity()).setup().get();

        WebView web = (WebView) page.findViewById(R.id.wv_view);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        View title = page.findViewById(R.id.webview_title);
        // title_view and close_btn are looked up inside the title bar, not the whole page.
        assertEquals("活动专区", ((TextView) title.findViewById(R.id.title_view)).getText().toString());
        assertEquals(View.VISIBLE, title.findViewById(R.id.close_btn).getVisibility());

        // The bridge object is fetched under the name "sd", and its methods are called from Java
        // as a page script would call them.
        BaseJsInterface sd = (BaseJsInterface) shadowOf(web).getJavascriptInterface("sd");
        sd.sdProductDetail("12");
        Intent product = shadowOf(page).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("12", product.getStringExtra("product_id"));

        // Checked first, so the later assertion shows that sdClose itself finished the page.
        assertFalse(page.isFinishing());
        sd.sdClose();
        assertTrue(page.isFinishing());
    }

    @Test
    public void untitledPageOpensAndItsProductLinkKeepsTheId() {
        String url = TestServer.start() + "view/news?id=1";
        // No login and no title extra here, only web_url.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseWebViewActivity.class).putExtra("web_url", url);
        BaseWebViewActivity page = Robolectric.buildActivity(BaseWebViewActivity.class, intent).setup().get();
        WebView web = (WebView) page.findViewById(R.id.wv_view);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        // Calls the client directly with the page URL plus productId and from; the productId value
        // must come through as the product_id extra.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url + "&productId=12&from=news");
        assertEquals("12", shadowOf(page).getNextStartedActivity().getStringExtra("product_id"));
    }
}
