/*
 * Dynamically registered receiver that forwards four broadcasts (login, connectivity change, VIP
 * charge and screen off) to one PageBrocastReceiverCalback. A page sets a callback, calls register
 * with an Activity and later calls unregister on the same one. The static send methods fire the
 * two app-defined actions, which reach every instance registered at that moment.
 */
package com.misara.broadcast;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.misara.utils.NetUtil;

public class ParameterReceiver extends BroadcastReceiver {

    private static final String VIP_CHARGED_ACTION = "sd_vip_charged";
    public static final String LOGIN_ACTION = "sd_login";

    private PageBrocastReceiverCalback callback;



    public void setCallback(PageBrocastReceiverCalback calback) {
        this.callback = calback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // An intent without an action, or with one not listed, is ignored; while no callback is
        // set every broadcast is dropped.
        if (TextUtils.isEmpty(action)) {
            return;
        } else if (action.equals(LOGIN_ACTION)) {
            if (callback != null) {
                callback.loginStatusChange();
            }
        } else if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            // The state value comes from NetUtil and is passed to the callback unchanged.
            int netWorkState = NetUtil.getNetWorkState(context);
            if (callback != null) {
                callback.onNetChange(netWorkState);
            }
        } else if (action.equals(VIP_CHARGED_ACTION)) {
            if (callback != null) {
                callback.vipChargeSuccess();
            }
        } else if (action.equals(Intent.ACTION_SCREEN_OFF)) {
            if (callback != null) {
                callback.screenDark();
            }
        }
    }

    public void register(Activity context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(LOGIN_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(VIP_CHARGED_ACTION); //注册一个VIP状态变化的广播
        // Screen-off is delivered only to receivers registered in code like this one, not to ones
        // declared in the manifest.
        filter.addAction(Intent.ACTION_SCREEN_OFF);   //注册一个锁屏广播
        context.registerReceiver(this, filter);
    }

    public void unregister(Activity context) {
        // Android throws IllegalArgumentException if this receiver is not registered on this
        // context, so each call must pair with an earlier register.
        context.unregisterReceiver(this);
    }

    public static void sendLoginBroadcast(Context context) {
        Intent intent = new Intent(LOGIN_ACTION);
        context.sendBroadcast(intent);
    }

    public static void sendVipChargedBroadcast(Context context) {
        Intent intent = new Intent(VIP_CHARGED_ACTION);
        context.sendBroadcast(intent);
    }


    public interface PageBrocastReceiverCalback {
        void onNetChange(int netState);

        void loginStatusChange();

        void vipChargeSuccess();

        void screenDark();  //锁屏
    }
}
