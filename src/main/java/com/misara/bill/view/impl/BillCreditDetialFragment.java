/*
 * Shows a credit card's bill details as a web page inside a scrollable container. onCreateView
 * inflates and binds the WebView, configures it in initView, and then loads the card id that
 * loadCreditDetail stored, if any. getScrollableView hands the WebView to ScrollableHelper so the
 * outer layout can follow its scrolling. loadCreditDetail builds the page URL from the API host
 * and the card id, and refreshData reloads whatever is showing. Links in the page open inside this
 * same WebView.
 */
package com.misara.bill.view.impl;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cpoopc.scrollablelayoutlib.ScrollableHelper;
import com.misara.api.ApiService;
import com.misara.base.MBaseFragment;
import com.misara.sdzj.R;
import com.misara.utils.ApkUtils;
import com.misara.utils.WebviewUtils;

/**
 * 信用卡账单详情
 */

public class BillCreditDetialFragment extends MBaseFragment implements ScrollableHelper.ScrollableContainer {

    /**
     * Null until onCreateView binds it, and null again after unbind.
     */
    @BindView(R.id.webview)
    WebView webView;

    /** The card whose bills were asked for, loaded once the view exists if asked before that. */
    private Integer creditCardId;

    public BillCreditDetialFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bill_credit_detial, container, false);
        ButterKnife.bind(this, view);
        initView();
        // Loads a card that was asked for before the view existed.
        if (creditCardId != null) {
            loadCreditDetail(creditCardId);
        }
        return view;
    }

    private void initView() {
        // JavaScript and DOM storage are switched on so the page's scripts can run and keep state.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDisplayZoomControls(true);
        webView.setWebChromeClient(new WebChromeClient());
        // setMixedContentMode exists only from API 21. It lets http images, but no http scripts,
        // load inside https pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //判断网络连接状态
        if (ApkUtils.isAccessNetwork(mContext)) {
            // The network check runs once here: online, the page is always fetched fresh; offline,
            // a cached copy is used when there is one, even if it is stale.
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        } else {
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failed main page is replaced with the local error page; a failed image or
                // script leaves the page as it is.
                if (request.isForMainFrame()) {
                    WebviewUtils.loadLocalError(webView);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The check matches both http and https; any other scheme is dropped, and
                // returning true keeps the system from handing the link to another app.
                if (url.startsWith("http")) {
                    WebviewUtils.loadUrl(view, url, true, true);
                }
                return true;
            }
        });
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes long presses, so the WebView's own long-press handling
                // does not start.
                return true;
            }
        });
    }


    @Override
    public View getScrollableView() {
        // ScrollableHelper uses this view to decide when the outer layout scrolls.
        return webView;
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        // Before onCreateView there is nothing to reload, so the call does nothing then.
        if (webView != null) {
            webView.reload();
        }
    }

    /**
     * 显示指定的信用卡账单详情
     *
     * @param creditCardId 信用卡ID
     */
    public void loadCreditDetail(int creditCardId) {
        // The card id goes in as a query parameter. For example, 12 gives
        // <host>/view/users/bill/creditcard/bills?creditcardId=12. Before onCreateView the id is
        // kept and loaded there.
        this.creditCardId = creditCardId;
        String url = ApiService.getInstance().getHost() + "/view/users/bill/creditcard/bills?creditcardId=" + creditCardId;
        WebviewUtils.loadUrl(webView, url, true, true);
    }
}
