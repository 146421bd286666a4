/*
 * Follows a bill import from the main page through the type chooser, the import entry page and the
 * progress page to the results page. It then checks that the imported bank reaches the home's
 * credit card list. A second test drives a failing mail import and checks that the progress page
 * reports it and stays open. Each page is built from the intent the previous one started, and
 * results are passed back by hand with receiveResult, innermost page first. advanceUntil moves the
 * main looper on in one-second steps so the progress page's timers fire while the server answers.
 */
package com.misara.bill.view.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.misara.TestServer;
import com.misara.activity.H5linkActivity;
import com.misara.base.BaseWebViewActivity;
import com.misara.bill.SampleXXActivity;
import com.misara.sdzj.R;
import com.misara.utils.MoxiePlatformUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bill import through the Moxie task, the progress page and the results page. */
@RunWith(RobolectricTestRunner.class)
public class BillImportTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Test
    public void importedBankLeadsThroughProgressToResultsAndIsListed() {
        // start is called again here for the base URL it returns, from which the URLs below are
        // built.
        String host = TestServer.start();
        TestServer.loginNewUser(RuntimeEnvironment.getApplication());
        SampleXXActivity main = Robolectric.buildActivity(SampleXXActivity.class).setup().get();
        main.findViewById(R.id.bill_add_btn).performClick();
        Intent toSelect = shadowOf(main).getNextStartedActivity();
        BillSelectTypeActivity select = Robolectric.buildActivity(BillSelectTypeActivity.class, toSelect).setup().get();
        select.findViewById(R.id.bill_type_daoru).performClick();
        Intent toEntry = shadowOf(select).getNextStartedActivity();
        CreBillLeadEntryActivity entry = Robolectric.buildActivity(CreBillLeadEntryActivity.class, toEntry).setup().get();

        ViewPager banners = (ViewPager) ((ViewGroup) entry.findViewById(R.id.banner_view)).getChildAt(0);
        RecyclerView banks = (RecyclerView) entry.findViewById(R.id.recycle);
        // Banks and banners come from the server; each needs more than one child before the clicks
        // below can pick the first and second.
        TestServer.await(() -> banks.getChildCount() > 1 && banners.getChildCount() > 1);
        banners.getChildAt(0).performClick();
        banners.getChildAt(1).performClick();
        // getNextStartedActivity takes intents oldest first, so this one comes from the first
        // banner.
        Intent link = shadowOf(entry).getNextStartedActivity();
        assertEquals(H5linkActivity.class.getName(), link.getComponent().getClassName());
        assertEquals(host + "view/news?id=1", link.getStringExtra("web_url"));
        // The second banner's intent appears only later, so it is waited for with peek, which
        // leaves it queued until the next line takes it.
        TestServer.await(() -> shadowOf(entry).peekNextStartedActivity() != null);
        BaseWebViewActivity news = Robolectric.buildActivity(BaseWebViewActivity.class, shadowOf(entry).getNextStartedActivity()).setup().get();
        assertEquals(host + "view/news?id=2", shadowOf((WebView) news.findViewById(R.id.wv_view)).getLastLoadedUrl());
        // The bank name is read before the tap so it can be looked for on the home list at the
        // end.
        String bank = ((TextView) banks.getChildAt(0).findViewById(R.id.tv_platform)).getText().toString();
        assertFalse(bank.isEmpty());
        banks.getChildAt(0).performClick();
        TestServer.await(entry::isFinishing);
        assertEquals("网银导入成功", ShadowToast.getTextOfLatestToast());

        // Results go back innermost first: the entry page's result to the chooser, then the
        // chooser's result to the main page, whose handling starts the progress page.
        shadowOf(select).receiveResult(toEntry, Activity.RESULT_OK, shadowOf(entry).getResultIntent());
        shadowOf(main).receiveResult(toSelect, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        Intent toLeading = shadowOf(main).getNextStartedActivity();
        BIllLeadingActivity leading = Robolectric.buildActivity(BIllLeadingActivity.class, toLeading).setup().get();
        // The progress page finishes itself only after its polling sees the import done, which
        // needs the looper moved on.
        advanceUntil(leading::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(leading).getResultCode());

        shadowOf(main).receiveResult(toLeading, Activity.RESULT_OK, shadowOf(leading).getResultIntent());
        Intent toResult = shadowOf(main).getNextStartedActivity();
        // host ends with a slash, as the news URLs built from host + "view/..." show; dropping it
        // leaves a single slash before /view.
        String resultsUrl = host.substring(0, host.length() - 1) + "/view/users/bill/import/results";
        assertEquals(resultsUrl, toResult.getStringExtra("loadUrl"));
        CreLeadResultActivity result = Robolectric.buildActivity(CreLeadResultActivity.class, toResult).setup().get();
        WebView web = (WebView) result.findViewById(R.id.web_view);
        assertEquals(resultsUrl, shadowOf(web).getLastLoadedUrl());

        ((CreLeadResultActivity.MobileCallback) shadowOf(web).getJavascriptInterface("mobileCallback")).launchBillCreditCard();
        // The JavaScript bridge is called straight through the object registered as
        // mobileCallback; launchBillCreditCard must close the results page.
        assertTrue(result.isFinishing());
        // No result data is passed; the main page must refresh its lists from the result alone.
        shadowOf(main).receiveResult(toResult, Activity.RESULT_OK, null);
        RecyclerView credit = BillHomeFragmentTest.page(BillHomeFragmentTest.home(main), 2);
        // The bank name read on the entry page must now appear on page 2 of the home.
        TestServer.await(() -> BillHomeFragmentTest.texts(credit).contains(bank));
    }

    @Test
    public void failedImportStepShowsItsMessageAndKeepsThePage() {
        TestServer.loginNewUser(RuntimeEnvironment.getApplication());
        SampleXXActivity main = Robolectric.buildActivity(SampleXXActivity.class).setup().get();
        // A one-element array lets the anonymous listener set a flag that the lambda below can
        // read, since captured locals must be effectively final.
        boolean[] reported = new boolean[1];
        HashMap<String, String> mail = new HashMap<>();
        mail.put("login_code", FAILING_MAIL);
        new MoxiePlatformUtil(main, MoxiePlatformUtil.MOXIE_FUNCTION.MAIL, mail, new MoxiePlatformUtil.MoxiePlatformResultListener() {
            @Override
            public void success() {
                reported[0] = true;
            }

            @Override
            public void error() {
            }
        }).start();
        // The progress page is built only after start has reported success.
        TestServer.await(() -> reported[0]);

        BIllLeadingActivity leading = Robolectric.buildActivity(BIllLeadingActivity.class).setup().get();
        // The failure reaches the page through polling, so the looper is moved on until
        // FAILING_MESSAGE has been shown; the page must still be open afterwards.
        advanceUntil(() -> ShadowToast.showedToast(FAILING_MESSAGE));
        assertFalse(leading.isFinishing());
    }

    private static final String FAILING_MAIL = "126.com";
    private static final String FAILING_MESSAGE = "邮箱密码错误，请重新导入";

    /** Lets the progress page's 10 s poll timer run while the server answers. */
    private static void advanceUntil(BooleanSupplier done) {
        TestServer.await(() -> {
            // Each check advances the main looper by one second, so the 10 s poll timer fires
            // after about ten checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return done.getAsBoolean();
        }, 30000);
    }
}
