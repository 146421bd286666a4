/*
 * Screen for adding a bill by hand, showing one or two fragment pages chosen by the entrance_type
 * extra. onCreate reads that extra before binding the views and building the pager, because
 * initPage, getTitles and getFragments all switch on pageType. The interface methods send loading,
 * toast and network calls to BaseActivity. setDataResult records a RESULT_OK result without
 * closing, and finishView closes through doWithBack. BillSelectTypeActivity then forwards that
 * RESULT_OK data to its own caller.
 */
package com.misara.bill.view.impl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.misara.base.BaseActivity;
import com.misara.base.BaseFragmentPagerAdapter;
import com.misara.base.MBaseFragment;
import com.misara.bill.other.ActivitySetResultCallBack;
import com.misara.bill.view.BillTypeHandView;
import com.misara.sdzj.R;
import com.misara.utils.NotificationsUtils;
import com.misara.widget.SelectPopDialog;
import com.misara.widget.title.CusPublicTitleView;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.List;

public class BillTypeHandActivity extends BaseActivity implements ActivitySetResultCallBack, BillTypeHandView {

    @BindView(R.id.title_view)
    CusPublicTitleView titleView;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * 0 gives both pages with tabs, 1 only BillTypeHandLoanFragment and 2 only
     * BillTypeHandCreFragment; a missing extra means 0.
     */
    private int pageType;
    BaseFragmentPagerAdapter pageAdapter ;
    private SelectPopDialog selectPopDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_type_hand);
        initItent();
        ButterKnife.bind(this);
        initView();
    }

    private void initItent() {
        pageType = getIntent().getIntExtra("entrance_type", 0);
    }

    private void initView() {
        //判断通知是否开启
        if (!NotificationsUtils.isNotificationEnabled(BillTypeHandActivity.this.getContext())) {
            showAlertDia(getResources().getString(R.string.app_notification_authority));
        }

        titleView.setTitle("手动添加");
        titleView.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doWithBack();
            }
        });
        initPage();
        // Titles and fragments come from the same pageType, so title i labels fragment i; for
        // pageType 0 that is two titles matching the loan and credit fragments in order.
        pageAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), getTitles(), getFragments());
        viewPager.setAdapter(pageAdapter);
        xTablayout.setupWithViewPager(viewPager);
    }

    private void initPage() {

        // With a single page the tab strip is hidden. A value outside 0 to 2 leaves it visible,
        // while getTitles and getFragments return empty lists, giving a pager with no pages.
        switch (pageType){
            case 0:
                //统筹
                break;
            case 1://网贷
                xTablayout.setVisibility(View.GONE);
                break;
            case 2: //信用卡
                xTablayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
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
    public void setDataResult(Intent data) {
        setResult(RESULT_OK,data);
    }

    /******************显示提示框*****************/
    public void showAlertDia(String bodyText) {
        // The dialog is created once and reused, and a visible one is dismissed first so the new
        // message replaces the old. Its exit callback dismisses it whatever value num carries.
        if (selectPopDialog != null && selectPopDialog.isShowing()) {
            selectPopDialog.dismiss();
        }
        if (selectPopDialog == null) {
            selectPopDialog = new SelectPopDialog(mContext, "我知道了", "");
            selectPopDialog.setTitle("提示");
            selectPopDialog.setCallBackExit(new SelectPopDialog.CallBackExit() {
                @Override
                public void callBack(int num) {
                    selectPopDialog.dismiss();

                }
            });
        }
        selectPopDialog.setMessage(bodyText);
        selectPopDialog.show();
    }

    public List<String> getTitles(){
        List<String> titles = new ArrayList<>();
        switch (pageType){
            case 0://统筹
                titles.add("网贷");
                titles.add("信用卡");
            break;
            case 1://网贷
                titles.add("网贷");
            break;
            case 2://信用卡
                titles.add("信用卡");
            break;
        }
        return titles;
    }

    public List<MBaseFragment> getFragments(){
        // Each call makes new fragment instances; initView calls it once, when it builds the
        // adapter.
        List<MBaseFragment> fragments = new ArrayList<>();
        switch (pageType){
            case 0://统筹
                fragments.add(new BillTypeHandLoanFragment());
                fragments.add(new BillTypeHandCreFragment());

                break;
            case 1://网贷
                fragments.add(new BillTypeHandLoanFragment());

                break;
            case 2://信用卡
                fragments.add(new BillTypeHandCreFragment());

                break;
        }
        return fragments;
    }

}
