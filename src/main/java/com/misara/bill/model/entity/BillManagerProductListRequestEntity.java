/*
 * Holds one page of the bill manager's loan bill list. data carries the total page count and this
 * page's rows. Each row gives a platform id, a product name and logo, a total amount and a
 * creation time, and both the amount and the time are plain strings. Field names follow the
 * response's keys.
 */
package com.misara.bill.model.entity;

import com.misara.entity.RequestWrapEntity;
import java.util.List;

/**
 * One page of the loan bills shown in the bill manager.
 */
public class BillManagerProductListRequestEntity extends RequestWrapEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Total number of pages, as opposed to list, which holds only this page's rows.
         */
        private int pageCount;
        /**
         * Stays null until set, so callers that loop over it need a null check.
         */
        private List<ListEntity> list;

        public int getPageCount() {
            return pageCount;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public static class ListEntity {
            /**
             * An int, so it reads 0 when never set.
             */
            private int bill_platform_id;
            private String product_logo;
            private String product_name;
            /**
             * Kept as text as received; parse it before comparing or summing amounts.
             */
            private String total_money;
            /**
             * The time is also raw text; no date parsing happens here.
             */
            private String create_at;

            public int getBill_platform_id() {
                return bill_platform_id;
            }

            public void setBill_platform_id(int bill_platform_id) {
                this.bill_platform_id = bill_platform_id;
            }

            public String getProduct_logo() {
                return product_logo;
            }

            public void setProduct_logo(String product_logo) {
                this.product_logo = product_logo;
            }

            public String getProduct_name() {
                return product_name;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public String getTotal_money() {
                return total_money;
            }

            public void setTotal_money(String total_money) {
                this.total_money = total_money;
            }

            public String getCreate_at() {
                return create_at;
            }

            public void setCreate_at(String create_at) {
                this.create_at = create_at;
            }
        }
    }
}
