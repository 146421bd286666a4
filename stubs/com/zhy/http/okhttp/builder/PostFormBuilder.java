// Stand-in for okhttputils' PostFormBuilder (not served): builds a form-encoded POST request.
package com.zhy.http.okhttp.builder;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    private final Map<String, String> params = new LinkedHashMap<>();

    public PostFormBuilder params(Map<String, String> params) {
        if (params != null) this.params.putAll(params);
        return this;
    }

    @Override
    protected Request makeRequest() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // Null values become empty strings here; okhttputils passes them on, where FormBody
            // throws.
            form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        return builder.post(form.build()).build();
    }
}
