/*
 * Wraps the inherited status keys and a DataBean of four fields that describe the newest app
 * release, read back through plain getters.
 */
package com.misara.entity;

/**
 * The newest app version: is_upload 1 optional update, 2 forced update.
 */
public class UpgradeApkDataEntity extends RequestWrapEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * version_code is a String, so comparing it with the installed Android version code, which
         * is an int, needs a parse first, for example "12" to 12.
         */
        private String version_code;
        private String app_url;
        private String upgrade_point;
        /**
         * is_upload reads 0 when unset, which is neither 1 nor 2, so it matches neither update
         * kind.
         */
        private int is_upload;

        public String getVersion_code() {
            return version_code;
        }

        public void setVersion_code(String version_code) {
            this.version_code = version_code;
        }

        public String getApp_url() {
            return app_url;
        }

        public void setApp_url(String app_url) {
            this.app_url = app_url;
        }

        public String getUpgrade_point() {
            return upgrade_point;
        }

        public void setUpgrade_point(String upgrade_point) {
            this.upgrade_point = upgrade_point;
        }

        public int getIs_upload() {
            return is_upload;
        }

        public void setIs_upload(int is_upload) {
            this.is_upload = is_upload;
        }
    }
}
