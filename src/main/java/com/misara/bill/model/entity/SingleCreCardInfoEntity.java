/*
 * Holds the reply for one card record. The outer class takes its envelope fields from the shared
 * request wrapper and adds one data payload. A nested bean carries the card's values through plain
 * getters and setters, with no checks or conversion.
 */
package com.misara.bill.model.entity;

import com.misara.entity.RequestWrapEntity;

import java.io.Serializable;

public class SingleCreCardInfoEntity extends RequestWrapEntity {

    /**
     * Null until setData is called. getData returns this same bean, so changes made through it
     * show in this entity.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so it can be built without an outer instance. Serializable, so it can be written out
     * on its own.
     */
    public static class DataBean implements Serializable{

        /**
         * The int fields default to 0 when never set, so a 0 id or status reads the same as one
         * that was never filled in.
         */
        private int id;
        private int bank_conf_id;
        private String bank_credit_card_num;
        /**
         * Date, quota and repay day stay as raw strings. Nothing here parses or checks them, so
         * callers must handle their format and null.
         */
        private String bank_bill_date;
        private String bank_quota;
        private String bank_repay_day;
        private int repay_alert_status;
        private String bank_short_name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getBank_conf_id() {
            return bank_conf_id;
        }

        public void setBank_conf_id(int bank_conf_id) {
            this.bank_conf_id = bank_conf_id;
        }

        public String getBank_credit_card_num() {
            return bank_credit_card_num;
        }

        public void setBank_credit_card_num(String bank_credit_card_num) {
            this.bank_credit_card_num = bank_credit_card_num;
        }

        public String getBank_bill_date() {
            return bank_bill_date;
        }

        public void setBank_bill_date(String bank_bill_date) {
            this.bank_bill_date = bank_bill_date;
        }

        public String getBank_quota() {
            return bank_quota;
        }

        public void setBank_quota(String bank_quota) {
            this.bank_quota = bank_quota;
        }

        public String getBank_repay_day() {
            return bank_repay_day;
        }

        public void setBank_repay_day(String bank_repay_day) {
            this.bank_repay_day = bank_repay_day;
        }

        public int getRepay_alert_status() {
            return repay_alert_status;
        }

        public void setRepay_alert_status(int repay_alert_status) {
            this.repay_alert_status = repay_alert_status;
        }

        public String getBank_short_name() {
            return bank_short_name;
        }

        public void setBank_short_name(String bank_short_name) {
            this.bank_short_name = bank_short_name;
        }
    }
}
