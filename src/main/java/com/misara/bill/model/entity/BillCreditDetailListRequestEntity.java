/*
 * Models a list of credit card detail records wrapped in the RequestWrapEntity envelope. Each
 * BillCreditDetialEntity is a flat bean of card, bank and bill attributes. Money, dates and
 * display assets are kept as strings and flags as ints, so any parsing, formatting or arithmetic
 * falls to the code that reads them. No method here validates, converts or derives a value.
 */
package com.misara.bill.model.entity;

import com.misara.entity.RequestWrapEntity;

import java.io.Serializable;
import java.util.List;

public class BillCreditDetailListRequestEntity extends RequestWrapEntity {

    /**
     * Stays null until setData runs, and a list may also arrive empty, so readers have to handle
     * both states before iterating.
     */
    private List<BillCreditDetialEntity> data;

    public List<BillCreditDetialEntity> getData() {
        return data;
    }

    public void setData(List<BillCreditDetialEntity> data) {
        this.data = data;
    }

    /**
     * Implements Serializable, so a record can be written to an object stream or put into a Bundle
     * as a Serializable. This works because every field is an int or a String. A field of a type
     * that is not serializable would make writing the record throw NotSerializableException.
     */
    public static class BillCreditDetialEntity implements Serializable {
        private int id;// 信用卡id
        private int bank_conf_id;//银行id
        /**
         * The card number is a String, so leading zeros and any masking characters survive exactly
         * as received.
         */
        private String bank_credit_card_num;
        private String bank_name_on_card;
        private String bank_bill_date;// 账单日
        private String bank_repay_day;// 还款日
        /**
         * The quota, available amount and minimum payment are strings, so convert them before any
         * arithmetic. Expect null or empty values when the source omits them.
         */
        private String bank_quota;// 额度
        private String bank_use_points;// 可用额度
        private String bank_min_amount;// 最少还款
        private int repay_alert_status;// 还款提醒状态
        private int is_hidden;// 是否隐藏
        /**
         * Because an int defaults to 0, a record whose bank_is_import was never set reads as the
         * first case listed in the comment on the right.
         */
        private int bank_is_import;// 是否手动添加 0 手动添加 1 导入
        private String bank_short_name;// 银行简写
        /**
         * The logo, watermark link and background color strings are kept verbatim. Their format is
         * not checked here.
         */
        private String bank_logo; //logo
        private String bank_watermark_link;//银行背景水印
        private String bank_bg_color;//背景颜色
        /**
         * button_sign and bill_sign are plain ints. No constants or checks in this class limit
         * their range, and both read 0 when unset.
         */
        private int button_sign;// 还款按钮状态
        private int bill_sign;// 账单状态
        /**
         * differ_day is text, not a computed difference. Nothing here derives it from
         * bank_bill_date or bank_repay_day.
         */
        private String differ_day;// 还款时间和账单时间  日期不同
        /**
         * bill_money is also a string, so compare or sum it only after numeric parsing.
         */
        private String bill_money;//近期待还款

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

        public String getBank_name_on_card() {
            return bank_name_on_card;
        }

        public void setBank_name_on_card(String bank_name_on_card) {
            this.bank_name_on_card = bank_name_on_card;
        }

        public String getBank_bill_date() {
            return bank_bill_date;
        }

        public void setBank_bill_date(String bank_bill_date) {
            this.bank_bill_date = bank_bill_date;
        }

        public String getBank_repay_day() {
            return bank_repay_day;
        }

        public void setBank_repay_day(String bank_repay_day) {
            this.bank_repay_day = bank_repay_day;
        }

        public String getBank_quota() {
            return bank_quota;
        }

        public void setBank_quota(String bank_quota) {
            this.bank_quota = bank_quota;
        }

        public String getBank_use_points() {
            return bank_use_points;
        }

        public void setBank_use_points(String bank_use_points) {
            this.bank_use_points = bank_use_points;
        }

        public String getBank_min_amount() {
            return bank_min_amount;
        }

        public void setBank_min_amount(String bank_min_amount) {
            this.bank_min_amount = bank_min_amount;
        }

        public int getRepay_alert_status() {
            return repay_alert_status;
        }

        public void setRepay_alert_status(int repay_alert_status) {
            this.repay_alert_status = repay_alert_status;
        }

        public int getIs_hidden() {
            return is_hidden;
        }

        public void setIs_hidden(int is_hidden) {
            this.is_hidden = is_hidden;
        }

        public int getBank_is_import() {
            return bank_is_import;
        }

        public void setBank_is_import(int bank_is_import) {
            this.bank_is_import = bank_is_import;
        }

        public String getBank_short_name() {
            return bank_short_name;
        }

        public void setBank_short_name(String bank_short_name) {
            this.bank_short_name = bank_short_name;
        }

        public String getBank_logo() {
            return bank_logo;
        }

        public void setBank_logo(String bank_logo) {
            this.bank_logo = bank_logo;
        }

        public String getBank_watermark_link() {
            return bank_watermark_link;
        }

        public void setBank_watermark_link(String bank_watermark_link) {
            this.bank_watermark_link = bank_watermark_link;
        }

        public String getBank_bg_color() {
            return bank_bg_color;
        }

        public void setBank_bg_color(String bank_bg_color) {
            this.bank_bg_color = bank_bg_color;
        }

        public int getButton_sign() {
            return button_sign;
        }

        public void setButton_sign(int button_sign) {
            this.button_sign = button_sign;
        }

        public int getBill_sign() {
            return bill_sign;
        }

        public void setBill_sign(int bill_sign) {
            this.bill_sign = bill_sign;
        }

        public String getDiffer_day() {
            return differ_day;
        }

        public void setDiffer_day(String differ_day) {
            this.differ_day = differ_day;
        }

        public String getBill_money() {
            return bill_money;
        }

        public void setBill_money(String bill_money) {
            this.bill_money = bill_money;
        }
    }
}
