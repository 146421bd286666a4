/*
 * Holds the base data of one product detail. The outer class extends RequestWrapEntity and adds a
 * single DataBean. DataBean is a set of plain fields with a getter and setter for each, plus three
 * lists of small nested value types. Nothing here computes or checks values: each setter stores
 * what it is given, and each getter returns the stored field or list reference as it is. Accessor
 * names repeat the field names, underscores included, so getLoan_max returns loan_max.
 */
package com.misara.product_detail.bean;

import com.misara.entity.RequestWrapEntity;

import java.util.List;

/**
 * Adds only the data payload to whatever RequestWrapEntity already holds. data stays null until
 * setData is called, so callers of getData must handle null.
 */
public class ProductBaseDataBean extends RequestWrapEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Values such as loan_max, loan_min, pass_rate, avg_quota and the width fields are kept as
     * String, so any caller doing arithmetic must parse them and cope with text that is not a
     * number. Only interest_alg, platform_id, platform_product_id, quota_sign, sign and
     * is_preference are int, and each reads as 0 when never set.
     */
    public static class DataBean {

        /**
         * apply_button_text and apply_button_text_flag are two independent strings, and nothing in
         * this class keeps them consistent with each other.
         */
        private String apply_button_text;
        private String apply_button_text_flag;
        private String avg_quota;
        private String avg_quota_width;
        private String fast_speed;
        private String fast_speed_desc;
        private String fast_time;
        private String fast_width;
        private String h5_link;
        private int interest_alg;
        private String interest_rate_desc;
        private String loan_max;
        private String loan_min;
        private String loan_money;
        private String loan_period;
        private String mobile;
        private String news_link;
        private String pass_rate;
        private String pass_width;
        private String period_max;
        /**
         * Both ids are int, so an id that was never set reads as 0 and cannot be told apart from a
         * real id of 0.
         */
        private int platform_id;
        private String platform_name;
        private int platform_product_id;
        private String platform_product_name;
        private String product_introduct;
        private String product_logo;
        private int quota_sign;
        private String realname;
        private int sign;
        private String success_count;
        private String success_width;
        private String total_today_count;
        private String total_today_people;
        private String type_nid;
        /**
         * quota and term are lists of strings. No length, order or matching between them is
         * enforced here, and either one may be null.
         */
        private List<String> quota;
        private List<String> term;
        /**
         * The three typed lists start as null, not empty, so callers should check before
         * iterating.
         */
        private List<ConditionTagsBean> condition_tags;
        private List<TipsTagsBean> tips_tags;
        private List<LoanDetailBean> loan_detail;

        /**
         * is_preference is declared apart from the other fields but behaves the same way, as an
         * int that defaults to 0.
         */
        private int is_preference;

        public String getInterest_rate_desc() {
            return interest_rate_desc;
        }

        public void setInterest_rate_desc(String interest_rate_desc) {
            this.interest_rate_desc = interest_rate_desc;
        }

        public int getIs_preference() {
           return is_preference;
        }

        public void setIs_preference(int is_preference) {
            this.is_preference = is_preference;
        }

        public String getProduct_introduct() {
            return product_introduct;
        }

        public void setProduct_introduct(String product_introduct) {
            this.product_introduct = product_introduct;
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

        public String getFast_speed_desc() {
            return fast_speed_desc;
        }

        public void setFast_speed_desc(String fast_speed_desc) {
            this.fast_speed_desc = fast_speed_desc;
        }

        public String getType_nid() {
            return type_nid;
        }

        public void setType_nid(String type_nid) {
            this.type_nid = type_nid;
        }

        /**
         * Like every int getter here, this returns 0 for a bean whose id was never assigned.
         */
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

        public String getPlatform_name() {
            return platform_name;
        }

        public void setPlatform_name(String platform_name) {
            this.platform_name = platform_name;
        }

        /**
         * quota_sign and sign are plain ints. The setters accept any value, and no allowed range
         * is checked.
         */
        public int getQuota_sign() {
            return quota_sign;
        }

        public void setQuota_sign(int quota_sign) {
            this.quota_sign = quota_sign;
        }

        public String getLoan_max() {
            return loan_max;
        }

        public void setLoan_max(String loan_max) {
            this.loan_max = loan_max;
        }

        public String getLoan_min() {
            return loan_min;
        }

        public void setLoan_min(String loan_min) {
            this.loan_min = loan_min;
        }

        public String getLoan_money() {
            return loan_money;
        }

        public void setLoan_money(String loan_money) {
            this.loan_money = loan_money;
        }

        public String getPeriod_max() {
            return period_max;
        }

        public void setPeriod_max(String period_max) {
            this.period_max = period_max;
        }

        public String getLoan_period() {
            return loan_period;
        }

        public void setLoan_period(String loan_period) {
            this.loan_period = loan_period;
        }

        /**
         * interest_alg is an int code, and this class does not interpret or limit its values.
         */
        public int getInterest_alg() {
            return interest_alg;
        }

        public void setInterest_alg(int interest_alg) {
            this.interest_alg = interest_alg;
        }

        public String getSuccess_width() {
            return success_width;
        }

        public void setSuccess_width(String success_width) {
            this.success_width = success_width;
        }

        public String getSuccess_count() {
            return success_count;
        }

        public void setSuccess_count(String success_count) {
            this.success_count = success_count;
        }

        public String getFast_width() {
            return fast_width;
        }

        public void setFast_width(String fast_width) {
            this.fast_width = fast_width;
        }

        public String getFast_time() {
            return fast_time;
        }

        public void setFast_time(String fast_time) {
            this.fast_time = fast_time;
        }

        public String getFast_speed() {
            return fast_speed;
        }

        public void setFast_speed(String fast_speed) {
            this.fast_speed = fast_speed;
        }

        public String getAvg_quota() {
            return avg_quota;
        }

        public void setAvg_quota(String avg_quota) {
            this.avg_quota = avg_quota;
        }

        public String getAvg_quota_width() {
            return avg_quota_width;
        }

        public void setAvg_quota_width(String avg_quota_width) {
            this.avg_quota_width = avg_quota_width;
        }

        public String getPass_width() {
            return pass_width;
        }

        public void setPass_width(String pass_width) {
            this.pass_width = pass_width;
        }

        public String getPass_rate() {
            return pass_rate;
        }

        public void setPass_rate(String pass_rate) {
            this.pass_rate = pass_rate;
        }

        public String getNews_link() {
            return news_link;
        }

        public void setNews_link(String news_link) {
            this.news_link = news_link;
        }

        /**
         * The link fields are stored as plain strings, and nothing here checks that they are
         * well-formed URLs.
         */
        public String getH5_link() {
            return h5_link;
        }

        public void setH5_link(String h5_link) {
            this.h5_link = h5_link;
        }

        public String getApply_button_text_flag() {
            return apply_button_text_flag;
        }

        public void setApply_button_text_flag(String apply_button_text_flag) {
            this.apply_button_text_flag = apply_button_text_flag;
        }

        public String getApply_button_text() {
            return apply_button_text;
        }

        public void setApply_button_text(String apply_button_text) {
            this.apply_button_text = apply_button_text;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getSign() {
            return sign;
        }

        public void setSign(int sign) {
            this.sign = sign;
        }

        /**
         * This returns the stored list itself. A change a caller makes to it is seen by every
         * other user of this bean.
         */
        public List<String> getQuota() {
            return quota;
        }

        /**
         * The caller's list reference is stored, not a copy, so later changes to that list show up
         * here too.
         */
        public void setQuota(List<String> quota) {
            this.quota = quota;
        }

        public List<String> getTerm() {
            return term;
        }

        public void setTerm(List<String> term) {
            this.term = term;
        }

        public List<ConditionTagsBean> getCondition_tags() {
            return condition_tags;
        }

        public void setCondition_tags(List<ConditionTagsBean> condition_tags) {
            this.condition_tags = condition_tags;
        }

        public List<TipsTagsBean> getTips_tags() {
            return tips_tags;
        }

        public void setTips_tags(List<TipsTagsBean> tips_tags) {
            this.tips_tags = tips_tags;
        }

        /**
         * Like the other list getters, this can return null when no detail list was set.
         */
        public List<LoanDetailBean> getLoan_detail() {
            return loan_detail;
        }

        public void setLoan_detail(List<LoanDetailBean> loan_detail) {
            this.loan_detail = loan_detail;
        }

        /**
         * realname is returned exactly as stored, with no trimming or masking in this class.
         */
        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        /**
         * Pairs one title with its content. loan_detail keeps these in the order of the list it
         * was given.
         */
        public static class LoanDetailBean {

            private String title;
            private String content;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }

        /**
         * Has the same four fields as ConditionTagsBean but is a separate type, so a list of one
         * cannot be passed to the other's setter.
         */
        public static class TipsTagsBean {

            private String name;
            /**
             * Colours are kept as strings and their format is not checked here, so parsing them is
             * left to whatever draws the tag.
             */
            private String font_color;
            /**
             * The field is spelled boder_color, and its getter and setter follow that spelling.
             */
            private String boder_color;
            private String bg_color;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getFont_color() {
                return font_color;
            }

            public void setFont_color(String font_color) {
                this.font_color = font_color;
            }

            public String getBoder_color() {
                return boder_color;
            }

            public void setBoder_color(String boder_color) {
                this.boder_color = boder_color;
            }

            public String getBg_color() {
                return bg_color;
            }

            public void setBg_color(String bg_color) {
                this.bg_color = bg_color;
            }
        }

        /**
         * Describes each entry of condition_tags and matches TipsTagsBean field for field. A
         * change to one type does not carry over to the other.
         */
        public static class ConditionTagsBean {

            private String name;
            private String font_color;
            private String boder_color;
            private String bg_color;

            public String getName() {
                return name;
            }

            /**
             * The nested setters accept null like every other setter here, so a tag may have no
             * name.
             */
            public void setName(String name) {
                this.name = name;
            }

            public String getFont_color() {
                return font_color;
            }

            public void setFont_color(String font_color) {
                this.font_color = font_color;
            }

            public String getBoder_color() {
                return boder_color;
            }

            public void setBoder_color(String boder_color) {
                this.boder_color = boder_color;
            }

            public String getBg_color() {
                return bg_color;
            }

            public void setBg_color(String bg_color) {
                this.bg_color = bg_color;
            }
        }
    }
}
