/*
 * Provides static wrappers around MobclickAgent.onEvent in three forms: event only, event with a
 * label, and event with a name/id attribute map. Each wrapper catches and prints any exception, so
 * a failing analytics call never reaches the caller. Implementing UMengParameter makes the event
 * id constants reachable through this class.
 */
package com.misara.utils.statics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * h5产品联动统计
 */

public class UMengStatisticsUtils implements UMengParameter {

    //产品id
    private final static String STA_PRODUCT_ID = "ID";

    //产品名称
    private final static String STA_PRODUCT_NAME = "name";


    public UMengStatisticsUtils() {
    }


    /*
     * 发送事件id以及携带参数
     */
    public static void sendEvent(Context context, String eventId, String name, String id) {
        try {
            // The map uses the keys "name" and "ID". A new map is built for every call.
            HashMap<String, String> temp = new HashMap<>();
            temp.put(STA_PRODUCT_NAME, name);
            temp.put(STA_PRODUCT_ID, id);
            MobclickAgent.onEvent(context, eventId, temp);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*
     * 处理没有键值对参数的事件
     */
    public static void sendEvent(Context context, String eventId) {
        try {
            MobclickAgent.onEvent(context, eventId);

        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /*
    * @param eventId 事件id
     * @param label 事件标签
     */
    public static void sendEvent(Context context, String eventId, String label) {
        try {
            MobclickAgent.onEvent(context, eventId, label);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

}
