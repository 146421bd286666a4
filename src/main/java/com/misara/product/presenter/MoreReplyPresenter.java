/*
 * Declares what the reply screen's presenter must offer. Some methods take Intent, Editable and
 * view arguments for screen events. Others are result methods that MoreReplyModelImpl calls from
 * its request callbacks, such as switchReplysData, replySuccess, replyLikeStatusUpdateSuccess and
 * hasNoData. loadFinish and loadFailure, which the model also calls, come from MBasePresenter.
 */
package com.misara.product.presenter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.misara.entity.CommentApplysEntity;
import com.misara.entity.ThumbsUpEntity;
import com.misara.home.MBasePresenter;

/**
 * Presenter层的接口
 */

public interface MoreReplyPresenter extends MBasePresenter {

    /**
     * No MoreReplyModel method takes a sort type, so this value stays in the presenter, and
     * getSortType is its only reader declared here.
     */
    void setSortType(int sortType);

    int getSortType();

    /**
     * 保存数据
     */
    void saveData(Intent intent);

    /**
     * 刷新数据
     */
    void refreshData();

    /**
     * 去后台加载更多数据
     */
    void loadNextPageData();

    /**
     * 回复成功
     */
    void replySuccess(int commentId, int position, String replyContent);

    /**
     * 评论点赞的更新，成功后做的事情
     * @param likeBean
     */
    void commentLikeStatusUpdateSuccess(ThumbsUpEntity likeBean);

    /**
     * 加载回复数据成功
     */
    void switchReplysData(CommentApplysEntity.DataBean replysBean);

    /**
     * 回复内容的处理
     */
    void inputContentDeal(Editable editable, TextView commentCount, TextView contentCount);

    /**
     * 回复的点击事件
     */
    void replyClicked(int position, CommentApplysEntity.DataBean.ReplysBean.ListBean item);

    /**
     * 赞的点击事件
     */
    void zanClicked(int likeStatus, CommentApplysEntity.DataBean.ReplysBean.ListBean data);

    /**
     * 点赞请求成功后做的事情
     * @param data
     */
    void replyLikeStatusUpdateSuccess(ThumbsUpEntity data, int replyId);

    /**
     * 没有数据
     */
    void hasNoData();

    /**
     * 回复内容检查
     */
    void replyContentCheck(String replyContent);

    /**
     * 回复布局被点击触发的事件
     */
    void replyLayoutClickedDeal(int commentId, View contentView, EditText replyInputET, View submitView, RecyclerView parentListView);
}
