/*
 * Drives the header of a product detail screen. It holds an amount that is either typed into an
 * EditText or shown as a tappable selection, a term with its unit, range hints, a computed-results
 * area and a toggle for the detail section. mState is set through setAmountState and picks the
 * amount mode (0 for input, 1 for select). setInitData, resetAmountEt and getAmountData all read
 * it, so it should be set before they run. Clicks on the toggle and on the input unit label go to
 * listener interfaces the host registers, while the amount and term pickers take plain click
 * listeners.
 */
package com.misara.product_detail.view.custom;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misara.product_detail.bean.ProductCostBean;
import com.misara.sdzj.R;
import com.misara.utils.StringUtils;

import java.util.List;
import java.util.Locale;

public class ProductDetailHeadView extends RelativeLayout {

    private View mHeadView;
    private TextView mAmountTv;
    private TextView mAmountHint;
    /**
     * This is the amount mode: 0 shows the input view and any other value shows the select view.
     * It starts at 0, so without a setAmountState call the header is in input mode.
     */
    private int mState;
    private View mSelectView;
    private View mInputView;
    private EditText mAmountEt;
    private TextView mTermHint;
    private TextView mTermTv;
    private TextView mMoneySelectUnit;
    private TextView mMoneyInputtUnit;
    private TextView mTermUnit;
    private View mTermSelectView;
    private LinearLayout conTotalAccount;
    private TextView totalMoney;
    private TextView totalMoneyNum;
    private TextView transferMoney;
    private TextView transferMoneyNum;
    private TextView rateService;
    private TextView rateServiceNum;
    private TextView tvInterestRateDesc;
    private TextView tvSpreadContro;
    private ImageView ivSpreadContro;
    private LinearLayout conSpreadContro;
    private TextView dayMonthRepay;
    private TextView dayMonthRepayNum;
    private LinearLayout conRateRepay;
    private View lineDivider;
    /**
     * Both listeners may stay null, because the click handlers check them before calling.
     */
    SpreadControListener mListener;
    OnEditRequestFocusLitener onEditRequestFocusLitener;

    public ProductDetailHeadView(Context context) {
        super(context);
        initView();
    }

    public ProductDetailHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ProductDetailHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {

        mHeadView = LayoutInflater.from(getContext()).inflate(R.layout.view_product_detail_head, this, false);
        mAmountTv = (TextView) mHeadView.findViewById(R.id.tv_limit_input);
        mSelectView = mHeadView.findViewById(R.id.view_select_amount);
        mTermSelectView = mHeadView.findViewById(R.id.view_select_term);//期限
        mInputView = mHeadView.findViewById(R.id.view_input_amount);
        mAmountHint = (TextView) mHeadView.findViewById(R.id.tv_limit_hint);
        mTermHint = (TextView) mHeadView.findViewById(R.id.tv_deadline_hint);//期限hint
        mTermTv = (TextView) mHeadView.findViewById(R.id.tv_term_input);
        mAmountEt = (EditText) mHeadView.findViewById(R.id.et_limit_input);
        mMoneySelectUnit = (TextView) mHeadView.findViewById(R.id.tv_select_unit);
        mMoneyInputtUnit = (TextView) mHeadView.findViewById(R.id.tv_input_unit);
        mTermUnit = (TextView) mHeadView.findViewById(R.id.tv_term_unit);
        totalMoney = (TextView) mHeadView.findViewById(R.id.tv_totle_money);//总计借款
        totalMoneyNum = (TextView) mHeadView.findViewById(R.id.tv_totle_money_num);
        transferMoney = (TextView) mHeadView.findViewById(R.id.tv_transfer_money);
        transferMoneyNum = (TextView) mHeadView.findViewById(R.id.tv_transfer_money_num);
        rateService = (TextView) mHeadView.findViewById(R.id.tv_rate_service);
        rateServiceNum = (TextView) mHeadView.findViewById(R.id.tv_rate_service_num);
        tvInterestRateDesc = (TextView) mHeadView.findViewById(R.id.tv_interest_rate_desc);
        tvSpreadContro = (TextView) mHeadView.findViewById(R.id.tv_spread_contro);
        ivSpreadContro = (ImageView) mHeadView.findViewById(R.id.iv_spread_contro);
        dayMonthRepay = (TextView) mHeadView.findViewById(R.id.day_month_repay);
        dayMonthRepayNum = (TextView) mHeadView.findViewById(R.id.day_month_repay_num);
        conTotalAccount = (LinearLayout) mHeadView.findViewById(R.id.con_total_account);
        conRateRepay = (LinearLayout) mHeadView.findViewById(R.id.con_rate_repay);
        conSpreadContro = (LinearLayout) mHeadView.findViewById(R.id.con_spread_contro);
        lineDivider = (View) mHeadView.findViewById(R.id.line_divider);
        initListener();

        setOnTextChangeListener();//输入框的触摸监听
        addView(mHeadView);
    }

    //设置明细展开区域是否可点击
    public void setSpreadControStatus(boolean arg) {
        // initListener gave this area a click listener, which also made it clickable. Passing
        // false stops clicks from reaching that listener until true is passed again.
        conSpreadContro.setClickable(arg);
    }

    //设置利率说明
    public void setInterestRateDescText(String desc) {
        // A null or empty description leaves the previous text. Otherwise it is wrapped in
        // full-width parentheses, so "x" becomes "（x）".
        if (!TextUtils.isEmpty(desc)) {
            tvInterestRateDesc.setText(String.format(Locale.CHINA, "（%s）", desc));
        }

    }

    public void setSpreadControListener(SpreadControListener listener) {
        this.mListener = listener;
    }

    private void initListener() {
        conSpreadContro.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time, so one registered after construction still
                // receives clicks.
                if (mListener != null)
                    mListener.onSpreadControClicked();
            }
        });
        mMoneyInputtUnit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the unit label beside the amount input is passed on through
                // OnEditRequestFocusLitener, and nothing happens if none is set.
                if (onEditRequestFocusLitener != null) {
                    onEditRequestFocusLitener.OnEditRequestFocus();
                }
            }
        });

    }

    public void setOnEditRequestFocusLitener(OnEditRequestFocusLitener onEditRequestFocusLitener) {
        this.onEditRequestFocusLitener = onEditRequestFocusLitener;
    }



    public interface OnEditRequestFocusLitener {
        void OnEditRequestFocus();
    }

    //在有输入框的卡片中  请求输入框获得焦点，并弹出键盘
    public void showSoftInputFromWindow(Activity activity) {
        // The EditText is made focusable and given focus before the keyboard request, because
        // showSoftInput acts on the view that has focus.
        mAmountEt.setFocusable(true);
        mAmountEt.setFocusableInTouchMode(true);
        mAmountEt.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(mAmountEt, 0);

        mAmountEt.setCursorVisible(true);// 再次点击显示光标
    }

    public interface SpreadControListener {
        void onSpreadControClicked();
    }

    //设置计算结果，不足4项时隐藏结果区域
    public void setComputeResponsData(List<ProductCostBean.DataBean.TotalBean> total) {

        // Indices 0 to 3 map to total, transfer, service rate and repayment, and extra entries are
        // ignored. With fewer than four entries, or null, both result sections are hidden until a
        // full list arrives.
        if (total != null && total.size() >= 4) {
            totalMoney.setText(total.get(0).getName());
            totalMoneyNum.setText(total.get(0).getValue());
            transferMoney.setText(total.get(1).getName());
            transferMoneyNum.setText(total.get(1).getValue());
            rateService.setText(total.get(2).getName());
            rateServiceNum.setText(total.get(2).getValue());
            dayMonthRepay.setText(total.get(3).getName());
            dayMonthRepayNum.setText(total.get(3).getValue());
            conRateRepay.setVisibility(VISIBLE);
            conTotalAccount.setVisibility(VISIBLE);

        } else {
            conRateRepay.setVisibility(GONE);
            conTotalAccount.setVisibility(GONE);
        }

    }

    /**
     * The argument is the current visibility of the detail section. GONE shows the 明细 label with a
     * down arrow and the divider, and any other value shows 收起 with an up arrow and hides the
     * divider.
     */
    public void setPickStatus(int visileStatus) {
        if (visileStatus == View.GONE) {
            tvSpreadContro.setText("明细");
            ivSpreadContro.setImageResource(R.mipmap.detial_trangle_down);
            lineDivider.setVisibility(VISIBLE);
        } else {
            tvSpreadContro.setText("收起");
            ivSpreadContro.setImageResource(R.mipmap.detial_trangle_up);
            lineDivider.setVisibility(GONE);

        }
    }

    /**
     * 重设输入框的数字
     *
     * @param recommendAmount
     */
    public void resetAmountEt(String recommendAmount) {

        // Only input mode with a non-null amount rewrites the field. In select mode, or when the
        // amount is null, the text stays as it is.
        if (mState == 0 && recommendAmount != null) {
            mAmountEt.setText(StringUtils.getMoneyPre(recommendAmount));
            try {
                // This moves the cursor to the end of the formatted text. An exception from
                // setSelection is printed, and the new text is kept.
                mAmountEt.setSelection(StringUtils.getMoneyPre(recommendAmount).length());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    private void setOnTextChangeListener() {

        mAmountEt.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mAmountEt.setCursorVisible(true);//再次获得焦点时显示光标
                // Returning false lets the EditText handle the touch as well, so focus and cursor
                // placement still happen.
                return false;
            }
        });
    }


    /**
     * Only the amount views switch here; the term view is not affected.
     */
    public void setAmountState(int state) {
        mState = state;
        if (state == 0) {
            mInputView.setVisibility(VISIBLE);
            mSelectView.setVisibility(GONE);
        } else {
            mInputView.setVisibility(GONE);
            mSelectView.setVisibility(VISIBLE);
        }
    }

    public void setAmountClickListener(OnClickListener listener) {
        mSelectView.setOnClickListener(listener);
    }

    public void setDeadLineClickListener(OnClickListener listener) {
        mTermSelectView.setOnClickListener(listener);
    }

    /**
     * 请求产品完成后首先填充数据的
     *
     * @param applyAmount 借款额度
     * @param amountHint  额度范围
     * @param applyTerm   借款期限
     * @param termHint    期限范围
     */
    public void setInitData(String applyAmount, String amountHint, String applyTerm, String termHint) {
        // Reapplying the current mode makes the right amount view visible before any text is set.
        setAmountState(mState);
        String money = StringUtils.getMoneyPre(applyAmount);
        // Modes 0 and 1 both write the same text to both amount views, so switching mode later
        // shows the same amount. Only input mode also sets the unit label and moves the cursor to
        // the end, and any other mode writes no amount.
        if (mState == 0) {
            //输入模式
            mMoneyInputtUnit.setText("元");
            mAmountEt.setText(money);
            mAmountTv.setText(money);
            mAmountEt.setSelection(money.length());
        } else if (mState == 1) {
            //选择模式
            mAmountTv.setText(money);
            mAmountEt.setText(money);
        }

        mTermTv.setText(StringUtils.getTermPre(applyTerm));
        mTermUnit.setText(StringUtils.getTermUnit(applyTerm));
        // The hints get fixed labels in front, so a range "1000-5000" shows as "额度 1000-5000".
        mAmountHint.setText("额度 " + amountHint);
        mTermHint.setText("期限 " + termHint);
    }

    //设置额度数据
    public void setAmountData(String amount) {
        // A null or empty amount is ignored and the current text is kept.
        if (!TextUtils.isEmpty(amount)) {
            String money = StringUtils.getMoneyPre(amount);
            mAmountTv.setText(money);
        }
    }

    //设置期限数据
    public void setTermData(String term) {
        // A null or empty term leaves both the number and the unit unchanged.
        if (!TextUtils.isEmpty(term)) {
            mTermTv.setText(StringUtils.getTermPre(term));
            mTermUnit.setText(StringUtils.getTermUnit(term));
        }
    }

    //获取期限数据--天
    public int getTermData() {
        // Converts the shown term to days, using 30-day months and 360-day years. For example, 3
        // with unit 月 gives 90 and 1 with unit 年 gives 360, while empty text or an unknown unit
        // gives 0.
        String s = mTermTv.getText().toString();
        int term = 0;
        if (!TextUtils.isEmpty(s)) {
            // Text that is not an integer throws NumberFormatException, which this method does not
            // catch.
            int num = Integer.valueOf(s.trim());
            if (mTermUnit.getText().equals("月")) {
                term = num * 30;
            } else if (mTermUnit.getText().equals("天")) {
                term = num;
            } else if (mTermUnit.getText().equals("年")) {
                term = num * 360;
            }
        }
        return term;
    }

    //获取额度数据
    public long getAmountData() {
        // 2000 is returned when the mode is neither 0 nor 1, or in input mode when the field is
        // empty.
        long amount = 2000L;
        try {
            if (mState == 1) {
                // In select mode, the amount comes from the shown text and its unit label through
                // StringUtils.getMoney.
                amount = StringUtils.getMoney(mAmountTv.getText().toString(), mMoneySelectUnit.getText().toString());

            }
            String result = mAmountEt.getText().toString().trim();

            if (mState == 0 && !TextUtils.isEmpty(result))
                if (result.endsWith("万")) {
                    amount = Integer.valueOf(StringUtils.getMoneyPre(result)) * 10000;
                } else {
                    amount = Integer.valueOf(result);
                }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while parsing, such as non-numeric input, gives 0 rather than the 2000
            // default.
            amount = 0;
        }

        return amount;
    }

}
