package com.misara.bill.view.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.misara.TestServer;
import com.misara.sdzj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DbgImportTest {
    @Test
    public void dbg() {
        String host = TestServer.start();
        TestServer.loginNewUser(RuntimeEnvironment.getApplication());
        BillSelectTypeActivity select = Robolectric.buildActivity(BillSelectTypeActivity.class).setup().get();
        select.findViewById(R.id.bill_type_daoru).performClick();
        Intent toEntry = shadowOf(select).getNextStartedActivity();
        CreBillLeadEntryActivity entry = Robolectric.buildActivity(CreBillLeadEntryActivity.class, toEntry).setup().get();
        RecyclerView banks = (RecyclerView) entry.findViewById(R.id.recycle);
        TestServer.await(() -> banks.getChildCount() > 1);
        String bank = ((TextView) banks.getChildAt(0).findViewById(R.id.tv_platform)).getText().toString();
        System.out.println("DBG bank=" + bank + " rows=" + banks.getChildCount());
        banks.getChildAt(0).performClick();
        TestServer.await(entry::isFinishing);
        System.out.println("DBG toast=" + ShadowToast.getTextOfLatestToast() + " result=" + shadowOf(entry).getResultIntent().getExtras());
        shadowOf(select).receiveResult(toEntry, Activity.RESULT_OK, shadowOf(entry).getResultIntent());
        System.out.println("DBG select finishing=" + select.isFinishing());
        BIllLeadingActivity leading = Robolectric.buildActivity(BIllLeadingActivity.class).setup().get();
        TestServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return leading.isFinishing();
        }, 30000);
        System.out.println("DBG leading result=" + shadowOf(leading).getResultCode());
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CreLeadResultActivity.class).putExtra("loadUrl", host + "view/users/bill/import/results");
        CreLeadResultActivity result = Robolectric.buildActivity(CreLeadResultActivity.class, i).setup().get();
        WebView web = (WebView) result.findViewById(R.id.web_view);
        System.out.println("DBG url=" + shadowOf(web).getLastLoadedUrl() + " headers=" + shadowOf(web).getLastAdditionalHttpHeaders());
    }
}
