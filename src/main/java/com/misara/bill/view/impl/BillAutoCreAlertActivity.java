/*
 * Lets the user change how an auto-imported credit card is handled, with one switch for repayment
 * reminders and one tied to whether the card is hidden, and lets them delete the card. onCreate
 * binds the views, adds a delete icon to the title bar, creates the presenter with this activity
 * as its view and hands it the launching Intent. From there the presenter drives the screen
 * through the BillAutoCreAlertView methods: switch states, loading, messages, the delete dialog,
 * results and closing. User actions go the other way: save sends both switch states as 1 or 0, the
 * delete icon asks the presenter, and confirming the dialog calls deleteClickedOk.
 */
package com.misara.bill.view.impl;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misara.base.BaseActivity;
import com.misara.bill.model.entity.BillCreditDetailListRequestEntity;
import com.misara.bill.presener.BillAutoCreAlertPresener;
import com.misara.bill.presener.BillAutoCreAlertPresenerImpl;
import com.misara.bill.view.BillAutoCreAlertView;
import com.misara.sdzj.R;
import com.misara.utils.ApkUtils;
import com.misara.widget.CustomAlertDialog;
import com.misara.widget.title.CusPublicTitleView;
import com.zhy.http.okhttp.request.RequestCall;

/**
 * 自动账单导入修改页面
 */
public class BillAutoCreAlertActivity extends BaseActivity implements BillAutoCreAlertView, CustomAlertDialog.CusDialogClickListener {
    @BindView(R.id.title)
    CusPublicTitleView title;
    @BindView(R.id.ic_remaind_switch)
    Switch icRemaindSwitch;
    @BindView(R.id.ic_show_switch)
    Switch icShowSwitch;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Delete icon built in code, not bound; it is created in initView, so initListener must run
     * after initView.
     */
    private ImageView ima;
    private BillAutoCreAlertPresener mPresener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.misara.sdzj.R.layout.activity_bill_auto_cre_alert);
        ButterKnife.bind(this);
        initView();
        initListener();
        // The presenter receives this activity as its view, so its callbacks land in the methods
        // below.
        mPresener = new BillAutoCreAlertPresenerImpl(this);
        mPresener.saveData(BillAutoCreAlertActivity.this.getIntent());
    }

    private void initListener() {
        title.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //删除信用卡
        ima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresener.deleteClicked();
            }
        });
    }

    /**
     * 设置标题
     */
    private void initView() {
        title.setTitle("修改信用卡");
        ima = new ImageView(this);
        ima.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ima.setId(R.id.pic1_id);
        // Padding is 10 px on the left, top and bottom but none on the right; the right gap comes
        // from the 15 dp margin below.
        ima.setPadding(10, 10, 0, 10);
        ima.setImageResource(R.mipmap.delete_primary_colocr);
        // 设置布局参数
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Puts the icon at the right end of the title bar, centred vertically.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // 15 dp is turned into pixels for the device's density before it is used as a margin.
        layoutParams.rightMargin = ApkUtils.dip2px(mContext, 15);
        title.addCustomView(ima, layoutParams);
    }

    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        umengClickEvent("BILLEDITAUTO_CREDIT_HIDE");
        // Each switch becomes 1 when on and 0 when off; for example, reminder on and hide off
        // gives saveClicked(1, 0).
        mPresener.saveClicked(icRemaindSwitch.isChecked() ? 1 : 0, icShowSwitch.isChecked() ? 1 : 0);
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
    public void addNetReqToQueue(RequestCall requestCall) {
        addToNetworkQueue(requestCall);
    }

    @Override
    public void finishView() {
        doWithBack();
    }

    @Override
    public void showDeleteDia(String bankName) {
        CustomAlertDialog cusAlertDialog = new CustomAlertDialog(this);
        // This activity receives the dialog's button callbacks through buttonOk and buttonCancel.
        cusAlertDialog.setCusDialogClickListener(this);
        cusAlertDialog.setTitle("删除");
        TextView mesTV = new TextView(this);
        mesTV.setGravity(Gravity.CENTER);
        // The bank name is on the first line and the warning on the second, joined by the platform
        // line separator.
        mesTV.setText(bankName + System.getProperty("line.separator") + "删除后，将不会再导入此信用卡");
        mesTV.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        cusAlertDialog.setCusContentView(mesTV);
        cusAlertDialog.showDialog();
    }

    @Override
    public void setResult() {
        // Calls the platform setResult(int) overload, not this method, since the argument lists
        // differ.
        setResult(RESULT_OK);
    }

    @Override
    public void initViewStatus(BillCreditDetailListRequestEntity.BillCreditDetialEntity entity) {
        // A null entity leaves both switches in their layout state.
        if (entity != null) {
            int repay_alert_status = entity.getRepay_alert_status();
            int is_hidden = entity.getIs_hidden();
            // Only the value 1 turns a switch on; any other value, such as 0 or 2, turns it off.
            if (repay_alert_status == 1) {
                icRemaindSwitch.setChecked(true);
            } else {
                icRemaindSwitch.setChecked(false);
            }
            if (is_hidden == 1) {
                icShowSwitch.setChecked(true);
            } else {
                icShowSwitch.setChecked(false);
            }
        }
    }

    @Override
    public void setDataResult(Intent intent) {
        setResult(RESULT_OK, intent);
    }

    @Override
    public void buttonOk(Dialog dialog) {
        // Only confirming the dialog sends the delete; the icon click alone just asks the
        // presenter.
        umengClickEvent("BILLEDITAUTO_CREDIT_DEL");
        mPresener.deleteClickedOk();
    }

    @Override
    public void buttonCancel(Dialog dialog) {

    }
}
