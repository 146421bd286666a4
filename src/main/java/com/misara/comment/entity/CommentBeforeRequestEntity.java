/*
 * Holds one parsed server answer: the shared status keys come from RequestWrapEntity, and the
 * payload sits in a single DataBean whose two nested list types hold the options to pick from.
 * Every member is a plain getter or setter over one field, so these types keep no logic and no
 * state beyond their fields. Values go in through the setters or are filled some other way, and
 * are read back through the getters.
 */
package com.misara.comment.entity;

import com.misara.entity.RequestWrapEntity;
import java.util.List;

/**
 * Data shown before writing a comment: the product, loan range, result and apply-time choices and the user's earlier comment.
 */
public class CommentBeforeRequestEntity extends RequestWrapEntity {

    /**
     * Stays null until setData is called, so getData returns null for an object that was never
     * filled.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int platform_id;
        private String platform_product_name;
        private String product_logo;
        /**
         * loan_min and loan_max are doubles that read 0.0 when unset, so a range of 0.0 to 0.0
         * can't be told apart from an unset range by these fields alone.
         */
        private double loan_min;
        private double loan_max;
        /**
         * result is an int and reads 0 when unset; it has the same type as result_id in the
         * ResultListBean entries, so the two can be compared directly.
         */
        private int result;
        /**
         * loan_money is a String while the range bounds are doubles, so comparing an amount with
         * loan_min or loan_max needs a parse first, for example "500" to 500.0.
         */
        private String loan_money;
        /**
         * apply_time is a String like ApplyTimeListBean.value, so the two can be compared with
         * equals.
         */
        private String apply_time;
        /**
         * experience is a float that reads 0.0f when unset.
         */
        private float experience;
        private String content;
        /**
         * Both lists stay null until set, so a loop over either one throws NullPointerException
         * unless it first checks for null.
         */
        private List<ResultListBean> result_list;
        private List<ApplyTimeListBean> apply_time_list;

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

        public double getLoan_min() {
            return loan_min;
        }

        public void setLoan_min(double loan_min) {
            this.loan_min = loan_min;
        }

        public double getLoan_max() {
            return loan_max;
        }

        public void setLoan_max(double loan_max) {
            this.loan_max = loan_max;
        }

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public String getLoan_money() {
            return loan_money;
        }

        public void setLoan_money(String loan_money) {
            this.loan_money = loan_money;
        }

        public String getApply_time() {
            return apply_time;
        }

        public void setApply_time(String apply_time) {
            this.apply_time = apply_time;
        }

        public float getExperience() {
            return experience;
        }

        public void setExperience(float experience) {
            this.experience = experience;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<ResultListBean> getResult_list() {
            return result_list;
        }

        public void setResult_list(List<ResultListBean> result_list) {
            this.result_list = result_list;
        }

        public List<ApplyTimeListBean> getApply_time_list() {
            return apply_time_list;
        }

        public void setApply_time_list(List<ApplyTimeListBean> apply_time_list) {
            this.apply_time_list = apply_time_list;
        }

        public static class ResultListBean {
            private int result_id;
            private String result_name;

            public int getResult_id() {
                return result_id;
            }

            public void setResult_id(int result_id) {
                this.result_id = result_id;
            }

            public String getResult_name() {
                return result_name;
            }

            public void setResult_name(String result_name) {
                this.result_name = result_name;
            }
        }

        /**
         * Pairs two Strings, name and value, and either one may be null when unset.
         */
        public static class ApplyTimeListBean {
            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
