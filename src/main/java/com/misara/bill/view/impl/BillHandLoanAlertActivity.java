/*
 * Screen for editing or deleting a manually entered online loan. The editing form lives in a
 * BillTypeHandLoanFragment added to the container, while the activity supplies the title, a delete
 * icon and the result handling. onCreate reads the account id and product name from the intent
 * first, because the title, the fragment and the delete confirmation all use them. The delete icon
 * calls the presenter's deleteClickDeal, which can open the confirmation through showDeleteDia,
 * and OK there passes mAccountId to deleteClickedOk. setResultData and setDataResult both set
 * RESULT_OK with the given intent.
 */
package com.misara.bill.view.impl;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misara.base.BaseActivity;
import com.misara.bill.other.ActivitySetResultCallBack;
import com.misara.bill.presener.BillHandLoanAlertPresenter;
import com.misara.bill.presener.impl.BillHandLoanAlertPresenterImpl;
import com.misara.bill.view.BillHandLoanAlertView;
import com.misara.sdzj.R;
import com.misara.utils.ApkUtils;
import com.misara.widget.CustomAlertDialog;
import com.misara.widget.title.CusPublicTitleView;
import com.zhy.http.okhttp.request.RequestCall;

//手动录入网贷  修改  删除
public class BillHandLoanAlertActivity extends BaseActivity implements ActivitySetResultCallBack, BillHandLoanAlertView,CustomAlertDialog.CusDialogClickListener {

    @BindView(R.id.title_view)
    CusPublicTitleView titleView;
    @BindView(R.id.fragment_con)
    FrameLayout fragmentCon;
    private BillHandLoanAlertPresenter mPresenter;
    /**
     * Stays -1 when the intent has no bill_account_id; the value goes unchecked to both the
     * fragment and deleteClickedOk.
     */
    private int mAccountId = -1;

    private ImageView deleteImage;
    private String mProductName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_hand_loan_alert);
        ButterKnife.bind(this);
        // initIntent must run before initView, which builds the title from mProductName.
        initIntent(getIntent());
        initView();
        initListener();
        initFragment();

        // The presenter is created last; this works because the delete listener reads mPresenter
        // only when clicked.
        mPresenter = new BillHandLoanAlertPresenterImpl(this);
    }
    private void initListener() {
        titleView.setBackClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finishView();
            }
        });

        deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                mPresenter.deleteClickDeal();
            }
        });
    }

    private void initView() {
        // String concatenation turns a null mProductName, from a missing product_name extra, into
        // the text null.
        titleView.setTitle("修改"+mProductName);
        deleteImage = new ImageView(this);
        deleteImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        deleteImage.setId(R.id.pic1_id);
        deleteImage.setPadding(10, 10, 0, 10);
        deleteImage.setImageResource(R.mipmap.delete_primary_colocr);

        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        relativeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        relativeParams.addRule(RelativeLayout.CENTER_VERTICAL);
        relativeParams.rightMargin = ApkUtils.dip2px(mContext, 15f);
        titleView.addCustomView(deleteImage, relativeParams);


    }

    private void initFragment() {
        BillTypeHandLoanFragment loanFragment = BillTypeHandLoanFragment.newInstance(mAccountId);
        // The fragment is added rather than replaced, and commit schedules the transaction instead
        // of running it at once.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_con, loanFragment).commit();
    }

    private void initIntent(Intent intent) {
        mAccountId = intent.getIntExtra("bill_account_id", -1);
        mProductName = intent.getStringExtra("product_name");
    }

    @Override public void showLoading() {
        setLoadingShow(true);
    }

    @Override public void hideLoading() {
        setLoadingShow(false);
    }

    @Override public void showMsg(String msg) {
        showShortToast(msg);
    }

    @Override public void addNetReqToQueue(RequestCall requestCall) {
        addToNetworkQueue(requestCall);
    }

    @Override public void finishView() {
        doWithBack();
    }

    @Override public void setResultData(Intent intent) {
        // Delegates so that both result paths set RESULT_OK in one place.
        setDataResult(intent);
    }

    @Override
    public void setDataResult(Intent intent) {
        setResult(Activity.RESULT_OK,intent);
    }

    @Override
    public void showDeleteDia() {
        CustomAlertDialog dialog = new CustomAlertDialog(this);
        dialog.setCusDialogClickListener(this);
        dialog.setTitle("删除");
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setText(mProductName+" 账单"+System.getProperty("line.separator")+"确定删除本网贷及账单信息吗？");
        RelativeLayout.LayoutParams dialogLayout = new RelativeLayout.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(dialogLayout);
        dialog.setCusContentView(textView);
        dialog.showDialog();
    }


    @Override public void buttonOk(Dialog dialog) {
        umengClickEvent("BILLDETAIL_PRODUCT_DEL");
        // The confirmed delete targets the account id read from the launching intent.
        mPresenter.deleteClickedOk(mAccountId);
    }

    @Override public void buttonCancel(Dialog dialog) {

    }
}
