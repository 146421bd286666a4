/*
 * Hosts a WebView page whose URL, title and title-bar options arrive as Intent extras. initIntents
 * reads them before initView and the WebView setup use them. MyWebViewClient filters navigation:
 * file links ask for confirmation, product and tab links open native screens, and other schemes go
 * to the system. Pages can call into the app through JavaScript bridges for login, closing,
 * dialing and mailing. A one-shot 20-second timer posts a timeout check to the main-thread handler
 * unless onPageFinished cancels it first. onResume refreshes the favorite icon from the server
 * whenever a news id is known.
 */
package com.misara.base;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.misara.api.ApiService;
import com.misara.application.BaseApplication;
import com.misara.entity.ActionEntity;
import com.misara.entity.NewsByIdDataEntity;
import com.misara.sdzj.R;
import com.misara.utils.ConfigUtils;
import com.misara.utils.Constans;
import com.misara.utils.MRequestCallback;
import com.misara.utils.QuickLoginUtil;
import com.misara.utils.SwitchActivityManager;
import com.misara.utils.WebviewUtils;
import com.misara.widget.PublicTitleView;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class BaseWebViewActivity extends BaseActivity {

    private static final int FILECHOOSER_RESULTCODE = 1;
    /**
     * One-shot timer for the load timeout. registerTimer creates it, and it is cancelled by its
     * own task, by onPageFinished or by onDestroy.
     */
    private Timer timer;
    private TimerTask tt;
    protected String loadUrl = "";
    WebView wv_view;
    protected String mtitle = "";
    protected PublicTitleView webview_title;
    protected WebviewUtils webviewUtils;
    private ValueCallback<Uri> mUploadMessage;
    WindowManager.LayoutParams lp;
    /**
     * Main-thread handler that receives the timeout runnable. It is set to null once the timeout
     * is cancelled, and that null then marks that no further timer cleanup is needed.
     */
    private Handler handler = new Handler();
    int type = -1;
    String is_show_share = "";
    String news_id = "";
    int flag_back = -1;
    public boolean shoucang = false;
    int changshi_gonglue = -1;
    int about_us = 0;
    int action = -1;
    int about_us_a = -2;
    int cooperation = -2;
    int sign;
    int ban = -1;
    private ActionEntity actiondetail;
    int is_product_loto = -1;
    String product_logo_url = "";
    String action_title = "";
    int coll = -1;
    private int shareVisable;
    int new1 = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        baseSetContentView(R.layout.base_webview_layout);
        lp = getWindow().getAttributes();
        // Intent extras must be read first, because initView and the title checks below branch on
        // the flags this fills in.
        initIntents();
        initView();
        initWebViewSettings(wv_view, new MyWebViewClient(), new WebChromeClient() {
        });
        // Registers the "sd" bridge (BaseJsInterface); its sdLogin opens the login dialog.
        webviewUtils = new WebviewUtils(this, wv_view);
        webviewUtils.initWebViewSetting(new WebviewUtils.LogCallback() {
            @Override
            public void doLog() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        QuickLoginUtil.createLoginOnlyDialog(mContext, new QuickLoginUtil.LoginCallback() {
                            @Override
                            public void success(String phone) {
                                wv_view.reload();
                            }
                        }).showDialog();
                    }
                });
            }

            @Override
            public void onReceivedTitle(String title) {
            }
        });
        // Downloads the page triggers are not saved in-app; after the user confirms, the URL is
        // handed to whatever app handles ACTION_VIEW for it.
        wv_view.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(final String url, String userAgent, String contentDisposition,
                                        String mimetype, long contentLength) {
                new AlertDialog.Builder(BaseWebViewActivity.this).setTitle("温馨提示")
                        .setMessage("是否要下载该文件，是否继续？")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent("android.intent.action.VIEW", uri);
                        startActivity(intent);
                    }
                }).create().show();
            }
        });
        // Loading starts here, but the WebView stays hidden until onPageFinished shows it, since
        // setListener sets it GONE. Both run on the main thread, so the page cannot finish before
        // onCreate returns.
        WebviewUtils.loadUrl(wv_view, loadUrl, false, true);
        // The title text picks a title-bar state: "客服" gives 4 and "活动详情" gives 0. Any other title
        // keeps the state set in initView.
        if (!TextUtils.isEmpty(mtitle)) {
            if (mtitle.equals("客服")) {
                webview_title.setState(4);
            } else if (mtitle.equals("活动详情")) {
                webview_title.setState(0);
            }
        }
        // The "mback" bridge, whose exit closes this screen, is exposed only to the help-center
        // page.
        if ("帮助中心".equals(mtitle)) {
            wv_view.addJavascriptInterface(new BackInterface(), "mback");
        }
        // Every page gets the "coop" bridge for dialing and mailing.
        wv_view.addJavascriptInterface(new ShangWuCoopInterface(), "coop");
        if (mtitle != null && mtitle.endsWith("实战攻略")) {
            webview_title.stateLike(4);
        }
        // Later checks override earlier ones. An action detail, cooperation 9 or about_us_a 8
        // therefore forces state 0 whatever the title chose.
        if (actiondetail != null) {
            webview_title.setState(0);
        }
        if (cooperation == 9 || about_us_a == 8) {
            webview_title.setState(0);
        }
        // These run after initView, so both buttons start INVISIBLE here whatever visibility
        // initView chose for them.
        webview_title.setFavoriteBtnVisibility(View.INVISIBLE);
        webview_title.setShareBtnVisibility(View.INVISIBLE);
        // The timeout timer starts after loadUrl, so its 20 seconds count from the load request.
        registerTimer();
        setListener();
    }

    public void setListener() {
        webview_title.setBackLeft(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title-bar back button reports result code 200 to the caller, the same as the
                // hardware back key in onKeyDown.
                setResult(200);
                doWithBack();
            }
        });
        wv_view.setVisibility(View.GONE);
    }

    public void initView() {
        wv_view = (WebView) findViewById(R.id.wv_view);
        webview_title = (PublicTitleView) findViewById(R.id.webview_title);
        webview_title.setTitleName(mtitle);
        webview_title.setScoreBG(R.drawable.bg_white_title);
        webview_title.setBackImage(R.mipmap.left_back_black);
        webview_title.setTextNameColor(getResources().getColor(R.color.black));
        // Each flag block below may overwrite the button visibility set by earlier ones, so the
        // last matching block wins. For example, ban == 2 after action == 1 leaves both buttons
        // VISIBLE.
        if (!TextUtils.isEmpty(is_show_share) && is_show_share.equals("1")
                && changshi_gonglue == 1) {
            webview_title.setState(0);
        }
        if (changshi_gonglue == 2 || changshi_gonglue == 3) {
            webview_title.setFavoriteBtnVisibility(View.GONE);
            webview_title.setShareBtnVisibility(View.VISIBLE);
        }
        // Constans.COLLEC is a global flag read at each creation, not an Intent extra.
        if (Constans.COLLEC == 1) {
            webview_title.setState(0);
            webview_title.setFavoriteImage(R.mipmap.like);
        }
        if (about_us == 3) {
            webview_title.setFavoriteBtnVisibility(View.GONE);
            webview_title.setShareBtnVisibility(View.VISIBLE);
            webview_title.setVisibility(View.GONE);
        }
        if (about_us_a == 3) {
            webview_title.setFavoriteBtnVisibility(View.GONE);
            webview_title.setShareBtnVisibility(View.VISIBLE);
            webview_title.setVisibility(View.VISIBLE);
        }
        if (cooperation == 3) {
            webview_title.setFavoriteBtnVisibility(View.GONE);
            webview_title.setShareBtnVisibility(View.VISIBLE);
            webview_title.setVisibility(View.VISIBLE);
        }
        if (action == 1) {
            webview_title.setFavoriteBtnVisibility(View.GONE);
            webview_title.setShareBtnVisibility(View.VISIBLE);
        }
        if (action == 1 && !TextUtils.isEmpty(action_title)) {
            webview_title.setFavoriteBtnVisibility(View.VISIBLE);
            webview_title.setShareBtnVisibility(View.VISIBLE);
        }
        if (ban == 1) {
            webview_title.setFavoriteBtnVisibility(View.GONE);
            webview_title.setShareBtnVisibility(View.VISIBLE);
            webview_title.setVisibility(View.VISIBLE);
        }
        if (ban == 2) {
            webview_title.setFavoriteBtnVisibility(View.VISIBLE);
            webview_title.setShareBtnVisibility(View.VISIBLE);
            webview_title.setVisibility(View.VISIBLE);
        }
        // sign chooses the favorite icon: -2 and 0 show not-liked, and 1 shows liked. The default
        // -4 from initIntents leaves the icon as it is.
        if (sign == -2) {
            webview_title.setFavoriteImage(R.mipmap.no_like);
        }
        if (sign == 0) {
            webview_title.setFavoriteImage(R.mipmap.no_like);
        }
        if (sign == 1) {
            webview_title.setFavoriteImage(R.mipmap.like);
        }
        // This runs after every flag check, so the favorite button ends up GONE whatever those
        // checks chose.
        webview_title.setFavoriteBtnVisibility(View.GONE);
        if (shareVisable == 1) {
            webview_title.shareVisable(View.VISIBLE);
        }
    }

    private void registerTimer() {
        timer = new Timer();
        tt = new TimerTask() {
            @Override
            public void run() {
                // The check is posted to the handler so it runs on the main thread, where the
                // WebView must be touched. The timer is cancelled right after, so the task runs
                // once even though schedule was given a 1 ms period.
                handler.post(runnable);
                timer.cancel();
                timer.purge();
            }
        };
        timer.schedule(tt, 20 * 1000, 1); // 延时20s执行
    }

    public void initIntents() {
        if (getIntent() != null) {
            // When an extra is missing, the default passed here replaces the field initializer.
            // Missing string extras become null, as mtitle can, and the null-safe checks in
            // onCreate allow for that.
            shareVisable = getIntent().getIntExtra("share_visable", 0);
            new1 = getIntent().getIntExtra("new1", -1);
            coll = getIntent().getIntExtra("col", 0);
            action_title = getIntent().getStringExtra("action_title");
            product_logo_url = getIntent().getStringExtra("product_logo_url");
            ban = getIntent().getIntExtra("ban", 0);
            changshi_gonglue = getIntent().getIntExtra("changshi", 0);
            loadUrl = getIntent().getStringExtra("web_url");
            mtitle = getIntent().getStringExtra("web_title");
            is_show_share = getIntent().getStringExtra("is_share");
            news_id = getIntent().getStringExtra("news_id");
            sign = getIntent().getIntExtra("sign", -4);
            about_us = getIntent().getIntExtra("about_us", 0);
            action = getIntent().getIntExtra("action", 0);
            about_us_a = getIntent().getIntExtra("about_us_a", 0);
            cooperation = getIntent().getIntExtra("cooperation", 0);
            is_product_loto = getIntent().getIntExtra("is_product_loto", 0);
            ActionEntity actiondetial = (ActionEntity) getIntent().getSerializableExtra("actiondetial");
            // A serialized action detail overrides web_url, news_id and sign with its own link, id
            // and sign. onResume then refreshes the favorite state of that item.
            if (actiondetial != null) {
                this.actiondetail = actiondetial;
                loadUrl = actiondetial.getFooter_img_h5_link();
                news_id = actiondetial.getId() + "";
                sign = actiondetial.getSign();
            }
        }
    }

    /**
     * Timeout check, run 20 seconds after creation. If baseWebvView reports progress below 20, the
     * content layout is hidden, a timeout toast is shown and loading stops. At 20 or more the page
     * is left to continue.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (baseWebvView != null) {
                int loadProgress = baseWebvView.getProgress();
                Log.e("kk", "loadProgress:" + loadProgress);
                if (loadProgress < 20) {
                    showContentViewLayout(false);
                    showShortToast("网络加载超时,请稍后再试");
                    baseWebvView.stopLoading();
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        // WebView resources are released before the superclass teardown.
        webviewUtils.destroy();
        super.onDestroy();
        // A non-null handler means onPageFinished never cancelled the timeout, so the pending
        // runnable and the timer are stopped here.
        if (handler != null) {
            handler.removeCallbacks(runnable);
            timer.cancel();
            timer.purge();
            handler = null;
        }
    }

    public class BackInterface {
        @JavascriptInterface
        public void exit() {
            SwitchActivityManager.exitActivity(BaseWebViewActivity.this);
        }
    }

    public class ShangWuCoopInterface {
        @JavascriptInterface
        public void sdCall(String number) {
            // ACTION_DIAL only opens the dialer with the number filled in; the user still has to
            // place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:" + number));
            startActivity(intent);
        }

        @JavascriptInterface
        public void sdEmail(String email) {
            Uri uri = Uri.parse("mailto:" + email);
            // ACTION_SENDTO with a mailto: URI limits the choice to apps that handle mail.
            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
            startActivity(intent);
        }
    }

    public class MyWebViewClient extends WebViewClient {

        /**
         * URL of the most recent onPageStarted, compared against in shouldOverrideUrlLoading.
         */
        private String startUrl;

        @Override
        public void onReceivedSslError(WebView view,
                                       SslErrorHandler sslErrorHandler, SslError error) {
            // Defers to the default WebViewClient handling, which cancels the load on an SSL
            // error.
            super.onReceivedSslError(view, sslErrorHandler, error);
        }


        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // The WebView's description is shown as-is after the load-error prefix.
            showShortToast("加载出错" + description);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Checks run in order and the first match wins: an .apk or .pdf path, then a productId
            // parameter, then product.html, then mine.html. Every handled branch returns true, so
            // the WebView does not load the URL itself.
            try {
                Log.i("shouUrl", url);
                URL urlStr = new URL(url);
                final String path = urlStr.getPath();
                if (path.endsWith(".apk")) {
                    new AlertDialog.Builder(BaseWebViewActivity.this)
                            .setTitle("温馨提示")
                            .setMessage("是否要下载该文件，是否继续？")
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveButton("继续",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            Uri uri = Uri.parse(url);
                                            Intent intent = new Intent(
                                                    "android.intent.action.VIEW", uri
                                            );
                                            startActivity(intent);
                                        }
                                    }).create().show();
                } else if (path.endsWith(".pdf")) {
                    new AlertDialog.Builder(BaseWebViewActivity.this)
                            .setTitle("温馨提示")
                            .setMessage("是否要下载该文件，是否继续？")
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveButton("继续",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            Uri uri = Uri.parse(url);
                                            Intent intent = new Intent(
                                                    "android.intent.action.VIEW", uri
                                            );
                                            startActivity(intent);
                                        }
                                    }).create().show();
                } else if (url.contains("productId=")) {
                    int index = url.indexOf("productId=") + "productId=".length();
                    int end = url.indexOf("&", index);
                    String number = end == -1 ? url.substring(index) : url.substring(index, end);
                    SwitchActivityManager.startProductDetailsActivity(BaseWebViewActivity.this, BaseApplication.getInstance().getAppUserId(), number);
                } else if (url.contains("product.html")) {//商品列表的跳转
                    SwitchActivityManager.startMainActivity(BaseWebViewActivity.this, 1);
                } else if (url.contains("mine.html")) {//我的的跳转
                    SwitchActivityManager.startMainActivity(BaseWebViewActivity.this, 3);
                } else {
                    // A redirect to the URL that just started loading is reloaded through
                    // WebviewUtils and consumed. Any other URL is left to the WebView's default
                    // handling.
                    if (startUrl != null && startUrl.equals(url)) {
                        WebviewUtils.loadUrl(view, url, false, true);
                        return true;
                    }
                    return super.shouldOverrideUrlLoading(view, url);
                }
            } catch (MalformedURLException e) {
                try {
                    // java.net.URL rejects schemes it has no handler for, such as tel: or custom
                    // app schemes, so those are passed to the system. If no app accepts them, the
                    // error is only printed.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException ex) {
                    e.printStackTrace();
                }
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Remembered for the redirect check in shouldOverrideUrlLoading.
            startUrl = url;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (wv_view != null) {
                wv_view.setVisibility(View.VISIBLE);
                try {
                    // Calls the page's own hide function, if it defines one, once loading
                    // completes.
                    wv_view.loadUrl("javascript:hide()");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The first finished page cancels the timeout and nulls the handler, so later page
            // loads and onDestroy skip this cleanup.
            if (handler != null) {
                handler.removeCallbacks(runnable);
                timer.cancel();
                timer.purge();
                handler = null;
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so the favorite icon is refreshed after returning from
        // another screen. news_id must hold a decimal integer, or parseInt throws.
        if (ConfigUtils.isLogin(this) && !TextUtils.isEmpty(news_id)) {
            addToNetworkQueue(ApiService.getInstance().getNewsById(Integer.parseInt(news_id), new MRequestCallback<NewsByIdDataEntity>() {

                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(NewsByIdDataEntity response, int id) {
                    // Only a response with code 200 and error_code 0 is applied; errors and other
                    // codes leave the icon and sign unchanged.
                    if (response.getCode() == 200 && response.getError_code() == 0) {
                        int sign = response.getData().getSign();
                        if (sign == 0) {
                            webview_title.setFavoriteImage(R.mipmap.no_like);
                        } else {
                            webview_title.setFavoriteImage(R.mipmap.like);
                        }
                        // Stores the server's sign so the field matches the icon; any non-zero
                        // sign counts as liked.
                        BaseWebViewActivity.this.sign = sign;
                    }
                }
            }));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes with result 200 and a custom slide-out animation, and super is
        // still called afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(200);
            finish();
            overridePendingTransition(R.anim.left_out_two, R.anim.left_in_two);
        }
        return super.onKeyDown(keyCode, event);
    }

}
