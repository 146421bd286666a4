package com.misara.product.model;

import com.zhy.http.okhttp.request.RequestCall;

/**
 * Model层
 */

public interface MoreReplyModel {
    /**
     * 加载回复列表
     */
    RequestCall loadAllReplys(int commentId, int pageIndex, int pageSize);

    /**
     * 提交回复请求
     */
    RequestCall submitReply(int commentId, int position, String replyContent);

    /**
     * 点赞请求
     */
    RequestCall commentLikeStatusUpdate(int commentId, int status);

    /**
     * 回复的点赞请求
     * @param commentId
     * @param status
     * @return
     */
    RequestCall replyLikeStatusUpdate(int commentId, int status);
}
