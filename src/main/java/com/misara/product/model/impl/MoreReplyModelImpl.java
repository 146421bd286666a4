/*
 * Turns each reply-screen action into a request built by the ApiService singleton and returns its
 * RequestCall to the caller. Results arrive asynchronously in callbacks that report to the
 * presenter passed to the constructor. Every callback calls loadFinish first. On error_code 0 it
 * then passes the response data or the submitted values on; otherwise it reports the server
 * message through loadFailure. Transport errors only call loadFinish, so no message is shown for
 * them.
 */
package com.misara.product.model.impl;

import com.misara.api.ApiService;
import com.misara.entity.CommentApplysEntity;
import com.misara.entity.RequestWrapEntity;
import com.misara.entity.ThumbsUpDataEntity;
import com.misara.product.model.MoreReplyModel;
import com.misara.product.presenter.MoreReplyPresenter;
import com.misara.utils.MRequestCallback;
import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Call;

/**
 * MoreReplyModel层的具体实现
 */

public class MoreReplyModelImpl implements MoreReplyModel {

    /**
     * Set once in the constructor; every callback below calls it directly, so it must be non-null
     * before any request completes.
     */
    private MoreReplyPresenter presenter;

    public MoreReplyModelImpl(MoreReplyPresenter presenter) {
        this.presenter = presenter;

    }

    @Override
    public RequestCall loadAllReplys(int commentId, int pageIndex, int pageSize) {
        // No paging arithmetic happens here; pageIndex and pageSize go straight into the request.
        return ApiService.getInstance().getApplysByCommentIdV2(commentId, pageIndex, pageSize, new MRequestCallback<CommentApplysEntity>() {

            @Override
            public void onError(Call call, Exception e, int id) {
                presenter.loadFinish();
            }

            @Override
            public void onResponse(CommentApplysEntity response, int id) {
                // loadFinish runs before the error-code check so the loading state ends whether or
                // not the server accepted the request.
                presenter.loadFinish();
                if (response.getError_code() == 0) {
                    presenter.switchReplysData(response.getData());
                } else {
                    presenter.loadFailure(response.getError_message());
                    // Code 1500 triggers both the failure message and hasNoData, so an empty reply
                    // list is reported and also marked as having no data.
                    if (response.getError_code() == 1500) {
                        presenter.hasNoData();
                    }
                }
            }
        });
    }

    @Override
    public RequestCall submitReply(final int commentId, final int position, final String replyContent) {
        // The argument order differs from this method's: content comes before position.
        return ApiService.getInstance().createReplyRequestV2(commentId, replyContent, position, new MRequestCallback<RequestWrapEntity>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                presenter.loadFinish();
            }

            @Override
            public void onResponse(RequestWrapEntity response, int id) {
                presenter.loadFinish();
                if (response.getError_code() == 0) {
                    // The presenter gets back the values the caller sent, not anything read from
                    // the response, so it can update its list locally at that position.
                    presenter.replySuccess(commentId, position, replyContent);
                } else {
                    presenter.loadFailure(response.getError_message());
                }
            }
        });
    }

    @Override
    public RequestCall commentLikeStatusUpdate(int commentId, int status) {
        // commentLikeRequest takes status first and commentId second, the reverse of this method's
        // parameters.
        return ApiService.getInstance().commentLikeRequest(status, commentId, new MRequestCallback<ThumbsUpDataEntity>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                presenter.loadFinish();
            }

            @Override
            public void onResponse(ThumbsUpDataEntity response, int id) {
                presenter.loadFinish();
                if (response.getError_code() == 0) {
                    presenter.commentLikeStatusUpdateSuccess(response.getData());
                } else {
                    presenter.loadFailure(response.getError_message());
                }
            }
        });
    }

    @Override
    public RequestCall replyLikeStatusUpdate(final int commentId, int status) {
        return ApiService.getInstance().updateReplyClickUsefulRequest(status, commentId, new MRequestCallback<ThumbsUpDataEntity>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                presenter.loadFinish();
            }

            @Override
            public void onResponse(ThumbsUpDataEntity response, int id) {
                presenter.loadFinish();
                if (response.getError_code() == 0) {
                    // commentId is handed back as the replyId that replyLikeStatusUpdateSuccess
                    // expects, so the presenter can find the liked reply.
                    presenter.replyLikeStatusUpdateSuccess(response.getData(), commentId);
                } else {
                    presenter.loadFailure(response.getError_message());
                }
            }
        });
    }
}
