/*
 * Extends the base title bar with two image buttons built in code, share pinned to the right edge
 * and favourite laid out to its left by id. The constructor builds both buttons after the base
 * class is set up, so the button setters work only once construction has finished. The other
 * setters reach into the base class's first child and look up the back icon and title text inside
 * it by id.
 */
package com.misara.widget;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misara.sdzj.R;
import com.misara.widget.title.CusPublicTitleView;

/**
 * The page title bar (CusPublicTitleView) with a favourite and a share button on the right.
 */
public class PublicTitleView extends CusPublicTitleView {
    /**
     * Starts with the no_like image; setFavoriteImage replaces it.
     */
    private ImageView favoriteBtn;
    private ImageView shareBtn;

    public PublicTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initButtons();
    }

    /**
     * Share is added first because favourite's LEFT_OF rule points at share's id, and that id
     * comes from a resource so the rule can resolve it.
     */
    private void initButtons() {
        shareBtn = new ImageView(getContext());
        shareBtn.setId(R.id.title_share_btn);
        shareBtn.setImageResource(R.mipmap.title_share);
        RelativeLayout.LayoutParams sharelp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sharelp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        sharelp.addRule(RelativeLayout.CENTER_VERTICAL);
        addCustomView(shareBtn, sharelp);

        favoriteBtn = new ImageView(getContext());
        favoriteBtn.setImageResource(R.mipmap.no_like);
        RelativeLayout.LayoutParams favlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Without the id set on share earlier, this rule would have nothing to anchor to.
        favlp.addRule(RelativeLayout.LEFT_OF, shareBtn.getId());
        favlp.addRule(RelativeLayout.CENTER_VERTICAL);
        addCustomView(favoriteBtn, favlp);
    }

    /** The inflated title layout (R.id.title_layout). */
    private ViewGroup titleLayout() {
        // Casts child 0 to a ViewGroup; setBackImage, setScoreBG and setTextNameColor all find
        // their views inside it.
        return (ViewGroup) getChildAt(0);
    }

    public void setTitleName(String title) {
        setTitle(title);
    }

    public void setBackLeft(OnClickListener listener) {
        setBackClickListener(listener);
    }

    public void setBackImage(@DrawableRes int resource) {
        ((ImageView) titleLayout().findViewById(R.id.left_back)).setImageResource(resource);
    }

    public void setScoreBG(@DrawableRes int resource) {
        titleLayout().setBackgroundResource(resource);
    }

    public void setTextNameColor(@ColorInt int color) {
        ((TextView) titleLayout().findViewById(R.id.title_view)).setTextColor(color);
    }

    public void setFavoriteImage(@DrawableRes int resource) {
        favoriteBtn.setImageResource(resource);
    }

    public void setFavoriteBtnVisibility(int visibility) {
        favoriteBtn.setVisibility(visibility);
    }

    public void setShareBtnVisibility(int visibility) {
        shareBtn.setVisibility(visibility);
    }

    /** Visibility of both right-hand buttons. */
    public void setState(int visibility) {
        // Shows or hides both buttons together; stateLike and shareVisable each touch only one.
        // The value is a View visibility constant such as VISIBLE or GONE.
        setFavoriteBtnVisibility(visibility);
        setShareBtnVisibility(visibility);
    }

    public void stateLike(int visibility) {
        setFavoriteBtnVisibility(visibility);
    }

    public void shareVisable(int visibility) {
        setShareBtnVisibility(visibility);
    }
}
