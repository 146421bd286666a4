/*
 * Stores the logged-in user's profile, token and a few UI flags in preferences through
 * PreferencesUtil, one string key per value. Getters take a caller-supplied default, which isLogin
 * uses as the "-1" marker for a missing value. Logging out is exitLoginClearConfiguration: it
 * wipes the account keys with clear, resets global flags in BaseApplication and Constans, and
 * notifies listeners through EventBus and a broadcast. It then cancels scheduled reminders and
 * drops WebView cookies. Keys that clear does not list, such as first-login, review status,
 * reminder data and the bill guide flag, survive a logout.
 */
package com.misara.utils;

import android.content.Context;
import android.webkit.CookieManager;

import com.library.log.Log;
import com.misara.application.BaseApplication;
import com.misara.broadcast.ParameterReceiver;
import com.misara.utils.remind.AlarmManagerUtil;
import com.misara.utils.remindnew.AlarmUtil2;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 配置类：保存用户配置信息，常量等
 */
public class ConfigUtils {
    /**
     * These strings are the stored preference names, so renaming one orphans values already saved
     * under the old name.
     */
    private static final String IS_LOGIN = "is_login";
    private static final String USER_ID = "user_id";
    private static final String USER_TOKEN = "user_token";
    private static final String SEX = "sex";
    private static final String KEY_NEW_VERSION = "key_new_version";
    private static final String STU_ID = "stu_id";
    /**
     * INDENT is only ever removed, in clear; no method here reads or writes it.
     */
    private static final String INDENT = "login";
    private static final String HAS_LOGIN_INDENT = "has_login";
    private static final String USETR_NAME = "user_name";
    private static final String PHONE = "phone";
    private static final String INDENT_LOGIN = "indent_login";

    /**
     * Left out of clear's list; logout sets it back to true through putfirstlogin instead of
     * removing it.
     */
    private static final String IS_FIRST_LOGIN = "is_first_login";
    private static final String WantMoney = "wm_money";
    private static final String CLUB_WEB_URL = "CLUB_SD_WEB_URL";
    private static final String CLUB_UIA = "CLUB_SD_UIA";
    /**
     * Review status, reminder data and the bill guide flag are not cleared on logout.
     */
    private static final String SHENHE = "shenhe";
    private static final String NOFICATION_REMIND = "notification_remind";
    //安仔财务报告引导页
    private static final String YINDAO_BILL = "bill_yindao";

    public static void saveIndentLogin(Context context, String value) {
        PreferencesUtil.putString(context, INDENT_LOGIN, value);
    }

    public static String getIndentLofin(Context context, String defaultValue) {
        return PreferencesUtil.getString(context, INDENT_LOGIN, defaultValue);
    }

    public static void savePhone(Context context, String value) {
        PreferencesUtil.putString(context, PHONE, value);
    }

    public static String getPhone(Context context, String defaultValue) {
        return PreferencesUtil.getString(context, PHONE, defaultValue);
    }

    /***
     * 以保存已经登陆的用户信息
     *
     * @param context context
     * @param value   IS true
     */
    public static void saveHas(Context context, boolean value) {
        // isLogin does not read this flag; only clear removes it.
        PreferencesUtil.putBoolean(context, HAS_LOGIN_INDENT, value);

    }

    public static void saveUserName(Context context, String value) {
        PreferencesUtil.putString(context, USETR_NAME, value);
    }

    public static String getUsetrName(Context context, String defaultValue) {
        return PreferencesUtil.getString(context, USETR_NAME, defaultValue);
    }

    public static void saveSex(Context context, String value) {
        PreferencesUtil.putString(context, SEX, value);
    }

    /***
     * 用户在登陆一次完成以后记录置为false
     *
     * @param context   context
     * @param firstFlag 　isFirstFlag
     */
    public static void putfirstlogin(Context context, boolean firstFlag) {
        PreferencesUtil.putBoolean(context, IS_FIRST_LOGIN, firstFlag);
    }

    public static int getShenheStatus(Context context) {
        // Defaults to 1 (under review) until a 0 has been saved.
        return PreferencesUtil.getInt(context, SHENHE, 1);
    }

    /***
     * 只保存 1（审核中）和 0（审核通过），其他值忽略
     * @param context context
     * @param status  状态
     */
    public static void saveShenheStatus(Context context, int status) {
        // Other values, for example 2, are dropped and the earlier saved status stays.
        if (status == 0 || status == 1)
            PreferencesUtil.putInt(context, SHENHE, status);
    }

    /**
     * 判断用户是否已经登录
     *
     * @param context context
     * @return 是否登录
     */
    public static boolean isLogin(Context context) {
        // A login needs all four values present. If any is missing, or was saved as the text "-1",
        // the user counts as logged out. The IS_LOGIN boolean is not consulted.
        String userId = getUserId(context, "-1");
        String usetrName = getUsetrName(context, "-1");
        String userToken = getUserToken(context, "-1");
        String phone = getPhone(context, "-1");
        if (userId.equals("-1") || usetrName.equals("-1")
                || userToken.equals("-1") || phone
                .equals("-1")) {
            return false;
        }
        return true;
    }

    public static void putLogin(Context context, boolean value) {
        // Writes the IS_LOGIN flag, which isLogin does not read; clear removes it.
        PreferencesUtil.putBoolean(context, IS_LOGIN, value);
    }

    /**
     * 保存登录用户的id
     *
     * @param context context
     * @param value   user_id
     */
    public static void saveUserId(Context context, String value) {
        PreferencesUtil.putString(context, USER_ID, value);
    }

    /**
     * 获得用户的id
     *
     * @param context        context
     * @param defaultUserIds 默认的id;
     * @return userId
     */
    public static String getUserId(Context context, String defaultUserIds) {
        return PreferencesUtil.getString(context, USER_ID, defaultUserIds);
    }

    /**
     * Removes only the keys listed below in one PreferencesUtil call. First-login, review status,
     * reminder data and the bill guide flag are kept.
     */
    public static void clear(Context context) {
        ArrayList<String> keys = new ArrayList<>();
        keys.add(SEX);
        keys.add(USER_ID);
        keys.add(USER_TOKEN);
        keys.add(KEY_NEW_VERSION);
        keys.add(STU_ID);
        keys.add(IS_LOGIN);
        keys.add(INDENT);
        keys.add(USETR_NAME);
        keys.add(HAS_LOGIN_INDENT);
        keys.add(PHONE);
        keys.add(INDENT_LOGIN);
        keys.add(WantMoney);
        keys.add(CLUB_UIA);
        keys.add(CLUB_WEB_URL);
        PreferencesUtil.clear(context, keys);

        // Also drops WebView cookies so web pages lose the old session.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        cookieManager.removeSessionCookie();
    }

    public static void savaUserToken(Context context, String token) {
        PreferencesUtil.putString(context, USER_TOKEN, token);
    }

    /**
     * 获得用户是的token
     *
     * @param context context
     * @return token
     */
    public static String getUserToken(Context context, String defaultValue) {
        return PreferencesUtil.getString(context, USER_TOKEN, defaultValue);
    }


    /**
     * 设置全局debug
     *
     * @param value flag
     */
    public static void setDebug(Boolean value) {
        // Switches logging on or off for the whole process through the log library's global
        // switch.
        Log.setEnabled(value);
    }

    public static Boolean isDebug() {
        return Log.isEnabled();
    }

    public static String getNotifyRemindData(Context context) {
        return PreferencesUtil.getString(context, NOFICATION_REMIND, "");
    }

    public static void updateNotifyRemindData(Context context, String value) {
        PreferencesUtil.putString(context, NOFICATION_REMIND, value);
    }

    public static boolean getBillYinDao(Context context) {
        // Returns false until alreadyBillYinDao has run once; clear does not reset it.
        return PreferencesUtil.getBoolean(context, YINDAO_BILL, false);
    }

    public static void alreadyBillYinDao(Context context) {
        PreferencesUtil.putBoolean(context, YINDAO_BILL, true);
    }

    /***
     * 退出登录清楚配置的信息
     *
     * @param context context
     */
    public static void exitLoginClearConfiguration(Context context) {
        // Any exception stops the remaining steps and is only printed, so later steps (reminders,
        // cookies) may be skipped.
        try {
            //清除用户的缓存数据
            ConfigUtils.clear(context);
            //首次登陆置true
            ConfigUtils.putfirstlogin(context, true);
            // Keeps the in-memory flag in step with the stored first-login value just written.
            BaseApplication.isFirstLogin = true;
            Constans.IS_IN_DETIAL = 2;//用来判断是否为登录
            // Subscribers to the String event "refreshData" reload their data.
            EventBus.getDefault().post("refreshData");
            Constans.isUpdateNameOrUserIcon = true;
            Constans.isUpdateIdentity = true;
            ParameterReceiver.sendLoginBroadcast(context);

            //清除提醒
            AlarmUtil2.clearAllRemindNotify(context);
            //清除旧的本地提醒
            AlarmManagerUtil.clearOldAllNotify(context);
            //退出登录时清除cookies
            CookieManager cookieManager = CookieManager.getInstance();
            // Cookie acceptance is switched on before the cookies are removed, so the next session
            // can set cookies.
            cookieManager.setAcceptCookie(true);
            cookieManager.removeAllCookie();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
