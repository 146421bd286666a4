/*
 * Shows one user comment: a star bar with a score label, the comment text in a collapsed and an
 * expanded view, a result text, a date, a round avatar, and name styling that depends on a VIP
 * flag. setData copies every field of one CommentListBean into the cached views. setContentClick
 * switches between the two text views.
 */
package com.misara.product_detail.view.custom;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.misara.product_detail.bean.ProductRelativeDataBean;
import com.misara.sdzj.R;
import com.misara.widget.StarBar;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class CommentItemView extends RelativeLayout {
    private View mItemView;
    private TextView mLimitedTv, mFullTv, mCommentDate, mLoanState, mStarText, mUserName;
   private StarBar mStarBar;
    private ImageView mUserHeader;
    private View mUserHeaderStroke,mUserHeaderIdentification;

    public CommentItemView(Context context) {
        super(context);
        initView();
    }

    public CommentItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CommentItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Child views are looked up once here and kept, so the setters work on cached fields; the
     * inflated root is added as the only child.
     */
    private void initView() {
        mItemView = LayoutInflater.from(getContext()).inflate(R.layout.item_product_comment, this, false);
        mLimitedTv = (TextView) mItemView.findViewById(R.id.tv_comment_content_limited);
        mFullTv = (TextView) mItemView.findViewById(R.id.tv_comment_content_full);
        mCommentDate = (TextView) mItemView.findViewById(R.id.tv_comment_date);
        mUserHeader = (ImageView) mItemView.findViewById(R.id.iv_icon_avatar);
        mUserHeaderStroke= mItemView.findViewById(R.id.iv_icon_avatar_stroke);
        mUserHeaderIdentification= mItemView.findViewById(R.id.iv_icon_avatar_identification);
        mLoanState= (TextView) mItemView.findViewById(R.id.tv_loan_status);
        mStarText= (TextView) mItemView.findViewById(R.id.tv_star_counts);
        mUserName= (TextView) mItemView.findViewById(R.id.tv_user_name);
        mStarBar= (StarBar) mItemView.findViewById(R.id.star_bar);
        addView(mItemView);
    }

    public void setLoanState(String loanState) {
        mLoanState.setText(loanState);
    }

    public void setStarText(String starText) {
        mStarText.setText(starText);
    }

    private void setStarMark(int starMark) {
        mStarBar.setStarMark(starMark);
    }

    /**
     * Both text views get the same string, and only their visibility, flipped by setContentClick,
     * decides whether the short or the full form shows.
     */
    public void setCommentContent(String commentContent) {
        mFullTv.setText(commentContent);
        mLimitedTv.setText(commentContent);
    }

    /**
     * Any state other than GONE, including INVISIBLE, counts as expanded here, so that call
     * collapses to the limited view.
     */
    public void setContentClick() {
        if (mFullTv.getVisibility() == GONE) {
            mFullTv.setVisibility(VISIBLE);
            mLimitedTv.setVisibility(GONE);
        } else {
            mFullTv.setVisibility(GONE);
            mLimitedTv.setVisibility(VISIBLE);
        }
    }

    public void setData(ProductRelativeDataBean.DataBean.CommentListBean commentListBean) {
        // getScore must hold a number string such as "4.5", because Float.valueOf parses it with
        // no check; the same string is then shown as "4.5星".
        mStarBar.setStarMark(Float.valueOf(commentListBean.getScore()));
        mStarText.setText(commentListBean.getScore()+"星");
        setCommentContent(commentListBean.getContent());
        mLoanState.setText(commentListBean.getResult());
        mCommentDate.setText(commentListBean.getCreate_date());
        // A null or empty photo URL loads the local placeholder instead, and both branches crop
        // the image to a circle.
        if (!TextUtils.isEmpty(commentListBean.getUser_photo())) {
            Glide.with(getContext()).load(commentListBean.getUser_photo()).placeholder(R.mipmap.has_logon).bitmapTransform(new CropCircleTransformation(getContext())).into(mUserHeader);
        } else {
            Glide.with(getContext()).load(Integer.valueOf(R.mipmap.has_logon)).bitmapTransform(new CropCircleTransformation(getContext())).into(mUserHeader);
        }
        // Only an is_vip value of exactly 1 gets the highlighted ring, the badge and the name
        // colour. Every other value resets all three, so a later setData call on the same item
        // keeps no VIP styling from earlier data.
        if(commentListBean.getIs_vip()==1){
            mUserHeaderStroke.setBackgroundResource(R.drawable.background_usericon_back2);
            mUserHeaderIdentification.setVisibility(VISIBLE);
            mUserName.setTextColor(ContextCompat.getColor(getContext(),R.color._c99e61));
        }else{
            mUserHeaderStroke.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.transparent));
            mUserHeaderIdentification.setVisibility(GONE);
            mUserName.setTextColor(ContextCompat.getColor(getContext(),R.color._303030));
        }
        mUserName.setText(commentListBean.getUsername());
    }
}
