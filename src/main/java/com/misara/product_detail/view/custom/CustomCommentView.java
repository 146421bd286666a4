/*
 * Shows a product's rating summary and up to two sample comments, each in a CommentItemView. Below
 * them sits one clickable text that reads either a more-comments label with the total count or an
 * empty-comments label. setData picks the layout from the size of the comment list and records
 * whether anything counts as a comment, and hasComment reports that flag afterwards.
 */
package com.misara.product_detail.view.custom;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misara.product_detail.bean.ProductRelativeDataBean;
import com.misara.sdzj.R;
import com.misara.widget.StarBar;

public class CustomCommentView extends RelativeLayout {
    private View mProductCommentView;
    private CommentItemView mFirstComment, mSecondComment;
    private TextView mMoreComment,mStarsText;
    private StarBar mStars;
    private View mDividerBottom, mDividerTop;

    public CustomCommentView(Context context) {
        super(context);
        initView();
    }

    public CustomCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CustomCommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        mProductCommentView = LayoutInflater.from(getContext()).inflate(R.layout.view_product_comment, this, false);
        mFirstComment = (CommentItemView) mProductCommentView.findViewById(R.id.first_comment);
        mSecondComment = (CommentItemView) mProductCommentView.findViewById(R.id.second_comment);
        mMoreComment = (TextView) mProductCommentView.findViewById(R.id.tv_more_comment_btn);
        mStars = (StarBar) mProductCommentView.findViewById(R.id.star_comment);
        // The field names and the ids cross over: mDividerTop holds divider_view_bottom and
        // mDividerBottom holds divider_view. Only the one-comment branch of setData hides a single
        // divider, namely divider_view_bottom.
        mDividerTop = mProductCommentView.findViewById(R.id.divider_view_bottom);
        mDividerBottom = mProductCommentView.findViewById(R.id.divider_view);
        mStarsText = (TextView) mProductCommentView.findViewById(R.id.tv_score_text);
        addView(mProductCommentView);
    }

    /**
     * Also overwrites hasComment, so calling this with true makes hasComment return false until
     * setData or another call sets it back.
     */
    public void setEmptyComment(boolean isEmpty) {
        hasComment= !isEmpty;
        if (isEmpty) {
            mMoreComment.setText(getResources().getString(R.string.empt_comment));
            mFirstComment.setVisibility(GONE);
            mSecondComment.setVisibility(GONE);
            changeDivider(GONE);
        } else {
            mMoreComment.setText(getResources().getString(R.string.more_comment));
            mFirstComment.setVisibility(VISIBLE);
            mSecondComment.setVisibility(VISIBLE);
            changeDivider(VISIBLE);
        }
    }

    public void setFirstCommentClick() {
    }

    public void setSecondCommentClick() {
    }

    public void setStars(float stars) {
        mStars.setStarMark(stars);
    }

    public void setStarsText(String stars) {
        mStarsText.setText(stars+"星");
    }

    public void setFirstCommentListener(OnClickListener onClickListener) {
    }

    public void setSecondCommentListener(OnClickListener onClickListener) {
    }

    /**
     * This method and setMoreCommentListener replace the same listener on the same view, so
     * whichever is called last wins.
     */
    public void setCreateCommentListener(OnClickListener clickListener) {
        mMoreComment.setOnClickListener(clickListener);
    }

    public void setMoreCommentListener(OnClickListener clickListener) {
        mMoreComment.setOnClickListener(clickListener);
    }

    /**
     * Starts true, so hasComment reports true before any data is bound.
     */
    private  boolean hasComment =true;

    public void setData(ProductRelativeDataBean.DataBean commentData) {
        // An empty score skips the star bar but still goes to setStarsText, and a non-empty score
        // must parse as a float.
        if(!TextUtils.isEmpty(commentData.getScore())){
            setStars(Float.valueOf(commentData.getScore()));
        }
      setStarsText(commentData.getScore());
        // getComment_list must not be null. Only lists of exactly one or two entries fill the item
        // rows, and other sizes fall through to the count-only or empty path. For example, two
        // entries with counts "12" show both items, both dividers and the more label followed by "
        // (12)".
        if (commentData.getComment_list().size() == 2) {
            hasComment = true;
            changeDivider(VISIBLE);
            mMoreComment.setText(getResources().getString(R.string.more_comment) + " (" + commentData.getCounts() + ")");
            setFirstCommentData(commentData.getComment_list().get(0));
            setSecondCommentData(commentData.getComment_list().get(1));
        } else if (commentData.getComment_list().size() == 1) {
            hasComment = true;
            mMoreComment.setText(getResources().getString(R.string.more_comment) + " (" + commentData.getCounts() + ")");
            mFirstComment.setVisibility(VISIBLE);
            setFirstCommentData(commentData.getComment_list().get(0));
            setSecondCommentData(null);
            mDividerTop.setVisibility(GONE);
        } else if (!TextUtils.isEmpty(commentData.getCounts())) {
            hasComment = true;
            mMoreComment.setText(getResources().getString(R.string.more_comment) + " (" + commentData.getCounts() + ")");
            setFirstCommentData(null);
            setSecondCommentData(null);
            changeDivider(GONE);
        } else {
            setEmptyComment(true);
        }
    }

    private void changeDivider(int visibility) {
        mDividerBottom.setVisibility(visibility);
        mDividerTop.setVisibility(visibility);
    }

    private void setSecondCommentData(ProductRelativeDataBean.DataBean.CommentListBean commentListBean) {
        if (null != commentListBean) {
            mSecondComment.setVisibility(VISIBLE);
            mSecondComment.setData(commentListBean);
        } else {
            mSecondComment.setVisibility(GONE);
        }
    }

    private void setFirstCommentData(ProductRelativeDataBean.DataBean.CommentListBean commentListBean) {
        if (null != commentListBean) {
            mFirstComment.setVisibility(VISIBLE);
            mFirstComment.setData(commentListBean);
        } else {
            mFirstComment.setVisibility(GONE);
        }
    }

    public boolean hasComment() {
        return hasComment;
    }
}
