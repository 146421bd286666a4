/*
 * Builds a compound widget that pairs a CircleProgress ring with a name label and two more text
 * views. Each constructor inflates the same layout once and caches its children. Callers then fill
 * the widget through the setters, which only touch those cached views.
 */
package com.misara.product_detail.view.custom;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misara.sdzj.R;

public class BigDataItem extends RelativeLayout {
    private View mBigDataView;
    private CircleProgress mProgressBar;
    private TextView mSpeed, mSpeedDesc, mItemName;

    public BigDataItem(Context context) {
        super(context);
        initView();
    }

    public BigDataItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BigDataItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The layout is inflated with attachToRoot false and then added by hand, so its root becomes
     * the single child of this RelativeLayout.
     */
    private void initView() {
        mBigDataView = LayoutInflater.from(getContext()).inflate(R.layout.item_load_big_data, this, false);
        mSpeed = (TextView) mBigDataView.findViewById(R.id.tv_behind_oval_speed);
        mSpeedDesc = (TextView) mBigDataView.findViewById(R.id.tv_behind_oval_speed_desc);
        mProgressBar = (CircleProgress) mBigDataView.findViewById(R.id.circle_progress_bar);
        mItemName = (TextView) mBigDataView.findViewById(R.id.tv_progress_name);
        addView(mBigDataView);
    }

    /**
     * An empty speed keeps whatever text was there before, whereas an empty description hides its
     * view instead of showing blank text.
     */
    public void settvBehindOvalText(String speed, String speedDesc) {
        if (!TextUtils.isEmpty(speed)) {
            mSpeed.setText(speed);
        }
        if (!TextUtils.isEmpty(speedDesc)) {
            mSpeedDesc.setText(speedDesc);
            mSpeedDesc.setVisibility(VISIBLE);
        } else {
            mSpeedDesc.setVisibility(GONE);
        }
    }

    /**
     * The hint is set before parsing, so it stays even if parsing fails, and the caught exception
     * is only printed. Content with a dot is halved as a float, so "7.0" gives 3.5; otherwise it
     * is halved as an int, so "7" gives 3.
     */
    public void setProgressAndContent(String progress, String content) {
        try {
            mProgressBar.setHint(progress);
            if (!TextUtils.isEmpty(content)) {
                if (content.contains(".")) {
                    mProgressBar.setValue(Float.valueOf(content) / 2);
                } else {
                    mProgressBar.setValue(Integer.valueOf(content) / 2);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setGradientColors(int[] gradientColors) {
        mProgressBar.setGradientColors(gradientColors);
    }

    public void setName(String text) {
        mItemName.setText(text);
    }
}
