/*
 * Carries the inherited status keys plus a DataBean that holds two nested beans, each wrapping one
 * appkey String. The two bean types have the same shape but are separate classes, so each
 * service's key is reached through its own getter chain, such as
 * getData().getScorpio().getAppkey().
 */
package com.misara.entity;

/**
 * App keys of the outside services (Moxie as scorpio, PaiPaiDai as ppd).
 */
public class ServerConfigurationParameterRequestEntity extends RequestWrapEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Each bean stays null until set, so the getter chain above throws NullPointerException
         * when that bean was never filled.
         */
        private ScorpioBean scorpio;
        private PpdBean ppd;

        public ScorpioBean getScorpio() {
            return scorpio;
        }

        public void setScorpio(ScorpioBean scorpio) {
            this.scorpio = scorpio;
        }

        public PpdBean getPpd() {
            return ppd;
        }

        public void setPpd(PpdBean ppd) {
            this.ppd = ppd;
        }

        public static class ScorpioBean {
            private String appkey;

            public String getAppkey() {
                return appkey;
            }

            public void setAppkey(String appkey) {
                this.appkey = appkey;
            }
        }

        public static class PpdBean {
            private String appkey;

            public String getAppkey() {
                return appkey;
            }

            public void setAppkey(String appkey) {
                this.appkey = appkey;
            }
        }
    }
}
