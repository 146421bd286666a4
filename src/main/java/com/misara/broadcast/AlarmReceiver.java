/*
 * Broadcast receiver that turns a repayment-reminder alarm into a system notification. It acts
 * only when the device clock's hour is 10. It takes the reminder id from the intent and loads the
 * matching BillRemindEntity from BillRemindDatabBase. When that entity is found, it posts a
 * notification whose text depends on the reminder's name and description, and tapping it opens
 * SampleXXActivity. isAppForeground is a separate helper that checks whether this app owns the top
 * running task.
 */
package com.misara.broadcast;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.misara.bill.SampleXXActivity;
import com.misara.bill.remind.BillRemindEntity;
import com.misara.sdzj.R;
import com.misara.utils.remindnew.BillRemindDatabBase;

import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Date date = new Date();
        // Alarms delivered in any other hour are dropped, e.g. one arriving at 09:59 or 11:00 does
        // nothing.
        if (date.getHours() == 10) {
            int id = intent.getIntExtra("notify_id", -1);
            Log.i("tixing_zt", "哈哈哈哈-----开始拉:" + id + "\t" + intent.getAction());
            // A non-empty action overrides the extra and must be a decimal integer, otherwise
            // Integer.valueOf throws NumberFormatException.
            if (!TextUtils.isEmpty(intent.getAction())) {
                id = Integer.valueOf(intent.getAction());
            }
            BillRemindEntity remind = BillRemindDatabBase.findRemindEntityById(context, id);
            if (remind != null) {
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                Intent main = new Intent(context, SampleXXActivity.class);
                main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Request code 0 with FLAG_UPDATE_CURRENT means all of these notifications share
                // one PendingIntent.
                PendingIntent mainIntent = PendingIntent.getActivity(context, 0, main,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                String desc;
                if (!TextUtils.isEmpty(remind.getName())) {
                    // Names containing the bank word get the card-tail text, using the description
                    // as the tail or a single space when it is empty.
                    if (remind.getName().contains("银行")) {
                        String card = !TextUtils.isEmpty(remind.getDescription())?remind.getDescription():" ";
                        desc = String.format(Locale.CHINA, "您的%s的尾号是%s信用卡还款日将至，为避免逾期而影响您的信用" +
                                        "请尽快还款，如已还款，请忽略", remind.getName(), card);
                    } else {
                        desc = String.format(Locale.CHINA, "您的%s还款日将至，为避免逾期而影响您的信用" +
                                "请尽快还款，如已还款，请忽略", remind.getName());
                    }
                } else {
                    desc = "您有账单还款日将至，为避免逾期而影响您的信用" +
                            "请尽快还款，如已还款，请忽略";
                }

                Notification notification = new Notification.Builder(context)
                        .setSmallIcon(R.mipmap.logo)
                        .setContentTitle("速贷之家温馨提示")
                        .setContentText(desc)
                        .setContentIntent(mainIntent)
                        .setAutoCancel(true)
                        .setTicker(desc)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .build();
                // Keying by the reminder's id means a later alarm for the same reminder replaces
                // its earlier notification instead of adding another.
                manager.notify(remind.getIntId(), notification);
            }
        }
    }

    public boolean isAppForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = am
                .getRunningTasks(1);
        if (runningTaskInfos != null && !runningTaskInfos.isEmpty()) {
            // 若在前台运行，返回true
            if (runningTaskInfos.get(0).topActivity.getPackageName().equals(
                    context.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
