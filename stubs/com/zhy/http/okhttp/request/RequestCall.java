// Stand-in for okhttputils' RequestCall (not served): one built request, sent through OkHttpUtils, cancellable.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Request;

public class RequestCall {
    private final Request request;
    private Call call;

    public RequestCall(Request request) {
        this.request = request;
    }

    public void execute(Callback callback) {
        call = OkHttpUtils.getInstance().getOkHttpClient().newCall(request);
        OkHttpUtils.getInstance().execute(this, callback);
    }

    public Call getCall() {
        return call;
    }

    /**
     * Always 0 in this stub, while okhttputils returns the id set on the request builder.
     */
    public int getId() {
        return 0;
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }
}
