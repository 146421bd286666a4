/*
 * Holds the server base addresses as mutable static strings that the static block copies into
 * BaseUrl and BaseApiUrl when the class is initialized.
 */
package com.misara.api;

public abstract class BMHttpRequest {

    public static String host = "https://mapi.lender.example/index.php?r=";//正式服
       public static String BaseUrl;
    public static String hostApi = "https://api.lender.example/";
    public static String HELPER_BASE = "https://m.lender.example";
    public static String CLUB_PATH = "https://sns.lender.example/m/index.php?s=/club/index/index.html&sd_version=android";//正式服

    public static boolean ISBUG = false;
    public static String CLUB_BASE_PATH = "https://sns.lender.example";//正式服
    public static String BaseApiUrl;


    static{
        // Static field initializers above run first in text order, so host is already set; the
        // copy is made once, and later assignments to host do not change BaseUrl.
        BaseUrl = host;
        // -Dsdzj.api.host=http://127.0.0.1:<port>/ points the app at another server, such as the stand-in.
        hostApi = System.getProperty("sdzj.api.host", hostApi);
        // Assigned after the property lookup, so it holds the property's value when one is set and
        // the default hostApi otherwise.
        BaseApiUrl = hostApi;
    }

}
