/*
 * Product title row inflated from a layout: initView inflates it without attaching it, binds the
 * three annotated fields against that inflated view and then adds it as the only child. The name
 * and last-numbers setters clear their text for null or empty input. loadProductIcon loads an
 * image from the string with Glide and keeps the old image when the string is empty.
 */
package com.misara.bill.view.cusview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.misara.sdzj.R;

public class OkPayTitleView extends RelativeLayout {
    public OkPayTitleView(Context context) {
        super(context);
        initView();
    }

    public OkPayTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public OkPayTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @BindView(R.id.product_icon)
    ImageView productIcon;
    @BindView(R.id.product_name)
    TextView productName;
    @BindView(R.id.card_lastnumbers)
    TextView lastNumbers;

    private void initView() {
        // With attachToRoot false, the call returns the inflated root with params made by this
        // parent, so the bind below searches it and addView then attaches it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_okpaytitle, this, false);
        // The fields stay null until this runs, so the setters only work after construction
        // finishes.
        ButterKnife.bind(this, view);
        addView(view);
    }

    public void setProductName(String s) {
        if (!TextUtils.isEmpty(s))
            productName.setText(s);
        else
            productName.setText("");
    }

    public void loadProductIcon(String s) {
        if (!TextUtils.isEmpty(s))
            Glide.with(getContext()).load(s).into(productIcon);
    }

    public void setLastNumbers(String s) {
        if (!TextUtils.isEmpty(s))
            lastNumbers.setText(s);
        else
            lastNumbers.setText("");
    }
}
