package com.misara.comment;

import com.zhy.http.okhttp.request.RequestCall;

/**
 * Network calls for the comment page. Each method returns the RequestCall it builds so the caller
 * can hold on to it.
 */
public interface CommentModel {
    /**
     * 加载默认数据
     * @param product_id
     * @return
     */
    RequestCall loadData(int product_id);

    /**
     * 评论
     * @param content
     * @param product_id
     * @param result_id
     * @param satisfaction
     * @param loan_amount
     * @param platform_id
     * @param apply_time
     * @return
     */
    RequestCall submitCommentData(String content, int product_id, int result_id, String satisfaction, String loan_amount, int platform_id, String apply_time);
}
