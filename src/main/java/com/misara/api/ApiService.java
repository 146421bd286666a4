/*
 * Holds a single app-wide OkHttp client and turns each API operation into an HTTP call through
 * OkHttpUtils. Each public operation builds a mutable String map of parameters and passes it, with
 * a path and a callback, to an execute overload, and every overload goes to executeNet. For the
 * default host, executeNet first adds device and terminal parameters to that map, then signs the
 * path and the full map in getXSign, and builds a GET, POST or DELETE call with token, signature
 * and User-Agent headers. Calls to any other host get none of these headers or extra parameters.
 * Results and exceptions both arrive through the callback, and the built RequestCall is also
 * returned to the caller.
 */
package com.misara.api;

import android.text.TextUtils;
import android.util.Log;

import com.misara.application.BaseApplication;
import com.misara.bill.model.entity.AddOrAlterCreBillRequestEntity;
import com.misara.bill.model.entity.BillCreditBillEditRequestEntity;
import com.misara.bill.model.entity.BillCreditCardsNumsRequestEntity;
import com.misara.bill.model.entity.BillCreditDetailListRequestEntity;
import com.misara.bill.model.entity.BillHomeTotalDataRequestEntity;
import com.misara.bill.model.entity.BillLoanPayRequestEntity;
import com.misara.bill.model.entity.BillManagerCreditRequestEntity;
import com.misara.bill.model.entity.BillManagerProductListRequestEntity;
import com.misara.bill.model.entity.BillNetLoanEditRequestEntity;
import com.misara.bill.model.entity.BillProductBillDetailRequestEntity;
import com.misara.bill.model.entity.BillStepStatusRequestEntity;
import com.misara.bill.model.entity.CreditBillEntryBannerRequestEntity;
import com.misara.bill.model.entity.HomeBillListRequestEntity;
import com.misara.bill.model.entity.NetLoanProductDetailsTitleEntity;
import com.misara.bill.model.entity.NetLoanProductPlatformsRequestEntity;
import com.misara.bill.model.entity.SingleCreCardInfoEntity;
import com.misara.bill.model.entity.SingleLoanInfoEntity;
import com.misara.comment.entity.CommentBeforeRequestEntity;
import com.misara.entity.CommentApplysEntity;
import com.misara.entity.CommentListBean;
import com.misara.entity.MSmsCodeEntity;
import com.misara.entity.NewsByIdDataEntity;
import com.misara.entity.OauthDataEntity;
import com.misara.entity.OauthJudgeInfo;
import com.misara.entity.PopLoginRequestEntity;
import com.misara.entity.RequestWrapEntity;
import com.misara.entity.ServerConfigurationParameterRequestEntity;
import com.misara.entity.ShenHeRequestEntity;
import com.misara.entity.ThumbsUpDataEntity;
import com.misara.entity.UpgradeApkDataEntity;
import com.misara.entity.UserCertificaInfo;
import com.misara.home.model.entity.BankListRequestEntity;
import com.misara.product.entity.ProductCommentCountAndScoreRequestEntity;
import com.misara.product.entity.ProductDaquanListRequestEntity;
import com.misara.product_detail.bean.ProductBaseDataBean;
import com.misara.product_detail.bean.ProductCostBean;
import com.misara.product_detail.bean.ProductRelativeDataBean;
import com.misara.sdzj.R;
import com.misara.utils.ApkUtils;
import com.misara.utils.CacheInterceptor;
import com.misara.utils.ConfigUtils;
import com.misara.utils.MRequestCallback;
import com.misara.utils.StatusCodeInterceptor;
import com.misara.utils.SystemUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.log.LoggerInterceptor;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;

/**
 * 描述：单例设计模式
 */

public class ApiService implements ApiInterface {

    /**
     * Returns the default host that executeNet compares against when it decides whether to add
     * device parameters and signing headers.
     */
    public String getHost() {
        return host;
    }

    /**
     * Drops the last character of BMHttpRequest.BaseApiUrl, so a base that ends in '/' loses the
     * slash and the paths below, which all start with '/', join to it without a double slash. This
     * field is also the only string that sends a request down the signed branch of executeNet.
     */
    private String host = BMHttpRequest.BaseApiUrl.substring(0, BMHttpRequest.BaseApiUrl.length()-1);//请求的地址基址
    /**
     * Sent as terminalType and as the SMS and login "version" value. executeNet adds the same
     * literal "2" when terminalType is absent, so both routes send the same value.
     */
    private static final String PLATFORM_TYPE = "2";

    /**
     * 单例实现方式：静态内部类方式
     */
    private static class SingleInstanceHolder {
        /**
         * The JVM initializes this holder class only on the first getInstance call, so the client
         * is built lazily and only once. BaseApplication must already exist at that point, because
         * initOkHttp reads its cache directory.
         */
        private static ApiService apiService = new ApiService();
    }

    /**
     * The constructor is private, so this is the only way to obtain the instance.
     */
    public static ApiService getInstance() {
        return SingleInstanceHolder.apiService;
    }

    /**
     * executeNet handles only GET, POST and DELETE. POSTJSON and POSTFILE match none of its
     * branches.
     */
    public static final int GET = 0;
    public static final int POST = 1;
    public static final int DELETE = 2;
    public static final int POSTJSON = 3;
    public static final int POSTFILE = 4;
    /**
     * Stays null until initOkHttp runs. OkHttpUtils gets a reference to it in initOkHttpUtils.
     */
    private OkHttpClient sOkHttpClient;

    /**
     * Building the instance also configures the shared OkHttpUtils client, so the first
     * getInstance call has a global side effect.
     */
    private ApiService() {
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        // The order matters: initOkHttpUtils hands sOkHttpClient over, and that field is null
        // until initOkHttp has built it.
        initOkHttp();
        initOkHttpUtils();
    }

    /**
     * 初始化okhttputils
     */
    private void initOkHttpUtils() {
        // Every OkHttpUtils.get/post/delete call in executeNet runs on this client, so the
        // interceptors and cache configured below apply to all requests.
        OkHttpUtils.initClient(sOkHttpClient);
    }

    /**
     * Interceptors run in the order they are added: logging, then cache, then status-code
     * handling. The cache lives in a NetCache folder under the app cache directory and holds at
     * most 1024*1024*50 = 52,428,800 bytes.
     */
    private void initOkHttp() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //添加日志打印
        builder.addInterceptor(new LoggerInterceptor("zt", BMHttpRequest.ISBUG));
        //设置缓存路径
        File httpCacheDirectory = new File(BaseApplication.getInstance().getCacheDir(), "/NetCache");
        //设置缓存 50M
        Cache cache = new Cache(httpCacheDirectory, 1024 * 1024 * 50);
        //添加缓存拦截器
        CacheInterceptor cacheInterceptor = new CacheInterceptor();
        //设置缓存
        builder.cache(cache)
                .addInterceptor(cacheInterceptor);
        //设置statuscode拦截器
        builder.addInterceptor(new StatusCodeInterceptor());
        //设置超时和连接失败重试
        builder.connectTimeout(10, TimeUnit.SECONDS);
        // Together with the connect timeout, each connect, read or write phase fails after 10
        // seconds. The failure reaches the callback through OkHttpUtils.
        builder.readTimeout(10, TimeUnit.SECONDS);
        builder.writeTimeout(10, TimeUnit.SECONDS);
        // Lets OkHttp retry on another route or connection after a connection-level failure. This
        // does not repeat requests that got an HTTP error response.
        builder.retryOnConnectionFailure(true);
        sOkHttpClient = builder.build();
    }

    /**
     * Sends one query parameter newsId on the default host, so the final URL also carries deviceId
     * and terminalType.
     */
    @Override
    public RequestCall getNewsById(int newsId, MRequestCallback<NewsByIdDataEntity> callback) {
        Map<String, String> bodyParams = new HashMap<>();
        bodyParams.put("newsId", newsId + "");
        return execute(GET, "/v1/banners/new", bodyParams, callback);
    }

    /**
     * The HTTP method comes from the caller, so the same path can be used with different methods.
     * A method value other than GET, POST or DELETE makes executeNet return null without sending
     * anything.
     */
    @Override
    public RequestCall commentLikeRequest(int requestType, int commentId, MRequestCallback<ThumbsUpDataEntity> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("commentId", commentId + "");
        return execute(requestType, "/v1/comment/useful", map, callback);
    }

    /**
     * terminalType is already set here, so executeNet leaves it as is.
     */
    @Override
    public RequestCall getConfigurationParameters(MRequestCallback<ServerConfigurationParameterRequestEntity> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("terminalType", PLATFORM_TYPE);
        return execute(GET, "/v1/config/appkey", map, callback);
    }

    /**
     * The platform constant goes out under the key "version", not terminalType. executeNet still
     * adds terminalType "2" next to it.
     */
    @Override
    public RequestCall getQuickSMSCodeRequest(String phoneNum, MRequestCallback<MSmsCodeEntity> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phoneNum);
        map.put("version", PLATFORM_TYPE);
        return execute(POST, "/v1/sms/register", map, callback);
    }

    /**
     * The type value "4" is a fixed literal sent with every call. The ints are turned into decimal
     * strings, for example productId 12 becomes "12".
     */
    @Override
    public RequestCall createLoanMoneyRequest(int productId, int platformId, MRequestCallback<OauthDataEntity> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("productId", productId + "");
        map.put("platformId", platformId + "");
        map.put("type", "4");
        return execute(GET, "/v2/oauth/application", map, callback);
    }

    /**
     * A POST, so the parameters go into a form body, not the URL.
     */
    @Override
    public RequestCall createApplyRequest(int productId, MRequestCallback<RequestWrapEntity> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("productId", productId + "");
        return execute(POST, "/v1/credit/apply", map, callback);
    }

    /**
     * Starts from an empty map. The request therefore carries only the deviceId and terminalType
     * that executeNet adds, and they are also part of the signature.
     */
    @Override
    public RequestCall updateActiveUserRequest(MRequestCallback<RequestWrapEntity> callback) {
        Map<String, String> map = new HashMap<>();
        return execute(POST, "/v1/data/activeuser", map, callback);
    }

    /**
     * The resultId argument goes out under the key pageSize, and the fixed "10" goes out under
     * pageNum.
     */
    @Override
    public RequestCall getApplysByCommentIdV2(int replyType, int commentId, int resultId, MRequestCallback<CommentApplysEntity> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("commentId", commentId + "");
        map.put("pageSize", resultId + "");
        map.put("pageNum", "10");
        map.put("replyType", replyType + "");
        return execute(GET, "/v2/reply/replys", map, callback);
    }

    /**
     * Works like commentLikeRequest, keyed by replyId; the caller chooses the HTTP method.
     */
    @Override
    public RequestCall updateReplyClickUsefulRequest(int requestType, int replyId, MRequestCallback<ThumbsUpDataEntity> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("replyId", replyId + "");
        return execute(requestType, "/v1/reply/useful", map, callback);
    }

    /**
     * productId is already a String, so the + "" only turns a null into the text "null" and
     * otherwise leaves the value unchanged.
     */
    @Override
    public RequestCall getAllCommentListV4Request(String productId, int resultId, int pageSize, MRequestCallback<CommentListBean> callback) {
        Map<String, String> bodyParams = new HashMap<>();
        bodyParams.put("productId", productId + "");
        bodyParams.put("resultId", resultId + "");
        bodyParams.put("pageSize", pageSize + "");
        return execute(GET, "/v4/comment/comments", bodyParams, callback);
    }

    /**
     * A parentReplyId of -1 marks a top-level reply. The key is still sent, with an empty value,
     * so the signature always covers parentReplyId.
     */
    @Override
    public RequestCall createReplyRequestV2(int commentId, String content, int parentReplyId, MRequestCallback<RequestWrapEntity> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("commentId", commentId + "");
        map.put("content", content);
        // For example, parentReplyId 37 sends "37", while -1 sends "".
        if (parentReplyId != -1) {//如果该条回复是回复的回复
            map.put("parentReplyId", parentReplyId + "");
        } else {
            map.put("parentReplyId", "");
        }
        return execute(POST, "/v2/reply", map, callback);
    }

    /**
     * Sent as a single query parameter, plus the device parameters that executeNet adds.
     */
    @Override
    public RequestCall getCommentCountAndScoreData(String productId, MRequestCallback<ProductCommentCountAndScoreRequestEntity> callback) {
        Map<String, String> bodyParams = new HashMap<>();
        bodyParams.put("productId", productId + "");
        return execute(GET, "/v3/comment/score", bodyParams, callback);
    }

    /**
     * pageSize is fixed at 1, so the server is asked for one hot comment per call, positioned by
     * resultId.
     */
    @Override
    public RequestCall getHotCommentV4(String productId, int resultId, MRequestCallback<CommentListBean> callback) {
        Map<String, String> bodyParams = new HashMap<>();
        bodyParams.put("productId", productId + "");
        bodyParams.put("resultId", resultId + "");
        bodyParams.put("pageSize", 1 + "");
        return execute(GET, "/v4/comment/hots", bodyParams, callback);
    }

    /**
     * productId is an int here, while the other comment calls take a String. Either way it leaves
     * as a decimal string.
     */
    @Override
    public RequestCall getCommentBefore(int productId, MRequestCallback<CommentBeforeRequestEntity> callback) {
        Map<String, String> bodyParams = new HashMap<>();
        bodyParams.put("productId", productId + "");
        return execute(GET, "/v3/comment/before", bodyParams, callback);
    }

    /**
     * Arguments map to keys that differ from their names: loanRate goes under resultId, dayRate
     * under experience, moneyRate under loanMoney, loanPeriod under platformId and starImage under
     * applyTime. Whoever changes a key here must keep both ends in step.
     */
    @Override
    public RequestCall createOrUpdateCommentV3(String content, int productId, int loanRate, String dayRate, String moneyRate, int loanPeriod, String starImage, MRequestCallback<RequestWrapEntity> callback) {
        Map<String, String> bodyParams = new HashMap<>();
        bodyParams.put("content", content);
        bodyParams.put("productId", productId + "");
        bodyParams.put("resultId", loanRate + "");
        bodyParams.put("experience", dayRate);
        bodyParams.put("loanMoney", moneyRate);
        bodyParams.put("platformId", loanPeriod + "");
        bodyParams.put("applyTime", starImage);
        return execute(POST, "/v4/comment", bodyParams, callback);
    }

    /**
     * The most common overload: default host, and isDealStatusCode sent as "true".
     */
    public RequestCall execute(int requestType, String baseUrl, Map<String, String> bodyParams, Callback callback) {
        return executeNet(requestType, baseUrl, bodyParams, callback, true, host);
    }

    /**
     * Keeps isDeal true but lets the caller pick a host. A host that is not equal to the default
     * goes through the unsigned branch.
     */
    public RequestCall execute(int requestType, String baseUrl, Map<String, String> bodyParams, Callback callback, String customHost) {
        return executeNet(requestType, baseUrl, bodyParams, callback, true, customHost);
    }

    /**
     * Default host, with the caller choosing the isDealStatusCode header value.
     */
    public RequestCall execute(int requestType, String baseUrl, Map<String, String> bodyParams, Callback callback, boolean isDeal) {
        return executeNet(requestType, baseUrl, bodyParams, callback, isDeal, host);
    }

    /**
     * The full form; every overload ends up in executeNet with these same six values.
     */
    public RequestCall execute(int requestType, String baseUrl, Map<String, String> bodyParams, Callback callback, boolean isDeal, String customHost) {
        return executeNet(requestType, baseUrl, bodyParams, callback, isDeal, customHost);
    }

    /**
     * 请求执行
     *
     * @param baseUrl
     * @param bodyParams
     * @param callback
     */
    private RequestCall executeNet(int requestType, String baseUrl, Map<String, String> bodyParams, Callback callback, boolean isDeal, String host) {
        // Returns null when host is empty, when requestType is not GET, POST or DELETE, or when
        // building the call throws. If only call.execute throws, the built call is still returned.
        // Failures are printed and reported to the callback.
        RequestCall call = null;
        // An empty or null host stops the request before anything is built, and the callback is
        // not told.
        if (TextUtils.isEmpty(host)) {
            return call;
        }
        // Compared by string content, so a custom host that equals the default host text is also
        // signed and given device parameters.
        if (this.host.equals(host)) {
            // The caller's map is changed in place, and the values are added before signing so the
            // signature covers them. Because of this, callers pass a new HashMap and not an
            // immutable map: an immutable map would throw here. That throw happens outside the try
            // blocks, so it escapes executeNet instead of reaching the callback.
            if (bodyParams != null && !bodyParams.containsKey("deviceId"))
                bodyParams.put("deviceId", SystemUtil.getIMEI(BaseApplication.getInstance()));
            // A key the caller set itself wins over the default "2", as in
            // getProductsParticularRequest.
            if (bodyParams != null && !bodyParams.containsKey("terminalType"))
                bodyParams.put("terminalType", "2");
            // Gathered once per request and used only in the User-Agent below.
            String systemMsg = getSystemParams();
            // Produces an agent such as "<app name>/<version> (Android; brand; model; os;
            // language; HxW; imei)", with the app name taken from the application_name_type string
            // resource.
            String userAgent = BaseApplication.getInstance().getResources().getString(R.string.application_name_type) + "/" + BaseApplication.getInstance().getVersionName() + " (Android; " + systemMsg + ")";
            // Each method below has its own try block, so an exception from URL building, signing
            // or execution goes to callback.onError with a null call and id 0.
            if (requestType == GET) {
                try {
                    // The query string is built from the map after the device parameters were
                    // added. The signature below still uses only the host and the bare path,
                    // without the query string.
                    String newUrl = changeUrl(baseUrl, bodyParams);
                    // The X-Sign header is computed over the default host plus the path, so any
                    // host change has to keep this.host in step with the server's signing. The tag
                    // is the path, so requests to the same endpoint share a tag.
                    call = OkHttpUtils.get()
                            .url(host + newUrl)
                            .addHeader("X-Token", BaseApplication.getInstance().getUserToken())
                            .addHeader("X-Sign", getXSign(this.host + baseUrl, bodyParams))
                            .addHeader("User-Agent", userAgent)
                            .addHeader("Content-Type", "application/json; charset=utf-8")
                            .addHeader("X-Device", "android")
                            .addHeader("isDealStatusCode", "" + isDeal)
                            .tag(baseUrl)
                            .build();
                    // Starts the request on the shared client. The response or failure reaches the
                    // callback through OkHttpUtils.
                    call.execute(callback);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onError(null, e, 0);
                    }
                }
            } else if (requestType == POST) {
                try {
                    // The parameters go into a form body through OkHttpUtils params(), and the
                    // signature is computed over the same map.
                    call = OkHttpUtils.post()
                            .url(host + baseUrl)
                            .params(bodyParams)
                            .addHeader("X-Token", BaseApplication.getInstance().getUserToken())
                            .addHeader("X-Sign", getXSign(this.host + baseUrl, bodyParams))
                            .addHeader("User-Agent", userAgent)
                            .addHeader("Content-Type", "application/x-www-form-urlencoded;charset=utf-8")
                            .addHeader("X-Device", "android")
                            .addHeader("isDealStatusCode", "" + isDeal)
                            .tag(baseUrl)
                            .build();
                    // A null callback only matters to OkHttpUtils here. The error path below
                    // checks for null before calling it.
                    call.execute(callback);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onError(null, e, 0);
                    }
                }
            } else if (requestType == DELETE) {
                try {
                    // DELETE carries its parameters as a form body built by addParamToBuilder, not
                    // as a query string. A null value in the map throws there and is reported to
                    // the callback.
                    call = OkHttpUtils.delete()
                            .url(host + baseUrl)
                            .requestBody(addParamToBuilder(bodyParams).build())
                            .addHeader("X-Token", BaseApplication.getInstance().getUserToken())
                            .addHeader("X-Sign", getXSign(this.host + baseUrl, bodyParams))
                            .addHeader("User-Agent", userAgent)
                            .addHeader("X-Device", "android")
                            .addHeader("isDealStatusCode", "" + isDeal)
                            .tag(baseUrl)
                            .build();
                    // As with GET and POST, the built call is still returned even if execution
                    // throws afterwards.
                    call.execute(callback);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onError(null, e, 0);
                    }
                }
            }
        } else {
            // For a foreign host, a single try block covers all three methods, and the full URL is
            // logged under the tag "url_mmm".
            try {
                Log.i("url_mmm", host + baseUrl);
                if (requestType == GET) {
                    // Query encoding is the same as for the default host, but no device parameters
                    // are added, so an empty map leaves the path unchanged.
                    String newUrl = changeUrl(baseUrl, bodyParams);
                    call = OkHttpUtils.get()
                            .url(host + newUrl)
                            .addHeader("isDealStatusCode", "" + isDeal)
                            .tag(baseUrl)
                            .build();
                    call.execute(callback);
                } else if (requestType == POST) {
                    // Only the caller's own parameters are sent, with no token, signature or
                    // User-Agent header.
                    call = OkHttpUtils.post()
                            .url(host + baseUrl)
                            .params(bodyParams)
                            .addHeader("isDealStatusCode", "" + isDeal)
                            .tag(baseUrl)
                            .build();
                    call.execute(callback);
                } else if (requestType == DELETE) {
                    // Unlike the signed branch, this DELETE sends no body and no isDealStatusCode
                    // header, so its parameters are not sent at all.
                    call = OkHttpUtils.delete()
                            .url(host + baseUrl)
                            .tag(baseUrl)
                            .build();
                    call.execute(callback);
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (callback != null) {
                    callback.onError(null, e, 0);
                }
            }

        }
        // A null here means either that nothing was attempted or that building the call threw.
        return call;
    }

    /**
     * Builds "brand; model; osVersion; language; HxW; imei". The resolution puts the height first,
     * so a 1920-high, 1080-wide screen gives "1920x1080".
     */
    private String getSystemParams() {
        String queue = "";
        String brand = SystemUtil.getDeviceBrand();
        String model = SystemUtil.getSystemModel();
        String osVersion = SystemUtil.getSystemVersion();
        String language = SystemUtil.getSystemLanguage(); // 获取当前系统语言
        String resolution = BaseApplication.getInstance().getScreenHeight() + "x" + BaseApplication.getInstance().getScreenWidth();
        String imei = SystemUtil.getIMEI(BaseApplication.getInstance());
        queue += brand + "; " + model + "; " + osVersion + "; " + language + "; " + resolution + "; " + imei;
        return queue;
    }

    /**
     * 获取api签名
     *
     * @return
     */
    private String getXSign(String baseUrl, Map<String, String> bodyParams) {
        // The TreeSet orders the keys in natural String order, so the signature does not depend on
        // HashMap iteration order. A null bodyParams would throw here.
        TreeSet sortedSet = new TreeSet();
        Iterator it = bodyParams.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> mapEntry = (Map.Entry) it.next();
            String key = mapEntry.getKey();
            sortedSet.add(key);
        }
        // Concatenates key then value for each key, for example {b:"22", a:"1"} gives "a1b22". A
        // null value is appended as the text "null".
        StringBuilder strValuesBuilder = new StringBuilder();
        it = sortedSet.iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            strValuesBuilder.append(key);
            strValuesBuilder.append(bodyParams.get(key));
        }
        String userToken = BaseApplication.getInstance().getUserToken();
        String baseUrlSign = "";
        try {
            // If hashing fails, the URL part of the signature stays empty and signing continues.
            baseUrlSign = ApkUtils.sha1(baseUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String xSign = "";
        String s1 = "";
        String s2 = "";
        // Only the first three and the last three characters of the key-value string enter the
        // signature. With "a1b22" these are s1 "a1b" and s2 "b22". A non-empty string shorter than
        // 3 characters makes substring throw, and executeNet reports that to the callback.
        if (sortedSet.size() > 0) {
            s1 = strValuesBuilder.substring(0, 3);
            s2 = strValuesBuilder.substring(strValuesBuilder.length() - 3, strValuesBuilder.length());
        }
        // The value hashed is s1 + token + s2 + hash of the URL. With no parameters, s1 and s2
        // stay empty, so only the token and the URL hash count.
        userToken = s1 + userToken + s2 + baseUrlSign;
        try {
            // If this hash fails, the method returns the empty string and the request is still
            // sent with an empty X-Sign.
            xSign = ApkUtils.sha1(userToken);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return xSign;
    }

    /**
     * 添加参数到body
     *
     * @param bodyParams
     * @return
     */
    private FormBody.Builder addParamToBuilder(Map<String, String> bodyParams) {
        // Used only by the signed DELETE path. Each pair is logged under the tag "info" before it
        // is added.
        FormBody.Builder builder = new FormBody.Builder();
        Iterator<Map.Entry<String, String>> iterator = bodyParams.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            Log.i("info", entry.getKey() + "\t" + entry.getValue());
            // toString on a null key or value throws a NullPointerException, which executeNet
            // catches and passes to the callback.
            builder.add(entry.getKey().toString(), entry.getValue().toString());
        }
        return builder;
    }

    /**
     * 改变URL中中文参数的实际值
     *
     * @param url
     * @param bodyParams
     * @return
     */
    private String changeUrl(String url, Map<String, String> bodyParams) {
        // Appends "?" and then "key=value&" for each entry, and deleteCharAt removes the trailing
        // character. With {id:"5"} the result is "/path?id=5". With an empty map only "?" was
        // added, so the bare path comes back.
        StringBuilder newUrl = new StringBuilder(url);
        newUrl.append("?");
        Iterator<Map.Entry<String, String>> iterator = bodyParams.entrySet().iterator();
        String encodeValue = "";
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            // The one-argument URLEncoder.encode uses the platform default charset, so a space
            // becomes "+" and non-ASCII text becomes percent escapes. A null value throws here.
            encodeValue = URLEncoder.encode(entry.getValue().toString());
            newUrl.append(entry.getKey()).append("=").append(encodeValue).append("&");
        }
        newUrl.deleteCharAt(newUrl.toString().length() - 1);
        return newUrl.toString();
    }

    /**
     * The smscode argument goes out under the key "sign" and the sign argument under "code". The
     * channel comes from BaseApplication.getChannelInfo.
     */
    @Override
    public RequestCall popLoginRequest(String phoneNum, String smscode, String sign, MRequestCallback<PopLoginRequestEntity> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phoneNum);
        map.put("version", PLATFORM_TYPE);
        map.put("code", sign);
        map.put("sign", smscode);
        map.put("channel_fr", BaseApplication.getInstance().getChannelInfo());
        return execute(POST, "/v1/auth/quick/register", map, callback);
    }

    /**
     * An empty but mutable map is passed so executeNet can add the device parameters; these are
     * then the only parameters in the URL and the signature.
     */
    @Override
    public RequestCall getBannerInCreBillLeadEntry(MRequestCallback<CreditBillEntryBannerRequestEntity> callback) {
        return execute(GET, "/v1/banners/bill/import", new HashMap<String, String>(), callback);
    }

    /**
     * Same pattern: only the parameters that executeNet adds are sent.
     */
    @Override
    public RequestCall getCreBillBankListRequest(MRequestCallback<BankListRequestEntity> callback) {
        return execute(GET, "/v1/users/bill/platform/banks", new HashMap<String, String>(), callback);
    }

    /**
     * The ints bankId, isAlter and creditId are sent as decimal strings. The String arguments are
     * put in as they are, so a null becomes "null" in the signature and throws in form handling.
     */
    @Override
    public RequestCall addOrAlterCreBillRequest(int bankId, String cardNum, String repayDate, int isAlter, String creditAmount, String billDate, int creditId, MRequestCallback<AddOrAlterCreBillRequestEntity> callback) {
        Map<String, String> bodyParams = new HashMap<>();
        bodyParams.put("billBankId", bankId + "");
        bodyParams.put("creditcardNum", cardNum);
        bodyParams.put("repayDate", repayDate);
        bodyParams.put("alertStatus", isAlter + "");
        bodyParams.put("quota", creditAmount);
        bodyParams.put("billDate", billDate);
        bodyParams.put("creditcardId", creditId + "");
        return execute(POST, "/v1/users/bill/platform/banks/creditcard", bodyParams, callback);
    }

    /**
     * The same path as addOrAlterCreBillRequest, but with GET and only the card id.
     */
    @Override
    public RequestCall getSingleCreCardInfo(int creditId, MRequestCallback<SingleCreCardInfoEntity> callback) {
        Map<String, String> bodyParams = new HashMap<>();
        bodyParams.put("creditcardId", creditId + "");
        return execute(GET, "/v1/users/bill/platform/banks/creditcard", bodyParams, callback);
    }

    /**
     * The only DELETE on the default host; the id goes in the form body under billPlatformId.
     */
    @Override
    public RequestCall deleteCreCardRequest(int creId, MRequestCallback<RequestWrapEntity> callback) {
        Map<String, String> bodyParams = new HashMap<>();
        bodyParams.put("billPlatformId", creId + "");
        return execute(DELETE, "/v1/users/bill/platform", bodyParams, callback);
    }

    /**
     * Both flags are sent as ints converted to strings, so 0 and 1 become "0" and "1".
     */
    @Override
    public RequestCall saveCreCardRequest(int creId, int isAlterReplayMsg, int isIgonCard, MRequestCallback<RequestWrapEntity> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("billPlatformId", creId + "");
        map.put("alertStatus", isAlterReplayMsg + "");
        map.put("hiddenStatus", isIgonCard + "");
        return execute(POST, "/v1/users/bill/platform/status", map, callback);
    }

    /**
     * Sends no parameters of its own.
     */
    @Override
    public RequestCall getBillCreditDetailListRequest(MRequestCallback<BillCreditDetailListRequestEntity> callback) {
        return execute(GET, "/v1/users/bill/platform/banks/creditcards", new HashMap<String, String>(), callback);
    }

    /**
     * Sends no parameters of its own.
     */
    @Override
    public RequestCall getBillImportStepStatus(MRequestCallback<BillStepStatusRequestEntity> callback) {
        return execute(GET, "/v1/users/bill/banks/import/step", new HashMap<String, String>(), callback);
    }

    /**
     * MAIL maps to "0" and NOLINE_BANK to "1". Any other enum constant adds no importType, and the
     * request still goes out.
     */
    @Override
    public RequestCall getBillImportTypeDataListRequest(IMPORT_TYPE import_type, MRequestCallback callback) {
        Map<String, String> bodyParams = new HashMap<>();
        switch (import_type) {
            case MAIL:
                bodyParams.put("importType", "0");
                break;
            case NOLINE_BANK:
                bodyParams.put("importType", "1");
                break;
        }
        return execute(GET, "/v1/users/bill/banks/import/banks", bodyParams, callback);
    }

    /**
     * Sends no parameters of its own.
     */
    @Override
    public RequestCall getBillCreditCardsNums(MRequestCallback<BillCreditCardsNumsRequestEntity> callback) {
        return execute(GET, "/v1/users/bill/platform/banks/check", new HashMap<String, String>(), callback);
    }

    /**
     * A creditId or billId of -1 leaves that key out. The payAmount argument goes under billTime
     * and payDate under billMoney.
     */
    @Override
    public RequestCall billCreditBillDeal(int creditId, String payAmount, String payDate, int billId, MRequestCallback<BillCreditBillEditRequestEntity> callback) {
        Map<String, String> map = new HashMap<>();
        if (creditId != -1) {
            map.put("creditcardId", creditId + "");
        }
        map.put("billTime", payAmount + "");
        map.put("billMoney", payDate + "");
        if (billId != -1) {
            map.put("billId", billId + "");
        }
        return execute(POST, "/v1/users/bill/banks/creditcard", map, callback);
    }

    /**
     * Sends no parameters of its own.
     */
    @Override
    public RequestCall getBillLoanPayProducts(MRequestCallback<BillLoanPayRequestEntity> callback) {
        return execute(GET, "/v2/product/givebacks", new HashMap<String, String>(), callback);
    }

    /**
     * resultId goes out as pageSize, with pageNum fixed at "10". An empty or null ids string
     * leaves out deleteIds.
     */
    @Override
    public RequestCall getBillHomeListData(String ids, int resultId, BILL_HOME_DATA_TYPE type, MRequestCallback<HomeBillListRequestEntity> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", resultId + "");
        map.put("pageNum", "10");
        if (!TextUtils.isEmpty(ids)) {
            map.put("deleteIds", ids);
        }
        String url = "/v1/users/bill/banks/bills";
        // ALL and CREDIT keep the bank bills path. Only LOAN_PAY switches to the product bills
        // path, so that type's tag differs too.
        switch (type) {
            case ALL:
                map.put("billType", "0");
                break;
            case CREDIT:
                map.put("billType", "1");
                break;
            case LOAN_PAY:
                map.put("billType", "2");
                url = "/v1/users/bill/product/bills";
                break;
        }
        return execute(GET, url, map, callback);
    }

    /**
     * billType is fixed at "0".
     */
    @Override
    public RequestCall getBillHomeTotalData(MRequestCallback<BillHomeTotalDataRequestEntity> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("billType", 0 + "");
        return execute(GET, "/v1/users/bill/banks/count", map, callback);
    }

    /**
     * A POST that sends only the bill id.
     */
    @Override
    public RequestCall billAlreadyPayRequest(int billId, MRequestCallback<RequestWrapEntity> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("billId", billId + "");
        return execute(POST, "/v1/users/bill/status", map, callback);
    }

    /**
     * The parameter named creditId is sent as billProductId.
     */
    @Override
    public RequestCall loadSingleNetLoanInfo(int creditId, MRequestCallback<SingleLoanInfoEntity> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("billProductId", creditId + "");
        return execute(GET, "/v1/users/bill/platform/product", map, callback);
    }

    /**
     * The int ids and the alert flag become decimal strings, and the String arguments are passed
     * as they are.
     */
    @Override
    public RequestCall addOrAlertNetLoanBillRequest(int netLoanId, int productId, String productName, String periodTotal, String repayDay, String billPeriodNum,
                                                    String billMoney, int isAlterReplyMsg, MRequestCallback<BillNetLoanEditRequestEntity> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("billProductId", netLoanId + "");
        map.put("productId", productId + "");
        map.put("productName", productName);
        map.put("productPeriodTotal", periodTotal);
        map.put("productRepayDay", repayDay);
        map.put("productBillPeriodNum", billPeriodNum);
        map.put("billMoney", billMoney);
        map.put("alertStatus", isAlterReplyMsg + "");
        return execute(POST, "/v1/users/bill/platform/product", map, callback);
    }

    /**
     * Keyed by billProductId, like loadSingleNetLoanInfo.
     */
    @Override
    public RequestCall loadNetLoanProductDetailsTitle(int netLoanId, MRequestCallback<NetLoanProductDetailsTitleEntity> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("billProductId", netLoanId + "");
        return execute(GET, "/v1/users/bill/platform/product/info/count", map, callback);
    }

    /**
     * Here pageNum is fixed at "20", while resultId goes under pageSize.
     */
    @Override
    public RequestCall netLoanBillDetialListDataRequest(int netLoanId, int resultId, MRequestCallback<BillProductBillDetailRequestEntity> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("billProductId", netLoanId + "");
        map.put("pageSize", resultId + "");
        map.put("pageNum", "20");
        return execute(GET, "/v1/users/bill/platform/product/info", map, callback);
    }

    /**
     * money is sent under billMoney as given, without any formatting.
     */
    @Override
    public RequestCall netLoanBillDetialEditBillRequest(int billId, String money, MRequestCallback<RequestWrapEntity> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("billId", billId + "");
        map.put("billMoney", money);
        return execute(POST, "/v1/users/bill/product/money", map, callback);
    }

    /**
     * Sends no parameters of its own.
     */
    @Override
    public RequestCall loanPlatformListRequest(MRequestCallback<NetLoanProductPlatformsRequestEntity> callback) {
        return execute(GET, "/v1/users/bill/platform/product/products", new HashMap<String, String>(), callback);
    }

    /**
     * Same paging pattern, with pageNum fixed at "20".
     */
    @Override
    public RequestCall getBillManagerProductList(int resultId, MRequestCallback<BillManagerProductListRequestEntity> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", resultId + "");
        map.put("pageNum", "20");
        return execute(GET, "/v1/users/bill/platform/product/manages", map, callback);
    }

    /**
     * Same paging pattern, with pageNum fixed at "10".
     */
    @Override
    public RequestCall getBillManagerCreditList(int resultId, MRequestCallback<BillManagerCreditRequestEntity> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", resultId + "");
        map.put("pageNum", "10");
        return execute(GET, "/v1/users/bill/platform/banks/manages", map, callback);
    }

    /**
     * Same paging pattern, with pageNum fixed at "10".
     */
    @Override
    public RequestCall netLoanRecomProductListRequest(int resultId, MRequestCallback<ProductDaquanListRequestEntity> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", resultId + "");
        map.put("pageNum", "10");
        return execute(GET, "/v1/product/bill/specials", map, callback);
    }

    /**
     * The callback comes first here, unlike most of the methods above. The amounts are sent as
     * strings without checks.
     */
    @Override
    public RequestCall getProductsCalculatorRequest(MRequestCallback<ProductCostBean> callback, String prod, String loanMoney, String loanTimes) {
        Map<String, String> map = new HashMap<>();
        map.put("productId", prod + "");
        map.put("loanMoney", loanMoney);
        map.put("loanTimes", loanTimes);
        return execute(GET, "/v4/products/calculator", map, callback);
    }

    /**
     * Sets deviceId and terminalType itself, so executeNet's containsKey checks leave these values
     * alone.
     */
    @Override
    public RequestCall getProductsParticularRequest(MRequestCallback<ProductRelativeDataBean> callback, String productId) {
        Map<String, String> map = new HashMap<>();
        map.put("productId", productId + "");
        map.put("terminalType", PLATFORM_TYPE);
        map.put("deviceId", SystemUtil.getIMEI(BaseApplication.getInstance()));
        return execute(GET, "/v5/products/particular", map, callback);
    }

    /**
     * productId is put in as it is. A null value makes changeUrl throw, and that error reaches the
     * callback.
     */
    @Override
    public RequestCall getProductsDetailRequest(MRequestCallback<ProductBaseDataBean> callback, String productId) {
        Map<String, String> map = new HashMap<>();
        map.put("productId", productId);
        return execute(GET, "/v4/products/detail", map, callback);
    }

    /**
     * A POST, so the name and ID number travel in the form body and also enter the signature's
     * first and last three characters.
     */
    @Override
    public RequestCall toRealCertificaUserIdentity(MRequestCallback<UserCertificaInfo> callback, String name, String identiform) {
        Map<String, String> map = new HashMap<>();
        map.put("realname", name);
        map.put("idcard", identiform);
        return execute(POST, "/v1/users/identity/certifica", map, callback);
    }

    /**
     * phone goes under the key nid. A null type leaves the key out, while an empty type is still
     * sent.
     */
    @Override
    public RequestCall toFakeCertificaUserIdentity(MRequestCallback<UserCertificaInfo> callback, String name, String identiform, String phone, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("realname", name);
        map.put("idcard", identiform);
        map.put("nid", phone);
        if (type != null)
            map.put("type", type);
        return execute(POST, "/v1/users/identity/oneloan/certifica", map, callback);
    }

    /**
     * Uses the same path as toRealCertificaUserIdentity but with GET and no parameters of its own.
     */
    @Override
    public RequestCall getUserCertificaInfo(MRequestCallback<UserCertificaInfo> callback) {
        return execute(GET, "/v1/users/identity/certifica", new HashMap<String, String>(), callback);
    }

    /**
     * productType is fixed at "1", and indent comes from ConfigUtils.getIndentLofin with "0"
     * passed as its second argument.
     */
    @Override
    public RequestCall getMatchProductsByLable(MRequestCallback<ProductDaquanListRequestEntity> callback, int productId) {
        Map<String, String> map = new HashMap<>();
        map.put("productId", productId + "");
        map.put("productType", "1");
        map.put("indent", ConfigUtils.getIndentLofin(BaseApplication.getInstance(), 0 + ""));
        return execute(GET, "/v1/product/tag/matchs", map, callback);
    }

    /**
     * Sends the product id as its only parameter.
     */
    @Override
    public RequestCall getOauthJudgeInfo(MRequestCallback<OauthJudgeInfo> callback, int productId) {
        Map<String, String> map = new HashMap<>();
        map.put("productId", productId + "");
        return execute(GET, "/v1/oauth/judge", map, callback);
    }

    /**
     * type joins the application_name_type resource and the version name with "_". channelType is
     * trimmed and sent only when the channel id is not empty.
     */
    @Override
    public RequestCall shenHeRequest(MRequestCallback<ShenHeRequestEntity> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("type", BaseApplication.getInstance().getResources().getString(R.string.application_name_type) + "_" + BaseApplication.getInstance().getVersionName());
        map.put("platType", "android");
        if (!TextUtils.isEmpty(BaseApplication.getInstance().getChannelId()))
            map.put("channelType", BaseApplication.getInstance().getChannelId().trim());
        return execute(GET, "/v1/config/ios/pending", map, callback);
    }

    @Override
    public RequestCall upgradeAndroidRequest(String appKey, String type, String version, MRequestCallback<UpgradeApkDataEntity> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("platType", appKey);
        map.put("appType", type);
        map.put("versionName", version);
        // appKey goes under platType, type under appType and version under versionName. These come
        // in as String arguments, not read from BaseApplication.
        return execute(GET, "/v1/versions/android", map, callback);
    }
}
