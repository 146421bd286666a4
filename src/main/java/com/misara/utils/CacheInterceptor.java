/*
 * Lets HTTP responses be served from the OkHttp cache when the device is offline. The network
 * state is read through ApkUtils with the application instance. It is checked once before the
 * request is sent and again after the response arrives. Each check decides a separate rewrite: the
 * first of the request's cache policy, the second of the response's Cache-Control header.
 */
package com.misara.utils;

import com.misara.application.BaseApplication;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Offline, FORCE_CACHE makes the chain answer only from the cache instead of trying the
        // network.
        if (!ApkUtils.isAccessNetwork(BaseApplication.getInstance())) {
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
        }
        Response response = chain.proceed(request);
        Response.Builder newBuilder = response.newBuilder();
        if (ApkUtils.isAccessNetwork(BaseApplication.getInstance())) {
            int maxAge = 0;
            // A max-age of 0 makes a cached copy stale at once, so later online calls go back to
            // the server.
            newBuilder.header("Cache-Control", "public, max-age=" + maxAge);
        } else {
            // 60*60*24*28 = 2,419,200 seconds, so an offline read accepts a cached response up to
            // 28 days old.
            int maxStale = 60 * 60 * 24 * 28;
            newBuilder.header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale);
        }

        return newBuilder.build();
    }
}
