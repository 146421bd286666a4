/*
 * Holds the list of per-account reminder records that AlarmManagerUtil serializes to JSON and
 * reads back.
 */
package com.misara.utils.remind;

import java.util.List;

/**
 * 联动信用卡数据列表的实体
 */
public class CreditCardListPushEntity {

    /**
     * One entry per account that has reminders; null when the JSON held no list.
     */
    private List<CreditCardNotifyEntity> datas;

    public List<CreditCardNotifyEntity> getDatas() {
        return datas;
    }

    public void setDatas(List<CreditCardNotifyEntity> datas) {
        this.datas = datas;
    }
}
