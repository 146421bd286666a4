/*
 * View contract a presenter can call for messages, loading indicators, closing, its Context, and
 * queuing RequestCall objects.
 */
package com.misara.home;

import android.content.Context;

import com.zhy.http.okhttp.request.RequestCall;

public interface MBaseView {
    void showMsg(String msg);
    Context getContext();
    void finishView();
    void showLoading();
    void hideLoading();
    void addNetReqToQueue(RequestCall call);
}
