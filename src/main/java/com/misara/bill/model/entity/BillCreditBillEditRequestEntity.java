package com.misara.bill.model.entity;

import com.misara.entity.RequestWrapEntity;

/**
 * Answer to editing one credit card bill; callers only check error_code.
 */
public class BillCreditBillEditRequestEntity extends RequestWrapEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
