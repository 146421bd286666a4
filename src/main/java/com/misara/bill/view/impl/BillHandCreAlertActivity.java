/*
 * Screen for editing a stored credit card: bank, card number, repayment day, bill day, limit and a
 * reminder switch, plus a delete icon in the title bar. The activity is the view for a presenter
 * that receives the launching intent, fills the form through initViewData and opens a bottom
 * picker through showSelectPop. The picker's clickOk writes its result into whichever field
 * curPopIndex names. A global layout listener tracks whether the soft keyboard is up, and while it
 * is, a click on the form only hides the keyboard. Save sends every field value to the presenter
 * for checking, and delete goes through a confirmation dialog whose OK calls the presenter again.
 */
package com.misara.bill.view.impl;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misara.base.BaseActivity;
import com.misara.bill.model.entity.SingleCreCardInfoEntity;
import com.misara.bill.presener.BillHandCreAlertPresener;
import com.misara.bill.presener.BillHandCreAlertPresenerImpl;
import com.misara.bill.view.BillHandCreAlertView;
import com.misara.sdzj.R;
import com.misara.utils.ApkUtils;
import com.misara.widget.AmountMoneyPop;
import com.misara.widget.CreAddInputFilter;
import com.misara.widget.CustomAlertDialog;
import com.misara.widget.title.CusPublicTitleView;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.List;
import java.util.regex.Pattern;

public class BillHandCreAlertActivity extends BaseActivity implements ViewTreeObserver.OnGlobalLayoutListener, BillHandCreAlertView , AmountMoneyPop.HomePopInterface, CustomAlertDialog.CusDialogClickListener{

    @BindView(R.id.title)
    CusPublicTitleView titleView;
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
    @BindView(R.id.tv_repay_day)
    TextView tvRepayDay;
    @BindView(R.id.con_repay_day)
    LinearLayout conRepayDay;
    @BindView(R.id.et_limit)
    EditText etLimit;
    @BindView(R.id.ic_remaind_switch)
    Switch icRemaindSwitch;
    @BindView(R.id.tv_save)
    TextView tvSave;

    private BillHandCreAlertPresener mPresener;
    private AmountMoneyPop amountMoneyPop;

    /**
     * Set from showSelectPop's index and read by clickOk: 1 writes the bank text, 2 the repayment
     * day and 3 the bill day, while any other value makes clickOk do nothing.
     */
    private int curPopIndex;//1 为银行 2 为还款日 3 为账单日
    /**
     * Only a bank pick updates this, so it stays -1 when the user keeps the bank loaded by
     * initViewData, and formDataCheck then receives -1.
     */
    private int selectIndex = -1;//银行选择下标

    private View decorView;
    /**
     * Recomputed on every global layout; onViewClicked reads it to choose between hiding the
     * keyboard and handling the click.
     */
    private boolean isShowSoftKeyBoard = false;

    //右侧删除
    private ImageView deleteImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_hand_alert);
        // Binding has to come before the presenter starts, because the presenter may call back
        // into initViewData or other view methods that use the bound fields.
        ButterKnife.bind(this);

        mPresener = new BillHandCreAlertPresenerImpl(this);
        mPresener.saveData(getIntent());
        mPresener.start();

        initView();
        // initListener must follow initView, because the delete icon it wires up is created in
        // initView.
        initListener();
    }

    private void initView() {
        // Moving focus to the save text at start means neither EditText holds focus when the
        // screen opens.
        tvSave.setFocusableInTouchMode(true);
        tvSave.setFocusable(true);
        tvSave.requestFocus();
        // Selected state marks a field as filled; it starts false and becomes true when
        // initViewData or clickOk writes a value.
        tvBillDay.setSelected(false);
        tvSelectBank.setSelected(false);
        tvRepayDay.setSelected(false);
        titleView.setTitle("修改信用卡");

        // The delete icon is built in code and placed at the title view's right edge, 15 dp in and
        // vertically centred; its click is wired in initListener.
        deleteImage = new ImageView(BillHandCreAlertActivity.this);
        deleteImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        deleteImage.setId(R.id.pic1_id);
        deleteImage.setPadding(10, 10, 0, 10);
        deleteImage.setImageResource(R.mipmap.delete_primary_colocr);

        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        relativeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        relativeParams.addRule(RelativeLayout.CENTER_VERTICAL);
        relativeParams.rightMargin = ApkUtils.dip2px(mContext, 15f);
        titleView.addCustomView(deleteImage, relativeParams);


        etLimit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            //这里做一下处理，以免输入以小数点开头或以0开头的整数金额
            @Override
            public void afterTextChanged(Editable s) {
                String changeText = s.toString();
                // A value starting with a dot is wiped entirely, for example ".5" becomes empty.
                if (!TextUtils.isEmpty(changeText) && changeText.contains(".") && changeText.indexOf(".") == 0) {
                    s.delete(0, changeText.length());
                }
                // A leading zero followed by a digit is removed, so "05" becomes "5" while "0.5"
                // stays. Editing s inside afterTextChanged fires this watcher again, so "005" goes
                // to "05" and then to "5".
                if (!TextUtils.isEmpty(changeText) && changeText.length() > 1) {
                    String textSub = changeText.substring(0, 2);
                    String str1 = textSub.substring(0, 1);
                    String str2 = textSub.substring(1, 2);
                    if (str1.equals("0")) {
                        Pattern pattern = Pattern.compile("[0-9]*");
                        if (!str2.equals(".") && pattern.matcher(str2).matches()) {
                            s.delete(0, 1);
                        }
                    }

                }
            }
        });
    }

    @Override
    public void showLoading() {
        setLoadingShow(true);
    }

    @Override
    public void hideLoading() {
        setLoadingShow(false);
    }

    @Override
    public void showMsg(String msg) {
        showShortToast(msg);
    }

    @Override
    public void addNetReqToQueue(RequestCall call) {
        addToNetworkQueue(call);
    }

    @Override
    public void finishView() {
        doWithBack();
    }

    @Override
    public void initViewData(SingleCreCardInfoEntity.DataBean bean) {
        // Each text field is overwritten only when the stored value is non-empty, so empty values
        // leave the layout's defaults in place; a filled value also switches the view to its
        // selected state.
        if(!TextUtils.isEmpty(bean.getBank_short_name())){
            tvSelectBank.setText(bean.getBank_short_name());
            tvSelectBank.setSelected(true);
        }
        if(!TextUtils.isEmpty(bean.getBank_credit_card_num())){
            etCardNum.setText(bean.getBank_credit_card_num());
            etCardNum.setSelection(bean.getBank_credit_card_num().length());
        }

        if(!TextUtils.isEmpty(bean.getBank_repay_day())){
            tvRepayDay.setText(bean.getBank_repay_day());
            tvRepayDay.setSelected(true);
        }

        // Status 0 turns the reminder off, and any other value turns it on.
        if (bean.getRepay_alert_status() == 0) {
            icRemaindSwitch.setChecked(false);
        } else {
            icRemaindSwitch.setChecked(true);
        }
        if(!TextUtils.isEmpty(bean.getBank_bill_date())){
            tvBillDay.setText(bean.getBank_bill_date());
            tvBillDay.setSelected(true);
        }
        if(!TextUtils.isEmpty(bean.getBank_quota())){
            etLimit.setText(bean.getBank_quota());
            // The limit's input filter is installed only when a stored limit exists.
            etLimit.setFilters(new InputFilter[]{new CreAddInputFilter()});
        }
    }

    @Override
    public void showSelectPop(String title, List<String> lists, int index) {
        // The index is recorded before the picker opens so that clickOk knows which field the
        // chosen item belongs to.
        this.curPopIndex = index;
        changeScreenDark();
        // One popup is created lazily and then reused; if it is still open from an earlier pick,
        // it is dismissed before it gets the new title and list.
        if(null==amountMoneyPop){
            amountMoneyPop = new AmountMoneyPop(this);

            amountMoneyPop.setInterfacePic(this);
        }else {
            if(amountMoneyPop.isShowing()){
                amountMoneyPop.dismiss();
            }
        }
        amountMoneyPop.setTitle_pop(title);
        amountMoneyPop.setData(lists);
        // The popup is anchored to the bottom of the window that titleView belongs to.
        amountMoneyPop.showAtLocation(titleView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void setResultData(Intent intent) {
        setResult(Activity.RESULT_OK,intent);
    }

    @Override
    public void showDeleteDia(String cardName) {
        CustomAlertDialog dialog = new CustomAlertDialog(this);
        dialog.setCusDialogClickListener(this);
        dialog.setTitle("删除");
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        // The card name and the question appear on two lines, joined by the platform line
        // separator.
        textView.setText(cardName+System.getProperty("line.separator")+"确定删除本张信用卡及账单信息吗？");
        RelativeLayout.LayoutParams dialogLayout = new RelativeLayout.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(dialogLayout);
        dialog.setCusContentView(textView);
        dialog.showDialog();
    }

    @Override
    public void setDataResult(Intent intent) {
        setResult(Activity.RESULT_OK,intent);
    }

    @OnClick({R.id.con_repay_day, R.id.con_bill_day, R.id.tv_save,R.id.con_select_bank})
    public void onViewClicked(View view) {
        // While the keyboard is up, a tap only closes it, and the user must tap again for the save
        // or picker action to run.
        if(isShowSoftKeyBoard){
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (null != imm) {
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        }else {
            switch (view.getId()) {
                case R.id.tv_save:
                    umengClickEvent("BILLEDITAUTO_CREDIT_DEL");
                    // Save passes the values as currently shown: bank name, picked bank index,
                    // card number, repayment day, the switch as 1 or 0, bill day and limit.
                    mPresener.formDataCheck(tvSelectBank.getText().toString(),selectIndex,etCardNum.getText().toString(),tvRepayDay.getText().toString(),icRemaindSwitch.isChecked()?1:0,tvBillDay.getText().toString(),etLimit.getText().toString());
                    break;
                case R.id.con_select_bank:
                    mPresener.bankNameClicked(view);
                    break;
                case R.id.con_bill_day:
                    mPresener.orderDateTimeClicked(view);
                    break;
                case R.id.con_repay_day:
                    mPresener.payDateTimeClicked(view);
                    break;
            }
        }
    }

    private void initListener() {
        titleView.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishView();
            }
        });

        deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresener.deleteClicked();
            }
        });


        titleView.setTitle("");
        //获取activity的根视图
        decorView = getWindow().getDecorView();
        //监听视图树中全局布局发生改变或者视图树中的某个视图的可视状态发生改变
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        //应用可以显示的区域。此处包括应用占用的区域，包括标题栏不包括状态栏
        Rect r = new Rect();
        decorView.getWindowVisibleDisplayFrame(r);
        //获取根视图的高度
        int screenHeight = decorView.getHeight();
        //可见区域占比低于0.8时认为软键盘已弹出
        double now = (double) (r.bottom - r.top) / screenHeight;
        // With a 2000 px root view and a 1200 px visible frame the ratio is 0.6, so the keyboard
        // counts as shown. A zero root height gives Infinity or NaN, which is never below 0.8, so
        // the flag stays false.
        if(now<0.8){
            isShowSoftKeyBoard = true;
        }else {
            isShowSoftKeyBoard = false;
        }
    }

    @Override
    public void sexdisdpop() {
        // Undoes the dimming applied in showSelectPop.
        changeScreenLight();
    }

    @Override
    public void clickOk(String text, int poition) {
        // The position is stored only for a bank pick; for the two day pickers only the text is
        // kept.
        switch (curPopIndex) {
            case 1:
                tvSelectBank.setText(text);
                selectIndex = poition;
                tvSelectBank.setSelected(true);
                break;
            case 2:
                tvRepayDay.setText(text);
                tvRepayDay.setSelected(true);
                break;
            case 3:
                tvBillDay.setText(text);
                tvBillDay.setSelected(true);
                break;
        }
    }

    @Override
    public void buttonOk(Dialog dialog) {
        // Runs when OK is pressed on the confirmation from showDeleteDia, and hands the deletion
        // to the presenter.
        umengClickEvent("BILLEDITHAND_CREDIT_DEL");
        mPresener.deleteClickedOk();
    }

    /**
     * Cancel leaves the card and the form unchanged.
     */
    @Override
    public void buttonCancel(Dialog dialog) {

    }
}
