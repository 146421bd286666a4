/*
 * Drives a product's comment screen: a header with counts and score, hot comments filtered by a
 * tag id, a paged comment list, likes and replies. start and refreshData queue the header and
 * hot-comment requests, loadNextPage walks pages through loadCommentData, and tagClickEventDeal
 * swaps the tag filter and resets paging. Requests are built by a NewCommentModel that gets this
 * presenter, and results return through the switch/swtich methods and replySuccess. pageNum,
 * resultId and the last liked commentId are shared between these calls.
 */
package com.misara.product.presenter.impl;

import android.content.Intent;

import com.misara.entity.CommentListBean;
import com.misara.entity.ThumbsUpEntity;
import com.misara.product.entity.ProductCommentCountAndScoreRequestEntity;
import com.misara.product.model.NewCommentModel;
import com.misara.product.model.impl.NewCommentModelImpl;
import com.misara.product.presenter.NewCommentPresener;
import com.misara.product.view.NewCommentView;
import com.misara.sdzj.R;
import com.misara.utils.ApkUtils;
import com.misara.utils.ConfigUtils;
import com.misara.utils.QuickLoginUtil;
import com.zhy.http.okhttp.request.RequestCall;

public class NewCommentPresenerImpl implements NewCommentPresener {

    NewCommentView mView;
    NewCommentModel mModel;

    private String mProductId;
    /**
     * 1-based page number. loadNextPage pre-increments it, so its first call asks for page 2.
     */
    private int pageNum = 1;
    /**
     * Tag filter sent with hot-comment and page requests; 0 until a tag is clicked.
     */
    private int resultId = 0;
    /**
     * Comment whose like was last toggled, or -1 if none; switchLikeCommentByIdData uses it to
     * pick which comment changes.
     */
    int commentId = -1;

    public NewCommentPresenerImpl(NewCommentView view, String productId) {
        this.mView = view;
        this.mProductId = productId;
        this.mModel = new NewCommentModelImpl(this);
    }

    @Override
    public void saveData(Intent intent) {

    }

    @Override
    public void switchCommentHeaderData(ProductCommentCountAndScoreRequestEntity.DataBean data) {
        mView.showCommentHeaderData(data);
    }

    @Override
    public void hasNoMoreData() {
        mView.dataLoadFinish();
    }

    @Override
    public void swtichAllCommentData(CommentListBean.DataBean data) {
        // Paging ends on the last page (pageNum equal to pageCount) or on a non-null empty list;
        // the data is shown either way.
        if (pageNum == data.getPageCount()) {
            mView.dataLoadFinish();
        }
        if (data.getList() != null && data.getList().size() == 0) {
            mView.dataLoadFinish();
        }
        mView.showCommentData(data);
    }

    @Override
    public void swtichHotCommentData(CommentListBean.DataBean data) {
        mView.showHotCommentData(data);
    }

    @Override
    public void addNetToQueue(RequestCall call) {
        // Queues a request built outside the presenter, under the same network check as the
        // others.
        if (ApkUtils.isAccessNetwork(mView.getContext())) {
            mView.initStatus();
            mView.addNetReqToQueue(call);
        } else {
            mView.showMsg(mView.getContext().getResources().getString(R.string.nonetwork_hint));
        }
    }

    @Override
    public void start() {
        if (ApkUtils.isAccessNetwork(mView.getContext())) {
            mView.showLoading();
            mView.initStatus();
            mView.addNetReqToQueue(mModel.loadCommentHeaderData(mProductId));
            mView.addNetReqToQueue(mModel.loadHotCommentData(mProductId, resultId));
        } else {
            mView.showMsg(mView.getContext().getResources().getString(R.string.nonetwork_hint));
            // Offline, loading is also marked finished, so the list does not wait for data.
            mView.dataLoadFinish();
        }
    }

    @Override
    public void loadFinish() {
        mView.hideLoading();
    }

    @Override
    public void loadFailure(String error) {
        mView.showMsg(error);
    }

    @Override
    public void loadNextPage() {
        if (ApkUtils.isAccessNetwork(mView.getContext())) {
            mView.initStatus();
            mView.addNetReqToQueue(mModel.loadCommentData(mProductId, resultId, ++pageNum));
        } else {
            mView.showMsg(mView.getContext().getResources().getString(R.string.nonetwork_hint));
        }
    }

    @Override
    public void refreshData() {
        // Paging restarts at 1. The header is only requested again if the view has none.
        pageNum = 1;
        if (ApkUtils.isAccessNetwork(mView.getContext())) {
            if (!mView.isHasHead()) {
                mView.addNetReqToQueue(mModel.loadCommentHeaderData(mProductId));
            }
            mView.initStatus();
            mView.addNetReqToQueue(mModel.loadHotCommentData(mProductId, resultId));
        } else {
            mView.showMsg(mView.getContext().getResources().getString(R.string.nonetwork_hint));
            mView.dataLoadFinish();
        }
    }

    @Override
    public void clickZanEventDeal(int commentId, int is_useful) {
        // Stored before the network and login checks, so the like result can be matched to this
        // comment.
        this.commentId = commentId;
        if (ApkUtils.isAccessNetwork(mView.getContext())) {
            if (ConfigUtils.isLogin(mView.getContext())) {
                // is_useful 0 (not liked) sends status 1; any other value sends status 2.
                int status = is_useful == 0 ? 1 : 2;
                mView.addNetReqToQueue(mModel.updateCommentLike(status, commentId));
            } else {
                toLog();
            }
        } else {
            mView.showMsg("请检查网络");
        }
    }

    @Override
    public void switchLikeCommentByIdData(ThumbsUpEntity data) {
        if (commentId != -1) {
            mView.changeZanState(commentId, data.getIs_useful());
            if (data.getIs_useful() == 1) {
                mView.showMsg("点赞成功");
            } else {
                mView.showMsg("取消点赞");
            }
        }
    }

    @Override
    public void tagClickEventDeal(int resultId) {
        this.resultId = resultId;
        // A new tag restarts paging from page 1 with the new filter.
        pageNum = 1;
        if (ApkUtils.isAccessNetwork(mView.getContext())) {
            mView.initStatus();
            mView.addNetReqToQueue(mModel.loadHotCommentData(mProductId, this.resultId));
        } else {
            mView.showMsg(mView.getContext().getResources().getString(R.string.nonetwork_hint));
        }
    }

    @Override
    public void submitContent(int commentId, String content) {
        if (ApkUtils.isAccessNetwork(mView.getContext())) {
            mView.addNetReqToQueue(mModel.submitReplyContentRequest(commentId, content));
        } else {
            mView.showMsg(mView.getContext().getResources().getString(R.string.nonetwork_hint));
        }
    }

    @Override
    public void replySuccess(int position, String content) {
        // Builds a local reply from the submitted text and the username that ConfigUtils returns,
        // so the view can add it at the given position.
        CommentListBean.DataBean.ListBean.ReplysBean bean = new CommentListBean.DataBean.ListBean.ReplysBean();
        bean.setContent(content);
        bean.setUsername(ConfigUtils.getUsetrName(mView.getContext(), "123"));
        mView.replySuccess(bean, position);
    }

    /**
     * Opens a login-only dialog for a logged-out like; its success callback does nothing further.
     */
    private void toLog() {
        QuickLoginUtil.createLoginOnlyDialog(mView.getContext(), new QuickLoginUtil.LoginCallback() {
            @Override
            public void success(String mobile) {

            }
        }).showDialog();
    }
}
