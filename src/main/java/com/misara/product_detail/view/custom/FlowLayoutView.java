/*
 * Lays children out left to right and wraps to a new row when the next child would pass the width
 * given by the parent. onMeasure groups the children into rows and stores them, with each row's
 * height, in mAllViews and mLineHeight. onLayout then reads those lists, so it relies on a measure
 * pass having run first. The two bindData overloads build styled TextView tags and append them,
 * and resetView clears them all.
 */
package com.misara.product_detail.view.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misara.sdzj.R;

import java.util.ArrayList;
import java.util.List;

public class FlowLayoutView extends ViewGroup {

    /**
     * Shared between onMeasure and onLayout: the children of row i sit in mAllViews.get(i), and
     * its height, the tallest child plus margins, in mLineHeight.get(i).
     */
    private List<List<View>> mAllViews = new ArrayList<>();
    private List<Integer> mLineHeight = new ArrayList<>();
    private String TAG="TAG";
    public FlowLayoutView(Context context) {
        super(context);
    }

    public FlowLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Cleared on every measure, so rows from an earlier pass never reach onLayout.
        mAllViews.clear();
        mLineHeight.clear();
        int width = 0;
        int height = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int cCount = getChildCount();
        List<View> lineViews = new ArrayList<>();
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // Every child must carry MarginLayoutParams, which generateLayoutParams and both
            // bindData methods supply; otherwise this cast fails.
            ViewGroup.MarginLayoutParams lp = (MarginLayoutParams) child
                    .getLayoutParams();
            // A GONE child takes no width or height but still stays in its row, and onLayout skips
            // it.
            int childWidth = child.getVisibility() == View.GONE ? 0 : child.getMeasuredWidth() + lp.leftMargin
                    + lp.rightMargin;
            int childHeight = child.getVisibility() == View.GONE ? 0 : child.getMeasuredHeight() + lp.topMargin
                    + lp.bottomMargin;
            // For example, with sizeWidth 300 and children 120 wide, the first two fill 240 and
            // the third would reach 360, so row one closes at 240 and the third child starts row
            // two. A child wider than the whole width at the very start closes an empty row of
            // height 0.
            if (lineWidth + childWidth > sizeWidth) {
                width = Math.max(width, lineWidth);// 取最大的
                lineWidth = childWidth; // 重新开启新行，开始记录
                height += lineHeight;           // 叠加当前高度
                mAllViews.add(lineViews);
                mLineHeight.add(lineHeight);
                lineHeight = 0;
                lineViews = new ArrayList<>();
                lineViews.add(child);
            } else {
                lineViews.add(child);
                lineWidth += childWidth; // 未换行，累加
            }
            lineHeight = Math.max(lineHeight, childHeight); // 行高取当前行子控件的最大高度
            if (i == cCount - 1) {
                width = Math.max(width, lineWidth);// 取最大的
                height += lineHeight;
            }
        }
        // The row still open when the loop ends is stored here; with no children this records one
        // empty row of height 0.
        mLineHeight.add(lineHeight);
        mAllViews.add(lineViews);
        // Only EXACTLY takes the parent's size; in any other mode the computed content size is
        // used as it is, without clamping to an AT_MOST limit.
        height = modeHeight == MeasureSpec.EXACTLY ? sizeHeight : height;
        width = modeWidth == MeasureSpec.EXACTLY ? sizeWidth : width;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int curWidth = 0;
        int curHeight = 0;
        List<View> allChildView = new ArrayList<>();
        int lineNum = mAllViews.size();
        for (int i = 0; i < lineNum; i++) {
            List<View> lineViews = mAllViews.get(i);
            int lineHeight = mLineHeight.get(i);
            curWidth = 0;
            for (int j = 0; j < lineViews.size(); j++) {
                View child = lineViews.get(j);
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                ViewGroup.MarginLayoutParams lp = (MarginLayoutParams) child
                        .getLayoutParams();

                // Positions start at 0 inside this view and ignore padding. Each child is offset
                // by its own left and top margin, so with the bindData margins of 20 and 5 the
                // first tag's corner sits at (20, 5).
                int cl = curWidth + lp.leftMargin;
                int ct = curHeight + lp.topMargin;
                int cr = cl + child.getMeasuredWidth();
                int cb = ct + child.getMeasuredHeight();
                child.layout(cl, ct, cr, cb);
                curWidth += child.getMeasuredWidth() + lp.leftMargin
                        + lp.rightMargin;
            }
            curHeight += lineHeight;
        }

    }

    @Override
    public android.view.ViewGroup.LayoutParams generateLayoutParams(
            AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    public void resetView() {
        removeAllViews();
    }

    public void bindData(String textColor, String strokeColor, String solidColor, String tagSubViewText, Activity activity) {
        try {
            TextView mTagTextView = new TextView(activity);
            // Margins are in pixels: 20 on the left and 5 on the other sides.
            LayoutParams mnParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ((MarginLayoutParams) mnParams).setMargins(20, 5, 5, 5);
            mTagTextView.setLayoutParams(mnParams);
            // mutate gives this tag its own drawable state, so the stroke and colour set below do
            // not change other users of the same resource; the cast below needs that resource to
            // be a GradientDrawable.
            mTagTextView.setBackground(getResources().getDrawable(R.drawable.tag_child_drawable_blue).mutate());
            mTagTextView.setGravity(Gravity.CENTER);
            GradientDrawable myGrad = (GradientDrawable) mTagTextView.getBackground();
            // Colours arrive as hex digits without the hash, which is prepended before parsing. A
            // bad value throws and is caught, and the tag is never added because addView comes
            // last.
            if (!TextUtils.isEmpty(strokeColor)) {
                myGrad.setStroke(3, Color.parseColor("#" + strokeColor));
            }
            if (!TextUtils.isEmpty(solidColor)) {
                myGrad.setColor(Color.parseColor("#" + solidColor));
            }
            mTagTextView.setBackgroundDrawable(myGrad);
            if (!TextUtils.isEmpty(textColor)) {
                mTagTextView.setTextColor(Color.parseColor("#" + textColor));
            }
            mTagTextView.setText(tagSubViewText);
            addView(mTagTextView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int mTagDrawable;

    public void setTextBg(int bg_tag) {
        this.mTagDrawable = bg_tag;
    }

    private int mTextColor;

    public void setTextColor(int color) {
        this.mTextColor = color;
    }

    /**
     * Builds a plain 14sp grey tag with a tick icon on its left, 4 px from the text, using the
     * same margins as the coloured overload.
     */
    public void bindData(String tagSubViewText, Activity activity) {
        try {
            TextView mTagTextView = new TextView(activity);
            mTagTextView.setTextSize(14);
            mTagTextView.setTextColor(activity.getResources().getColor(R.color._888888));
            Drawable drawableLeft = getResources().getDrawable(R.mipmap.tick_security);
            mTagTextView.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
            mTagTextView.setCompoundDrawablePadding(4);
            LayoutParams mnParams = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            ((MarginLayoutParams) mnParams).setMargins(20, 5, 5, 5);
            mTagTextView.setLayoutParams(mnParams);
            mTagTextView.setGravity(Gravity.CENTER);
            mTagTextView.setText(tagSubViewText);
            addView(mTagTextView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
