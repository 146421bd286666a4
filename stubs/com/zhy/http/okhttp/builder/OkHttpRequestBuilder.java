// Stand-in for okhttputils' request builder base (not served): url, tag and headers of an okhttp3 Request.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Request;

public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder> {
    protected Request.Builder builder = new Request.Builder();

    public T url(String url) {
        builder.url(url);
        return (T) this;
    }

    public T tag(Object tag) {
        builder.tag(tag);
        return (T) this;
    }

    public T addHeader(String key, String val) {
        builder.addHeader(key, val);
        return (T) this;
    }

    public RequestCall build() {
        return new RequestCall(makeRequest());
    }

    protected abstract Request makeRequest();
}
