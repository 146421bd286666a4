/*
 * Shows the result of a credit card bill import as a web page, loaded from the URL passed in the
 * launching intent under "loadUrl". onCreate reads that extra, binds the views and then configures
 * the title bar and WebView. Links keep loading in the same WebView or go to an in-app page, and
 * page start and finish toggle the loading indicator. Script on the page can call
 * mobileCallback.launchBillCreditCard() to leave with RESULT_OK.
 */
package com.misara.bill.view.impl;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misara.base.BaseActivity;
import com.misara.sdzj.R;
import com.misara.utils.ApkUtils;
import com.misara.utils.WebviewUtils;
import com.misara.widget.title.CusPublicTitleView;

/**
 * 信用卡导入结果界面
 */

public class CreLeadResultActivity extends BaseActivity {

    @BindView(R.id.title_view)
    CusPublicTitleView titleView;
    @BindView(R.id.web_view)
    WebView webView;

    private String loadUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which finds the title and web views in
        // it; initView then uses those fields, so it has to come after the bind.
        setContentView(R.layout.activity_cre_lead_result);
        initIntent();
        ButterKnife.bind(this);
        initView();
    }

    private void initIntent() {
        Intent intent = getIntent();
        // Null when the extra is missing; the value is passed unchanged to WebviewUtils.loadUrl at
        // the end of initView.
        loadUrl = intent.getStringExtra("loadUrl");
    }

    private void initView() {
        titleView.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doWithBack();
            }
        });
        titleView.setTitle("导入结果");

        // Exposes MobileCallback to page script under the name mobileCallback; JavaScript is
        // enabled just below so the page can reach it.
        webView.addJavascriptInterface(new MobileCallback(), "mobileCallback");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        //根据cache-control决定是否从网络上取数据
        if (ApkUtils.isAccessNetwork(this)) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            // Offline, cached copies are used even when expired, and the network is tried only if
            // nothing is cached.
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and later, compatibility mode lets an HTTPS page load some insecure
            // subresources instead of blocking all of them.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // 启用localStorage 和 sessionStorage
        settings.setDomStorageEnabled(true);

        // 开启 Application Caches功能
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();//证书错误时中止加载
            }

            /**
             * M版本匹配的方法
             * @param view    WebView实例的引用。
             * @param request 出错的请求。
             * @param error   对应于错误的{@link WebResourceError}对象。
             */
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // This overload is only called on API 23 and later. When the main frame fails to
                // load, the view is switched to the local error page.
                super.onReceivedError(view, request, error);
                if (request.isForMainFrame()) {
                    WebviewUtils.loadLocalError(webView);
                }
            }

            /**
             * http链接在当前WebView中加载，其他链接交给应用内页面处理
             * @param view WebView的实例。
             * @param url  被重定向至的url。
             * @return 始终返回true，由宿主程序处理此URL
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true for every URL means the WebView never navigates on its own. URLs
                // starting with "http", which includes https, are reloaded through
                // WebviewUtils.loadUrl in this view, and any other scheme goes to
                // WebviewUtils.startToPublicActivity.
                if (url.startsWith("http")) {
                    WebviewUtils.loadUrl(view, url, true, true);
                } else {
                    WebviewUtils.startToPublicActivity(CreLeadResultActivity.this, url);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                //显示加载动画
                setLoadingShow(true);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                //隐藏加载动画
                setLoadingShow(false);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
        });
        // Loading starts only after both clients are set, so the first page load already goes
        // through the overrides above.
        WebviewUtils.loadUrl(webView,loadUrl,true,true);
    }

    class MobileCallback {
        @JavascriptInterface
        public void launchBillCreditCard() {
            // RESULT_OK is set before doWithBack runs. HomeBillListFragment treats RESULT_OK for
            // BILL_RESULT_REQUESTCODE as the signal to open the credit card bill detail.
            setResult(Activity.RESULT_OK);
            doWithBack();
        }
    }

}
