/*
 * Shows two bill-management tabs, a product fragment at index 0 and a credit fragment at index 1,
 * in a ViewPager with a tab layout. onCreate binds the views, builds the pages in initView and
 * only then registers for EventBus string messages, each of which refreshes one tab. The retry
 * button reloads both tabs and, if the network is up a second later, hides the no-network panel.
 */
package com.misara.bill.view.impl;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.misara.base.BaseActivity;
import com.misara.base.BaseFragmentPagerAdapter;
import com.misara.base.MBaseFragment;
import com.misara.sdzj.R;
import com.misara.utils.ApkUtils;
import com.misara.widget.title.CusPublicTitleView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BillManagerActivity extends BaseActivity {
    @BindView(R.id.title_view)
    CusPublicTitleView titleView;
    @BindView(R.id.view_net_error)
    View noNetLayout;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private BaseFragmentPagerAdapter pageAdapter;

    /**
     * Kept so refreshPage can reach each page by index without going through the adapter.
     */
    private BillManagerProductFragment billManagerProduct;
    private BillManagerCreditFragment billManagerCredit;

    Handler handler =new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_manager);
        ButterKnife.bind(this);
        initView();
        // Registered after initView, so both page fields are already set when an event arrives;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        // Offline at start shows the panel; only the retry path below hides it again.
        if(!ApkUtils.isAccessNetwork(this)) {
            noNetLayout.setVisibility(View.VISIBLE);
        }
        titleView.setTitle("账单管理");
        titleView.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doWithBack();
            }
        });
        // Titles line up by position with dataList: the first title labels billManagerProduct, the
        // second billManagerCredit.
        ArrayList<String> titles = new ArrayList<>();
        titles.add("网贷");
        titles.add("信用卡");
        ArrayList<MBaseFragment> dataList = new ArrayList<>();
        billManagerProduct = restoredFragment(BillManagerProductFragment.class, new BillManagerProductFragment());
        dataList.add(billManagerProduct);
        billManagerCredit = restoredFragment(BillManagerCreditFragment.class, new BillManagerCreditFragment());
        dataList.add(billManagerCredit);
        pageAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(),titles,dataList);
        viewPager.setAdapter(pageAdapter);
        xTablayout.setupWithViewPager(viewPager);
    }

    /**
     * MAIN delivers on the UI thread whichever thread posts. "bill_credit" refreshes the credit
     * tab (1), "bill_loan" refreshes the product tab (0), and empty or other messages do nothing.
     */
    @Subscribe (threadMode = ThreadMode.MAIN )
    public void onEventByEventBus(String message){
        if(!TextUtils.isEmpty(message)){
            if(message.equals("bill_credit")){
                refreshPage(1);
            }else if(message.equals("bill_loan")){
                refreshPage(0);
            }
        }
    }

    /**
     * Any index other than 0 or 1 does nothing, and a null page is skipped.
     */
    private void refreshPage(int index) {
        switch (index){
            case 0:{
                if(billManagerProduct !=null)
                    billManagerProduct.refresh();
            } break;
            case 1:{
                if(billManagerCredit !=null)
                    billManagerCredit.refresh();
            } break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.refresh_atonce)
    public void onClicked(View view) {
        switch (view.getId()){
            case R.id.refresh_atonce:{
                // An offline tap only shows a toast; the pages are not asked to reload.
                if(ApkUtils.isAccessNetwork(mContext)){
                    refreshPage(0);
                    refreshPage(1);
                    // After 1000 ms the network is checked again, and the panel is hidden only if
                    // the device is still connected and the panel is currently visible.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(ApkUtils.isAccessNetwork(BillManagerActivity.this.mContext) && noNetLayout !=null && noNetLayout.getVisibility() == View.VISIBLE){
                                noNetLayout.setVisibility(View.GONE);
                            }
                        }
                    },1000);
                }else{
                    showShortToast(getResources().getString(R.string.nonetwork_hint));
                }
            } break;
        }
    }
}
