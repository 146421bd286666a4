/*
 * Base class for the app's screens. It builds a shared shell layout into which subclasses inflate
 * their own content, and it ties each screen into app-wide services. onCreate registers the
 * activity with BaseApplication, records the screen size, creates the loading view and a
 * ParameterReceiver, and, when the user is not logged in, an SMS captcha observer; onDestroy
 * undoes each of these and cancels queued network calls. The class also configures WebViews,
 * routes the back key, and forwards page and click events to MobclickAgent.
 */
package com.misara.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.umeng.analytics.MobclickAgent;
import com.misara.application.BaseApplication;
import com.misara.broadcast.ParameterReceiver;
import com.misara.sdzj.R;
import com.misara.utils.ApkUtils;
import com.misara.utils.BaseAlertToast;
import com.misara.utils.ConfigUtils;
import com.misara.utils.SwitchActivityManager;
import com.misara.utils.sms.SmsCaptchaObserver;
import com.misara.widget.LoadingView;
import com.zhy.http.okhttp.request.RequestCall;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The receiver and SMS callbacks are given empty bodies, so a subclass overrides only the ones it
 * needs.
 */
public abstract class BaseActivity extends BasePermissionActivity implements ParameterReceiver.PageBrocastReceiverCalback, SmsCaptchaObserver.SmsCallback {

    /**
     * The R.id.content container of base_activity; subclass layouts are inflated into it by
     * baseSetContentView.
     */
    LinearLayout content;
    /**
     * Cached window attributes; changeScreenDark and changeScreenLight change alpha on this object
     * and apply it again.
     */
    WindowManager.LayoutParams lp;
    public Context mContext;

    private ParameterReceiver refreshReceiver;
    private BaseAlertToast alertToast;
    public WebView baseWebvView;
    Unbinder unbinder;
    public LoadingView loadingView;
    /**
     * Static, so one value is shared by all screens: it is set true by the most recent onResume
     * and false by onPause.
     */
    public static boolean isForeground = false;

    private SmsCaptchaObserver captchaObserver = null;

    private String umengPageText = "";
    /**
     * Filled through addToNetworkQueue and walked in onDestroy, so requests do not outlive their
     * screen.
     */
    private List<RequestCall> netCalls = new ArrayList<>();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView; Android rejects window features once content has been
        // added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//防止横屏

        //手动设置屏幕尺寸
        getScreenSizeX();

        setContentView(R.layout.base_activity);
        mContext = this;

        // Registering here is what lets doWithBack's activity count and
        // BaseApplication.finishAllActivities see this screen.
        BaseApplication.getInstance().addActivity(this);
        loadingView = new LoadingView(mContext);
        loadingView.setMessage("加载中");
        content = (LinearLayout) findViewById(R.id.content);
        lp = getWindow().getAttributes();
        registerRefreshReceiver();

        // The observer exists only for logged-out users; otherwise captchaObserver stays null,
        // which onDestroy checks before unregistering.
        if (!ConfigUtils.isLogin(mContext)) {
            captchaObserver = new SmsCaptchaObserver(this, this);
            captchaObserver.registerSMSObserver();
            showWithCheck("read_sms");
        }

    }

    @Override
    public void showReadSms() {

    }


    private void registerRefreshReceiver() {
        refreshReceiver = new ParameterReceiver();
        // The receiver reports back through this activity's PageBrocastReceiverCalback methods
        // until onDestroy unregisters it.
        refreshReceiver.setCallback((ParameterReceiver.PageBrocastReceiverCalback) this);
        refreshReceiver.register((Activity) this);
    }


    private void getScreenSizeX() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        BaseApplication.getInstance().setScreenSize(width, height);
    }


    public void baseSetContentView(int layoutResID) {
        content = (LinearLayout) findViewById(R.id.content);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot set to true, inflate returns content itself, so ButterKnife binds
        // against the container holding the new views; the unbinder is released in onDestroy.
        View view = inflater.inflate(layoutResID, content, true);
        unbinder = ButterKnife.bind(this, view);
    }

    public void showContentViewLayout(Boolean b) {
        // INVISIBLE hides the content but keeps its space in the layout.
        content.setVisibility(b ? View.VISIBLE : View.INVISIBLE);
    }


    public void showShortToast(String message) {
        if (alertToast == null) {
            // The toast helper is fetched lazily as a shared instance and reused for every
            // message.
            alertToast = BaseAlertToast.getInstance();
        }
        alertToast.show(mContext, message);
    }

    public void setLoadingShow(boolean b) {
        // Does nothing while the activity is finishing, or after onDestroy has set loadingView to
        // null, so no window is shown for a closing screen.
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        if (loadingView == null) {
            return;
        }
        if (b) {
            loadingView.show();
        } else {
            //手动设置消息为加载中
            loadingView.setMessage("加载中");
            loadingView.dismissWithSuccess();

        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog's window does not outlive the activity.
        if(loadingView!=null){
            loadingView.dismiss();
        }

        super.onDestroy();
        for (int i = 0; i < netCalls.size(); i++) {
            RequestCall requestCall = netCalls.get(i);
            // Cancels every queued call except one that is both executed and already canceled; for
            // example, a call still running is canceled, and so is one never started.
            if (requestCall != null && requestCall.getCall() != null
                    && (!requestCall.getCall().isExecuted() || !requestCall.getCall().isCanceled())) {
                requestCall.cancel();
            }
        }

        if (baseWebvView != null) {
            baseWebvView.removeAllViews();
            baseWebvView.destroy();
            // Set to null after destroy so later back handling does not touch the destroyed
            // WebView.
            baseWebvView = null;
        }

        if (unbinder != null) {
            unbinder.unbind();
        }

        loadingView = null;
        if (captchaObserver != null) {
            captchaObserver.unregisterSMSObserver();
        }
        // Not null-checked because registerRefreshReceiver always runs in onCreate.
        refreshReceiver.unregister(this);
        BaseApplication.getInstance().removeActivity(this);//从容器中移除
        Log.i("ll","完全退出");
    }


    @Override
    protected void onPause() {
        super.onPause();

        // A page end is sent only when a name was set; setUmengPageText must run before onResume
        // for the start and end events to pair.
        if (!TextUtils.isEmpty(umengPageText)) {
            MobclickAgent.onPageEnd(umengPageText);
        }
        MobclickAgent.onPause(this);
        isForeground = false;
    }

    /**
     * 设置umeng页面名称
     *
     * @param pagestr
     */
    public void setUmengPageText(String pagestr) {
        umengPageText = pagestr;
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (!TextUtils.isEmpty(umengPageText)) {
            MobclickAgent.onPageStart(umengPageText); //页面统计使用
        }

        MobclickAgent.onResume(this);
        isForeground = true;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // The back key is always consumed here; doWithBack decides between WebView history,
            // closing the screen or opening the main screen.
            doWithBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * The fragment of this type that was restored with a recreated activity, else the given new
     * one, so a pager's kept references point at the fragments it actually shows.
     */
    protected <T extends Fragment> T restoredFragment(Class<T> type, T fresh) {
        // After the activity is recreated, the fragment manager already holds the old fragments;
        // the first one of the requested type wins, so two fragments of the same class cannot be
        // told apart.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return fresh;
    }

    public void pageFinishPreDeal() {

    }

    public void doWithBack() {
        // The subclass hook runs before every back action, including a WebView history step.
        pageFinishPreDeal();
        if (baseWebvView != null && baseWebvView.canGoBack()) {
            baseWebvView.goBack();
        } else {
            // When this screen is the only one registered, for example after opening from a
            // notification, back opens the main screen instead of leaving the app empty.
            if (BaseApplication.getInstance().getActivities().size() > 1) {
                ApkUtils.hideInputMethod(this);
                SwitchActivityManager.exitActivity(this);

            } else {
                SwitchActivityManager.startMainActivity(this, 0);
            }
        }
    }


    public void initWebViewSettings(WebView webview, WebViewClient webViewClient, WebChromeClient webChromeClient) {
        // Stored so back handling can walk its history and onDestroy can destroy it; a later call
        // replaces the stored WebView.
        baseWebvView = webview;
        disableAccessibility();

        webview.getSettings().setJavaScriptEnabled(true);

        webview.getSettings().setBuiltInZoomControls(false);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webview.getSettings().setAllowFileAccess(true); // 设置允许访问文件数据
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        //支持多窗口
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webview.getSettings().setLoadsImagesAutomatically(true);
        webview.getSettings().setUserAgentString("Mozilla/5.0 (Linux; U; Android; en-us; MI 2S Build/JRO03L) AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30");//指定User-Agent

        int apiVersion = android.os.Build.VERSION.SDK_INT;

        // Online pages always load fresh; offline they come only from cache, so pages never loaded
        // before fail to show.
        if(ApkUtils.isAccessNetwork(this)){
            webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);// 缓存模式
        }else{
            webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ONLY);// 缓存模式
        }

        // Applied only up to API 18.
        if (apiVersion <= 18) {
            webview.getSettings().setSavePassword(false);
        }

        // 安卓5.0以上，使用WebView默认不支持Mixed Content
        if (apiVersion >= 21) {
            // From API 21 mixed content is blocked by default, so compatibility mode is set to let
            // http resources load inside https pages.
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webview.setWebViewClient(webViewClient);

        webview.setWebChromeClient(webChromeClient);

    }

    private void disableAccessibility() {
        /*在4.2上通过反射禁用辅助功能*/
        if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                AccessibilityManager manager = (AccessibilityManager) mContext.getSystemService(Context.ACCESSIBILITY_SERVICE);
                if (manager.isEnabled()) {
                    Method setState = manager.getClass().getDeclaredMethod("setState", int.class);
                    setState.setAccessible(true);
                    setState.invoke(manager, 0);//0代表禁用
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public void loginStatusChange() {

    }

    @Override
    public void onNetChange(int netType) {

    }

    @Override
    public void vipChargeSuccess() {

    }


    @Override
    public void screenDark() {

    }

    public boolean isConnectNet(int netType) {
        // Only netType values 0 and 1 count as connected; every other value returns false.
        return netType == 0 || netType == 1;
    }

    @Override
    public void onSmsMessage(String captchaDto, String smsContent) {

    }

    public void addToNetworkQueue(RequestCall call) {
        netCalls.add(call);
    }

    /**
     * 变暗屏幕
     */
    public void changeScreenDark() {
        // Alpha 0.5 makes the whole window half transparent until changeScreenLight restores 1.0.
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);

    }

    /**
     * 变亮屏幕亮度
     */
    public void changeScreenLight() {
        lp.alpha = 1.0f;
        getWindow().setAttributes(lp);
    }

    /**
     * 友盟点击事件统计 携带参数
     *
     * @param event  事件统计ID
     * @param params 参数
     */
    public void umengClickEvent(String event, Map<String, String> params) {
        try {

            // An empty event id is ignored, null params fall through to the overload without
            // parameters, and exceptions from the analytics call are printed, not thrown.
            if (TextUtils.isEmpty(event)) {
                return;
            }

            if (params != null) {
                MobclickAgent.onEvent(mContext, event, params);
            } else {
                umengClickEvent(event);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 友盟点击事件统计 不携带参数
     *
     * @param event
     */
    public void umengClickEvent(String event) {

        try {
            // Same empty-id check and exception handling as the overload with parameters.
            if (TextUtils.isEmpty(event)) {
                return;
            }

            MobclickAgent.onEvent(mContext, event);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
