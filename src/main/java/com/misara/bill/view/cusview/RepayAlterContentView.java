/*
 * Repayment edit panel made of a month label and an amount field, inflated from a layout and added
 * as the only child. Tapping the month label only forwards to a ShowBottomPopListener, and the
 * month text is read with getMouth and written with setMouth. The amount field has an input filter
 * and a watcher: the watcher clears text that starts with a point and strips a leading zero that
 * comes before a digit. getMoney returns the current amount text.
 */
package com.misara.bill.view.cusview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.misara.sdzj.R;
import com.misara.widget.CreAddInputFilter;

import java.util.regex.Pattern;

public class RepayAlterContentView extends FrameLayout {
    public void setListener(ShowBottomPopListener listener) {
        this.listener = listener;
    }


    private Context mContext;

    public View getRoot() {
        return root;
    }

    private View root;
    private ShowBottomPopListener listener;

    /**
     * Only the Context constructor is defined, so layout inflation from XML, which needs an
     * AttributeSet constructor, cannot create this view.
     */
    public RepayAlterContentView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        // Because there is no parent at inflation, the root's own layout attributes are dropped,
        // and addView gives it default frame params.
        root = LayoutInflater.from(mContext).inflate(R.layout.repay_alter_content_view, null, false);
        addView(root);

        mouth = (TextView) root.findViewById(R.id.mouth);
        etMoney = (EditText) root.findViewById(R.id.et_money);

        mouth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap with no listener set does nothing.
                if (listener != null) {
                    listener.showBottomPop();
                }
            }
        });
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // editText is a snapshot taken before any delete, so the second check still sees
                // the original text even after the first one has cleared the field.
                String editText = s.toString();

                if (!TextUtils.isEmpty(editText)) {
                    if (editText.contains(".")) {
                        // A point at index 0 wipes the whole field: typing ".5" leaves it empty,
                        // while "3.5" is kept.
                        int postion = editText.indexOf(".");
                        if (postion == 0) {
                            s.delete(0, editText.length());
                        }
                    }

                }
                // 去掉整数部分开头多余的0
                if (!TextUtils.isEmpty(editText)) {
                    // Example: "05" loses its zero and becomes "5". Because that delete fires this
                    // watcher again, "005" goes to "05" and then to "5". "0.5" is kept because its
                    // second character is a point.
                    if (editText.length() > 1) {
                        String string = editText.substring(0, 2);
                        String first = string.substring(0, 1);
                        String last = string.substring(1, 2);
                        if (first.equals("0")) {
                            // Applied to a single character, this only tests that the second
                            // character is a digit.
                            Pattern numberPattern = Pattern.compile("[0-9]*");
                            if (!last.equals(".")) {
                                if (numberPattern.matcher(last).matches()) {
                                    s.delete(0, 1);
                                }

                            }
                        }
                    }

                }
            }
        });
        // setFilters replaces any filters set in the layout, and this filter runs before the
        // watcher sees the text.
        etMoney.setFilters(new InputFilter[]{new CreAddInputFilter()});
    }

    /**
     * Returns the raw text, which may be empty. It is not parsed here.
     */
    public String getMoney() {
        return etMoney.getText().toString();
    }

    public String getMouth() {
        return mouth.getText().toString();
    }

    public void setMouth(String s) {
        mouth.setText(s);
    }

    //金额为空时抖动输入框
    public void etShake() {
        // The field moves up to 10 pixels to either side, with the cycle interpolator giving five
        // sine swings over 500 ms.
        TranslateAnimation shake = new TranslateAnimation(0, 10, 0, 0);
        shake.setDuration(500);
        shake.setInterpolator(new CycleInterpolator(5));
        etMoney.startAnimation(shake);
    }

    //选择月份
    TextView mouth;
    //输入的金额
    EditText etMoney;

    public interface ShowBottomPopListener {
        void showBottomPop();
    }
}
