/*
 * Bridges calls from the web page in a WebView to native screens, dialogs and callbacks.
 * Navigation calls go straight through SwitchActivityManager or platform intents. VIP calls are
 * forwarded to a VipCallback when one is present. The apply flow runs from sdProductWebView, which
 * parses JSON and shows the quick-login dialog, to quickLoginHelperCallback.applyNowItem, then
 * onApply and ProductWebViewUtils. ProductWebViewUtils may open a recommendation dialog whose
 * apply button loops back into onApply. Subclasses supply toLog, and destroy releases the
 * quick-login helper.
 */
package com.misara.base;

import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.misara.application.BaseApplication;
import com.misara.entity.UserCertificaInfo;
import com.misara.product.entity.ProductDaquanListRequestEntity;
import com.misara.product.utils.ProductWebViewUtils;
import com.misara.sdzj.R;
import com.misara.utils.ApkUtils;
import com.misara.utils.BaseAlertToast;
import com.misara.utils.QuickLoginHelper;
import com.misara.utils.SwitchActivityManager;
import com.misara.widget.ProductsRecommendDialogUtil;

/**
 * js 事件回调
 */


public abstract class BaseJsInterface {
    /**
     * The activity that hosts the page; it is used for every navigation, dialog and toast.
     */
    private BaseActivity mActivity;
    private WebView mWebView;
    /**
     * Set only by the second constructor; when null, the three VIP bridge methods do nothing.
     */
    private VipCallback vipCallback;
    public static final String NAME = "sd";
    private BaseAlertToast alertToast;
    private QuickLoginHelper quickLoginHelper;
    private ProductWebViewUtils.NetCallback netCallback;
    /**
     * Created on the first onApply and reused for later applications.
     */
    private ProductWebViewUtils productWebViewUtils = null;
    private ProductsRecommendDialogUtil productsRecommendDialogUtil;
    /**
     * Handles the recommendation dialog. Tapping an item opens its detail page, and its apply
     * button re-enters onApply so the chosen product follows the same flow.
     */
    private ProductsRecommendDialogUtil.ProductsRecommendCallback productsRecommendCallback = new ProductsRecommendDialogUtil.ProductsRecommendCallback() {
        @Override
        public void onItemViewClick(ProductDaquanListRequestEntity.ProductDaquanListEntity.ProductDaquanEntity productDaquanEntity) {
            // The id is an int and is turned into a String because the detail screen takes the id
            // as a String.
            final int platform_product_id = productDaquanEntity.getPlatform_product_id();
            SwitchActivityManager.startProductDetailsActivity(mActivity, BaseApplication.getInstance().getAppUserId(), platform_product_id + "");
        }

        @Override
        public void onItemApplyClick(ProductDaquanListRequestEntity.ProductDaquanListEntity.ProductDaquanEntity productDaquanEntity) {
            onApply(productDaquanEntity.getPlatform_product_name(), productDaquanEntity.getType_nid(), productDaquanEntity.getPlatform_id(),
                    productDaquanEntity.getPlatform_product_id(), productDaquanEntity.getMobile());
        }
    };

    /**
     * Only applyNowItem acts; applyNow and onUserInfoGet are no-ops.
     */
    private QuickLoginHelper.QuickLoginHelperCallback quickLoginHelperCallback = new QuickLoginHelper.QuickLoginHelperCallback() {
        @Override
        public void applyNow() {

        }

        @Override
        public void applyNowItem(String productName, String typeName, int platform_id, int platform_product_id, String platform_name) {
            onApply(productName, typeName, platform_id, platform_product_id, platform_name);
        }

        @Override
        public void onUserInfoGet(UserCertificaInfo.DataBean data) {

        }
    };

    /**
     * Product-page constructor: netCallback is later handed to ProductWebViewUtils, and
     * vipCallback stays null.
     */
    public BaseJsInterface(BaseActivity activity, WebView webView, ProductWebViewUtils.NetCallback netCallback) {
        super();
        this.mActivity = activity;
        this.mWebView = webView;
        this.netCallback = netCallback;
        quickLoginHelper = new QuickLoginHelper(activity, quickLoginHelperCallback);
    }

    /**
     * VIP-page constructor: netCallback is null, so any ProductWebViewUtils built by onApply
     * receives null.
     */
    public BaseJsInterface(BaseActivity activity, WebView webView, VipCallback callback) {
        super();
        this.mActivity = activity;
        this.mWebView = webView;
        this.netCallback = null;
        this.vipCallback = callback;
        quickLoginHelper = new QuickLoginHelper(activity, quickLoginHelperCallback);
    }


    //产品详情页
    @JavascriptInterface
    public void sdProductDetail(String productId) {
        try {
            // Any exception during navigation is caught here, and a toast is shown instead of the
            // error reaching the page.
            SwitchActivityManager.startProductDetailsActivity(mActivity, BaseApplication.getInstance().getAppUserId(), productId);
        } catch (Exception e) {
            e.printStackTrace();
            showToast(mActivity.getString(R.string.error_jump_to_product_detail));
        }

    }

    //产品大全列表
    @JavascriptInterface
    public void sdProductList() {
        SwitchActivityManager.startMainActivity(mActivity, 1);
    }

    //产品大全列表
    @JavascriptInterface
    public void sdProductList(String userPhone) {
        // Does the same as the no-argument overload; userPhone is not used.
        SwitchActivityManager.startMainActivity(mActivity, 1);
    }

    //vip会员中心
    @JavascriptInterface
    public void sdVIPCenter() {
    }

    @JavascriptInterface
    public void sdShare(String data) {
    }

    //登录或注册
    @JavascriptInterface
    public void sdLogin() {
        toLog();
    }

    //预览图片
    @JavascriptInterface
    public void sdPhotoPreview(String data) {
    }

    //关闭当前页面
    @JavascriptInterface
    public void sdClose() {
        // Closing defers to the activity's own back handling.
        mActivity.doWithBack();
    }

    //拨打电话
    @JavascriptInterface
    public void sdCall(String phoneNumber) {
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call,
        // and the number is used exactly as received.
        mActivity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
    }

    //发送邮件
    @JavascriptInterface
    public void sdEmail(String email) {
        mActivity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email)));
    }

    //解析产品参数并在主线程弹出快速登录/申请对话框
    @JavascriptInterface
    public void sdProductWebView(String params) {
        // A null payload is ignored silently, while a missing network connection shows a toast
        // before any parsing.
        if (params == null) {
            return;
        }
        if (!ApkUtils.isAccessNetwork(mActivity)) {
            showToast("请检查网络");
            return;
        }
        try {
            // fastjson's getIntValue gives 0 for an absent key. For example,
            // {"platformId":3,"title":"Loan"} yields platform_id 3, platform_product_id 0, and
            // null typeName and name. Malformed JSON throws and is only logged below.
            JSONObject jsonObject = JSON.parseObject(params);
            final int platform_id = jsonObject.getIntValue("platformId");
            final int platform_product_id = jsonObject.getIntValue("productId");
            final String typeName = jsonObject.getString("typeNid");
            final String title = jsonObject.getString("title");
            // The "mobile" value fills the last dialog argument, which returns as platform_name in
            // applyNowItem.
            final String name = jsonObject.getString("mobile");
            // Bridge methods run on a WebView background thread, so the dialog must be shown on
            // the UI thread.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    quickLoginHelper.showDialog(title, typeName, platform_id, platform_product_id, name);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void sdSetAmount(String data) {

    }

    @JavascriptInterface
    public void sdVipOneByOneDialog() {
        // Without a VipCallback the call from the page is dropped without notice.
        if (vipCallback != null) {
            vipCallback.showVipOneByOneDialog();
        }
    }

    @JavascriptInterface
    public void sdVipApply() {
        if (vipCallback != null) {
            vipCallback.vipApply();
        }
    }

    @JavascriptInterface
    public void sdIntegralMall(String data) {
        if (vipCallback != null) {
            vipCallback.toIntegralMall(data);
        }
    }


    public interface VipCallback {
        void showVipOneByOneDialog();

        void vipApply();

        void toIntegralMall(String url);
    }

    /**
     * Call this when the page goes away so the quick-login helper is released; any failure is only
     * logged.
     */
    public void destroy() {
        try {
            if (quickLoginHelper != null) {
                quickLoginHelper.releaseAndDestroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Invoked by sdLogin; each subclass decides how to start login or registration.
     */
    public abstract void toLog();


    private void showToast(String str) {
        // The shared toast instance is fetched on first use and kept for later calls.
        if (alertToast == null) {
            alertToast = BaseAlertToast.getInstance();
        }
        alertToast.show(mActivity, str);
    }

    private void onApply(final String productName, final String typeName, final int platfromId, final int platfromProductId, final String platformName) {
        if (productWebViewUtils == null) {
            // The recommendation dialog is built on the first showRecommendProducts call and then
            // reused, so later calls only load data for the new count.
            productWebViewUtils = new ProductWebViewUtils(mActivity, netCallback,
                    new ProductWebViewUtils.ProductsRecommendCallback() {
                        @Override
                        public void showRecommendProducts(int productCount) {
                            if (productsRecommendDialogUtil == null) {
                                productsRecommendDialogUtil = new ProductsRecommendDialogUtil(mActivity);
                                productsRecommendDialogUtil.setProductsRecommendCallback(productsRecommendCallback);
                            }
                            productsRecommendDialogUtil.loadRecommendData(productCount);
                        }
                    });
        }
        // Parameters are overwritten on every call, so the reused helper always opens the latest
        // product.
        productWebViewUtils.setParams(platfromId, platfromProductId, typeName, productName, platformName);
        productWebViewUtils.toProductWebView();
    }
}
