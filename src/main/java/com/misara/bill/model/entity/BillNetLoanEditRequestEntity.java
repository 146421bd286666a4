package com.misara.bill.model.entity;

import com.misara.entity.RequestWrapEntity;

/**
 * Answer to adding or editing a loan bill: the id of the saved loan.
 */
public class BillNetLoanEditRequestEntity extends RequestWrapEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int billProductId;

        public int getBillProductId() {
            return billProductId;
        }

        public void setBillProductId(int billProductId) {
            this.billProductId = billProductId;
        }
    }
}
