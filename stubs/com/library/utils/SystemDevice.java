// Stand-in for com.library.utils.SystemDevice (not served): the device id from Settings.Secure.ANDROID_ID.
package com.library.utils;

import android.content.Context;
import android.provider.Settings;

public class SystemDevice {
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
