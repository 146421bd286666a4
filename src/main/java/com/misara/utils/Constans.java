/*
 * Holds app-wide values as static fields. Most are non-final and act as shared mutable state
 * between screens; ConfigUtils, for example, changes several at logout. Three fields name cache
 * subdirectory suffixes, and a nested class groups signing parameters.
 */
package com.misara.utils;

public class Constans {
    public static String MOXIE_APIKEY = "";

    /**
     * Upper bound on text length; the name suggests callers compare input against it.
     */
    public static final int MAX_TEXT_LEANGH = 140;
    public static int IS_SHENHE = 1;
    public static boolean isUpdateNameOrUserIcon = false;
    public static boolean isUpdateIdentity = false;
    /***
     * 2:用来判断是否为登录
     */
    public static int IS_IN_DETIAL = 0;
    public static String modify_phone = "";
    public static int COLLEC = 0;
    public static String credit = "";
    public static String user_name = "";
    public static String data = "";
    public static boolean IS_SHOW_LOGIN=true;





    /**
     * APK Document Catch
     */
    public static String APKCAHEDIR = "/sdapk";

    /**
     * advert Document Catch
     */
    public static String ADVCAHEDIR = "/sdadv";

    /**
     * QR code Document Catch
     */
    public static String QRCODECAHEDIR = "/sdqrcode";



    /**
     * Groups an app id, a public key and a private key; only PRIVATE_KEY is non-final and can be
     * set at run time.
     */
    public static class PaiPaiDaiParameter {
        /**
         * app_id
         */
        public static final String APP_ID = "YOUR_PAIPAIDAI_APP_ID";

        /**
         * public_key
         */
        public static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC4Q0QuIf14ZVIP9voeMxkyn0jZixC+DY2HPXhqqQJWCJBeUBH45ibr6J8NWbteqE+vF9JXL9p87F3hAEbdcNDEhY27QRmt+bQCIUql4OTMQ09Hce7OqRKROAQz9pEaMdDmt4Mn6zpoWfyvT40TxGGvqrzUiLH2bMViawJArdiEdwIDAQAB";

        /**
         * private_key
         */
        public static String PRIVATE_KEY = "";
    }
}
