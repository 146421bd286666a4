/*
 * Holds the response listing the loan platforms offered when adding a loan bill; each entry pairs
 * an int product id with its display name.
 */
package com.misara.bill.model.entity;

import com.misara.entity.RequestWrapEntity;
import java.util.List;

/**
 * Loan platforms the user can pick when adding a loan bill.
 */
public class NetLoanProductPlatformsRequestEntity extends RequestWrapEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The id that identifies the picked platform; it reads 0 when never set.
         */
        private int product_id;
        private String product_name;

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
    }
}
