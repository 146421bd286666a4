/*
 * Holds the heading of one loan product's bill detail: the product name, the amounts still to pay,
 * already paid and in total, and the creation time. Every field is a string as received, so
 * callers parse amounts or dates before doing any arithmetic or comparison.
 */
package com.misara.bill.model.entity;

import com.misara.entity.RequestWrapEntity;

/**
 * Header of one loan product's bill detail: name, totals and the loan date.
 */
public class NetLoanProductDetailsTitleEntity extends RequestWrapEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String product_name;
        /**
         * The three amounts arrive separately; nothing here derives one from the others or checks
         * that they add up.
         */
        private String wait_money;
        private String already_money;
        private String total_money;
        /**
         * Raw creation time text, shown or parsed by the caller.
         */
        private String created_at;

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getWait_money() {
            return wait_money;
        }

        public void setWait_money(String wait_money) {
            this.wait_money = wait_money;
        }

        public String getAlready_money() {
            return already_money;
        }

        public void setAlready_money(String already_money) {
            this.already_money = already_money;
        }

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }
    }
}
