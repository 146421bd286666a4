/*
 * Runs a form for adding a credit card bill: bank, card number, bill day, repay day, limit, a
 * reminder switch and a save button. Taps go through onViewClicked to a presenter, which calls
 * back into this view to open the picker pop-up, show alerts, report loading, or pass a result
 * Intent to the host activity. A picked value returns through clickOk, which uses curType from the
 * last showSelectPop to choose the row to fill. A layout listener on the window's decor view
 * tracks whether the soft keyboard is up.
 */
package com.misara.bill.view.impl;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.misara.base.MBaseFragment;
import com.misara.bill.other.ActivitySetResultCallBack;
import com.misara.bill.presener.BillTypeHandCreFPresener;
import com.misara.bill.presener.BillTypeHandCreFPresenerImpl;
import com.misara.bill.view.BillTypeHandCreFView;
import com.misara.home.MBaseView;
import com.misara.sdzj.R;
import com.misara.utils.ConfigUtils;
import com.misara.utils.QuickLoginUtil;
import com.misara.widget.AmountMoneyPop;
import com.misara.widget.CreAddInputFilter;
import com.misara.widget.SelectPopDialog;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <p>    自定义 添加账单</p>
 */
public class BillTypeHandCreFragment extends MBaseFragment implements ViewTreeObserver.OnGlobalLayoutListener, BillTypeHandCreFView, AmountMoneyPop.HomePopInterface {

    @BindView(R.id.con_select_bank)
    LinearLayout conSelectBank;
    @BindView(R.id.tv_select_bank)
    TextView tvSelectBank;
    @BindView(R.id.et_card_num)
    EditText etCardNum;
    @BindView(R.id.tv_bill_day)
    TextView tvBillDay;
    @BindView(R.id.con_bill_day)
    LinearLayout conBillDay;
    @BindView(R.id.con_repay_day)
    LinearLayout conRepayDay;
    @BindView(R.id.tv_repay_day)
    TextView tvRepayDay;
    @BindView(R.id.et_limit)
    EditText etLimit;
    @BindView(R.id.ic_remaind_switch)
    Switch icRemaindSwitch;
    @BindView(R.id.tv_add_save)
    TextView tvAddSave;

    /**
     * Created in onCreateView with this fragment as its view; every row tap and the save action
     * are delegated to it.
     */
    private BillTypeHandCreFPresener mPresener;

    /**
     * Assigned only when the hosting context implements ActivitySetResultCallBack; setResultData
     * forwards through it.
     */
    private ActivitySetResultCallBack mCallBack;

    /**
     * Registered with in initListener and unregistered in onDestroyView; onGlobalLayout reads its
     * size on every layout pass.
     */
    private View decorView;

    private SelectPopDialog selectPopDialog;

    private AmountMoneyPop amountMoneyPop;

    /**
     * Which row the open picker serves: 1 bank, 2 bill day, 3 repay day, as routed in clickOk.
     */
    private int curType;

    private View root;

    Unbinder unbinder;
    /**
     * 选择的银行卡位置
     */
    private int selectIndex = -1;

    //用来判断软键盘 是否显示
    private boolean isShowSoftKeyBoard = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must follow inflation at once, since initView and the click handlers use the
        // bound fields.
        root = inflater.inflate(R.layout.bill_typehand_cref_layout, container, false);
        unbinder = ButterKnife.bind(this, root);
        if (mContext instanceof ActivitySetResultCallBack) {
            mCallBack = (ActivitySetResultCallBack) mContext;
        }
        mPresener = new BillTypeHandCreFPresenerImpl(this);
        initView();
        initListener();
        return root;
    }

    private void initView() {
        // All three rows start unselected; clickOk marks each one selected when the user picks a
        // value for it.
        tvSelectBank.setSelected(false);
        tvBillDay.setSelected(false);
        tvRepayDay.setSelected(false);
        etLimit.setFilters(new InputFilter[]{new CreAddInputFilter()});

        etLimit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // s1 is a snapshot taken before any deletion, so both checks below look at the
                // text as it was typed.
                String s1 = s.toString();
                // A leading decimal point clears the whole field: typing ".5" leaves it empty.
                if (!TextUtils.isEmpty(s1) && s1.contains(".")) {
                    int index = s1.indexOf(".");
                    if (index == 0) {
                        s.delete(0, s1.length());
                    }
                }
                // A leading zero followed by a digit loses the zero: "05" becomes "5", while "0."
                // is kept so "0.5" can be typed. Editing s here calls the watcher again, so "007"
                // becomes "07" and then "7".
                if (!TextUtils.isEmpty(s1)) {
                    if (s1.length() > 1) {
                        String substring = s1.substring(0, 2);
                        String substring1 = substring.substring(0, 1);
                        String substring2 = substring.substring(1, 2);

                        if (substring1.equals("0")) {
                            // "[0-9]*" against a one-character string matches exactly when that
                            // character is a digit.
                            Pattern p = Pattern.compile("[0-9]*");
                            if (!substring2.equals(".")) {
                                Matcher m = p.matcher(substring2);
                                if (m.matches()) {
                                    s.delete(0, 1);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The decor view belongs to the activity window, so the listener is removed here or
        // onGlobalLayout would keep running after this view is gone.
        decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        unbinder.unbind();
    }

    @OnClick({R.id.con_select_bank, R.id.con_bill_day, R.id.con_repay_day, R.id.tv_add_save, R.id.ic_remaind_switch})
    public void onViewClicked(View view) {
        // While the keyboard counts as open, a tap only hides it and the row's action is skipped;
        // the user has to tap again.
        if (isShowSoftKeyBoard) {
            InputMethodManager im = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (im != null)
                im.hideSoftInputFromWindow(mContext.getWindow().getDecorView().getWindowToken(), 0);
        } else {
            switch (view.getId()) {
                case R.id.con_select_bank://选择银行
                    mPresener.bankNameClicked(view);
                    break;
                case R.id.con_bill_day://出账日
                    mPresener.orderDateTimeClicked(view);
                    break;
                case R.id.con_repay_day://还款日
                    mPresener.payDateTimeClicked(view);
                    break;
                case R.id.tv_add_save://保存账单
                    // Saving needs a login; without one the login dialog opens and nothing is
                    // submitted.
                    if (!ConfigUtils.isLogin(mContext)) {
                        toLog();
                        return;
                    }
                    // The presenter's count decides: -1 means not yet loaded, so this tap only
                    // asks for it; below 15 the form is submitted; 15 or more shows the limit
                    // alert. For example, 14 submits and 15 alerts.
                    int cardsaddCardSign = mPresener.getCardsaddCardSign();
                    if (cardsaddCardSign == -1)//未初始化
                        mPresener.loadCardsaddCardSign();
                    else if (cardsaddCardSign < 15)
                        commitCardInfo();
                    else
                        showAlertDia(mContext.getResources().getString(R.string.credit_nums_limit_hint));
                    break;
            }
        }
    }

    @Override
    public void commitCardInfo() {
        // Sends the raw text of each field, selectIndex and the switch as 1 or 0; all checking is
        // left to formDataCheck.
        mPresener.formDataCheck(tvSelectBank.getText().toString(), selectIndex, etCardNum.getText().toString()
                , tvRepayDay.getText().toString(), icRemaindSwitch.isChecked() ? 1 : 0
                , tvBillDay.getText().toString(), etLimit.getText().toString());
    }

    @Override
    public void showAlertDia(String hintcont) {
        // One dialog is reused: an open one is closed first, and it is built on first use, so
        // later calls only change the message.
        if (selectPopDialog != null && selectPopDialog.isShowing()) {
            selectPopDialog.dismiss();
        }

        if (selectPopDialog == null) {
            selectPopDialog = new SelectPopDialog(mContext, "我知道了", "");
            selectPopDialog.setTitle("提示");
            selectPopDialog.setCallBackExit(new SelectPopDialog.CallBackExit() {
                @Override
                public void callBack(int flag) {
                    selectPopDialog.dismiss();
                }
            });
        }
        selectPopDialog.setMessage(hintcont);
        selectPopDialog.show();
    }

    @Override
    public void showSelectPop(String title, List<String> dataList, int type) {
        // curType is recorded before the pop-up opens so clickOk can route the chosen value;
        // changeLightDark here pairs with changeLightLight in sexdisdpop.
        curType = type;
        changeLightDark();
        // The pop-up is created once and reused; a visible one is dismissed first so it reopens
        // with the new title and data.
        if (amountMoneyPop == null) {
            amountMoneyPop = new AmountMoneyPop(mContext);
            amountMoneyPop.setInterfacePic(this);
        } else if (amountMoneyPop.isShowing()) {
            amountMoneyPop.dismiss();
        }
        amountMoneyPop.setTitle_pop(title);
        amountMoneyPop.setData(dataList);
        // The save button only supplies the window; Gravity.BOTTOM with zero offsets puts the
        // pop-up at the bottom edge.
        amountMoneyPop.showAtLocation(tvAddSave, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void setResultData(Intent data) {
        mCallBack.setDataResult(data);
    }

    @Override
    public void sexdisdpop() {
        changeLightLight();
    }

    @Override
    public void clickOk(String name, int flag) {
        // flag is kept only for the bank picker, as selectIndex; the day pickers keep just the
        // text. Any other curType changes nothing.
        switch (curType) {
            case 1:
                tvSelectBank.setText(name);
                tvSelectBank.setSelected(true);
                selectIndex = flag;
                break;
            case 2:
                tvBillDay.setText(name);
                tvBillDay.setSelected(true);
                break;
            case 3:
                tvRepayDay.setText(name);
                tvRepayDay.setSelected(true);
                break;
        }
    }

    @Override
    public void showLoading() {
        // Loading, hiding and finishing reach the host only when it implements MBaseView, and are
        // ignored otherwise.
        if (mContext instanceof MBaseView)
            ((MBaseView) mContext).showLoading();
    }

    @Override
    public void hideLoading() {
        if (mContext instanceof MBaseView)
            ((MBaseView) mContext).hideLoading();
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void addNetReqToQueue(RequestCall requestCall) {
        addToNetworkQueueM(requestCall);
    }

    @Override
    public void finishView() {
        if (mContext instanceof MBaseView)
            ((MBaseView) mContext).finishView();
    }

    /**
     * Sets decorView, which onGlobalLayout and onDestroyView both use, so it must run during
     * onCreateView.
     */
    private void initListener() {
        //获取当前Activity布局的最顶层view
        decorView = mContext.getWindow().getDecorView();
        //监听布局变化
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }


    //判断键盘是否显示或隐藏
    @Override
    public void onGlobalLayout() {
        //获得当前窗口的可见区域
        Rect rect = new Rect();
        // rect gets the part of the window left visible, which shrinks when the keyboard opens.
        // With a decor height of 2000 and a frame 1200 high, 0.6 < 0.8 counts as keyboard shown;
        // with 1900 high, 0.95 counts as hidden.
        decorView.getWindowVisibleDisplayFrame(rect);

        //可见区域的高度
        int rootInvisibleHeight = rect.bottom - rect.top;
        //decorView的总高度
        int rootVisibleHeight = decorView.getHeight();

        //根据可视部分占整个部分的比例计算键盘是否弹出
        isShowSoftKeyBoard = (double) rootInvisibleHeight / rootVisibleHeight < 0.8;
    }


    private void toLog() {
        // The success callback is empty, so this fragment does nothing after a login; save must be
        // tapped again to submit.
        QuickLoginUtil loginUtil = QuickLoginUtil.createLoginOnlyDialog(mContext, new QuickLoginUtil.LoginCallback() {
            @Override
            public void success(String response) {

            }
        });
        // Skips the dialog when the activity is already finishing, so nothing opens over a closing
        // screen.
        if (!getActivity().isFinishing()) {
            loginUtil.showDialog();
        }
    }
}
