/*
 * Shows the debt-analysis screen: a title bar, a web page from the API host, and a paged list of
 * recommended products shown only when ConfigUtils.getShenheStatus returns 1. onCreate binds the
 * views, then builds the adapter or hides the list, configures and loads the WebView, wires the
 * list listeners, and finally creates and starts the presenter. The presenter drives the list
 * through initViewStatus, showLiabilitiesAnalysisRecomProductList and dataLoadFinish. Each of
 * these checks adapter for null because the adapter exists only when the list is visible.
 */
package com.misara.bill.view.impl;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misara.api.ApiService;
import com.misara.base.BaseActivity;
import com.misara.base.BaseRVFooterViewHolder;
import com.misara.bill.model.entity.RecommendProductAdapter;
import com.misara.bill.presener.LiabilitiesAnalysisPresenter;
import com.misara.bill.presener.impl.LiabilitiesAnalysisPresenterImpl;
import com.misara.bill.view.LiabilitiesAnalysisView;
import com.misara.home.callback.RVOnItemClickListener;
import com.misara.product.entity.ProductDaquanListRequestEntity;
import com.misara.product.listener.OnLoadMoreListener;
import com.misara.sdzj.R;
import com.misara.utils.ApkUtils;
import com.misara.utils.ConfigUtils;
import com.misara.utils.SwitchActivityManager;
import com.misara.utils.WebviewUtils;
import com.misara.widget.title.CusPublicTitleView;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.List;

public class LiabilitiesAnalysisActivity extends BaseActivity implements LiabilitiesAnalysisView {
    @BindView(R.id.title_view) CusPublicTitleView titleView;
    @BindView(R.id.web_view) WebView webView;
    @BindView(R.id.product_list_view) RecyclerView productListView;
    @BindView(R.id.web_view_container) FrameLayout webViewContainer;
    @BindView(R.id.product_list_view_title) View productListViewTitle;
    private LiabilitiesAnalysisPresenter mPresenter;
    private RecommendProductAdapter adapter;
    private BaseRVFooterViewHolder footerVH;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liabilities_analysis);
        // Must come before initView, which dereferences titleView, productListView,
        // productListViewTitle and webView.
        ButterKnife.bind(this);
        initView();
        // Must follow initView, because listeners are attached only if initView has already
        // created the adapter.
        initListener();

        // The presenter is created and started last, after the adapter and its listeners are in
        // place.
        mPresenter = new LiabilitiesAnalysisPresenterImpl(this);
        mPresenter.start();
    }

    private void initListener() {
        if (adapter != null) {
            adapter.setRvOnItemClickListener(new RVOnItemClickListener() {
                @Override public void onItemClick(View view, int position) {
                    umengClickEvent("BILL_LIABILITIESANALYSIS_RECOMMEND");
                    // position indexes the adapter's items. The product id is turned into a String
                    // by concatenation, so 123 becomes "123".
                    ProductDaquanListRequestEntity.ProductDaquanListEntity.ProductDaquanEntity datasBean = adapter.getItem(position);
                    SwitchActivityManager.startProductDetailsActivity(mContext, "",
                        datasBean.getPlatform_product_id() + "");
                }
            });
            adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override public void loadMore() {
                    // mPresenter is read when loadMore fires, not when the listener is built, so
                    // it is resolved at call time even though initListener runs before onCreate
                    // assigns mPresenter.
                    mPresenter.loadNextPage();
                }
            });
        }
    }

    private void initView() {
        titleView.setTitle("负债分析");
        setUmengPageText("负债分析");
        titleView.setBackClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                doWithBack();
            }
        });

        // Only the value 1 builds the list. Any other value hides the list and its title and
        // leaves adapter and footerVH null.
        if (ConfigUtils.getShenheStatus(mContext) == 1) {
            productListViewTitle.setVisibility(View.VISIBLE);
            productListView.setVisibility(View.VISIBLE);
            // When loading ends, this footer hides its own layout.
            footerVH = new BaseRVFooterViewHolder(this, productListView) {
                @Override public void loadFinish() {
                    hideLayout();
                }
            };
            adapter = new RecommendProductAdapter(this, productListView, footerVH);
            productListView.setAdapter(adapter);
        } else {
            productListViewTitle.setVisibility(View.GONE);
            productListView.setVisibility(View.GONE);
        }
        // The web page is set up and loaded in both branches.
        initWebView();
    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Wide viewport together with overview mode fits the page to the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);//设置webview支持缩放
        webSettings.setBuiltInZoomControls(true);//设置内置的缩放控件
        webSettings.setDisplayZoomControls(false);//隐藏原生的缩放控件
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);// 应用可以有缓存
        // The app cache is stored under the application's cache directory.
        webSettings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
        // 缓存模式如下：
        // LOAD_CACHE_ONLY: 不使用网络，只读取本地缓存数据
        // LOAD_DEFAULT: （默认）根据cache-control决定是否从网络上取数据。
        // LOAD_NO_CACHE: 不使用缓存，只从网络获取数据.
        // LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。
        if (ApkUtils.isAccessNetwork(this)) {
            //有网络的时候 加载网络
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }else{
            //没有网的时候 加载缓存
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        //在5.0上   如果是https 加载http类型的图片不显示的解决办法
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ){
            // setMixedContentMode exists only from API 21, hence the version check around it.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // All link loads, errors and page progress for this WebView go through this client.
        webView.setWebViewClient(new WebViewClient() {
            @Override public void onReceivedError(WebView view, WebResourceRequest request,
                WebResourceError error) {
                super.onReceivedError(view, request, error);
                // The failing WebView is handed to WebviewUtils.loadLocalError.
                WebviewUtils.loadLocalError(webView);
            }

            // URLs starting with "http" (which also covers "https") are loaded again through
            // WebviewUtils in the same WebView. Any other scheme goes to startToPublicActivity.
            // Returning true means the WebView itself does not load the URL.
            @Override public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                if (url.startsWith("http")) {
                    WebviewUtils.loadUrl(view, url, true, true);
                }else {
                    WebviewUtils.startToPublicActivity(LiabilitiesAnalysisActivity.this, url);
                }
                return true;
            }

            // Same routing as the request overload. The WebView calls this String form on
            // platforms before API 24.
            @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http")) {
                    WebviewUtils.loadUrl(view, url, true, true);
                }else {
                    WebviewUtils.startToPublicActivity(LiabilitiesAnalysisActivity.this, url);
                }
                return true;
            }

            @Override public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel(); //SSL证书错误时停止加载
            }

            @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The loading indicator stays up from page start until onPageFinished hides it.
                setLoadingShow(true);
            }

            @Override public void onPageFinished(WebView view, String url) {
                setLoadingShow(false);
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
        // Loads the analysis page: a fixed path appended to the host from ApiService.
        WebviewUtils.loadUrl(webView, ApiService.getInstance().getHost() + "/view/users/bill/analysis",
            true, true);
    }

    /**
     * Turns paging back on and puts the footer into its not-finished state. Does nothing when the
     * list is hidden.
     */
    @Override public void initViewStatus() {
        if (adapter != null) {
            adapter.setLoadMore(true);
            adapter.changeFooterViewStatue(false);
        }
    }

    /**
     * Marks the list as fully loaded: paging off and the footer switched to its finished state.
     */
    @Override public void dataLoadFinish() {
        if (adapter != null) {
            adapter.setLoadMore(false);
            adapter.changeFooterViewStatue(true);
        }
    }

    /**
     * Each delivered page is appended to the existing items rather than replacing them. resetLoad
     * runs before every append.
     */
    @Override public void showLiabilitiesAnalysisRecomProductList(
            List<ProductDaquanListRequestEntity.ProductDaquanListEntity.ProductDaquanEntity> productDaquanEntities) {
        if (adapter != null) {
            adapter.resetLoad();
            adapter.addAll(productDaquanEntities);
        }
    }

    @Override public void showLoading() {
        setLoadingShow(true);
    }

    @Override public void hideLoading() {
        setLoadingShow(false);
    }

    @Override public void showMsg(String msg) {
        showShortToast(msg);
    }

    @Override public void addNetReqToQueue(RequestCall call) {
        addToNetworkQueue(call);
    }

    /**
     * Closing from the presenter takes the same path as the back button in the title bar.
     */
    @Override public void finishView() {
        doWithBack();
    }
}
