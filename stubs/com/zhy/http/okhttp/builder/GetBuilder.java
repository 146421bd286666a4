// Stand-in for okhttputils' GetBuilder (not served): builds a GET request.
package com.zhy.http.okhttp.builder;

import okhttp3.Request;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {
    @Override
    protected Request makeRequest() {
        return builder.get().build();
    }
}
