/*
 * Shows one key/value row: it inflates the item layout into this LinearLayout once at
 * construction, and setKeyAndValue then writes the two text views, adding a colon after the key.
 */
package com.misara.product_detail.view.custom;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misara.sdzj.R;

public class MoreInfoItem extends LinearLayout {

    private View mMoreInfoItem;
    private TextView mMoreInfoItemKey;
    private TextView mMoreInfoItemValue;

    public MoreInfoItem(Context context) {
        super(context);
        initView();
    }

    public MoreInfoItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MoreInfoItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {

        // Inflating with this as parent but not attached gives the row layout params generated by
        // this layout; addView below then attaches it.
        mMoreInfoItem = LayoutInflater.from(getContext()).inflate(R.layout.item_more_info, this, false);
        mMoreInfoItemKey = (TextView) mMoreInfoItem.findViewById(R.id.tv_more_info_key);
        mMoreInfoItemValue = (TextView) mMoreInfoItem.findViewById(R.id.tv_more_info_value);
        addView(mMoreInfoItem);
    }

    public void setKeyAndValue(String key, String value) {
        // A key of "Term" shows as "Term:", and a null key shows as "null:" through string
        // concatenation.
        mMoreInfoItemKey.setText(key + ":");
        mMoreInfoItemValue.setText(value);
    }
}
