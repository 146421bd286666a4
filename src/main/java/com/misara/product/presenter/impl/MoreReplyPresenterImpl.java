/*
 * Drives the screen for one comment and its replies, sitting between a MoreReplyView and a
 * MoreReplyModel. User actions and list paging come in from the view, and the presenter checks
 * network access through ApkUtils before each request. The model builds each request and the view
 * queues it; the presenter passes itself to the model, whose results come back through
 * switchReplysData, replySuccess and the two like-status success methods. saveData must run before
 * start so that commentId is set. Five fields carry state between calls: the page, the sort order,
 * the comment id, the last loaded comment data and the target of the next reply.
 */
package com.misara.product.presenter.impl;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.misara.application.BaseApplication;
import com.misara.entity.CommentApplysEntity;
import com.misara.entity.ThumbsUpEntity;
import com.misara.product.model.MoreReplyModel;
import com.misara.product.model.impl.MoreReplyModelImpl;
import com.misara.product.presenter.MoreReplyPresenter;
import com.misara.product.view.MoreReplyView;
import com.misara.sdzj.R;
import com.misara.utils.ApkUtils;

public class MoreReplyPresenterImpl implements MoreReplyPresenter {

    private MoreReplyView mView;
    private MoreReplyModel mModel;

    /**
     * 1-based page of replies. loadNextPageData raises it, refreshData resets it, and start reuses
     * whatever value it holds.
     */
    private int page = 1;
    //所有回复：时间(0)/热度(1)
    private int replyType = 0;
    /**
     * Stays 0 until saveData runs, and becomes -1 if the intent has no "commentId" extra.
     */
    private int commentId;
    /**
     * Comment data from the last switchReplysData call. replyClicked reads it to restore the input
     * hint, and zanClicked reads it to toggle the header comment's like.
     */
    private CommentApplysEntity.DataBean dataBean;
    /**
     * Target of the next reply: -1 means the comment itself, otherwise the id of the reply that
     * was tapped.
     */
    int replyParentId = -1;

    public MoreReplyPresenterImpl(MoreReplyView view) {
        this.mView = view;
        this.mModel = new MoreReplyModelImpl(this);
    }

    @Override
    public void start() {
        if (ApkUtils.isAccessNetwork(mView.getContext())) {
            // A fresh load drops any reply target picked earlier, so the next reply goes to the
            // comment.
            replyParentId = -1;
            mView.recoverDefaultLoadSet();
            mView.showLoading();
            mView.addNetReqToQueue(mModel.loadAllReplys(replyType, commentId, page));
        } else {
            mView.showMsg(mView.getContext().getResources().getString(R.string.nonetwork_hint));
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
    public void hasNoData() {

    }

    @Override
    public void saveData(Intent intent) {
        commentId = intent.getIntExtra("commentId", -1);
    }

    @Override
    public void switchReplysData(CommentApplysEntity.DataBean data) {
        mView.updateTitle(data.getReply_count() + "条回复");
        if (replyType == 0) {
            mView.setSortType("按时间");
        } else {
            mView.setSortType("按热度");
        }
        dataBean = data;
        replyParentId = -1;
        mView.setReplyInputBoxHintContent("回复 " + dataBean.getUsername());
        if (data.getReplys() != null) {
            // Paging ends when the comment has no reply pages (pageCount 0) or the current page is
            // the last one. For example, pageCount 3 with page 3 stops further loading, while the
            // replies of that page are still shown.
            if (data.getReplys().getPageCount() == 0) {
                mView.loadDataFinish();
            } else {
                if (data.getReplys().getPageCount() == page) {
                    mView.loadDataFinish();
                }
            }
            mView.showReplysData(data.getReplys().getList());
        }
        // The header comment is shown even when the replies object is null.
        mView.showCommentData(data);
    }

    @Override
    public void refreshData() {
        page = 1;
        start();
    }

    @Override
    public void loadNextPageData() {
        if (ApkUtils.isAccessNetwork(mView.getContext())) {
            // The page is raised before its request is queued, so the request asks for the next
            // page.
            page++;
            mView.addNetReqToQueue(mModel.loadAllReplys(replyType, commentId, page));
        } else {
            mView.showMsg(mView.getContext().getResources().getString(R.string.nonetwork_hint));
        }
    }

    @Override
    public void inputContentDeal(Editable s, TextView text_length, TextView reply_text) {
        // String length counts UTF-16 chars against a 140 limit. From 1 to 140 the counter is
        // hidden and sending is enabled. Above 140 the overflow is shown as a negative number, so
        // 150 chars gives "-10", and sending is disabled. Empty input greys out and disables
        // sending.
        int length = s.toString().length();
        if (length > 0 && length <= 140) {
            if (text_length.getVisibility() == View.VISIBLE) {
                text_length.setVisibility(View.GONE);
            }
            reply_text.setTextColor(mView.getContext().getResources().getColor(R.color.app_primary_color));
            reply_text.setEnabled(true);
        } else if (length > 140) {
            if (text_length.getVisibility() == View.GONE) {
                text_length.setVisibility(View.VISIBLE);
            }
            length = length - 140;
            text_length.setText("-" + length);
            reply_text.setEnabled(false);
            reply_text.setTextColor(mView.getContext().getResources().getColor(R.color.home_up));
        } else {
            if (text_length.getVisibility() == View.VISIBLE) {
                text_length.setVisibility(View.GONE);
            }
            reply_text.setTextColor(mView.getContext().getResources().getColor(R.color.text_99));
            reply_text.setEnabled(false);
        }
    }

    @Override
    public void replyContentCheck(String content) {
        if (ApkUtils.isAccessNetwork(mView.getContext())) {
            mView.showLoading();
            // replyParentId decides whether the reply goes to the comment (-1) or to one reply.
            mView.addNetReqToQueue(mModel.submitReply(commentId, replyParentId, content));
        } else {
            mView.showMsg(mView.getContext().getResources().getString(R.string.nonetwork_hint));
        }
    }

    @Override
    public void replyClicked(int position, CommentApplysEntity.DataBean.ReplysBean.ListBean entity) {
        // Position -1 stands for the header comment, not a list item.
        if (position == -1) {
            replyParentId = -1;
            if (dataBean != null) {
                mView.setReplyInputBoxHintContent("回复 " + dataBean.getUsername());
            }
        } else {
            replyParentId = entity.getId();
            mView.setReplyInputBoxHintContent("回复 " + entity.getUsername());

        }

    }

    @Override
    public void replySuccess(int code, int position, String content) {
        // After a reply succeeds, the sort goes back to time order (0), which the next load
        // request uses.
        replyType = 0;
        mView.showMsg("回复成功");
        mView.replySuccess();
    }

    @Override
    public void zanClicked(int position, CommentApplysEntity.DataBean.ReplysBean.ListBean entity) {
        if (ApkUtils.isAccessNetwork(mView.getContext())) {
            mView.showLoading();
            if (position == -1) {
                // Like toggles send status 2 when the item is already liked (is_useful 1) and
                // status 1 otherwise. Position -1 toggles the comment, and any other position
                // toggles that reply.
                if (dataBean.getIs_useful() == 1) {
                    mView.addNetReqToQueue(mModel.commentLikeStatusUpdate(commentId, 2));
                } else {
                    mView.addNetReqToQueue(mModel.commentLikeStatusUpdate(commentId, 1));
                }
            } else {
                if (entity.getIs_useful() == 1) {
                    mView.addNetReqToQueue(mModel.replyLikeStatusUpdate(entity.getId(), 2));
                } else {
                    mView.addNetReqToQueue(mModel.replyLikeStatusUpdate(entity.getId(), 1));
                }
            }
        } else {
            mView.showMsg(mView.getContext().getResources().getString(R.string.nonetwork_hint));
        }
    }

    @Override
    public void commentLikeStatusUpdateSuccess(ThumbsUpEntity entity) {
        if (entity.getIs_useful() == 0) {
            mView.showMsg("取消点赞");
        } else {
            mView.showMsg("点赞成功");
        }
        mView.refreshHeaderData(entity.getIs_useful());
    }

    @Override
    public void replyLikeStatusUpdateSuccess(ThumbsUpEntity entity, int position) {
        mView.updateReplyLikeClickStatus(position, entity.getIs_useful());
        if (entity.getIs_useful() == 0) {
            mView.showMsg("取消点赞");
        } else {
            mView.showMsg("点赞成功");
        }
    }

    @Override
    public void setSortType(int type) {
        // Only stores the order. It takes effect on the next start or loadNextPageData request.
        replyType = type;
    }

    @Override
    public void replyLayoutClickedDeal(int position, View clickItem, EditText et, View resultLayout, RecyclerView details_recyclerview) {
        // Focuses the input and opens the soft keyboard before any scrolling.
        et.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) mView.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(et, 0);
        // Scrolling is only done for list items; position -1 (the header comment) just opens the
        // keyboard.
        if (position >= 0) {
            int[] clicked_location = new int[2];
            // The item's screen position is captured now, before the keyboard moves anything.
            if (clickItem != null)
                clickItem.getLocationOnScreen(clicked_location);
            // scroll the list so the clicked item sits just above the input layout
            details_recyclerview.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (clickItem == null) {
                        return;
                    }
                    int[] RinputLayoutLocation = new int[2];
                    resultLayout.getLocationOnScreen(RinputLayoutLocation);
                    // The 500 ms delay lets the input layout settle before its position is read.
                    // The scroll is item height + item top - input top; with the item top at 900,
                    // height 100 and input top at 700, it scrolls 300 so the item's bottom meets
                    // the input.
                    int disY = clickItem.getHeight() + clicked_location[1] - RinputLayoutLocation[1];
                    if (clicked_location[1] > BaseApplication.getInstance().getScreenHeight() / 2) {
                        Log.i("infozzzzzzzzzzzzzz", "-------------------------");
                    }
                    details_recyclerview.smoothScrollBy(0, disY);
                }
            }, 500);
        }
    }

    @Override
    public int getSortType() {
        return replyType;
    }
}
