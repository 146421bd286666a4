/*
 * Schedules and cancels credit card repayment reminders through AlarmManager, and records which
 * alarms belong to which account in a JSON string held by ConfigUtils. createRemind sets up to
 * three alarms per account, at 10:00 GMT+8 on the repay day and on the one and two days before it.
 * It returns the request codes used for those alarms. addAccountsNotity and addOrUpdateNotify save
 * those codes, and the removal methods read them back to rebuild matching PendingIntents for
 * stopRemind. Cancelling only works when the same action string and request code are used for both
 * setting and cancelling an alarm.
 */
package com.misara.utils.remind;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.misara.broadcast.AlarmReceiver;
import com.misara.home.model.entity.CreditCardListRequestEntity;
import com.misara.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class AlarmManagerUtil {


    /**
     * Static counter that gives every alarm set in this process its own request code. It starts
     * again at 0 whenever the class is loaded anew, so stored codes are only meaningful together
     * with the account action string.
     */
    public static int REQUESTCODE = 0;// 用于定时任务的请求code，开启定时任务 以及取消的时候都需要用到。

    /**
     * 启动一个定时任务 返回一个CreditCardNotifyEntity 包含所有的定时任务ID
     *
     * @param context
     * @param accountId
     * @param pushTime 推送的日期（日）
     * @return CreditCardNotifyEntity
     * @throws Exception
     */
    public static CreditCardNotifyEntity createRemind(Context context, int accountId, String pushTime) throws Exception {
        // The result carries the account id and the request codes of the alarms actually set. If
        // all three target times are already past, the list is empty.
        CreditCardNotifyEntity creditCardNotifyEntity = new CreditCardNotifyEntity();
        creditCardNotifyEntity.setAccountId(accountId);
        ArrayList<Integer> integers = new ArrayList<>();
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        long currentTime = System.currentTimeMillis();
        // Alarms are set on the elapsed-realtime clock, so the wall-clock offset to the target is
        // added to this value below.
        long alarmtime = SystemClock.elapsedRealtime();// 开机到现在的时间
        // Combines the current year and month with pushTime, so pushTime "15" gives day 15 of this
        // month at local midnight. If the string does not parse, the exception leaves this method
        // and no alarm is set.
        String yearMonth = MTimeUtils.formatTimeFromDateformat("yyyyMM", new Date());
        Date specialDate = MTimeUtils.parseTimeFromDateformat("yyyyMMdd", yearMonth + pushTime);

        for (int i = 0; i < 3; i++) {
            Calendar calendar = Calendar.getInstance();
            // Each pass starts from the repay day again, so i = 0, 1 and 2 give the repay day, one
            // day before and two days before.
            calendar.setTimeInMillis(specialDate.getTime());
            if (i != 0) {
                calendar.add(Calendar.DAY_OF_MONTH, -i);//根据i 的值分别提前一天、两天
            }
            // The zone is switched after the instant is set, and the hour fields below are then
            // applied in GMT+8, so the target is 10:00:00.000 GMT+8.
            calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            calendar.set(Calendar.MINUTE, 00);
            calendar.set(Calendar.HOUR_OF_DAY, 10);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            long selectTime = calendar.getTimeInMillis();// 计算是考虑了。时区等问题的。

            // A target that has already passed is moved one month ahead. For example, if today is
            // day 20 and the repay day is 15, the reminders fall on days 15, 14 and 13 of next
            // month.
            if (currentTime > selectTime) {
                calendar.add(Calendar.MONTH, +1);//如果时间已经大于计算机当前时间了 就按照下个月算
                selectTime = calendar.getTimeInMillis();
            }

            // Only an alarm whose target time is still in the future is set.
            if (selectTime > currentTime) {// 只推送还未到达的时间
                Intent intent = new Intent(context, AlarmReceiver.class);
                intent.setAction(accountId + "");
                // The trigger is the current boot-relative time plus the remaining wall-clock
                // offset. For example, a target 2 hours away gives alarmtime + 7,200,000 ms. The
                // account id is the intent action, and with REQUESTCODE it identifies the
                // PendingIntent later passed to stopRemind.
                am.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, selectTime - currentTime + alarmtime, PendingIntent.getBroadcast(context, REQUESTCODE,
                        intent, 0));
                // The code is recorded before it is incremented, so the stored value is exactly
                // the one used for getBroadcast above.
                integers.add(REQUESTCODE);
                REQUESTCODE++;
            }
        }

        creditCardNotifyEntity.setNotityIds(integers);
        return creditCardNotifyEntity;
    }

    /**
     * 停止定时任务
     *
     * @param context
     * @param accountId
     * @param requestCode
     */
    public static void stopRemind(Context context, String accountId, int requestCode) {


        // Rebuilds the same component, action and request code used in createRemind, so the system
        // matches the existing PendingIntent and cancel removes that alarm.
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.setAction(accountId);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
    }


    /**
     * 移除列表中所有账户对应的定时任务
     *
     * @param creditCardNotifyEntity
     * @param context
     */
    public static void removeAllNotify(CreditCardListPushEntity creditCardNotifyEntity, Context context) {
        // A null entity or null list is skipped without error.
        if (creditCardNotifyEntity != null && creditCardNotifyEntity.getDatas() != null) {
            for (int i = 0; i < creditCardNotifyEntity.getDatas().size(); i++) {
                removeCreditCardPush(creditCardNotifyEntity.getDatas().get(i), context);
            }
        }
    }

    /**
     * 清理该账目对应的定时任务。
     *
     * @param creditCardNotifyEntity
     * @param context
     */
    public static void removeCreditCardPush(CreditCardNotifyEntity creditCardNotifyEntity, Context context) {
        // accountId is turned into the same string form that createRemind used as the action, so
        // the rebuilt intent matches.
        if (creditCardNotifyEntity.getNotityIds() != null) {
            for (int i = 0; i < creditCardNotifyEntity.getNotityIds().size(); i++) {
                Integer integer = creditCardNotifyEntity.getNotityIds().get(i);
                stopRemind(context, creditCardNotifyEntity.getAccountId() + "", integer);
            }
        }
    }


    /**
     * 清理所有的通知
     *
     * @param context
     */
    public static void clearOldAllNotify(Context context) {
        try {
            // Reads the saved JSON, cancels every alarm listed there, and then stores an empty
            // string. The next add call therefore starts from an empty record.
            String data = ConfigUtils.getNotifyRemindData(context);
            if (!TextUtils.isEmpty(data)) {
                CreditCardListPushEntity entity = JSON.parseObject(data, CreditCardListPushEntity.class);
                removeAllNotify(entity, context);
                ConfigUtils.updateNotifyRemindData(context, "");

            }
        } catch (Exception e) {
            // Parse or cancel failures are only printed, and the stored data is then left as it
            // was.
            e.printStackTrace();
        }
    }


    /**
     * 多个账户通知
     */
    public static void addAccountsNotity(Context context, List<CreditCardListRequestEntity.DataBean> dataBeans) {
        try {

            // Builds a new record that replaces whatever was stored before. Old alarms are not
            // cancelled here, so clearOldAllNotify has to run first if they should go.
            CreditCardListPushEntity creditCardListPushEntity = new CreditCardListPushEntity();
            ArrayList<CreditCardNotifyEntity> datas = new ArrayList<>();
            creditCardListPushEntity.setDatas(datas);

            for (int i = 0; i < dataBeans.size(); i++) {
                CreditCardListRequestEntity.DataBean dataBean = dataBeans.get(i);
                // Only accounts whose alert status is 1 get alarms. If createRemind throws for one
                // account, the loop stops and nothing is saved.
                if (dataBean.getRepay_alert_status() == 1) {
                    CreditCardNotifyEntity entity = createRemind(context, dataBean.getId(), dataBean.getRepay_day());
                    datas.add(entity);
                }
            }

            ConfigUtils.updateNotifyRemindData(context, JSON.toJSONString(creditCardListPushEntity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 添加或者替换已有的账户消息
     *
     * @param context
     * @param dataBean
     */
    public static void addOrUpdateNotify(Context context, CreditCardListRequestEntity.DataBean dataBean) {
        try {
            // Works only when a record already exists and its list is not null. Otherwise no alarm
            // is created for the account.
            String data = ConfigUtils.getNotifyRemindData(context);
            if (!TextUtils.isEmpty(data)) {
                CreditCardListPushEntity creditCardListPushEntity = JSON.parseObject(data, CreditCardListPushEntity.class);
                if (creditCardListPushEntity.getDatas() != null) {
                    for (int i = 0; i < creditCardListPushEntity.getDatas().size(); i++) {
                        // A stored entry for the same account first has its alarms cancelled and
                        // is then removed from the list, before the new alarms are added.
                        if (creditCardListPushEntity.getDatas().get(i).getAccountId() == dataBean.getId()) {//如果存在此账户
                            //先移除掉此账户
                            stopRemindFromAccount(context, creditCardListPushEntity.getDatas().get(i));
                            creditCardListPushEntity.getDatas().remove(i);

                        }
                    }
                    // New alarms are created for the account and appended, and the whole list is
                    // written back as JSON.
                    CreditCardNotifyEntity entity = createRemind(context, dataBean.getId(), dataBean.getRepay_day());
                    creditCardListPushEntity.getDatas().add(entity);
                    ConfigUtils.updateNotifyRemindData(context, JSON.toJSONString(creditCardListPushEntity));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 根据id 移除定时任务
     *
     * @param context
     * @param creditCardNotifyEntity
     */
    private static void stopRemindFromAccount(Context context, CreditCardNotifyEntity creditCardNotifyEntity) {
        // Same cancel loop as removeCreditCardPush, but it also accepts a null entity.
        if (creditCardNotifyEntity != null && creditCardNotifyEntity.getNotityIds() != null) {
            for (int i = 0; i < creditCardNotifyEntity.getNotityIds().size(); i++) {
                stopRemind(context, creditCardNotifyEntity.getAccountId() + "", creditCardNotifyEntity.getNotityIds().get(i));
            }
        }
    }


}
