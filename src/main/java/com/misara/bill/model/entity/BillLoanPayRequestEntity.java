/*
 * Carries a list of loan product entries inside the RequestWrapEntity envelope. Each DataBean
 * pairs two integer ids with display strings for the name, logo and introduction, and with figures
 * such as time, count, quota and rate. All of these figures are held as unparsed text, and the
 * class only stores and returns them.
 */
package com.misara.bill.model.entity;

import com.misara.entity.RequestWrapEntity;

import java.util.List;

public class BillLoanPayRequestEntity extends RequestWrapEntity {

    /**
     * Null until set, and possibly empty once set. Callers iterating it need to check both.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * platform_product_id and platform_id both default to 0 before a setter runs. From the
         * field alone, an id reported as 0 cannot be told apart from one that was never filled.
         */
        private int platform_product_id;
        private int platform_id;
        private String platform_product_name;
        private String product_logo;
        private String product_introduct;
        private String fast_time;
        /**
         * success_count, avg_quota and min_rate look numeric but are stored as strings. Comparing
         * them as text orders "10" before "9", so parse them before sorting or comparing.
         */
        private String success_count;
        private String avg_quota;
        private String min_rate;
        /**
         * rate_des is free text kept beside min_rate. Nothing here keeps the two consistent.
         */
        private String rate_des;

        public int getPlatform_product_id() {
            return platform_product_id;
        }

        public void setPlatform_product_id(int platform_product_id) {
            this.platform_product_id = platform_product_id;
        }

        public int getPlatform_id() {
            return platform_id;
        }

        public void setPlatform_id(int platform_id) {
            this.platform_id = platform_id;
        }

        public String getPlatform_product_name() {
            return platform_product_name;
        }

        public void setPlatform_product_name(String platform_product_name) {
            this.platform_product_name = platform_product_name;
        }

        public String getProduct_logo() {
            return product_logo;
        }

        public void setProduct_logo(String product_logo) {
            this.product_logo = product_logo;
        }

        public String getProduct_introduct() {
            return product_introduct;
        }

        public void setProduct_introduct(String product_introduct) {
            this.product_introduct = product_introduct;
        }

        public String getFast_time() {
            return fast_time;
        }

        public void setFast_time(String fast_time) {
            this.fast_time = fast_time;
        }

        public String getSuccess_count() {
            return success_count;
        }

        public void setSuccess_count(String success_count) {
            this.success_count = success_count;
        }

        public String getAvg_quota() {
            return avg_quota;
        }

        public void setAvg_quota(String avg_quota) {
            this.avg_quota = avg_quota;
        }

        public String getMin_rate() {
            return min_rate;
        }

        public void setMin_rate(String min_rate) {
            this.min_rate = min_rate;
        }

        public String getRate_des() {
            return rate_des;
        }

        public void setRate_des(String rate_des) {
            this.rate_des = rate_des;
        }
    }
}
