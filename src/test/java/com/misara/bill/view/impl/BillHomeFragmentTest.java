/*
 * Starts the main activity, whose fragment container holds BillHomeFragment. It checks the bill
 * lists, money summary, first-run guide, exit prompt and mark-paid flow against data that a new
 * user adds through the test server. The home's child HomeBillListFragment pages are told apart by
 * page_type; in these tests page 0 holds the unpaid bills, page 2 the credit card bills, and page
 * 1 never shows a card. The static helpers here are shared with other bill tests in this package
 * for finding those lists and reading what they show.
 */
package com.misara.bill.view.impl;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misara.TestServer;
import com.misara.bill.SampleXXActivity;
import com.misara.sdzj.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start shows the bill home with the user's bills; a bill marked paid leaves it. */
@RunWith(RobolectricTestRunner.class)
public class BillHomeFragmentTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Test
    public void startShowsTheBillsTotalsGuideAndAsksBeforeExit() {
        TestServer.loginNewUser(RuntimeEnvironment.getApplication());
        CreditCards.add("1234", "10000");
        BillHomeFragment home = startHome();
        SampleXXActivity activity = (SampleXXActivity) home.getActivity();

        TestServer.await(() -> cardNumbers(page(home, 0)).contains("1234"));
        // moneyDescription ends with the bill count, so one added card gives "共1笔" and, once paid,
        // "共0笔".
        TestServer.await(() -> home.moneyDescription.getText().toString().endsWith("共1笔"));
        assertEquals("信用卡账单", home.xTablayout.getTabAt(2).getText());
        TestServer.await(() -> cardNumbers(page(home, 2)).contains("1234"));
        // The card must not show on page 1, so it has no rows with last numbers.
        assertEquals(Collections.emptyList(), cardNumbers(page(home, 1)));

        // First run: the guide lies over the page, three clicks take it away.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The guide is added as the decor view's last child, on top of the content.
        View guide = decor.getChildAt(decor.getChildCount() - 1);
        assertTrue(texts(guide).contains("点击任意处继续"));
        // Three clicks step through the guide, and the last one removes it, leaving it with no
        // parent.
        for (int i = 0; i < 3; i++) guide.performClick();
        assertEquals(null, guide.getParent());

        // A single back press only shows the toast and keeps the activity; calling onKeyDown
        // directly sends just the key-down event.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void billMarkedPaidLeavesTheUnpaidList() {
        TestServer.loginNewUser(RuntimeEnvironment.getApplication());
        CreditCards.add("5678", "8000");
        BillHomeFragment home = startHome();
        TestServer.await(() -> cardNumbers(page(home, 0)).contains("5678"));
        RecyclerView all = page(home, 0);

        // The first row's status button asks for confirmation in a dialog; only the dialog's OK
        // marks the bill paid.
        all.getChildAt(0).findViewById(R.id.bill_status_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();

        // After the refresh drops the paid bill, the list has no card rows and shows its
        // empty-state text instead.
        TestServer.await(() -> cardNumbers(all).isEmpty() && texts(all).contains("当前没有待还账单"));
        TestServer.await(() -> home.moneyDescription.getText().toString().endsWith("共0笔"));
        assertEquals("还款成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeViewMadeAgainShowsItsTabs() {
        TestServer.loginNewUser(RuntimeEnvironment.getApplication());
        BillHomeFragment home = startHome();
        FragmentManager manager = home.getFragmentManager();
        // commitNow applies each step at once; detaching and attaching again makes the fragment
        // build a new view, and the assertion checks that the tabs are set up on that new view
        // too.
        manager.beginTransaction().detach(home).commitNow();
        manager.beginTransaction().attach(home).commitNow();
        assertEquals("信用卡账单", home.xTablayout.getTabAt(2).getText());
    }

    /** Starts the home; it loads its lists 200 ms after it is created. */
    static BillHomeFragment startHome() {
        SampleXXActivity activity = Robolectric.buildActivity(SampleXXActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return home(activity);
    }

    static BillHomeFragment home(SampleXXActivity activity) {
        return (BillHomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    static RecyclerView page(BillHomeFragment home, int pageType) {
        // Matches child fragments by type and page_type; an absent page type fails the test with
        // AssertionError instead of returning null.
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof HomeBillListFragment && ((HomeBillListFragment) f).page_type == pageType) {
                return ((HomeBillListFragment) f).productListView;
            }
        }
        throw new AssertionError("no page " + pageType);
    }

    static List<String> cardNumbers(RecyclerView list) {
        // Only rows with a last_numbers view count, so footers, empty-state rows and rows without
        // it add nothing; the order is the list's child order.
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView number = (TextView) list.getChildAt(i).findViewById(R.id.last_numbers);
            if (number != null) numbers.add(number.getText().toString());
        }
        return numbers;
    }

    static String texts(View view) {
        // Each TextView's text ends with a newline, so neighbouring texts read as "first\nsecond"
        // and a caller can match one label directly followed by the next.
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            // Depth first over the children; views that are neither TextView nor ViewGroup add
            // nothing.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
