/*
 * Declares the comment screen's network calls: header data, full and hot comment lists, comment
 * likes and reply submission. Each returns a RequestCall handle that the caller keeps or queues.
 */
package com.misara.product.model;

import com.zhy.http.okhttp.request.RequestCall;

public interface NewCommentModel {
    /**
     * 加载评论头部数据
     */
    RequestCall loadCommentHeaderData(String productId);

    /**
     * 加载所有评论数据
     */
    RequestCall loadCommentData(String productId, int sortType, int count);

    /**
     * 加载热门评论数据
     */
    RequestCall loadHotCommentData(String productId, int sortType);

    /**
     * 评论的点赞请求
     */
    RequestCall updateCommentLike(int type, int commentID);

    /**
     * 提交回复
     */
    RequestCall submitReplyContentRequest(int commentId, String content);
}
