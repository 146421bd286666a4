/*
 * Screen side of the reply list for one comment: a presenter pushes reply pages, the comment
 * header, sort label, title, and reply and like updates through these methods, while
 * loadDataFinish and recoverDefaultLoadSet turn paging off and on.
 */
package com.misara.product.view;

import com.misara.entity.CommentApplysEntity;
import com.misara.home.MBaseView;

import java.util.List;

public interface MoreReplyView extends MBaseView {
    void showReplysData(List<CommentApplysEntity.DataBean.ReplysBean.ListBean> listBeans);

    void loadDataFinish();

    void recoverDefaultLoadSet();

    void showCommentData(CommentApplysEntity.DataBean commentDataBean);

    void setReplyInputBoxHintContent(String hintContent);

    void replySuccess();

    void refreshHeaderData(int replyCount);

    void updateReplyLikeClickStatus(int position, int likeStatus);

    void setSortType(String sortType);

    void updateTitle(String title);
}
