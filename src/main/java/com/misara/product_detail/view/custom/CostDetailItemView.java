/*
 * Renders one key and value row of a cost breakdown, inflated from a layout that also holds an
 * alternate key label and an image. Callers set the texts, then adjust size, weight and colour for
 * each row. setExpireItem and addDescription turn the same row into special forms.
 */
package com.misara.product_detail.view.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misara.sdzj.R;

public class CostDetailItemView extends LinearLayout {
    private View mItem;
    private TextView mItemKey;
    private TextView mItemkeyDrawable;
    private TextView mItemValue;
    private ImageView mCostIv;

    public CostDetailItemView(Context context) {
        super(context);
        initView();
    }

    public CostDetailItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CostDetailItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        mItem = LayoutInflater.from(getContext()).inflate(R.layout.item_key_value, this, false);
        mItemKey = (TextView) mItem.findViewById(R.id.tv_item_key);
        mItemkeyDrawable = (TextView) mItem.findViewById(R.id.tv_item_key_drawable);
        mItemValue = (TextView) mItem.findViewById(R.id.tv_item_value);
        mCostIv = (ImageView) mItem.findViewById(R.id.iv_cost_detail_bottom);
        addView(mItem);
    }

    public void setItemKeyText(String text) {
        mItemKey.setText(text);
    }

    public void setmItemValue(String text) {
        mItemValue.setText(text);
    }

    /**
     * Sizes go to TextView.setTextSize(float), which reads them as sp; this method sets key and
     * value together, while the two methods below set one each.
     */
    public void setItemTextSize(int sp) {
        setItemTextKeySize(sp);
        seItemValueTextSize(sp);
    }

    public void seItemValueTextSize(int sp) {
        mItemValue.setTextSize(sp);
    }

    public void setItemTextKeySize(int sp) {
        mItemKey.setTextSize(sp);
    }

    public void setItemTextKeyBond() {
        mItemKey.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    public void setItemTextKeyNomal() {
        mItemKey.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    public void setItemTextColor(int color) {
        setItemKeyColor(color);
        setItemValueColor(color);
    }

    public void setItemValueColor(int color) {
        mItemValue.setTextColor(color);
    }

    public void setItemKeyColor(int color) {
        mItemKey.setTextColor(color);
    }

    /**
     * Swaps the plain key for the alternate label, shown in white with the two strings joined by
     * one space, so "A" and "B" give "A B", and shows the image. No method here makes the plain
     * key visible again.
     */
    public void setExpireItem(String periodRatEnd, String each_day) {
        mItemkeyDrawable.setText(periodRatEnd + " " + each_day);
        mItemKey.setVisibility(GONE);
        mCostIv.setVisibility(VISIBLE);
        mItemkeyDrawable.setVisibility(VISIBLE);
        mItemkeyDrawable.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Reuses the key label as a grey 12sp description taken from a string resource, and leaves the
     * value text as it was.
     */
    public void addDescription() {
        mItemKey.setTextColor(getResources().getColor(R.color.aeaeae));
        mItemKey.setTextSize(12);
        mItemKey.setText(getResources().getString(R.string.cost_detail_description));
    }
}
