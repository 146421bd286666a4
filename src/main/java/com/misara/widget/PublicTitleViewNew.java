/*
 * Inflates view_public_title_new into itself and keeps handles to the back icon, two title texts,
 * the share and favourite texts and a divider. Every public method then acts on those handles
 * directly. The handles are filled in the constructor, so the setters work as soon as the view
 * exists, and the layout must contain all six ids.
 */
package com.misara.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misara.sdzj.R;

/**
 * Product page title bar: back icons in white and black over a fading backdrop, title texts, and
 * share and favorite buttons.
 */
public class PublicTitleViewNew extends RelativeLayout {
    private ImageView mBack;
    private TextView mTitle;
    private TextView mTitleBlack;
    private TextView mShareBtn;
    private TextView mFavoriteBtn;
    private View mDivider;

    public PublicTitleViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Passing this as parent with attach false lets the XML root's layout attributes become
        // RelativeLayout params, which addView below keeps.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_public_title_new, this, false);
        mBack = (ImageView) view.findViewById(R.id.back);
        mTitle = (TextView) view.findViewById(R.id.text_name_setting);
        mTitleBlack = (TextView) view.findViewById(R.id.text_name_setting_black);
        mShareBtn = (TextView) view.findViewById(R.id.title_share);
        mFavoriteBtn = (TextView) view.findViewById(R.id.title_favorite);
        mDivider = view.findViewById(R.id.title_divider);
        addView(view);
    }

    public void setBackBtnListener(OnClickListener listener) {
        mBack.setOnClickListener(listener);
    }

    public void setFavoriteBtnListener(OnClickListener listener) {
        mFavoriteBtn.setOnClickListener(listener);
    }

    public void setShareBtnListener(OnClickListener listener) {
        mShareBtn.setOnClickListener(listener);
    }

    /**
     * Both texts get the same title, so whichever one is showing reads the same.
     */
    public void setTitleName(String title) {
        mTitle.setText(title);
        mTitleBlack.setText(title);
    }

    public void setShareBtnVisibility(int visibility) {
        mShareBtn.setVisibility(visibility);
    }

    public void setFavoriteBtnVisibility(int visibility) {
        mFavoriteBtn.setVisibility(visibility);
    }

    /**
     * Enables or disables share and favourite together; the back icon keeps its state.
     */
    public void setBtnEnable(boolean enable) {
        mShareBtn.setEnabled(enable);
        mFavoriteBtn.setEnabled(enable);
    }

    /**
     * Colours only mTitle; mTitleBlack keeps the colour from its layout.
     */
    public void setTextNameColor(int color) {
        mTitle.setTextColor(color);
    }

    public void setBackImage(int resId) {
        mBack.setImageResource(resId);
    }

    public void hideDivider() {
        mDivider.setVisibility(GONE);
    }
}
