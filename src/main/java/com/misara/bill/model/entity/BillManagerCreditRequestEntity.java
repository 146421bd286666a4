/*
 * Describes a paged list of credit card entries, nested as envelope, DataBean and ListBean.
 * DataBean pairs a page count with the items of the current page. Each ListBean holds card
 * identity, bank branding, bill and repayment times, and several int flags. Values pass through
 * unchanged: each getter returns exactly what its setter or a deserializer stored.
 */
package com.misara.bill.model.entity;

import com.misara.entity.RequestWrapEntity;

import java.util.List;

public class BillManagerCreditRequestEntity extends RequestWrapEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Reads 0 both when unset and when the source reports zero pages.
         */
        private int pageCount;
        /**
         * Holds only the items of one page. The list size and pageCount are independent values,
         * and nothing here checks that they agree.
         */
        private List<ListBean> list;

        public int getPageCount() {
            return pageCount;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Shares most field names with BillCreditDetialEntity but is a separate class, so a change
         * to one is not reflected in the other. This class uses bank_bill_time and repay_time,
         * where that one has bank_bill_date and bank_repay_day.
         */
        public static class ListBean {
            /**
             * The bill and repayment times are strings in whatever format was stored; no parsing
             * happens here.
             */
            private String bank_bill_time;
            /**
             * bank_is_import is an int flag that defaults to 0.
             */
            private int bank_is_import;
            private String bank_logo;
            private String bank_watermark_link;
            private String bank_bg_color;
            private String bank_short_name;
            private String repay_time;
            /**
             * Any value other than the one named in the comment carries no meaning in this class.
             * An unset button_sign reads 0, which is the same as the value that comment names.
             */
            private int button_sign;// 0 还款
            /**
             * bill_sign has no listed values in this class and reads 0 when unset.
             */
            private int bill_sign;
            /**
             * Both ids are plain ints, so swapping id and bank_conf_id in a call compiles without
             * any warning.
             */
            private int id;//信用卡id
            private int bank_conf_id;//银行id
            private String bank_credit_card_num;
            private String bank_name_on_card;
            /**
             * is_hidden is an int rather than a boolean. Any value is stored as given, including
             * ones other than 0 and 1.
             */
            private int is_hidden;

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

            public int getIs_hidden() {
                return is_hidden;
            }

            public void setIs_hidden(int is_hidden) {
                this.is_hidden = is_hidden;
            }

            public int getBill_sign() {
                return bill_sign;
            }

            public void setBill_sign(int bill_sign) {
                this.bill_sign = bill_sign;
            }

            public int getButton_sign() {
                return button_sign;
            }

            public void setButton_sign(int button_sign) {
                this.button_sign = button_sign;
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
        }
    }
}
