/*
 * Holds one saved loan bill, used to fill the edit form. Most fields are ints that read 0 when
 * never set; the product name, repayment day and bill amount stay strings as received. update_sign
 * decides whether the form may be edited. Field names follow the response's keys.
 */
package com.misara.bill.model.entity;

import com.misara.entity.RequestWrapEntity;

/**
 * One loan bill as saved, to fill the edit form; update_sign 0 means it may not be edited.
 */
public class SingleLoanInfoEntity extends RequestWrapEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * 0 means the loan may not be edited; any other value allows editing.
         */
        private int update_sign;
        private int product_id;
        private String product_name;
        /**
         * The repayment day is kept as a string, not a number, so parse it before any range check.
         */
        private String product_repay_day;
        /**
         * Both period fields are ints with default 0, so an unset value cannot be told apart from
         * a real 0.
         */
        private int product_period_total;
        private int product_bill_period_num;
        /**
         * The amount is text as received; parse it before any numeric check.
         */
        private String bill_money;
        /**
         * An int flag with default 0 when never set.
         */
        private int repay_alert_status;

        public int getUpdate_sign() {
            return update_sign;
        }

        public void setUpdate_sign(int update_sign) {
            this.update_sign = update_sign;
        }

        public int getProduct_id() {
            return product_id;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getProduct_repay_day() {
            return product_repay_day;
        }

        public void setProduct_repay_day(String product_repay_day) {
            this.product_repay_day = product_repay_day;
        }

        public int getProduct_period_total() {
            return product_period_total;
        }

        public void setProduct_period_total(int product_period_total) {
            this.product_period_total = product_period_total;
        }

        public int getProduct_bill_period_num() {
            return product_bill_period_num;
        }

        public void setProduct_bill_period_num(int product_bill_period_num) {
            this.product_bill_period_num = product_bill_period_num;
        }

        public String getBill_money() {
            return bill_money;
        }

        public void setBill_money(String bill_money) {
            this.bill_money = bill_money;
        }

        public int getRepay_alert_status() {
            return repay_alert_status;
        }

        public void setRepay_alert_status(int repay_alert_status) {
            this.repay_alert_status = repay_alert_status;
        }
    }
}
