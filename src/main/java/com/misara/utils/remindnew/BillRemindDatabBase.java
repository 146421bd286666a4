/*
 * Stores all bill reminder records as one JSON array in preferences under "bill_data", and reads
 * them back. The string "-1" stands for no data. Each public write loads the whole list, changes
 * it, and writes the whole list back. saveListBillRemind and deleteBillRemindByBillId also call
 * AlarmUtil2 so that alarms follow the stored records.
 */
package com.misara.utils.remindnew;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.misara.bill.remind.BillRemindEntity;
import com.misara.bill.remind.RemindEntity;
import com.misara.utils.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class BillRemindDatabBase {


    private static final String Bill_DATA = "bill_data";


    public static List<BillRemindEntity> getBillRemindsAllDatas(Context context) {
        String data = getBillRemindsAllDatasFromDisk(context);
        // "-1" is both the preferences default and the value written by
        // AlarmUtil2.clearAllRemindNotify. In either case a new empty list is returned.
        if (data.equals("-1")) {
            return new ArrayList<>();
        } else {
            List<BillRemindEntity> billRemindEntities = JSON.parseArray(data, BillRemindEntity.class);
            return billRemindEntities;
        }
    }


    /**
     * 先从本地进行查询，如果存在，就替换。否则就直接添加。
     *
     * @param context
     * @param billRemindData
     */
    private static void saveOrUpdateBillRemindData(Context context, BillRemindEntity billRemindData) {
        // The loop has no break, so if ids repeat, the last matching entry is the one replaced.
        List<BillRemindEntity> billRemindsAllDatas = getBillRemindsAllDatas(context);
        if (billRemindData != null) {
            int index = -1;
            for (int i = 0; i < billRemindsAllDatas.size(); i++) {
                if (billRemindsAllDatas.get(i).getId() == billRemindData.getId()) {
                    index = i;
                }
            }
            if (index != -1) {
                billRemindsAllDatas.set(index, billRemindData);
            } else {
                billRemindsAllDatas.add(billRemindData);
            }


            String jsonString = JSON.toJSONString(billRemindsAllDatas);
            saveBillRemindsAllDatasToDisk(context, jsonString);

        }


    }


    private static String getBillRemindsAllDatasFromDisk(Context context) {
        return PreferencesUtil.getString(context, Bill_DATA, "-1");
    }

    public static void saveBillRemindsAllDatasToDisk(Context context, String billRemindsAllDatas) {
        // Empty strings are never written, which is why clearing uses the "-1" sentinel.
        if (!TextUtils.isEmpty(billRemindsAllDatas)) {
            PreferencesUtil.putString(context, Bill_DATA, billRemindsAllDatas);
        }
    }


    /**
     * 获取最后一条通知ID
     *
     * @param context
     * @return
     */
    public static int getNextRemindId(Context context) {
        // Returns the id after the last remind of the last stored bill. It returns 1 when nothing
        // is stored or that bill has no reminds.
        List<BillRemindEntity> billRemindsAllDatas = getBillRemindsAllDatas(context);
        if (billRemindsAllDatas != null && billRemindsAllDatas.size() > 0) {
            BillRemindEntity billRemindEntity = billRemindsAllDatas.get(billRemindsAllDatas.size() - 1);
            List<RemindEntity> reminds = billRemindEntity.getReminds();
            if (reminds != null && reminds.size() > 0) {
                int newId = reminds.get(reminds.size() - 1).getId() + 1;
                return newId;
            } else {
                return 1;
            }
        } else {
            return 1;
        }
    }


    /**
     * 保存或者替换list
     *
     * @param context
     * @param list
     */
    public static void saveListBillRemind(Context context, List<BillRemindEntity> list) {
        List<BillRemindEntity> billRemindsAllDatas = getBillRemindsAllDatas(context);
        Log.i("ALARM_ZT_new", billRemindsAllDatas.toString());
        if (list != null && billRemindsAllDatas != null) {
            for (int i = 0; i < list.size(); i++) {
                BillRemindEntity remindEntity = list.get(i);
                int index = -1;
                for (int j = 0; j < billRemindsAllDatas.size(); j++) {
                    // Matched by bill id. A matching entry is replaced, and its alarms are
                    // cancelled and set again from the new reminds.
                    if (billRemindsAllDatas.get(j).getId() == remindEntity.getId()) {
                        index = j;
                    }
                }
                if (index != -1) {
                    billRemindsAllDatas.set(index, remindEntity);
                    //执行定时任务
                    AlarmUtil2.stopBillAlarm(context, remindEntity);
                    AlarmUtil2.scheduleAlarmBill(context, remindEntity);

                } else {
                    // New bills are appended and scheduled. scheduleAlarm skips reminders whose
                    // time has passed.
                    billRemindsAllDatas.add(remindEntity);
                    //执行定时任务。
                    AlarmUtil2.scheduleAlarmBill(context, remindEntity);
                }

            }

            String jsonString = JSON.toJSONString(billRemindsAllDatas);
            saveBillRemindsAllDatasToDisk(context, jsonString);


        } else if (list != null && list.size() > 0) {
            String jsonString = JSON.toJSONString(list);
            saveBillRemindsAllDatasToDisk(context, jsonString);
        }
    }

    /**
     * 根据提醒的remindId 查找到对应的账目消息
     *
     * @param context
     * @param remindId
     * @return
     */
    public static BillRemindEntity findRemindEntityById(Context context, long remindId) {
        List<BillRemindEntity> billRemindsAllDatas = getBillRemindsAllDatas(context);

        if (billRemindsAllDatas != null && billRemindsAllDatas.size() > 0) {
            for (int i = 0; i < billRemindsAllDatas.size(); i++) {
                BillRemindEntity billRemindEntity = billRemindsAllDatas.get(i);
                if (billRemindEntity.getReminds() != null) {
                    for (int j = 0; j < billRemindEntity.getReminds().size(); j++) {
                        // The int remind id is widened for the comparison with remindId. The first
                        // bill containing it is returned, or null if none does.
                        if (billRemindEntity.getReminds().get(j).getId() == remindId) {
                            return billRemindEntity;
                        }
                    }
                }
            }
        }

        return null;
    }


    /**
     * 根据id 删除对应的账目信息
     *
     * @param context
     * @param id
     */
    public static void deleteBillRemindByBillId(Context context, int id) {
        List<BillRemindEntity> billRemindsAllDatas = getBillRemindsAllDatas(context);
        // Nothing is written when the stored list is empty. Otherwise the first bill with this id
        // has its alarms cancelled and is removed, and the rest is saved. An emptied list is
        // stored as "[]".
        if (billRemindsAllDatas != null && billRemindsAllDatas.size() > 0) {
            int index = -1;

            for (int i = 0; i < billRemindsAllDatas.size(); i++) {
                BillRemindEntity billRemindEntity = billRemindsAllDatas.get(i);
                if (billRemindEntity.getId() == id) {
                    AlarmUtil2.stopBillAlarm(context, billRemindEntity);
                    index = i;
                    break;
                }
            }


            if (index != -1) {
                billRemindsAllDatas.remove(index);
            }

            String jsonString = JSON.toJSONString(billRemindsAllDatas);
            saveBillRemindsAllDatasToDisk(context, jsonString);

        }
    }
}
