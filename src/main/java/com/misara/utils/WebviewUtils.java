/*
 * Configures an Android WebView for a BaseActivity and offers helpers around it. The constructor
 * stores the activity and view, and an initWebViewSetting overload creates the BaseJsInterface
 * registered under the JavaScript name "sd". It also wires that interface's toLog and page-title
 * events to an optional LogCallback. Other instance methods inject script or a hidden div into the
 * stored view, route downloads to another app, and register more interfaces. Static helpers load
 * URLs with optional headers, a bundled error page or a blank page.
 */
package com.misara.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.misara.application.BaseApplication;
import com.misara.base.BaseActivity;
import com.misara.base.BaseJsInterface;
import com.misara.sdzj.R;

import java.util.HashMap;

/**
 * @desc webview帮助类
 */
public class WebviewUtils {

    private BaseActivity mActivity;
    private WebView mWebView;

    /**
     * Stays null until a settings overload runs with a non-null view, which is why destroy checks
     * it.
     */
    private BaseJsInterface baseJsInterface = null;

    public static void startToPublicActivity(Context context, String url) {
        // Every branch starts the same ACTION_VIEW intent, so the prefix picks a branch but not
        // the behavior; any exception, such as no app handling the intent, is printed and not
        // passed to the caller.
        try {
            Uri uri = Uri.parse(url);

            if(url.startsWith("tel:")){
                context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }else if(url.startsWith("mailto:")){
                context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }else if(url.startsWith("smsto:")){
                context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }else{
                context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public WebviewUtils(BaseActivity activity, WebView webView) {
        this.mActivity = activity;
        this.mWebView = webView;
    }

    public void initWebViewSetting() {
        initWebViewSetting(mWebView, null, null);
    }

    public void initWebViewSetting(LogCallback callback) {
        initWebViewSetting(mWebView, callback, null);
    }
    public void initWebViewSetting(LogCallback callback, BaseJsInterface.VipCallback vipCallback) {
        initWebViewSetting(mWebView, callback, vipCallback);
    }

    public void initWebViewSetting(WebView webView) {
        initWebViewSetting(webView, null, null);
    }

    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    private void initWebViewSetting(WebView webView, final LogCallback callback, BaseJsInterface.VipCallback vipCallback) {

        if (webView != null) {
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);

            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

            webSettings.setSupportZoom(true);
            webSettings.setUseWideViewPort(true);

            webSettings.setBuiltInZoomControls(true);

            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setAllowFileAccess(true);
            webSettings.setAppCacheEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setDatabaseEnabled(true);
            webSettings.setBlockNetworkImage(false);
            webSettings.setBlockNetworkLoads(false);
            // The cache path is joined to the name with no separator, so a cache dir of "/x/cache"
            // yields "/x/cacheCACHE_WEB".
            webSettings.setAppCachePath(mActivity.getCacheDir().getAbsolutePath() + "CACHE_WEB");

            // A new interface is made on each call and replaces the stored reference, so destroy
            // reaches only the most recent one.
            this.baseJsInterface = new BaseJsInterface(mActivity, webView, vipCallback) {
                @Override
                public void toLog() {
                    if (callback != null) {
                        callback.doLog();
                    }
                }
            };
            // Page scripts reach this object as window.sd, and addJavascriptInterface below
            // refuses that name.
            webView.addJavascriptInterface(this.baseJsInterface, "sd");

            webView.getSettings().setDisplayZoomControls(false);

            // Mixed content mode exists only from API 21.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                webSettings.setSavePassword(false);
            }

            // Replaces any chrome client set earlier on this view; the title is passed on after
            // the default handling.
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    if (callback != null) {
                        callback.onReceivedTitle(title);
                    }
                }
            });
        }
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public void addJavascriptInterface(Object interfaceObj, String interfaceName) {
        if (mWebView != null && interfaceObj != null && interfaceName != null) {
            if (interfaceName.equals("sd")) {
                throw new RuntimeException("The name of the setting cannot be 'sd'");
            }
            mWebView.addJavascriptInterface(interfaceObj, interfaceName);
        }
    }

    /**
     * 给webview设置下载监听
     */
    public void setDownLoadListener() {
        // Needs a non-null mWebView. The download URL is handed to any app that can view it; with
        // none, a toast is shown, and any other failure shows the download_error toast.
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
                        mActivity.startActivity(intent);
                    }else{
                        mActivity.showShortToast(mActivity.getString(R.string.download_with_no_browser));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    mActivity.showShortToast(mActivity.getString(R.string.download_error));
                }
            }
        });
    }

    public void syncCookie(String url){
    }

    public void injectJs(String jsStr){
        if(jsStr != null){
            // A javascript: URL runs the script in the currently loaded page.
            mWebView.loadUrl("javascript:" + jsStr);
        }
    }

    public void injectDiv(String className, String style){
        if(className == null || style == null){
            return;
        }
        // Both values are pasted into double-quoted JavaScript literals, so they must contain no
        // unescaped double quote or backslash; the div is appended hidden with display:none.
        injectJs("var html=document.createElement(\"div\");"
                +"html.innerHTML=\"" + style + "\";"
                +"html.setAttribute(\"class\",\"" + className + "\");"
                +"html.setAttribute(\"style\",\"display:none\");"
                +"document.body.appendChild(html);");
    }

    /**
     * Uses the plain load unless a flag adds a header. For example, addToken true with an empty
     * token and gzip false leaves the map empty, so the plain load runs.
     */
    public static void loadUrl(WebView webView, String url, boolean addToken, boolean gzip) {
        if (webView == null || TextUtils.isEmpty(url)) {
            return;
        }
        if (!addToken && !gzip) {
            webView.loadUrl(url);
            return;
        }
        HashMap<String, String> extraHeaders = new HashMap<>();
        if (addToken) {
            String token = BaseApplication.getInstance().getUserToken();
            if (!TextUtils.isEmpty(token)) {
                extraHeaders.put("X-Token", token);
            }
        }
        if (gzip) {
            extraHeaders.put("Content-Encoding", "gzip");
        }
        if (extraHeaders.size() < 1) {
            webView.loadUrl(url);
        } else {
            webView.loadUrl(url, extraHeaders);
        }
    }

    public static void loadLocalError(WebView webView) {
        webView.loadUrl("file:///android_asset/error.html");
    }

    public static void loadBlank(WebView webView) {
        webView.loadUrl("about:blank");
    }

    /**
     * Releases only the interface made by a settings overload; the WebView itself is left
     * untouched.
     */
    public void destroy(){
        if(baseJsInterface != null){
            baseJsInterface.destroy();
        }
    }

    /**
     * doLog runs when page script calls the interface's toLog, and onReceivedTitle runs on each
     * page title the chrome client receives.
     */
    public interface LogCallback {
        void doLog();
        void onReceivedTitle(String title);
    }
}
