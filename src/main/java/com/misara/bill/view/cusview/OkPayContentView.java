/*
 * Vertical block built in code from two centered, full-width text rows: a fixed label on top and a
 * larger, bold amount below. Every constructor calls initView, so the amount view exists however
 * this view is created. setPayMoney changes the amount only when it is given a non-empty string.
 */
package com.misara.bill.view.cusview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misara.sdzj.R;

public class OkPayContentView extends LinearLayout {
    public OkPayContentView(Context context) {
        super(context);
        initView();
    }

    public OkPayContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public OkPayContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    TextView payMoney;

    private void initView() {
        setOrientation(VERTICAL);
        TextView textView = new TextView(getContext());
        // The one-argument setTextSize uses scaled pixel units, so both sizes follow the user's
        // font scale.
        textView.setTextSize(15);
        textView.setTextColor(getContext().getResources().getColor(R.color.text40));
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        textView.setText("应还金额");

        payMoney = new TextView(getContext());
        payMoney.setTextSize(25);
        // Fake bold makes the paint draw a bold effect without needing a bold typeface.
        payMoney.getPaint().setFakeBoldText(true);
        payMoney.setTextColor(getContext().getResources().getColor(R.color.text40));
        payMoney.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        payMoney.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

        addView(textView);
        addView(payMoney);
    }

    public void setPayMoney(String s) {
        // A null or empty string leaves the previous amount on screen instead of clearing it.
        if (!TextUtils.isEmpty(s))
            payMoney.setText(s);
    }
}
