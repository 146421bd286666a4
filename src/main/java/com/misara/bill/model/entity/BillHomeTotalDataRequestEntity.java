/*
 * Holds the response body for the bill home header: the total still awaiting payment, as text, and
 * how many bills are waiting.
 */
package com.misara.bill.model.entity;

import com.misara.entity.RequestWrapEntity;

/**
 * Home header totals: money still to pay this month and the number of such bills.
 */
public class BillHomeTotalDataRequestEntity extends RequestWrapEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The amount stays a string as received, so callers must parse it before doing any
         * arithmetic.
         */
        private String waitBillMoneyTotal;
        /**
         * Holds the Java default 0 until it is set.
         */
        private int waitBillCount;

        public String getWaitBillMoneyTotal() {
            return waitBillMoneyTotal;
        }

        public void setWaitBillMoneyTotal(String waitBillMoneyTotal) {
            this.waitBillMoneyTotal = waitBillMoneyTotal;
        }

        public int getWaitBillCount() {
            return waitBillCount;
        }

        public void setWaitBillCount(int waitBillCount) {
            this.waitBillCount = waitBillCount;
        }
    }
}
