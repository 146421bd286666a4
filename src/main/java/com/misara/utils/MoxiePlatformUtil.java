/*
 * Drives one Moxie SDK import session for an online-bank, mail or carrier task and reports the
 * outcome to a listener. A constructor or initConfig builds an MxParam from the chosen function
 * and the caller's parameter map. start() then launches the SDK, first fetching the API key from
 * the server when none is set. The SDK callback maps each result code to a toast. On code 1 it
 * calls success() and closes the SDK page; for every other non-null result it calls error().
 * showAlertDialog reuses one dialog across calls.
 */
package com.misara.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.moxie.client.manager.MoxieCallBack;
import com.moxie.client.manager.MoxieCallBackData;
import com.moxie.client.manager.MoxieContext;
import com.moxie.client.manager.MoxieSDK;
import com.moxie.client.model.MxParam;
import com.misara.api.ApiService;
import com.misara.application.BaseApplication;
import com.misara.entity.ServerConfigurationParameterRequestEntity;
import com.misara.widget.SelectPopDialog;

import java.util.HashMap;

import okhttp3.Call;

public class MoxiePlatformUtil {
    private Activity activity;
    private MOXIE_FUNCTION moxieFunction;
    private HashMap<String, String> params;
    /**
     * Built by initData. It stays null until a function-taking constructor or initConfig runs, so
     * start() needs one of those first.
     */
    private MxParam mxParam;
    private MoxiePlatformResultListener moxiePlatformResultListener;
    private String TAG = "";
    /**
     * Created lazily by showAlertDialog and reused for later messages.
     */
    SelectPopDialog selectPopDialog;

    public interface MoxiePlatformResultListener {
        void success();

        void error();
    }

    /**
     * Key names callers put in the params map; the mail and online-bank login-code keys are the
     * same string.
     */
    public interface MOXIE_PARAMS {
        // 运营商
        interface MOXIE_FUNCTION_CARRIER_KEY {
            String NAME = "carrier_name";
            String ID_CARD = "carrier_idcard";
        }

        // 邮箱
        interface MOXIE_FUNCTION_MAIL_KEY {
            String LOGIN_CODE = "login_code";
        }

        // 网银
        interface MOXIE_FUNCTION_ONLINE_BANK_KEY {
            String LOGIN_CODE = "login_code";
        }
    }

    public enum MOXIE_FUNCTION {
        // 网银
        ONLINE_BANK,
        // 邮箱
        MAIL,
        // 运营商
        CARRIER
    }

    /**
     * Builds the MxParam immediately. For ONLINE_BANK, params must be non-null because initData
     * writes into it.
     */
    public MoxiePlatformUtil(Activity activity, MOXIE_FUNCTION moxieFunction, HashMap<String, String> params, MoxiePlatformResultListener moxiePlatformResultListener) {
        TAG = this.getClass().getSimpleName();
        this.activity = activity;
        this.moxieFunction = moxieFunction;
        this.params = params;
        this.moxiePlatformResultListener = moxiePlatformResultListener;
        initData();
    }

    /**
     * Leaves moxieFunction, params and mxParam unset, so initConfig must be called before start().
     */
    public MoxiePlatformUtil(Activity activity, MoxiePlatformResultListener moxiePlatformResultListener) {
        TAG = this.getClass().getSimpleName();
        this.activity = activity;
        this.moxiePlatformResultListener = moxiePlatformResultListener;
    }


    //初始化配置
    public void initConfig(MOXIE_FUNCTION moxieFunction, HashMap<String, String> params) {
        // Replaces the function and the map and rebuilds mxParam from scratch, so earlier settings
        // do not carry over.
        this.moxieFunction = moxieFunction;
        this.params = params;
        initData();
    }

    private void initData() {
        mxParam = new MxParam();
        // The user id is read from the application at build time, so picking up a later change of
        // user needs another initConfig.
        mxParam.setUserId(BaseApplication.getInstance().getAppUserId());
        // Copies the current static key; if it is empty, start() fetches one and sets it on this
        // mxParam.
        mxParam.setApiKey(Constans.MOXIE_APIKEY);
        mxParam.setCacheDisable("YES");
        mxParam.setQuitDisable(true);

        switch (moxieFunction) {
            case CARRIER:
                mxParam.setFunction("carrier");
                // Carrier passes the map as extend params, while mail and bank pass it as login
                // custom params.
                mxParam.setExtendParams(params);
                break;
            case MAIL:
                mxParam.setFunction("email");
                mxParam.setLoginCustom(params);
                break;
            case ONLINE_BANK:
                mxParam.setFunction("bank");
                // Adds login_type to the caller's own map object, so the caller sees that entry
                // afterwards and it is sent with the bank login parameters.
                params.put("login_type", "CREDITCARD");
                mxParam.setLoginCustom(params);
                break;
        }
    }

    public void start() {
        // With an empty key, the server configuration is fetched before starting. On a network
        // error, nothing starts and error() is called; on a non-zero error_code, nothing starts
        // and neither listener method is called.
        if (!TextUtils.isEmpty(mxParam.getApiKey())) {
            startMoxie();
        } else {
            ApiService.getInstance().getConfigurationParameters(new MRequestCallback<ServerConfigurationParameterRequestEntity>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    if (moxiePlatformResultListener != null) {
                        moxiePlatformResultListener.error();
                    }
                }

                @Override
                public void onResponse(ServerConfigurationParameterRequestEntity result, int id) {
                    if (result.getError_code() == 0) {
                        if (result.getData() != null) {
                            // Stored in static fields, so later instances in the same process skip
                            // the server fetch; the second key is only stored here and is not used
                            // by this class.
                            Constans.MOXIE_APIKEY = result.getData().getScorpio().getAppkey();
                            Constans.PaiPaiDaiParameter.PRIVATE_KEY = result.getData().getPpd().getAppkey();
                            mxParam.setApiKey(Constans.MOXIE_APIKEY);
                            // An empty key from the server stops here: there is no SDK start and
                            // no listener call.
                            if (!TextUtils.isEmpty(Constans.MOXIE_APIKEY)) {
                                startMoxie();
                            }
                        }
                    } else {
                        // Logged only; no listener method is called.
                        Log.i("ceshi", result.getError_message());
                    }
                }
            });
        }
    }

    private void startMoxie() {
        MoxieSDK.getInstance().start(activity, mxParam, new MoxieCallBack() {
            @Override
            public boolean callback(MoxieContext moxieContext, MoxieCallBackData result) {
                // A null result skips every toast and listener call and returns false.
                if (result != null) {
                    Log.d("BigdataFragment", "MoxieSDK Callback Data : " + result.toString());
                    // Codes -1 and 2 only log, and code 2 may also show the dialog. Codes 0, -2,
                    // -3 and -4 toast a failure, with -4 adding the SDK's message. Any other code
                    // falls through to error() with no toast.
                    switch (result.getCode()) {
                        // 任务未开始
                        case -1:
                            Log.d(TAG, "任务未开始");
                            break;

                        // 任务进行中
                        case 2:

                            if (result.isLoginDone()) {
                                // 任务已经登录成功，SDK退出不会再返回任务状态
                                Log.d(TAG, "任务已经登录成功，正在采集中，SDK退出后不会再回调任务状态，任务最终状态会从服务端回调，建议轮询APP服务端接口查询任务/业务最新状态");
                                // Shown only for bank and mail tasks; runOnUiThread builds the
                                // dialog on the UI thread whichever thread the callback runs on.
                                if (activity != null && !mxParam.getFunction().equals("carrier")) {
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            showAlertDialog("后台正在导入，稍后会显示在账单首页");
                                        }
                                    });
                                }
                            } else {
                                //  任务正在登录中，SDK退出不会再返回任务状态
                                Log.d(TAG, "任务正在登录中，SDK退出后不会再回调任务状态，任务最终状态会从服务端回调，建议轮询APP服务端接口查询任务/业务最新状态");
                            }

                            break;

                        // 任务采集成功
                        case 1:
                            Log.d(TAG, "任务采集成功，任务最终状态会从服务端回调，建议轮询APP服务端接口查询任务/业务最新状态");
                            // The task type chooses the toast text; any type other than bank or
                            // email, such as carrier, gets the generic text.
                            switch (result.getTaskType()) {
                                case "bank":
                                    Toast.makeText(activity, "网银导入成功", Toast.LENGTH_SHORT).show();
                                    break;
                                case "email":
                                    Toast.makeText(activity, "邮箱导入成功", Toast.LENGTH_SHORT).show();
                                    break;
                                default:
                                    Toast.makeText(activity, "导入成功", Toast.LENGTH_SHORT).show();
                                    break;
                            }
                            if (moxiePlatformResultListener != null) {
                                moxiePlatformResultListener.success();
                            }
                            // Success is the only path that finishes the SDK context and returns
                            // true, skipping the shared error() call below.
                            moxieContext.finish();
                            return true;

                        // 任务采集失败
                        case 0:
                            Toast.makeText(activity, "导入失败", Toast.LENGTH_SHORT).show();
                            break;

                        case -2:
                            Toast.makeText(activity, "导入失败(平台方服务问题)", Toast.LENGTH_SHORT).show();
                            break;

                        case -3:
                            Toast.makeText(activity, "导入失败(魔蝎数据服务异常)", Toast.LENGTH_SHORT).show();
                            break;

                        case -4:
                            Toast.makeText(activity, "导入失败(" + result.getMessage() + ")", Toast.LENGTH_SHORT).show();
                            break;
                    }
                    // 除采集成功外都回调失败
                    if (moxiePlatformResultListener != null) {
                        moxiePlatformResultListener.error();
                    }
                }
                // Reached for every non-success code and for null results.
                return false;
            }
        });
    }

    /**
     * If the dialog is already showing, it is dismissed and shown again with the new message. The
     * title, button text and exit handler are set only when the dialog is first created.
     */
    public void showAlertDialog(String message) {
        if (selectPopDialog != null && selectPopDialog.isShowing()) {
            selectPopDialog.dismiss();
        }
        if (selectPopDialog == null) {

            selectPopDialog = new SelectPopDialog(activity, "我知道了", "");
            selectPopDialog.setTitle("提示");
            selectPopDialog.setCallBackExit(new SelectPopDialog.CallBackExit() {
                @Override
                public void callBack(int index) {
                    // Any button index just dismisses the dialog; no listener is notified.
                    selectPopDialog.dismiss();
                }
            });
        }

        selectPopDialog.setMessage(message);
        selectPopDialog.show();

    }
}
