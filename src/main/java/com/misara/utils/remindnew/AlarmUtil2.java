/*
 * Turns bill entries into reminder records, schedules their alarms on the RTC clock, and cancels
 * them again. createOrUpdateRemind builds one BillRemindEntity per enabled bill, with three
 * RemindEntity times from getRemindsList. It then hands the list to
 * BillRemindDatabBase.saveListBillRemind, which persists the list and calls back into
 * scheduleAlarmBill and stopBillAlarm. Each alarm is identified by its remind id, used as both the
 * action string and the request code, so scheduleAlarm and stopAlarm must build the same intent.
 */
package com.misara.utils.remindnew;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.misara.bill.model.entity.BillCreditDetailListRequestEntity;
import com.misara.bill.remind.BillRemindEntity;
import com.misara.bill.remind.RemindEntity;
import com.misara.broadcast.AlarmReceiver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * 账单提醒的定时任务工具
 */
public class AlarmUtil2 {

    public static final String TAG = "ALARM_ZT";

    /**
     * 根据账单列表创建或更新提醒
     *
     * @param context
     * @param billCreditDetailListRequest
     */
    public static void createOrUpdateRemind(Context context, List<BillCreditDetailListRequestEntity.BillCreditDetialEntity> billCreditDetailListRequest) {
        if (billCreditDetailListRequest != null) {
            ArrayList<BillRemindEntity> billRemindEntities = new ArrayList<>();
            for (int i = 0; i < billCreditDetailListRequest.size(); i++) {
                BillCreditDetailListRequestEntity.BillCreditDetialEntity creditDetailEntity = billCreditDetailListRequest.get(i);
                // Bills with alert status other than 1, or with an empty repay day, are skipped
                // entirely and not saved.
                if (creditDetailEntity.getRepay_alert_status() == 1 && !TextUtils.isEmpty(creditDetailEntity.getBank_repay_day())) {//只有在启动的情况下
                    BillRemindEntity remindEntity = new BillRemindEntity();
                    remindEntity.setId(creditDetailEntity.getId());
                    remindEntity.setPayDay(creditDetailEntity.getBank_repay_day());
                    remindEntity.setDescription(creditDetailEntity.getBank_credit_card_num());
                    remindEntity.setName(creditDetailEntity.getBank_short_name());

                    String payDay = creditDetailEntity.getBank_repay_day();
                    try {
                        // The repay day is read as the number after the first "/". For example,
                        // "12/20" gives day 20. Without a "/" or with a non-numeric part,
                        // setReminds is never called, and the entity is still saved with no
                        // reminds.
                        if (payDay.contains("/")) {
                            String[] split = payDay.split("/");//获取到对应账单日的数值。

                            int day = Integer.valueOf(split[1]);//获取到对应的日期值
                            List<RemindEntity> remindsList = getRemindsList(day, creditDetailEntity.getId());
                            remindEntity.setReminds(remindsList);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    billRemindEntities.add(remindEntity);
                }
            }

            Log.i(TAG, billRemindEntities.toString());
            // Merges these entries into the stored list, which schedules or reschedules their
            // alarms.
            BillRemindDatabBase.saveListBillRemind(context, billRemindEntities);
        }
    }

    /**
     * 获取到对应的提醒列表
     *
     * @param day
     * @param id
     * @return
     */
    public static List<RemindEntity> getRemindsList(int day, int id) {
        //默认为三次提醒 10：00
        ArrayList<RemindEntity> remindEntities = new ArrayList<>();

        // Starts from now in GMT+8 with the time set to 10:00:00. Milliseconds are left as they
        // are.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        calendar.set(Calendar.HOUR_OF_DAY, 10);
        calendar.set(Calendar.MINUTE, 00);
        calendar.set(Calendar.SECOND, 00);
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        // The current day in GMT+8 is compared. The same day counts as upcoming even after 10:00,
        // and scheduleAlarm sets no alarm for reminder times already past.
        if (currentDay > day) {//当前日期已经大于对应的日期了。
            // The month is moved before the day is set. For example, if today is 25 and day is 10,
            // the target becomes the 10th of next month.
            calendar.add(Calendar.MONTH, 1);
        }
        // Calendar is lenient by default, so a day past the end of the month rolls into the
        // following month.
        calendar.set(Calendar.DAY_OF_MONTH, day);

        // Ids are id * 10 + i. For example, bill 7 gets 70, 71 and 72 for the pay day, the day
        // before and two days before, so different bills never share an id.
        int id2 = id * 10;

        for (int i = 0; i < 3; i++) {
            if (i != 0) {
                // Steps back one day from the previous reminder, so the three dates are
                // consecutive and move backwards from the pay day.
                calendar.add(Calendar.DAY_OF_MONTH, -1);
            }
            RemindEntity remindEntity = new RemindEntity();
            remindEntity.setDate(calendar.getTime().getTime());

            remindEntity.setParentId(id);
            remindEntity.setId(id2 + i);//此处的id需要争取的插入，不然会被覆盖。。
            remindEntities.add(remindEntity);

        }

        return remindEntities;
    }


    /**
     * Schedules every remind of the bill; failures are printed and the remaining reminds are
     * skipped.
     */
    public static void scheduleAlarmBill(Context context, BillRemindEntity billRemindEntity) {
        if (billRemindEntity != null) {

            try {
                List<RemindEntity> reminds = billRemindEntity.getReminds();
                if (reminds != null) {
                    for (int i = 0; i < reminds.size(); i++) {
                        scheduleAlarm(context, reminds.get(i));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 开始定时任务
     *
     * @param context
     * @param remindEntity
     */
    private static void scheduleAlarm(Context context, RemindEntity remindEntity) {
        // Past times are skipped, so rescheduling an old record sets only the reminders still
        // ahead.
        if (remindEntity != null && remindEntity.getDate() > System.currentTimeMillis()) {
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(context, AlarmReceiver.class);
            // The action and request code are both the remind id, which is what stopAlarm
            // rebuilds. The extra is not used when matching PendingIntents.
            intent.setAction(remindEntity.getId() + "");
            intent.putExtra("notify_id", remindEntity.getId());
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, remindEntity.getId(), intent, 0);

            // RTC_WAKEUP takes the stored absolute wall-clock time directly.
            am.set(AlarmManager.RTC_WAKEUP, remindEntity.getDate(), pendingIntent);
        }
    }


    /**
     * 从本地清除所有与线下相关的定时任务。
     *
     * @param context
     */
    public static void clearAllRemindNotify(Context context) {
        // Cancels the alarms of every stored bill and then resets storage.
        List<BillRemindEntity> allDatas = BillRemindDatabBase.getBillRemindsAllDatas(context);
        Log.i(TAG, allDatas.toString());

        for (int i = 0; i < allDatas.size(); i++) {
            //取消掉所有的定时任务
            stopBillAlarm(context, allDatas.get(i));
        }


        //清空掉本地的所有缓存。
        BillRemindDatabBase.saveBillRemindsAllDatasToDisk(context, "-1");


    }


    /**
     * 取消掉单个账目的定时任务
     *
     * @param context
     * @param billRemindEntity
     */
    public static void stopBillAlarm(Context context, BillRemindEntity billRemindEntity) {

        if (billRemindEntity != null) {
            try {
                // A null reminds list throws here and is caught below, so nothing is cancelled for
                // that bill.
                List<RemindEntity> reminds = billRemindEntity.getReminds();
                Log.i(TAG, reminds.toString());
                for (int i = 0; i < reminds.size(); i++) {
                    stopAlarm(context, reminds.get(i));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public static void stopAlarm(Context context, RemindEntity remindEntity) {

        if (remindEntity != null) {
            try {
                // Builds the same action and request code as scheduleAlarm so that cancel matches
                // the existing alarm.
                Intent intent = new Intent(context, AlarmReceiver.class);
                intent.setAction(remindEntity.getId() + "");
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context,remindEntity.getId(), intent, 0);
                AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                manager.cancel(pendingIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }


    /**
     * 保存或者更新线下的每一个
     *
     * @param context
     * @param billRemindData
     */
    public static void saveOrUpdateBillRemind(Context context, BillRemindEntity billRemindData) {

        if (billRemindData != null) {

            // Goes through saveListBillRemind, so the single entry is merged by id and its alarms
            // are rescheduled.
            ArrayList<BillRemindEntity> billRemindEntities = new ArrayList<>();
            billRemindEntities.add(billRemindData);
            BillRemindDatabBase.saveListBillRemind(context, billRemindEntities);
        }


    }


    /**
     * 根据提醒账目id删除
     * @param context
     * @param id
     */
    public static void deleteBillRemindByBillId(Context context, int id) {
        BillRemindDatabBase.deleteBillRemindByBillId(context, id);
    }
}
