/*
 * Represents one page of the home bill list: a page count, a pending-bill count, a money total and
 * a list of bill rows. Each BillListEntity row can describe either a loan bill or a credit card
 * bill, as told by bill_platform_type. Loan rows use the product_ fields and card rows use the
 * bank_ fields, while the timing, amount and status fields are shared by both. The class holds
 * data only, so reading the right half of a row by its type is left to the caller.
 */
package com.misara.bill.model.entity;

import com.misara.entity.RequestWrapEntity;

import java.util.List;

public class HomeBillListRequestEntity extends RequestWrapEntity {

    /**
     * Null until setData runs. The nested list also starts null, so both levels need a check
     * before use.
     */
    private HomeBillListEntity data;

    public HomeBillListEntity getData() {
        return data;
    }

    public void setData(HomeBillListEntity data) {
        this.data = data;
    }

    public static class HomeBillListEntity {
        /**
         * pageCount, waitBillCount and the size of list are independent numbers; nothing here
         * checks that they agree.
         */
        private int pageCount;
        private int waitBillCount;// 待还账单数量
        /**
         * The total is a string. Checking it against the rows means parsing both it and each row's
         * bill_money as numbers.
         */
        private String waitBillMoneyTotal;// 账单总金额
        /**
         * Holds the rows of one page and may be null or empty.
         */
        private List<BillListEntity> list;

        public int getPageCount() {
            return pageCount;
        }

        public int getWaitBillCount() {
            return waitBillCount;
        }

        public void setWaitBillCount(int waitBillCount) {
            this.waitBillCount = waitBillCount;
        }

        public String getWaitBillMoneyTotal() {
            return waitBillMoneyTotal;
        }

        public void setWaitBillMoneyTotal(String waitBillMoneyTotal) {
            this.waitBillMoneyTotal = waitBillMoneyTotal;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public List<BillListEntity> getList() {
            return list;
        }

        public void setList(List<BillListEntity> list) {
            this.list = list;
        }

        /**
         * One flat row type serves both bill kinds. Fields belonging to the other kind simply stay
         * at their defaults, null or 0, unless something fills them.
         */
        public static class BillListEntity {
            private int id;//账单id
            private int bill_platform_id;//账单的平台id(用来跳转)
            /**
             * bill_platform_type reads 0 when never set, which is neither of the two values listed
             * in its comment. A switch on it then reaches neither listed case.
             */
            private int bill_platform_type;//账单的平台分类；1: 贷款，2: 信用卡

            private String product_name;//贷款的产品名字
            /**
             * The period is a string, so arithmetic on it needs parsing first.
             */
            private String product_period;//账单的期数，即第几期
            private String product_logo;//贷款产品的logo
            private String product_watermark_link;//产品水印

            private String bank_short_name;//银行的缩写
            private String bank_logo;
            private String bank_watermark_link;//银行水印
            private String bank_credit_card_num;//信用卡的尾号
            /**
             * bank_is_import is an int flag that defaults to 0 on loan rows, where the bank fields
             * are not filled in.
             */
            private int bank_is_import;//信用卡是否是导入的

            /**
             * The bill time and repay time are stored as given, with no parsing or date checks.
             */
            private String bank_bill_time;
            private String repay_time;
            /**
             * bill_money is text. Sum it as a number, not as a string, if it is checked against
             * waitBillMoneyTotal.
             */
            private String bill_money;
            /**
             * button_sign has no values defined in this class and reads 0 when unset.
             */
            private int button_sign;
            /**
             * An unset bill_sign reads 0, which is the same as the first state listed in the
             * comment on the right.
             */
            private int bill_sign;// 待还 0;当前账单 1;滞纳中 -1

            /**
             * differ_day is received text. Nothing here computes it from bank_bill_time or
             * repay_time.
             */
            private String differ_day;// 还款时间和账单时间  日期不同

            public String getProduct_watermark_link() {
                return product_watermark_link;
            }

            public void setProduct_watermark_link(String product_watermark_link) {
                this.product_watermark_link = product_watermark_link;
            }

            public String getProduct_name() {
                return product_name;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public int getBill_platform_id() {
                return bill_platform_id;
            }

            public void setBill_platform_id(int bill_platform_id) {
                this.bill_platform_id = bill_platform_id;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            public String getBank_credit_card_num() {
                return bank_credit_card_num;
            }

            public void setBank_credit_card_num(String bank_credit_card_num) {
                this.bank_credit_card_num = bank_credit_card_num;
            }

            public int getBank_is_import() {
                return bank_is_import;
            }

            public void setBank_is_import(int bank_is_import) {
                this.bank_is_import = bank_is_import;
            }

            public int getBill_platform_type() {
                return bill_platform_type;
            }

            public void setBill_platform_type(int bill_platform_type) {
                this.bill_platform_type = bill_platform_type;
            }

            public String getProduct_period() {
                return product_period;
            }

            public void setProduct_period(String product_period) {
                this.product_period = product_period;
            }

            public String getProduct_logo() {
                return product_logo;
            }

            public void setProduct_logo(String product_logo) {
                this.product_logo = product_logo;
            }

            public String getBank_bill_time() {
                return bank_bill_time;
            }

            public void setBank_bill_time(String bank_bill_time) {
                this.bank_bill_time = bank_bill_time;
            }

            public String getRepay_time() {
                return repay_time;
            }

            public void setRepay_time(String repay_time) {
                this.repay_time = repay_time;
            }

            public String getBill_money() {
                return bill_money;
            }

            public void setBill_money(String bill_money) {
                this.bill_money = bill_money;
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
        }
    }
}
