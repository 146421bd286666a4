/*
 * An OkHttp interceptor that lets each request proceed and then turns a non-200 status into a user
 * message. It does this only when the request carries the header isDealStatusCode with the exact
 * value "true". A 401 goes to dealCode401 to clear login state once, and 500 to 600 shows the
 * generic bad-network text. Other codes first try the error_message in a text body, then fall back
 * to a fixed text per code. Every message goes through showErrorMsg, and the caller still receives
 * a response with the original status.
 */
package com.misara.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.misara.application.BaseApplication;
import com.misara.entity.RequestWrapEntity;
import com.zhy.http.okhttp.utils.Platform;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * @title：StatusCodeInterceptor
 * @desc:  网络请求抛错误码信息
 */
public class StatusCodeInterceptor implements Interceptor {

    /**
     * Only 200 is treated as success by intercept, so codes such as 201 or 204 also enter the
     * error handling.
     */
    public static final int STATUS_CODE200 = 200;
    public static final int STATUS_CODE400 = 400;
    public static final int STATUS_CODE401 = 401;               // 该异常表示为登录失效
    public static final int STATUS_CODE403 = 403;
    public static final int STATUS_CODE404 = 404;               // 调用的接口不存在
    public static final int STATUS_CODE405 = 405;               // method和接口的请求方式不一致
    public static final int STATUS_CODE413 = 413;               // 上传的文件超过大小
    public static final int STATUS_CODE500 = 500;
    public static final int STATUS_CODE501 = 501;
    public static final int STATUS_CODE502 = 502;
    public static final int STATUS_CODE503 = 503;

    /**
     * Compared with the request header value; a missing header yields null, the comparison fails,
     * and the response passes through untouched, so handling is opt-in per request.
     */
    public static final String DEFAULT_ISDEALSTATUSCODE = "true";

    public static final String NETWORKBAD_STR = "网络信号差，请稍后再试";
    public static final String NETWORKBAD_STATUS400_STR = "拒绝访问，请稍后再试";
    public static final String NETWORKBAD_STATUS403_STR = "拒绝访问，请稍后再试";
    public static final String NETWORKBAD_STATUS404_STR = "访问资源不存在";
    public static final String NETWORKBAD_STATUS405_STR = "请求方法未允许";
    public static final String NETWORKBAD_STATUS401_STR = "登录失效，请重新登录";


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The response is obtained before any status checks; the handling below only adds side
        // effects and never retries or replaces the request.
        Response response = chain.proceed(request);

        //处理错误码信息
        if (DEFAULT_ISDEALSTATUSCODE.equals(request.header("isDealStatusCode"))) {
            if (response.code() != STATUS_CODE200) {
                if (response.code() == STATUS_CODE401) {
                    dealCode401();
                } else if (response.code() >= 500 && response.code() <= 600) {
                    // Server errors show the generic text whatever the body holds; the inclusive
                    // upper bound also takes 600.
                    showErrorMsg(NETWORKBAD_STR);
                } else {
                    try {
                        // A builder copy of the response, so localRes and response refer to the
                        // same body object.
                        Response localRes = response.newBuilder().build();
                        if (localRes != null) {
                            ResponseBody responseBody = localRes.body();
                            if (responseBody != null) {
                                MediaType mediaType = responseBody.contentType();
                                if (mediaType != null && isText(mediaType)) {
                                    // peekBody copies the body without consuming the original, so
                                    // the caller can still read it; Long.MAX_VALUE puts no limit
                                    // on the copy.
                                    String content = localRes.peekBody(Long.MAX_VALUE).string();
                                    // If the body is not valid JSON, or parsing yields null, the
                                    // exception is caught below and control falls to the
                                    // fixed-message switch. Example: a 404 whose JSON has an empty
                                    // error_message shows NETWORKBAD_STATUS404_STR, while a
                                    // non-empty error_message is shown as sent.
                                    RequestWrapEntity entity = JSON.parseObject(content, RequestWrapEntity.class);

                                    switch (localRes.code()) {
                                        case STATUS_CODE400:
                                            showErrorMsg(TextUtils.isEmpty(entity.getError_message()) ? NETWORKBAD_STATUS400_STR : entity.getError_message());
                                            break;
                                        case STATUS_CODE403:
                                            showErrorMsg(TextUtils.isEmpty(entity.getError_message()) ? NETWORKBAD_STATUS403_STR : entity.getError_message());
                                            break;
                                        case STATUS_CODE404:
                                            showErrorMsg(TextUtils.isEmpty(entity.getError_message()) ? NETWORKBAD_STATUS404_STR : entity.getError_message());
                                            break;
                                        case STATUS_CODE405:
                                            showErrorMsg(TextUtils.isEmpty(entity.getError_message()) ? NETWORKBAD_STATUS405_STR : entity.getError_message());
                                            break;
                                        case STATUS_CODE413:
                                            // 413 ignores any server message and always shows this
                                            // fixed English text.
                                            showErrorMsg("Request Entity Too Large!");
                                            break;
                                        default:
                                            showErrorMsg(TextUtils.isEmpty(entity.getError_message()) ? NETWORKBAD_STR : entity.getError_message());
                                            break;
                                    }
                                    // Returning here keeps the fixed-message switch below from
                                    // showing a second message; the rebuilt response still carries
                                    // the original, unconsumed body.
                                    return response.newBuilder().body(responseBody).build();
                                }
                            }
                        }
                    } catch (Exception e) {
                    }

                    // Reached when the body is missing, has no content type, is not text, or
                    // reading or parsing threw; the message then depends only on the status code.
                    switch (response.code()) {
                        case STATUS_CODE400:
                            showErrorMsg(NETWORKBAD_STATUS400_STR);
                            break;
                        case STATUS_CODE403:
                            showErrorMsg(NETWORKBAD_STATUS403_STR);
                            break;
                        case STATUS_CODE404:
                            showErrorMsg(NETWORKBAD_STATUS404_STR);
                            break;
                        case STATUS_CODE405:
                            showErrorMsg(NETWORKBAD_STATUS405_STR);
                            break;
                        case STATUS_CODE413:
                            showErrorMsg("Request Entity Too Large!");
                            break;
                        default:
                            showErrorMsg(NETWORKBAD_STR);
                            break;
                    }
                }
            }
        }
        return response;
    }

    /**
     * 判断是否为可读文本
     */
    private boolean isText(MediaType mediaType) {
        return (mediaType.type() != null && mediaType.type().equals("text"))
                || (mediaType.subtype() != null && (mediaType.subtype().equals("json")
                || mediaType.subtype().equals("xml") || mediaType.subtype().equals("html") || mediaType.subtype().equals("webviewhtml")));
    }

    private void dealCode401() {
        // IS_SHOW_LOGIN works as a one-shot guard: the first 401 clears it, so later 401s do
        // nothing here until other code sets it back to true.
        if (Constans.IS_SHOW_LOGIN) {
            Constans.IS_SHOW_LOGIN = false;

            Platform.get().execute(new Runnable() {
                @Override
                public void run() {
                    // Clearing runs only when a user is logged in, so a 401 after logout changes
                    // nothing.
                    if (ConfigUtils.isLogin(BaseApplication.getInstance())) {//已登陆才退出
                        ConfigUtils.exitLoginClearConfiguration(BaseApplication.getInstance());
                    }
                }
            });

        }
    }

    public void showErrorMsg(final String msg) {
        // Every message chosen in intercept is shown through Platform's executor rather than
        // directly inside the interceptor call.
        Platform.get().execute(new Runnable() {
            @Override
            public void run() {
                BaseAlertToast.showOnce(BaseApplication.getInstance(), msg);
            }
        });
    }

}
