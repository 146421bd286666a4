/*
 * Builds four list presenters against proxy screens that record every request queued through
 * addNetReqToQueue. For each presenter, it asks for the next page once with no active network and
 * once with the network restored. The check is that the pageSize query parameter of the first
 * recorded request is "2". The recorded list is one field shared by all proxies and is cleared
 * before each presenter's round.
 */
package com.misara;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.misara.bill.presener.impl.BillManagerCreditPresenterImpl;
import com.misara.bill.presener.impl.BillManagerProductPresenterImpl;
import com.misara.bill.presener.impl.HomeBillListPresenterImpl;
import com.misara.bill.view.BillManagerCreditView;
import com.misara.bill.view.BillManagerProductView;
import com.misara.bill.view.HomeBillListView;
import com.misara.product.presenter.impl.NewCommentPresenerImpl;
import com.misara.product.view.NewCommentView;
import com.zhy.http.okhttp.request.RequestCall;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A next page asked for while offline is the page asked for once the device is back online. */
@RunWith(RobolectricTestRunner.class)
public class NextPageOfflineTest {
    /**
     * Filled by the proxies from screen and read by index, so clearing it each round matters.
     */
    private final List<RequestCall> sent = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    /** A screen that only records the requests its presenter queues. */
    private <V> V screen(Class<V> type) {
        // Answers every interface method: getContext returns the Robolectric application,
        // addNetReqToQueue also records its argument, boolean methods return false and all others
        // return null.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getName().equals("getContext")) return RuntimeEnvironment.getApplication();
            if (method.getName().equals("addNetReqToQueue")) sent.add((RequestCall) args[0]);
            return method.getReturnType() == boolean.class ? false : null;
        }));
    }

    /** Asks for the next page offline, then online, and returns the page number of the first request sent. */
    private String pageSentAfterReconnect(Runnable nextPage) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager connectivity = shadowOf(manager);
        // Keeps the original network info so it can be restored after the offline call.
        NetworkInfo online = manager.getActiveNetworkInfo();
        sent.clear();
        // A null active network is how the device looks offline to code that asks
        // ConnectivityManager.
        connectivity.setActiveNetworkInfo(null);
        nextPage.run();
        connectivity.setActiveNetworkInfo(online);
        nextPage.run();
        // Index 0 is the earliest request from either call, so a request queued while offline is
        // the one checked.
        return sent.get(0).getCall().request().url().queryParameter("pageSize");
    }

    @Test
    public void homeBillsCreditCardsLoanProductsAndCommentsAskForPageTwo() {
        // Saves a logged-in user before any presenter is built.
        TestServer.loginNewUser(RuntimeEnvironment.getApplication());
        HomeBillListPresenterImpl home = new HomeBillListPresenterImpl(screen(HomeBillListView.class));
        // The home presenter's next-page call takes a list; an empty one is passed.
        assertEquals("2", pageSentAfterReconnect(() -> home.loadNextPageData(new ArrayList<Integer>())));
        BillManagerCreditPresenterImpl credit = new BillManagerCreditPresenterImpl(screen(BillManagerCreditView.class));
        assertEquals("2", pageSentAfterReconnect(credit::loadNextPageData));
        BillManagerProductPresenterImpl loans = new BillManagerProductPresenterImpl(screen(BillManagerProductView.class));
        assertEquals("2", pageSentAfterReconnect(loans::loadNextPageData));
        NewCommentPresenerImpl comments = new NewCommentPresenerImpl(screen(NewCommentView.class), "101");
        assertEquals("2", pageSentAfterReconnect(comments::loadNextPage));
    }
}
