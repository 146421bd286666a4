/*
 * Decides, when a user taps apply on a product or on a list item, whether to go straight to the
 * application or first show a login and/or certification dialog. Both showDialog overloads record
 * the entry type and cancel earlier pending lookups. They then fetch the product's authentication
 * info, unless a cached entry exists, and judge2ShowDialog picks a path. Dialog callbacks and
 * direct approval both end in toApply, which clears the cache and calls applyNow or applyNowItem
 * depending on the last entry type. The helper owns its request queue and dialog until
 * releaseAndDestroy.
 */
package com.misara.utils;

import android.content.Context;
import android.text.TextUtils;

import com.misara.api.ApiService;
import com.misara.entity.OauthJudgeInfo;
import com.misara.entity.UserCertificaInfo;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class QuickLoginHelper {
    private static final String CALLBACK_TYPE_APPLY_NOW = "apply_now";
    private static final String CALLBACK_TYPE_APPLY_ITEM = "apply_item";

    private Context mContext;
    private QuickLoginHelperCallback quickLoginHelperCallback;

    private BaseAlertToast alertToast = null;
    private QuickLoginUtil certificationDialog = null;

    /**
     * Keyed by product id, looked up by both showDialog overloads and emptied on each toApply.
     */
    private Map<Integer, OauthJudgeInfo> cacheMap = null;
    private NetQueueManager netQueueManager;

    /**
     * Stored by the item overload and passed unchanged to applyNowItem, so they hold the last
     * item's values.
     */
    private int platform_productId;

    private int platform_id;
    private String pro_Name;
    private String type_nid;
    private String mobile;

    private LogStatusCallback logStatusCallback = null;

    //从哪个方式进入的
    private String callbackType = CALLBACK_TYPE_APPLY_NOW;

    public QuickLoginHelper(Context context, QuickLoginHelperCallback quickLoginHelperCallback) {
        this.mContext = context;
        this.quickLoginHelperCallback = quickLoginHelperCallback;
        netQueueManager = new NetQueueManager();
    }

    public QuickLoginUtil getCertificationDialog() {
        return certificationDialog;
    }

    public void setLogStatusCallback(LogStatusCallback logStatusCallback) {
        this.logStatusCallback = logStatusCallback;
    }

    //快速登录&&认证 点立即申请时调用
    public void showDialog(int productId) {
        // Set before the lookup so the response, whenever it arrives, dispatches through applyNow.
        callbackType = CALLBACK_TYPE_APPLY_NOW;
        try {
            if (netQueueManager != null) {
                // Cancels any lookup still pending from an earlier tap, so only the latest request
                // can open a dialog.
                netQueueManager.removeAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cacheMap == null) {
            cacheMap = new HashMap<>();
        }

        OauthJudgeInfo oauthJudgeInfo = cacheMap.get(productId);
        if (oauthJudgeInfo != null) {
            judge2ShowDialog(oauthJudgeInfo);
        } else {
            netQueueManager.addToQueue(ApiService.getInstance().getOauthJudgeInfo(new MRequestCallback<OauthJudgeInfo>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A network failure only shows a toast; no dialog opens and no callback fires.
                    showShortToast("请检查网络");
                }

                @Override
                public void onResponse(OauthJudgeInfo result, int id) {
                    if (result.getError_code() == 0) {
                        judge2ShowDialog(result);
                    } else {
                        // Shows the server's message when present, otherwise a generic retry
                        // message.
                        if (!TextUtils.isEmpty(result.getError_message())) {
                            showShortToast(result.getError_message());
                        } else {
                            showShortToast("出错啦，请稍后重试！");
                        }
                    }
                }
            }, productId));
        }
    }

    //点条目时调用
    public void showDialog(String pro_Name, String type_nid, int platform_id, int platform_productId, String mobile) {
        this.platform_productId = platform_productId;
        this.platform_id = platform_id;
        this.pro_Name = pro_Name;
        this.type_nid = type_nid;
        this.mobile = mobile;
        callbackType = CALLBACK_TYPE_APPLY_ITEM;
        try {
            if (netQueueManager != null) {
                netQueueManager.removeAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cacheMap == null) {
            cacheMap = new HashMap<>();
        }

        // The cache lookup and the request use platform_productId, not platform_id.
        OauthJudgeInfo oauthJudgeInfo = cacheMap.get(this.platform_productId);
        if (oauthJudgeInfo != null) {
            judge2ShowDialog(oauthJudgeInfo);
        } else {
            netQueueManager.addToQueue(ApiService.getInstance().getOauthJudgeInfo(new MRequestCallback<OauthJudgeInfo>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    showShortToast("请检查网络");
                }

                @Override
                public void onResponse(OauthJudgeInfo result, int id) {
                    if (result.getError_code() == 0) {
                        judge2ShowDialog(result);
                    } else {
                        if (!TextUtils.isEmpty(result.getError_message())) {
                            showShortToast(result.getError_message());
                        } else {
                            showShortToast("出错啦，请稍后重试！");
                        }
                    }
                }
            }, this.platform_productId));
        }
    }

    private void judge2ShowDialog(OauthJudgeInfo oauthJudgeInfo) {
        // A null result or a null data bean does nothing: no dialog and no callback.
        if (oauthJudgeInfo != null && oauthJudgeInfo.getData() != null) {
            OauthJudgeInfo.DataBean dataBean = oauthJudgeInfo.getData();
            int is_authen = dataBean.getIs_authen();
            int is_realname = dataBean.getIs_realname();

            boolean isLogin = ConfigUtils.isLogin(mContext);
            // Example: is_authen 1 with is_realname 1 goes straight to toApply. is_authen 0 while
            // logged in also applies, and is_authen 0 while logged out calls show(null). is_authen
            // 1 with is_realname 0 calls show with the login state.
            if ((is_authen == 1 && is_realname == 1) || (!(is_authen == 1) && isLogin)) {
                toApply();
            } else if (!(is_authen == 1)) {
                show(null);
            } else {
                show(isLogin);
            }
        }
    }

    //显示弹出层
    private void show(Boolean isLogin) {
        // A new dialog is built only when there is none or its checkDialogStatue() returns false;
        // otherwise the call does nothing, not even the log status callback.
        if (certificationDialog == null || !certificationDialog.checkDialogStatue()) {
            if (logStatusCallback != null) {
                logStatusCallback.onLogStatus(isLogin);
            }
            // null gives a login-only dialog, true (already logged in) gives certification only,
            // and false gives login followed by certification.
            if (isLogin == null) {
                certificationDialog = QuickLoginUtil.createLoginOnlyDialog(mContext, new QuickLoginUtil.LoginCallback() {
                    @Override
                    public void success(String loginType) {
                        toApply();
                    }
                });
            } else if (isLogin) {
                certificationDialog = QuickLoginUtil.createCertificationOnlyDialog(mContext, true, null, new QuickLoginUtil.CertificationCallback() {
                    @Override
                    public void onApply(UserCertificaInfo.DataBean data) {
                        if (quickLoginHelperCallback != null) {
                            quickLoginHelperCallback.onUserInfoGet(data);
                        }

                        toApply();
                    }
                });
            } else {
                certificationDialog = QuickLoginUtil.createLoginAndCertificationDialog(mContext, true, null, new QuickLoginUtil.LoginCallback() {
                    // Login success in the combined dialog does nothing here; the flow continues
                    // only when certification calls onApply.
                    @Override
                    public void success(String loginType) {
                    }
                }, new QuickLoginUtil.CertificationCallback() {
                    @Override
                    public void onApply(UserCertificaInfo.DataBean data) {
                        if (quickLoginHelperCallback != null) {
                            quickLoginHelperCallback.onUserInfoGet(data);
                        }

                        toApply();
                    }
                });
            }
            certificationDialog.showDialog();
        }
    }

    /**
     * With no helper callback set, nothing happens and the cache is kept.
     */
    private void toApply() {
        if (quickLoginHelperCallback != null) {
            if (cacheMap != null) {
                cacheMap.clear();
            }
            // callbackType comes from whichever showDialog overload ran last.
            switch (callbackType) {
                case CALLBACK_TYPE_APPLY_NOW:
                    quickLoginHelperCallback.applyNow();
                    break;

                case CALLBACK_TYPE_APPLY_ITEM:
                    quickLoginHelperCallback.applyNowItem(pro_Name, type_nid, platform_id, platform_productId, mobile);
                    break;
            }
        }
    }

    public void releaseAndDestroy() {
        try {
            // netQueueManager is set to null here, so the helper should not be used for further
            // lookups after release.
            netQueueManager.removeAll();
            netQueueManager = null;
            if (certificationDialog != null) {
                certificationDialog.destoryDialogAndRealease();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showShortToast(String message) {
        // The BaseAlertToast instance is fetched on first use and reused after that.
        if (alertToast == null) {
            alertToast = BaseAlertToast.getInstance();
        }
        alertToast.show(mContext, message);
    }

    public interface QuickLoginHelperCallback {
        //快速登录，登录成功后调用该函数
        void applyNow();

        //点击热门条目后，快速登录，登录成功后调用该函数
        void applyNowItem(String pro_Name, String type_nid, int platform_id, int platform_productId, String mobile);

        //认证提交后回传用户信息
        void onUserInfoGet(UserCertificaInfo.DataBean data);
    }

    public interface LogStatusCallback {
        /**
         * Receives the same null, true or false passed to show(), before the dialog is created.
         */
        void onLogStatus(Boolean isLogin);
    }
}
