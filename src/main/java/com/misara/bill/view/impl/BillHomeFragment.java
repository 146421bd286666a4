/*
 * Drives the bill home screen: a title bar with two image buttons, a total-to-repay header, and
 * three HomeBillListFragment pages (0, 1, 2) in a tabbed ViewPager. onCreateView binds the views,
 * registers on EventBus and builds the pager in initView; the child pages call back through
 * updateHeader, refreshPage and the scroll methods. Adding a bill goes through a chain of
 * startActivityForResult calls that onActivityResult resolves. Both that chain and EventBus string
 * messages refresh page 0 plus either page 1 or page 2. When titleBackStatus is 0,
 * onActivityCreated shows a one-time guide and refreshes every page.
 */
package com.misara.bill.view.impl;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.app.hubert.library.Builder;
import com.app.hubert.library.Controller;
import com.app.hubert.library.HighLight;
import com.app.hubert.library.NewbieGuide;
import com.app.hubert.library.OnGuideChangedListener;
import com.app.hubert.library.OnPageChangedListener;
import com.misara.api.ApiService;
import com.misara.base.MBaseFragment;
import com.misara.bill.adapter.BillHomeViewPagerAdapter;
import com.misara.bill.model.entity.BillHomeTotalDataRequestEntity;
import com.misara.sdzj.R;
import com.misara.utils.ApkUtils;
import com.misara.utils.ClickEventControlUtils;
import com.misara.utils.ConfigUtils;
import com.misara.utils.QuickLoginUtil;
import com.misara.widget.title.CusPublicTitleView;

import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BillHomeFragment extends MBaseFragment implements HomeBillListFragment.HeaderDataCallback,HomeBillListFragment.ListViewScrollListener{
    /**
     * Request codes that tell onActivityResult which step of the add-bill chain returned: type
     * selection, then import, then the import result page.
     */
    private static final int BILL_SELECTTYPE_REQUESTCODE = 101;
    private static final int BILL_GENERATINIG_REQUESTCODE = 102;
    private static final int BILL_RESULT_REQUESTCODE = 103;
    @BindView(R.id.title_view)
    CusPublicTitleView titleView;
    @BindView(R.id.total_repay)
    TextView totalRepay;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.bill_add_btn)
    View helloBtn;
    @BindView(R.id.yindao3_text)
    View text3yindao;
    @BindView(R.id.pay_money_description)
    TextView moneyDescription;
    @BindView(R.id.view_net_error)
    View noNetLayout;

    private BillHomeViewPagerAdapter pagerAdapter;
    /**
     * Created in initView and added to titleView; initYingDao highlights both, so they must exist
     * before the guide is built.
     */
    ImageView fuzhai;
    ImageView billManager;
    /** 引导方式，为0时显示信用卡引导页*/
    int titleBackStatus = 8;
    /**
     * The retry button's refresh goes through this object's bounceClick.
     */
    private ClickEventControlUtils clickEventControlUtils;
    /**
     * Starts at 0 and becomes 2 on the first guide page change; onRemoved reads it to decide
     * whether the guide counts as seen.
     */
    private int curPage = 0;

    /**
     * Bound to the main looper, so the delayed refresh in onActivityCreated runs on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View interMediate = inflater.inflate(R.layout.fragment_bill_home, container, false);
        ButterKnife.bind(this, interMediate);
        // backStatus defaults to 8, the same as the field, so only an explicit 0 turns on the
        // guide in onActivityCreated.
        if(getArguments()!=null){
            titleBackStatus = getArguments().getInt("backStatus", 8);
        }
        // The view is made again when the fragment comes back from the back stack; the fragment
        // stays registered until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initListener();
        return interMediate;
    }

    private void initListener() {

    }

    private void initView() {
        // Shows the no-network panel when offline at creation; updateHeader hides it once header
        // data arrives.
        if(!ApkUtils.isAccessNetwork(mContext)) {
            noNetLayout.setVisibility(View.VISIBLE);
        }

        clickEventControlUtils = new ClickEventControlUtils();
        titleView.setTitle("账单");//Notes here we first set the title
        titleView.setCusBackground(new ColorDrawable(mContext.getResources().getColor(R.color.app_primary_color)), R.mipmap.left_back, Color.WHITE, View.GONE);
        titleView.hideBack();

        fuzhai = new ImageView(mContext);
        fuzhai.setScaleType(ImageView.ScaleType.FIT_XY);
        // billManager is placed LEFT_OF this id, so fuzhai needs its id before that rule is added.
        fuzhai.setId(R.id.pic1_id);
        fuzhai.setPadding(ApkUtils.dip2px(mContext,7),0,ApkUtils.dip2px(mContext,7),0);
        fuzhai.setImageResource(R.mipmap.icon_billhome_billfuzhai_touming);
        RelativeLayout.LayoutParams rightlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //Notes Here, the right side aligns the parent container by itself.
        rightlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        //Notes here the control is centered vertically in the container
        rightlp.addRule(RelativeLayout.CENTER_VERTICAL);
        //Notes Here's the margin to the right
        rightlp.rightMargin= ApkUtils.dip2px(mContext,11);
        // fuzhai sits at the right edge, 11dp in, and its 7dp horizontal padding widens the
        // tappable area.
        titleView.addCustomView(fuzhai, rightlp);

        billManager = new ImageView(mContext);
        billManager.setId(R.id.pic2_id);
        billManager.setScaleType(ImageView.ScaleType.FIT_XY);
        billManager.setImageResource(R.mipmap.icon_billhome_billmanager_touming);
        billManager.setPadding(ApkUtils.dip2px(mContext,7),0,ApkUtils.dip2px(mContext,7),0);
        RelativeLayout.LayoutParams leftlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        leftlp.addRule(RelativeLayout.LEFT_OF,fuzhai.getId());
        //Notes Here, align the container center vertically
        leftlp.addRule(RelativeLayout.CENTER_VERTICAL);
        // With both rules, billManager sits immediately left of fuzhai, vertically centred.
        titleView.addCustomView(billManager, leftlp);

        ArrayList<MBaseFragment> fragments = new ArrayList<>();
        // Page indexes 0, 1 and 2 are the indexes used by refreshPage, refresh and the event
        // handlers.
        fragments.add(HomeBillListFragment.newInstance(0));
        fragments.add(HomeBillListFragment.newInstance(1));
        fragments.add(HomeBillListFragment.newInstance(2));
        pagerAdapter = new BillHomeViewPagerAdapter(getChildFragmentManager(), fragments);
        // A limit of 2 with three pages keeps all three pages created, whichever tab is shown.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);
        xTablayout.setupWithViewPager(viewPager);

        // Requires login first (toLog opens a login dialog), then network; it opens
        // LiabilitiesAnalysisActivity only when online.
        fuzhai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!ConfigUtils.isLogin(mContext)){
                    toLog();
                    return;
                }
                if(ApkUtils.isAccessNetwork(mContext)) {
                    umengClickEvent("BILLHOME_BILLMANAGER");
                    startActivity(new Intent(mContext, LiabilitiesAnalysisActivity.class));
                }else{
                    showToast(mContext.getResources().getString(R.string.nonetwork_hint));
                }
            }
        });

        billManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!ConfigUtils.isLogin(mContext)){
                    toLog();
                    return;
                }
                // Unlike fuzhai's handler, the click event is recorded before the network check,
                // so it is logged even when offline.
                umengClickEvent("BILLHOME_LIABILITIESANALYSIS");
                if(ApkUtils.isAccessNetwork(mContext)) {
                    startActivity(new Intent(mContext, BillManagerActivity.class));
                }else{
                    showToast(mContext.getResources().getString(R.string.nonetwork_hint));
                }
            }
        });
    }

    private void initYingDao() {
        // Built in call order as three pages: the first highlights text3yindao, the second
        // billManager and the third fuzhai, each closed by asPage().
        Builder builder = NewbieGuide.with(this)
                .setLabel("page")
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                        Log.i(TAG, "NewbieGuide onShowed: ");
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        Log.i(TAG, "NewbieGuide  onRemoved: ");
                        // curPage is 2 only after a page change, so closing the guide on its first
                        // page leaves it unmarked and showYinDao will show it again.
                        if(curPage == 2){
                            ConfigUtils.alreadyBillYinDao(mContext);
                        }
                    }
                }).setOnPageChangedListener(new OnPageChangedListener() {
                    @Override
                    public void onPageChanged(int page) {
                        Log.i(TAG, "NewbieGuide  onPageChanged: "+page);
                        curPage = 2;
                    }
                }).alwaysShow(true).addHighLight(text3yindao);
        // The two branches differ only in the first page's layout; titleBackStatus 0 picks
        // view_yindao_bill_view1_credit.
        if(titleBackStatus == 0) {
            builder.setLayoutRes(R.layout.view_yindao_bill_view1_credit)
                    .fullScreen(true)
                    .asPage()
                    .addHighLight(billManager, HighLight.Type.CIRCLE)
                    .setLayoutRes(R.layout.view_yindao_bill_view2)
                    .asPage()
                    .addHighLight(fuzhai, HighLight.Type.CIRCLE)
                    .setLayoutRes(R.layout.view_yindao_bill_view3)
                    .fullScreen(true)
                    .asPage()
                    .show();
        }else{
            builder.setLayoutRes(R.layout.view_yindao_bill_view1)
                    .fullScreen(true)
                    .asPage()
                    .addHighLight(billManager, HighLight.Type.CIRCLE)
                    .setLayoutRes(R.layout.view_yindao_bill_view2)
                    .asPage()
                    .addHighLight(fuzhai, HighLight.Type.CIRCLE)
                    .setLayoutRes(R.layout.view_yindao_bill_view3)
                    .fullScreen(true)
                    .asPage()
                    .show();
        }
    }

    @OnClick({R.id.bill_add_btn, R.id.refresh_atonce})
    public void onClicked(View view) {
        // Both bound ids arrive here; any other id is ignored.
        switch (view.getId()) {
            case R.id.bill_add_btn:
                // Adding a bill needs login, then network; the chosen type comes back in
                // onActivityResult under BILL_SELECTTYPE_REQUESTCODE.
                if(!ConfigUtils.isLogin(mContext)){
                    toLog();
                    return;
                }
                if(ApkUtils.isAccessNetwork(mContext)) {
                    umengClickEvent("BILLHOME_ADDBILL");
                    startActivityForResult(new Intent(mContext, BillSelectTypeActivity.class), BILL_SELECTTYPE_REQUESTCODE);
                }else{
                    showToast(mContext.getResources().getString(R.string.nonetwork_hint));
                }
                break;
            case R.id.refresh_atonce:
                // The refresh runs only through bounceClick's callback, on top of the debouncing
                // the binding already applies to this click.
                clickEventControlUtils.bounceClick(new ClickEventControlUtils.Callback() {
                    @Override
                    public void eventDeal() {
                        refresh();
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes other than these three, and results that are not RESULT_OK, reach only
        // super and are otherwise ignored.
        switch (requestCode) {
            case BILL_SELECTTYPE_REQUESTCODE: {
                if(resultCode == Activity.RESULT_OK){
                    // A missing BILL_ADD_TYPE counts as 1; types other than 1, 2 and 3 do nothing.
                    int billaddType = data.getIntExtra("BILL_ADD_TYPE",1);
                    switch (billaddType){
                        case 1:{
                            startActivity(new Intent(mContext,BillCreditDetialActivity.class));
                            // Type 1 and a successful import both refresh pages 0 and 2, matching
                            // the "bill_credit" event; type 3 refreshes 0 and 1, matching
                            // "bill_loan".
                            refreshPage(0);
                            refreshPage(2);
                        } break;
                        case 2:{
                            // Type 2 continues the chain: a RESULT_OK from this activity leads to
                            // the import result page below.
                            startActivityForResult(new Intent(mContext,BIllLeadingActivity.class),BILL_GENERATINIG_REQUESTCODE);
                        } break;
                        case 3:{
                            // -1 marks a missing id; the detail page is then skipped, but pages 0
                            // and 1 are still refreshed.
                            int id =  data.getIntExtra("bill_account_id",-1);
                            if (id != -1){
                                Intent intent = new Intent(mContext,BillProductDetailActivity.class);
                                intent.putExtra("bill_account_id",id);
                                startActivity(intent);
                            }
                            refreshPage(0);
                            refreshPage(1);
                        }
                        break;
                    }
                }
            } break;
            case BILL_GENERATINIG_REQUESTCODE:{
                if(resultCode == Activity.RESULT_OK){
                    Intent intent = new Intent(mContext,CreLeadResultActivity.class);
                    // The result page gets a URL built from the API host plus a fixed path; its
                    // RESULT_OK ends the chain under BILL_RESULT_REQUESTCODE.
                    intent.putExtra("loadUrl", ApiService.getInstance().getHost() + "/view/users/bill/import/results");
                    startActivityForResult(intent,BILL_RESULT_REQUESTCODE);
                }
            } break;
            case BILL_RESULT_REQUESTCODE:{
                if(resultCode == Activity.RESULT_OK){
                    startActivity(new Intent(mContext,BillCreditDetialActivity.class));
                    refreshPage(0);
                    refreshPage(2);
                }
            } break;
        }
    }

    @Override
    public void updateHeader(BillHomeTotalDataRequestEntity.DataBean dataBean) {
        // When totalRepay is not bound yet, the callback updates nothing.
        if (totalRepay !=null){
            // An empty total keeps the previous text, while the count line below is always
            // rewritten.
            if(!TextUtils.isEmpty(dataBean.getWaitBillMoneyTotal())) {
                totalRepay.setText(dataBean.getWaitBillMoneyTotal());
            }

            // The count fills %d using Locale.CHINA digit rules; a count of 3 puts 3 at the %d
            // position.
            moneyDescription.setText(String.format(Locale.CHINA,"本月待还 (元) 共%d笔",dataBean.getWaitBillCount()));
            // Receiving header data hides the no-network panel that initView may have shown.
            if (noNetLayout.getVisibility() == View.VISIBLE) {
                noNetLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void refreshPage(int index) {
        // Guards the index against the page count: with 3 pages, index 2 refreshes and index 3 is
        // ignored.
        if(pagerAdapter!=null && pagerAdapter.getCount() > index){
            // initView gives the adapter only HomeBillListFragment instances, which the cast
            // relies on.
            HomeBillListFragment fragment = (HomeBillListFragment) pagerAdapter.getItem(index);
            fragment.refresh();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only titleBackStatus 0 shows the guide and schedules a refresh of all three pages 200 ms
        // later on the main looper.
        if(titleBackStatus == 0) {
            showYinDao();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            },200);
        }

    }

    public void refresh(){
        // Refreshes pages 0, 1 and 2 in order; used by the retry button, login changes and the
        // delayed refresh in onActivityCreated.
        if(pagerAdapter!=null && pagerAdapter.getCount() > 0){
            HomeBillListFragment fragment = (HomeBillListFragment) pagerAdapter.getItem(0);
            fragment.refresh();
            fragment = (HomeBillListFragment) pagerAdapter.getItem(1);
            fragment.refresh();
            fragment = (HomeBillListFragment) pagerAdapter.getItem(2);
            fragment.refresh();
        }
    }

    public void showYinDao (){
        // The stored flag is set by ConfigUtils.alreadyBillYinDao in the guide's onRemoved, so the
        // guide stops appearing once the user has moved past its first page.
        if(!ConfigUtils.getBillYinDao(mContext)){
            initYingDao();
        }
    }

    @Subscribe
    public void onEventByEventBus(String message){
        if(!TextUtils.isEmpty(message)){
            if(message.equals("bill_credit")){
                refreshPage(0);
                refreshPage(2);
            }else if(message.equals("bill_loan")){
                refreshPage(0);
                refreshPage(1);
            }
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void viewScrolling() {
        // While a child list scrolls, the button slides right by its width minus 30dp; e.g. a 120
        // px button with 30dp at 60 px moves 60 px, leaving 30dp in its original bounds. The 50 ms
        // animation starts from the current position.
        ViewCompat.animate(helloBtn)
                .translationX(helloBtn.getWidth() - ApkUtils.dip2px(helloBtn.getContext(), 30))
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(50).start();
    }

    @Override
    public void viewScrollIdle() {
        // When scrolling stops, the button slides back to translation 0 over 50 ms.
        ViewCompat.animate(helloBtn)
                .translationX(0)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(50).start();
    }

    public void loginStatusChange(){
        // A login change reloads all three pages.
        refresh();
    }

    private void toLog() {
        // The login callback does nothing; this method only shows the dialog.
        QuickLoginUtil util = QuickLoginUtil.createLoginOnlyDialog(mContext, new QuickLoginUtil.LoginCallback() {
            @Override
            public void success(String loginStatus) {
            }
        });
        // The dialog is not shown while the activity is finishing.
        if (!getActivity().isFinishing())
            util.showDialog();
    }
}
