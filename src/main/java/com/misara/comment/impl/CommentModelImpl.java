/*
 * Model for the comment page that builds its two network requests through ApiService and routes
 * their outcomes back to the presenter. Each method returns the RequestCall so the caller can
 * queue it. Each callback first calls loadFinish, then either delivers data or success or passes
 * an error text to loadError. The presenter given to the constructor must be non-null because
 * every callback uses it.
 */
package com.misara.comment.impl;

import com.misara.api.ApiService;
import com.misara.comment.CommentModel;
import com.misara.comment.CommentPresenter;
import com.misara.comment.entity.CommentBeforeRequestEntity;
import com.misara.entity.RequestWrapEntity;
import com.misara.utils.MRequestCallback;
import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Call;

public class CommentModelImpl implements CommentModel {

    private CommentPresenter presenter;


    public CommentModelImpl(CommentPresenter commentPresenter) {
        this.presenter = commentPresenter;
    }

    @Override
    public RequestCall loadData(final int product_id) {
        return ApiService.getInstance().getCommentBefore(product_id,
                new MRequestCallback<CommentBeforeRequestEntity>() {
                    // A network failure ends loading and shows the error message.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        presenter.loadFinish();
                        presenter.loadError(e.getMessage());
                    }

                    @Override
                    public void onResponse(CommentBeforeRequestEntity response, int id) {
                        presenter.loadFinish();
                        // error_code 0 means success; a success with null data only ends loading
                        // and leaves the presenter's defaults unset.
                        if (response.getError_code() == 0) {
                            if (response.getData() != null) {
                                presenter.switchDefaultData(response.getData());
                            }
                        } else {
                            // Server-side failures reuse the same loadError path as network
                            // failures, carrying the server's message.
                            presenter.loadError(response.getError_message());
                        }
                    }
                });
    }

    @Override
    public RequestCall submitCommentData(String content, int product_id, int result_id, String satisfaction, String loan_amount, int platform_id, String apply_time) {
        return ApiService.getInstance().createOrUpdateCommentV3(content, product_id, result_id, satisfaction, loan_amount,
                platform_id, apply_time, new MRequestCallback<RequestWrapEntity>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        presenter.loadFinish();
                        // An exception's message can be null, and that null reaches the view's
                        // showMsg as is.
                        presenter.loadError(e.getMessage());
                    }

                    @Override
                    public void onResponse(RequestWrapEntity response, int id) {
                        presenter.loadFinish();
                        // Success triggers commentSuccess, which closes the page; any other code
                        // keeps the page open with the error shown.
                        if (response.getError_code() == 0) {
                            presenter.commentSuccess();
                        } else {
                            presenter.loadError(response.getError_message());
                        }
                    }
                });
    }
}
