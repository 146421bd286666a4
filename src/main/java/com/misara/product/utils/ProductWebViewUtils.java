/*
 * Starts a product application from a list item: setParams stores the product, then
 * toProductWebView records analytics events and picks a path. A review flag in Constans can stop
 * it with a toast. A "ppd" type needs a key that is fetched from the server once and then kept in
 * static Constans fields. Other types ask the server for an apply link, then open it in a web page
 * or show recommended products instead. Each built RequestCall is handed to
 * NetCallback.onAddNetReqToQueue, and loadFinish and loadFailure report the outcome; either
 * callback may be null.
 */
package com.misara.product.utils;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.misara.api.ApiService;
import com.misara.entity.OauthDataEntity;
import com.misara.entity.OauthEntity;
import com.misara.entity.RequestWrapEntity;
import com.misara.entity.ServerConfigurationParameterRequestEntity;
import com.misara.sdzj.R;
import com.misara.utils.ApkUtils;
import com.misara.utils.BaseAlertToast;
import com.misara.utils.Constans;
import com.misara.utils.MRequestCallback;
import com.misara.utils.SwitchActivityManager;
import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Call;

public class ProductWebViewUtils {
    /**
     * Product data filled in by setParams; until then the ids are 0 and the strings null, so
     * setParams has to run before toProductWebView.
     */
    private int platformId;
    private int productId;
    private String typeNid;
    private String title;
    private String mobile;
    private Context mContext;
    /**
     * Taken from the BaseAlertToast singleton the first time showToast needs it.
     */
    private BaseAlertToast alertToast;
    //只使用请求接口，不做跳转时回调为空
    private NetCallback netCallback;
    /**
     * Asked to show recommended products when an apply-link reply has is_list equal to 1; may be
     * null.
     */
    private ProductsRecommendCallback productsRecommendCallback;

    /**
     * With no NetCallback, built requests are not handed to any queue and no load hooks run, until
     * setNetCallback supplies one.
     */
    public ProductWebViewUtils(Context context, ProductsRecommendCallback callback) {
        this.mContext = context;
        productsRecommendCallback = callback;
        netCallback = null;
    }

    public ProductWebViewUtils(Context context, NetCallback loadCallback, ProductsRecommendCallback callback) {
        this.mContext = context;
        netCallback = loadCallback;
        productsRecommendCallback = callback;
    }

    public void setParams(int platformId, int productId, String typeNid, String title, String mobile) {
        this.platformId = platformId;
        this.productId = productId;
        this.typeNid = typeNid;
        this.title = title;
        this.mobile = mobile;
    }

    /**
     * Replaces the hook given to the constructor; null turns off queuing and load reporting.
     */
    public void setNetCallback(NetCallback loadCallback) {
        netCallback = loadCallback;
    }

    //产品中转页显示
    public void toProductWebView() {
        // Analytics run on every call, before any check below, so a click is counted even when the
        // review branch stops it.
        tongji();
        // Any value other than 1 only shows the submitted-for-review message and builds no
        // request.
        if (Constans.IS_SHENHE != 1) {
            showToast("审核资料已被提交，稍后工作人员会和您联系");
        } else if (!TextUtils.isEmpty(typeNid) && typeNid.equals("ppd")) {
            //拍拍贷跳转
            if (!TextUtils.isEmpty(Constans.PaiPaiDaiParameter.PRIVATE_KEY)) {
                // With a key already cached no request is needed; paipaiDaiLaunch only records the
                // apply count.
                paipaiDaiLaunch();
            } else if (ApkUtils.isAccessNetwork(mContext)) {
                // With no cached key the configuration is fetched first; its success handler
                // stores the key and then launches, so later clicks take the branch above.
                RequestCall loadConfigurationRequestCall = loadAppConfigurationParameters();
                if (netCallback != null) {
                    netCallback.onAddNetReqToQueue(loadConfigurationRequestCall);
                }
            } else {
                // With neither a key nor a network, only the no-network message is shown.
                showToast(mContext.getString(R.string.nonetwork_hint));
            }
        } else {
            //获取申请地址
            RequestCall applyLinkRequestCall = requestForApplyLink();
            // Every type other than "ppd", including a null or empty typeNid, takes this path; the
            // call is queued only when a NetCallback is set.
            if (netCallback != null) {
                netCallback.onAddNetReqToQueue(applyLinkRequestCall);
            }
        }
    }

    private void showToast(String text) {
        if (alertToast == null) {
            alertToast = BaseAlertToast.getInstance();
        }
        alertToast.show(mContext, text);
    }

    //获取申请连接的网络请求
    private RequestCall requestForApplyLink() {
        // Asks for the apply link of productId on platformId; the callback chooses between a
        // failure message, the recommended list and opening the link.
        return ApiService.getInstance().createLoanMoneyRequest(productId, platformId, new MRequestCallback<OauthDataEntity>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request only ends the loading state; no failure message is passed on.
                if (netCallback != null) {
                    netCallback.loadFinish();
                }
            }

            @Override
            public void onResponse(OauthDataEntity response, int id) {
                // Loading ends before the body is inspected, for every reply that reaches
                // onResponse.
                if (netCallback != null) {
                    netCallback.loadFinish();
                }
                // A non-zero error code passes the server's message to loadFailure.
                if (response.getError_code() != 0) {
                    if (netCallback != null) {
                        netCallback.loadFailure(response.getError_message());
                    }
                } else if (response.getData() == null || TextUtils.isEmpty(response.getData().getUrl())) {
                    // A reply with no data or no URL is dropped silently, so is_list is only
                    // looked at when a URL came back.
                    return;
                } else {
                    OauthEntity entity = response.getData();
                    if (entity != null) {
                        // is_list equal to 1 shows the recommended list for this product instead
                        // of opening the link.
                        if (entity.getIs_list() == 1) {
                            if (productsRecommendCallback != null) {
                                productsRecommendCallback.showRecommendProducts(productId);
                            }
                        } else {
                            //申请地址
                            if (!TextUtils.isEmpty(entity.getUrl())) {
                                // The apply count is recorded before the page opens; the page
                                // title is the product title with a fixed suffix.
                                applyTongji();
                                //web view跳转
                                SwitchActivityManager.startApplyForProductActivity(mContext, title + "直通", entity.getUrl(),
                                        mobile);
                            }
                        }
                    }

                }
            }
        });
    }

    //加载拍拍贷等配置参数
    private RequestCall loadAppConfigurationParameters() {
        // Fetches the server configuration that the "ppd" path needs.
        return ApiService.getInstance().getConfigurationParameters(new MRequestCallback<ServerConfigurationParameterRequestEntity>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Any failure ends loading and reports the no-network text, whatever the exception
                // was.
                if (netCallback != null) {
                    netCallback.loadFinish();
                    netCallback.loadFailure(mContext.getString(R.string.nonetwork_hint));
                }
            }

            @Override
            public void onResponse(ServerConfigurationParameterRequestEntity response, int id) {
                // On success both keys go into static Constans fields shared across the app, and
                // the launch follows at once.
                if (response.getError_code() == 0) {
                    Constans.MOXIE_APIKEY = response.getData().getScorpio().getAppkey();
                    //更新拍拍贷appkey
                    Constans.PaiPaiDaiParameter.PRIVATE_KEY = response.getData().getPpd().getAppkey();
                    paipaiDaiLaunch();
                } else if (netCallback != null) {
                    // A non-zero error code reports the server message; nothing is stored, so the
                    // next click fetches again.
                    netCallback.loadFailure(response.getError_message());
                }
            }
        });
    }

    //拍拍贷跳转统计
    private void paipaiDaiLaunch() {
        // Only records the apply count; nothing is opened on this path.
        applyTongji();
    }

    //友盟统计点击产品的数量
    private void tongji() {
        // A null or empty title records no event at all.
        if (!TextUtils.isEmpty(title)) {
            // Each listed title records its own event; any other title records only the shared
            // event below.
            if (title.equals("2345贷款王")) {
                MobclickAgent.onEvent(mContext, "PRODUCT_DKW");
            } else if (title.equals("卡卡贷")) {
                MobclickAgent.onEvent(mContext, "PRODUCT_KKD");
            } else if (title.equals("你我贷")) {
                MobclickAgent.onEvent(mContext, "PRODUCT_NWD");
            } else if (title.equals("钱站")) {
                MobclickAgent.onEvent(mContext, "PRODUCT_QZ");
            } else if (title.equals("闪电借贷")) {
                MobclickAgent.onEvent(mContext, "PRODUCT_SDJD");
            } else if (title.equals("身份证贷")) {
                MobclickAgent.onEvent(mContext, "PRODUCT_SFZD");
            } else if (title.equals("我来贷")) {
                MobclickAgent.onEvent(mContext, "PRODUCT_WLD");
            } else if (title.equals("信用钱包")) {
                MobclickAgent.onEvent(mContext, "PRODUCT_XYQB");
            } else if (title.equals("宜人贷")) {
                MobclickAgent.onEvent(mContext, "PRODUCT_YRD");
            }
            // Recorded for every non-empty title, matched or not.
            MobclickAgent.onEvent(mContext, "BORROW_MONEY");
        }
    }

    //统计申请的数量
    private void applyTongji() {
        // Sends the apply count for productId; both outcomes are ignored and the returned call is
        // discarded.
        ApiService.getInstance().createApplyRequest(productId, new MRequestCallback<RequestWrapEntity>() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(RequestWrapEntity response, int id) {

            }
        });
    }

    //产品申请加载完成的回调
    public static abstract class NetCallback {
        /**
         * Receives each built request so that the owner can queue it.
         */
        public abstract void onAddNetReqToQueue(RequestCall call);

        /**
         * Where both run, this comes before loadFailure.
         */
        public abstract void loadFinish();

        /**
         * Receives either the server's message or the no-network text.
         */
        public abstract void loadFailure(String errorMessage);
    }

    //推荐产品展示的回调
    public interface ProductsRecommendCallback {
        /**
         * Gets the productId whose recommended products should be shown.
         */
        void showRecommendProducts(int productId);
    }
}
