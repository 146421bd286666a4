/*
 * Data holders for a paged product list response: a wrapper holding one data object, which carries
 * page-level values and a list of per-product entries.
 */
package com.misara.product.entity;

import com.misara.entity.RequestWrapEntity;

import java.util.List;

/**
 * Adds a single data payload to the fields inherited from RequestWrapEntity.
 */
public class ProductDaquanListRequestEntity extends RequestWrapEntity {

    /**
     * Stays null until setData is called, so getData may return null.
     */
    private ProductDaquanListEntity data;

    public ProductDaquanListEntity getData() {
        return data;
    }

    public void setData(ProductDaquanListEntity data) {
        this.data = data;
    }

    /**
     * Page-level part of the response, with the summary text, counts and the product entries for
     * this page.
     */
    public static class ProductDaquanListEntity {
        private String bottom_des;
        /**
         * Both counts are plain ints and read as 0 when never set.
         */
        private int product_diff_count;
        private int product_vip_count;
        /**
         * Kept as a raw int; this class gives its values no meaning.
         */
        private int list_sign;
        private int pageCount;
        /**
         * Null until setList is called, so callers must check before iterating.
         */
        private List<ProductDaquanEntity> list;

        public String getBottom_des() {
            return bottom_des;
        }

        public void setBottom_des(String bottom_des) {
            this.bottom_des = bottom_des;
        }

        public int getProduct_diff_count() {
            return product_diff_count;
        }

        public void setProduct_diff_count(int product_diff_count) {
            this.product_diff_count = product_diff_count;
        }

        public int getProduct_vip_count() {
            return product_vip_count;
        }

        public void setProduct_vip_count(int product_vip_count) {
            this.product_vip_count = product_vip_count;
        }

        public int getList_sign() {
            return list_sign;
        }

        public void setList_sign(int list_sign) {
            this.list_sign = list_sign;
        }

        public int getPageCount() {
            return pageCount;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        /**
         * Returns the stored list itself, so changes made through it also change this entity.
         */
        public List<ProductDaquanEntity> getList() {
            return list;
        }

        /**
         * Keeps the caller's list reference without copying it.
         */
        public void setList(List<ProductDaquanEntity> list) {
            this.list = list;
        }


        /**
         * One product entry in the list; each field has a plain getter and setter and holds
         * whatever value was last set.
         */
        public static class ProductDaquanEntity {
            /**
             * Flag-style values in this class are ints rather than booleans, so callers compare
             * them against numbers and get 0 when unset.
             */
            private int interest_alg;
            /**
             * Quota and term are stored as text, so any numeric use needs parsing by the caller.
             */
            private String quota;
            private String term;
            /**
             * Int flag stored next to tag_name; this class does not tie the two together.
             */
            private int is_tag;
            private String tag_name;
            /**
             * Stored as a String, not a number, like the today counts further down.
             */
            private String success_count;
            private int is_vip_product;
            private String mobile;
            /**
             * Two separate int ids, one for the product and one for the platform; both read as 0
             * when unset.
             */
            private int platform_product_id;
            private int platform_id;
            private String platform_product_name;
            private String product_introduct;
            private String product_logo;
            /**
             * Named in camelCase unlike the other fields; its getter and setter follow that name.
             */
            private int productType;
            private String total_today_count;
            private String total_today_people;
            private String fast_time;
            /**
             * Another int flag, read as 0 when unset.
             */
            private int is_dim_product;
            private String interest_rate;
            private String loan_speed;
            private String type_nid;

            /**
             * Declared apart from the other fields but handled the same way through its getter and
             * setter.
             */
            private int is_preference;

            public int getIs_preference() {
                return is_preference;
            }

            public void setIs_preference(int is_preference) {
                this.is_preference = is_preference;
            }

            public String getInterest_rate() {
                return interest_rate;
            }

            public void setInterest_rate(String interest_rate) {
                this.interest_rate = interest_rate;
            }

            public String getLoan_speed() {
                return loan_speed;
            }

            public void setLoan_speed(String loan_speed) {
                this.loan_speed = loan_speed;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getType_nid() {
                return type_nid;
            }

            public void setType_nid(String type_nid) {
                this.type_nid = type_nid;
            }

            public int getIs_vip_product() {
                return is_vip_product;
            }

            public void setIs_vip_product(int is_vip_product) {
                this.is_vip_product = is_vip_product;
            }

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

            public String getProduct_introduct() {
                return product_introduct;
            }

            public void setProduct_introduct(String product_introduct) {
                this.product_introduct = product_introduct;
            }

            public String getProduct_logo() {
                return product_logo;
            }

            public void setProduct_logo(String product_logo) {
                this.product_logo = product_logo;
            }

            public int getIs_tag() {
                return is_tag;
            }

            public void setIs_tag(int is_tag) {
                this.is_tag = is_tag;
            }

            public String getTag_name() {
                return tag_name;
            }

            public void setTag_name(String tag_name) {
                this.tag_name = tag_name;
            }

            public String getSuccess_count() {
                return success_count;
            }

            public void setSuccess_count(String success_count) {
                this.success_count = success_count;
            }

            public int getInterest_alg() {
                return interest_alg;
            }

            public void setInterest_alg(int interest_alg) {
                this.interest_alg = interest_alg;
            }

            public String getQuota() {
                return quota;
            }

            public void setQuota(String quota) {
                this.quota = quota;
            }

            public String getTerm() {
                return term;
            }

            public void setTerm(String term) {
                this.term = term;
            }

            public int getProductType() {
                return productType;
            }

            public void setProductType(int productType) {
                this.productType = productType;
            }

            public String getTotal_today_count() {
                return total_today_count;
            }

            public void setTotal_today_count(String total_today_count) {
                this.total_today_count = total_today_count;
            }

            public String getTotal_today_people() {
                return total_today_people;
            }

            public void setTotal_today_people(String total_today_people) {
                this.total_today_people = total_today_people;
            }

            public String getFast_time() {
                return fast_time;
            }

            public void setFast_time(String fast_time) {
                this.fast_time = fast_time;
            }

            public int getIs_dim_product() {
                return is_dim_product;
            }

            public void setIs_dim_product(int is_dim_product) {
                this.is_dim_product = is_dim_product;
            }
        }

    }


}
