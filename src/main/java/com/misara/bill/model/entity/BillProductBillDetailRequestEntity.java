/*
 * Holds one page of the periods of a single loan product. data holds the page count and a list of
 * rows, each with its id, repayment time, period number, amount and an int status. The money, time
 * and period values stay strings as received; only the id and status are ints. Field names follow
 * the response's keys.
 */
package com.misara.bill.model.entity;

import com.misara.entity.RequestWrapEntity;
import java.util.List;

/**
 * One page of the bills (periods) of one loan product; bill_status 1 means paid.
 */
public class BillProductBillDetailRequestEntity extends RequestWrapEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Total pages available, separate from the rows of this page in list.
         */
        private int pageCount;
        /**
         * Null until set; check it before looping.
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

        public static class ListBean {
            /**
             * Per-period id; 0 when never set.
             */
            private int id;
            private String repay_time;
            /**
             * The period number is kept as a string, so it has to be parsed before numeric
             * comparison.
             */
            private String period_num;
            private String bill_money;
            /**
             * 1 marks a paid period; any other value, including the default 0, counts as not paid.
             */
            private int bill_status;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getRepay_time() {
                return repay_time;
            }

            public void setRepay_time(String repay_time) {
                this.repay_time = repay_time;
            }

            public String getPeriod_num() {
                return period_num;
            }

            public void setPeriod_num(String period_num) {
                this.period_num = period_num;
            }

            public String getBill_money() {
                return bill_money;
            }

            public void setBill_money(String bill_money) {
                this.bill_money = bill_money;
            }

            public int getBill_status() {
                return bill_status;
            }

            public void setBill_status(int bill_status) {
                this.bill_status = bill_status;
            }
        }
    }
}
