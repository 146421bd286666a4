// Stand-in for okhttputils' OtherRequestBuilder (not served): builds a DELETE (or other method) request with an optional body.
package com.zhy.http.okhttp.builder;

import okhttp3.Request;
import okhttp3.RequestBody;

public class OtherRequestBuilder extends OkHttpRequestBuilder<OtherRequestBuilder> {
    private final String method;
    private RequestBody requestBody;

    public OtherRequestBuilder(String method) {
        this.method = method;
    }

    public OtherRequestBuilder requestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return this;
    }

    @Override
    protected Request makeRequest() {
        if (requestBody == null && "DELETE".equals(method)) {
            return builder.delete().build();
        }
        return builder.method(method, requestBody).build();
    }
}
