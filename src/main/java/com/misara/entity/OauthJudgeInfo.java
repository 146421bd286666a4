/*
 * Pairs the inherited status keys with a DataBean of two int flags, each read and written through
 * a plain getter and setter.
 */
package com.misara.entity;

/**
 * Whether the user is authorised and real-name certified for a product.
 */
public class OauthJudgeInfo extends RequestWrapEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Both flags read 0 when never set, so an unset flag looks the same as a 0 that was set on
         * purpose.
         */
        private int is_authen;
        private int is_realname;

        public int getIs_authen() {
            return is_authen;
        }

        public void setIs_authen(int is_authen) {
            this.is_authen = is_authen;
        }

        public int getIs_realname() {
            return is_realname;
        }

        public void setIs_realname(int is_realname) {
            this.is_realname = is_realname;
        }
    }
}
