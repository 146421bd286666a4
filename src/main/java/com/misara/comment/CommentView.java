package com.misara.comment;

import android.content.Context;
import android.content.Intent;

import com.misara.comment.entity.CommentBeforeRequestEntity;
import com.zhy.http.okhttp.request.RequestCall;

/**
 * I 获取Context
 * I 加载view  hide show
 * I 网络添加到队列
 * I 错误消息的提示
 * I Activity 的结束
 * I 页面结束的Intent的设置
 * I 加载出默认的数据点  基本信息 额度范围
 */
public interface CommentView {
    /**
     * Used for the network check and for image loading.
     */
    Context getContext();

    void showLoding();

    void hideLoging();

    void addNetToQueue(RequestCall requestCall);

    void showMsg(String msg);

    void finishView();

    /**
     * Receives the result Intent before finishView is called.
     */
    void savePageFinishData(Intent intent);

    void showDefaultData(CommentBeforeRequestEntity.DataBean dataBean);
}
