/*
 * Returns -1 when no network is active and connected. Otherwise it returns the active network's
 * ConnectivityManager type, where TYPE_MOBILE is 0 and TYPE_WIFI is 1.
 */
package com.misara.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state: -1 none, 0 mobile, 1 wifi (other connected types give their ConnectivityManager type).
 */
public class NetUtil {
    public static final int NETWORK_NONE = -1;

    public static int getNetWorkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is treated like no network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        return info.getType();
    }
}
