/*
 * Issues the comment screen's requests through the ApiService singleton and sends each result to
 * the presenter passed to the constructor. A successful hot-comment load chains into a full-list
 * load from offset 0. That second RequestCall is handed to the presenter through addNetToQueue.
 * The two list loads end with hasNoMoreData on failure and never call loadFinish. The header, like
 * and reply requests call loadFinish first and report non-zero error codes through loadFailure.
 */
package com.misara.product.model.impl;

import com.misara.api.ApiService;
import com.misara.entity.CommentListBean;
import com.misara.entity.RequestWrapEntity;
import com.misara.entity.ThumbsUpDataEntity;
import com.misara.product.entity.ProductCommentCountAndScoreRequestEntity;
import com.misara.product.model.NewCommentModel;
import com.misara.product.presenter.NewCommentPresener;
import com.misara.utils.MRequestCallback;
import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Call;

/**
 * 评论页面的Model
 */
public class NewCommentModelImpl implements NewCommentModel {

    /**
     * Package-private and set only in the constructor; every callback below dereferences it.
     */
    NewCommentPresener mPresener;

    public NewCommentModelImpl(NewCommentPresener presener) {
        this.mPresener = presener;
    }

    @Override
    public RequestCall loadCommentHeaderData(String productId) {
        return ApiService.getInstance().getCommentCountAndScoreData(productId, new MRequestCallback<ProductCommentCountAndScoreRequestEntity>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mPresener.loadFinish();
            }

            @Override
            public void onResponse(ProductCommentCountAndScoreRequestEntity response, int id) {
                mPresener.loadFinish();
                if (response.getError_code() == 0) {
                    // A successful response with null data is dropped; the presenter sees only
                    // loadFinish.
                    if (response.getData() != null) {
                        mPresener.switchCommentHeaderData(response.getData());
                    }
                } else {
                    mPresener.loadFailure(response.getError_message());
                }
            }
        });
    }

    @Override
    public RequestCall loadCommentData(final String pid, int resultId, int offset) {
        // offset is passed through unchanged; the hot-comment path always starts it at 0.
        return ApiService.getInstance().getAllCommentListV4Request(pid, resultId, offset, new MRequestCallback<CommentListBean>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network error is handled like an exhausted list: the presenter is told there
                // is nothing more, and no error message is shown.
                mPresener.hasNoMoreData();
            }

            @Override
            public void onResponse(CommentListBean response, int id) {
                if (response.getError_code() == 0) {
                    if (response.getData() != null) {
                        // If data is null on success, no presenter method is called.
                        mPresener.swtichAllCommentData(response.getData());
                    }
                } else {
                    mPresener.hasNoMoreData();
                }
            }
        });
    }

    @Override
    public RequestCall loadHotCommentData(final String pid, final int resultId) {
        return ApiService.getInstance().getHotCommentV4(pid, resultId, new MRequestCallback<CommentListBean>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mPresener.hasNoMoreData();
            }

            @Override
            public void onResponse(CommentListBean response, int id) {
                if (response.getError_code() == 0) {
                    mPresener.swtichHotCommentData(response.getData());
                    // The full list is requested only after hot comments arrive, using the same
                    // pid and resultId from offset 0. The new call is queued with the presenter so
                    // it is tracked like the first request.
                    mPresener.addNetToQueue(loadCommentData(pid, resultId, 0));
                } else if (response.getError_code() == 1500) {
                    //如果热门评论没有数据，则只请求所有评论
                    mPresener.addNetToQueue(loadCommentData(pid, resultId, 0));
                } else {
                    // Any other error code shows the message and stops the list, and the full list
                    // is never requested.
                    mPresener.loadFailure(response.getError_message());
                    mPresener.hasNoMoreData();
                }
            }
        });
    }

    @Override
    public RequestCall updateCommentLike(int type, int commentID) {
        // type is sent as the like status to the same endpoint that
        // MoreReplyModelImpl.commentLikeStatusUpdate uses.
        return ApiService.getInstance().commentLikeRequest(type, commentID, new MRequestCallback<ThumbsUpDataEntity>() {

            @Override
            public void onError(Call call, Exception e, int id) {
                mPresener.loadFinish();
            }

            @Override
            public void onResponse(ThumbsUpDataEntity response, int id) {
                mPresener.loadFinish();
                if (response.getError_code() == 0) {
                    if (response.getData() != null) {
                        mPresener.switchLikeCommentByIdData(response.getData());
                    }
                } else {
                    mPresener.loadFailure(response.getError_message());
                }
            }
        });
    }

    @Override
    public RequestCall submitReplyContentRequest(final int commentId, final String content) {
        // This method has no position parameter, so -1 fills the position slot of
        // createReplyRequestV2. MoreReplyModelImpl passes a list position there instead.
        return ApiService.getInstance().createReplyRequestV2(commentId, content, -1, new MRequestCallback<RequestWrapEntity>() {

            @Override
            public void onError(Call call, Exception e, int id) {
                mPresener.loadFinish();
            }

            @Override
            public void onResponse(RequestWrapEntity response, int id) {
                mPresener.loadFinish();
                if (response.getError_code() == 0) {
                    // The submitted commentId and content are echoed back; the response body is
                    // only checked for its error code.
                    mPresener.replySuccess(commentId, content);
                } else {
                    mPresener.loadFailure(response.getError_message());
                }
            }
        });
    }
}
