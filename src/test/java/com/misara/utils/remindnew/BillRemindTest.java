package com.misara.utils.remindnew;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.misara.bill.SampleXXActivity;
import com.misara.bill.remind.BillRemindEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A bill's reminders are stored, set as alarms, shown when fired and gone with the bill. */
@RunWith(RobolectricTestRunner.class)
public class BillRemindTest {

    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void remindersAreScheduledShownAndDeletedWithTheBill() {
        Application app = RuntimeEnvironment.getApplication();
        // As the loan form does on save: bill 42, repaid in three days (GMT+8).
        ZonedDateTime now = ZonedDateTime.now(ZoneId.of("GMT+8"));
        ZonedDateTime payDay = now.plusDays(3).withHour(10).withMinute(0).withSecond(0);
        BillRemindEntity bill = new BillRemindEntity();
        bill.setId(42);
        bill.setName("极速贷");
        bill.setDescription("");
        bill.setPayDay(payDay.getDayOfMonth() + "");
        bill.setReminds(AlarmUtil2.getRemindsList(payDay.getDayOfMonth(), 42));
        AlarmUtil2.saveOrUpdateBillRemind(app, bill);

        // Three alarms at 10:00 (GMT+8): on the pay day, one and two days before it.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        List<Long> expected = new ArrayList<>();
        List<Long> scheduled = new ArrayList<>();
        for (int lead = 0; lead < 3; lead++) {
            expected.add(payDay.minusDays(lead).toEpochSecond());
        }
        for (ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
            scheduled.add(alarm.getTriggerAtMs() / 1000);
        }
        assertTrue(scheduled + " vs " + expected, scheduled.containsAll(expected) && scheduled.size() == 3);

        // The receiver only acts during hour 10 of the device clock: put the device in a zone
        // where it is now about 10:30.
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        int minutes = utc.get(Calendar.HOUR_OF_DAY) * 60 + utc.get(Calendar.MINUTE);
        TimeZone.setDefault(new SimpleTimeZone(((630 - minutes + 1440) % 1440) * 60000, "ten"));
        alarms.fireAlarm(alarms.getScheduledAlarms().get(0));
        shadowOf(android.os.Looper.getMainLooper()).idle();

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        assertEquals(1, shown.size());
        assertTrue(shadowOf(shown.get(0)).getContentText().toString().contains("极速贷"));
        assertEquals(SampleXXActivity.class.getName(),
                shadowOf(shown.get(0).contentIntent).getSavedIntent().getComponent().getClassName());

        // Deleting the bill drops its rows and cancels its alarms.
        AlarmUtil2.deleteBillRemindByBillId(app, 42);
        assertTrue(BillRemindDatabBase.getBillRemindsAllDatas(app).isEmpty());
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }
}
