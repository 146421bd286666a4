/*
 * Reads device and locale facts from Build, Locale and the system services. Each getter is
 * independent and keeps no state.
 */
package com.misara.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.Locale;

/**
 * 系统信息：设备品牌、型号、系统版本、语言和设备号，随请求发给服务器。
 */
public class SystemUtil {

    public static String getSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * The IMEI when the phone grants it, else the ANDROID_ID (newer systems refuse the IMEI to apps).
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context ctx) {
        String imei = null;
        // Any exception, such as a SecurityException when the phone permission is absent, is
        // treated as no IMEI.
        try {
            TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) imei = tm.getDeviceId();
        } catch (Exception e) {
            imei = null;
        }
        if (imei == null) {
            // Falls back to ANDROID_ID. If that is null too, the result is "", so the method never
            // returns null.
            imei = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return imei == null ? "" : imei;
    }
}
