/*
 * Login data model: a RequestWrapEntity subclass whose single added field holds a DataBean of user
 * profile and status values. DataBean is a plain holder in which each of its fields is read and
 * written through one getter and one setter, with no logic. Its field declarations are scattered
 * among the accessors, which Java allows in any order.
 */
package com.misara.entity;

public class PopLoginRequestEntity extends RequestWrapEntity {


    /**
     * Null until setData is called; readers must check before using the nested bean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer instance. Unset int fields read as 0
     * and unset String fields as null.
     */
    public static class DataBean {
        /**
         * indent
         * user_name
         * accessToken
         * activated
         * sex
         * realname
         * user_photo
         * is_identity
         * username
         * mobile
         * is_username
         * flag
         * sd_user_id
         */

        private int indent;
        /**
         * user_name and username are separate fields with separate accessors, getUser_name and
         * getUsername; setting one leaves the other unchanged.
         */
        private String user_name;
        /**
         * Stored exactly as given, with no trimming or validation, and null until set.
         */
        private String accessToken;
        private int activated;
        private String sex;
        private String realname;
        private String user_photo;
        private int is_identity;

        /**
         * A method may use a field declared further down the class, as sd_user_id is here.
         */
        public int getSd_user_id() {
            return sd_user_id;
        }

        public void setSd_user_id(int sd_user_id) {
            this.sd_user_id = sd_user_id;
        }

        private int sd_user_id;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        private String username;
        private String mobile;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public int getIndent() {
            return indent;
        }

        public void setIndent(int indent) {
            this.indent = indent;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public int getActivated() {
            return activated;
        }

        public void setActivated(int activated) {
            this.activated = activated;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getUser_photo() {
            return user_photo;
        }

        public void setUser_photo(String user_photo) {
            this.user_photo = user_photo;
        }

        public int getIs_identity() {
            return is_identity;
        }

        public void setIs_identity(int is_identity) {
            this.is_identity = is_identity;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        private int is_username;
        private int flag;

        public int getIs_username() {
            return is_username;
        }

        public void setIs_username(int is_username) {
            this.is_username = is_username;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public int getIs_realname() {
            return is_realname;
        }

        public void setIs_realname(int is_realname) {
            this.is_realname = is_realname;
        }

        public int getIs_user_fake_realname() {
            return is_user_fake_realname;
        }

        public void setIs_user_fake_realname(int is_user_fake_realname) {
            this.is_user_fake_realname = is_user_fake_realname;
        }

        /**
         * is_realname and is_user_fake_realname are independent ints; setting either leaves the
         * other alone, and both start at 0.
         */
        private int is_realname;
        private int is_user_fake_realname;




    }
}
