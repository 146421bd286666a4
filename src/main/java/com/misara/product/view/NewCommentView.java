/*
 * Screen side of a product comment list: a presenter passes comment pages, hot comments, header
 * counts and scores, and reply and like updates through these methods, and can ask the screen to
 * start an activity for a result with a given Intent.
 */
package com.misara.product.view;

import android.content.Intent;

import com.misara.entity.CommentListBean;
import com.misara.home.MBaseView;
import com.misara.product.entity.ProductCommentCountAndScoreRequestEntity;

public interface NewCommentView extends MBaseView {

    void startActivityByIntentForResultInActivity(Intent data);

    void replySuccess(CommentListBean.DataBean.ListBean.ReplysBean entity, int position);

    void showCommentData(CommentListBean.DataBean data);

    void changeZanState(int position, int status);

    void showCommentHeaderData(ProductCommentCountAndScoreRequestEntity.DataBean data);

    void dataLoadFinish();

    boolean isHasHead();

    void showHotCommentData(CommentListBean.DataBean hotCommentData);

    void initStatus();
}
