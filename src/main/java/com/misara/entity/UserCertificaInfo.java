/*
 * Carries the inherited status keys and a DataBean of certification fields. Besides being filled
 * through its setters, DataBean can also be built by hand with its two-argument constructor.
 */
package com.misara.entity;

/**
 * The user's real-name certification: name, id card number and is_realname.
 */
public class UserCertificaInfo extends RequestWrapEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String realname;
        private String idcard;
        private int is_realname;

        public DataBean() {
        }

        /**
         * Sets only realname and idcard. is_realname stays 0 until setIs_realname is called, so an
         * object built this way reads 0 for that flag.
         */
        public DataBean(String realname, String idcard) {
            this.realname = realname;
            this.idcard = idcard;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public int getIs_realname() {
            return is_realname;
        }

        public void setIs_realname(int is_realname) {
            this.is_realname = is_realname;
        }
    }
}
