/*
 * Runs the credit card bill import entry screen: a title bar with an extra add button, an
 * auto-cycling banner, and a ViewPager holding one bank-type CreBillLeadEntryFragment. onCreate
 * binds the views, builds the layout, sets the listeners, then creates and starts the presenter,
 * which delivers banners through showBannerData. The add button opens manual entry for a result. A
 * returned OK result sets BILL_ADD_TYPE 1 and finishes; the fragment's import success instead sets
 * 2 through setResultData. A network error layout appears when the screen opens offline, and its
 * refresh button reloads the banners and the fragment.
 */
package com.misara.bill.view.impl;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.misara.application.BaseApplication;
import com.misara.base.BaseActivity;
import com.misara.base.MBaseFragment;
import com.misara.bill.adapter.CreBillLeadEntryAdapter;
import com.misara.bill.presener.CreBillLeadEntryPresener;
import com.misara.bill.presener.CreBillLeadEntryPresenerImpl;
import com.misara.bill.view.CreBillLeadEntryView;
import com.misara.entity.BannerEntity;
import com.misara.sdzj.R;
import com.misara.utils.ApkUtils;
import com.misara.utils.BannerClickedEventDealUtils;
import com.misara.widget.ImageCycleView;
import com.misara.widget.title.CusPublicTitleView;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.List;

/**
 * 信用卡账单录入首页
 */
public class CreBillLeadEntryActivity extends BaseActivity implements CreBillLeadEntryView {
    /**
     * Matches the manual-add result in onActivityResult.
     */
    private static final int CREDIT_HAND_ADD_BILL_REQUETCODE = 0x01bc;
    @BindView(R.id.title_view)
    CusPublicTitleView titleView;
    @BindView(R.id.banner_view)
    ImageCycleView bannerView;
    @BindView(R.id.tab_lay)
    XTabLayout tabLay;
    @BindView(R.id.viewpage)
    ViewPager viewpage;
    private CreBillLeadEntryPresener mPresener;
    private List<MBaseFragment> pages;
    @BindView(R.id.view_net_error)
    View onNetLayout;
    private CreBillLeadEntryFragment pageOnLineLoan;
    /**
     * Used only to delay hiding the network error layout after a refresh.
     */
    Handler handler = new Handler();
    private BannerClickedEventDealUtils bannerClickedEventDealUtils;
    /**
     * Set by showBannerData only for a non-empty list. Banner clicks index into it using the
     * position stored in each ImageInfo's text.
     */
    private List<BannerEntity> bannerEntityList;
    /**
     * Built in code inside initView and added to the title bar; it is not bound from the layout.
     */
    ImageView addImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cre_bill_lead_entry);
        // Binding must come before initView, which uses the bound fields. initView must run before
        // initlistener, because addImg is created there and would be null otherwise.
        ButterKnife.bind(this);
        initView();
        initlistener();
        // The presenter is started last, so the views and listeners are in place before it can
        // report back.
        mPresener = new CreBillLeadEntryPresenerImpl(this);
        mPresener.start();
    }

    private void initlistener() {
        setUmengPageText("导入信用卡账单首页");
        titleView.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishView();
            }
        });
        addImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens manual entry only when the network is reachable; otherwise it shows the
                // no-network hint.
                if (ApkUtils.isAccessNetwork(getContext())) {
                    umengClickEvent("BILLAUTO_SELECT_HAND");
                    Intent intent = new Intent(CreBillLeadEntryActivity.this, BillTypeHandActivity.class);
                    intent.putExtra("entrance_type", 2);
                    startActivityForResult(intent, CREDIT_HAND_ADD_BILL_REQUETCODE);
                } else {
                    showMsg(getResources().getString(R.string.nonetwork_hint));
                }
            }
        });
        bannerView.setOnPageClickListener(new ImageCycleView.OnPageClickListener() {

            @Override
            public void onClick(View imageView, ImageCycleView.ImageInfo imageInfo) {
                // The text holds the list index as a string, written in showBannerData; text "2"
                // reads the third banner entry.
                int tag = Integer.parseInt(imageInfo.text);
                String title = bannerEntityList.get(tag).getName();
                String appurl = bannerEntityList.get(tag).getApp_url();
                // Created on first click and reused; onDestroy removes its network tasks.
                if (bannerClickedEventDealUtils == null) {
                    bannerClickedEventDealUtils = new BannerClickedEventDealUtils(CreBillLeadEntryActivity.this, null);
                }
                bannerClickedEventDealUtils.onClickedDeal("BILLIMPORT_BANNER", appurl, title);
            }
        });
    }

    private void initView() {
        // The error layout is shown only here, when the screen opens offline. Only the refresh
        // path hides it again.
        if (!ApkUtils.isAccessNetwork(getContext())) {
            onNetLayout.setVisibility(View.VISIBLE);
        }
        titleView.setTitle("导入信用卡账单");

        addImg = new ImageView(mContext);
        addImg.setScaleType(ImageView.ScaleType.FIT_XY);
        addImg.setId(R.id.pic1_id);
        addImg.setPadding(ApkUtils.dip2px(mContext, 7), 0, ApkUtils.dip2px(mContext, 7), 0);
        addImg.setImageResource(R.mipmap.icon_billdetail_add);
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        p.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        p.addRule(RelativeLayout.CENTER_VERTICAL);
        p.rightMargin = ApkUtils.dip2px(mContext, 11);
        titleView.addCustomView(addImg, p);


        // The banner spans the screen less 8dp on each side, at a 375:120 ratio. For example, if
        // the screen is 1080px wide and dip2px gives 24px for 8dp, then width = 1080 - 48 = 1032
        // and height = 1032 * 120 / 375 = 330, using integer division.
        int width = BaseApplication.getInstance().getScreenWidth() - ApkUtils.dip2px(mContext, 8) * 2;
        int height = width * 120 / 375;
        LinearLayout.LayoutParams p2 = new LinearLayout.LayoutParams(width, height);
        p2.leftMargin = ApkUtils.dip2px(mContext, 8);
        p2.rightMargin = ApkUtils.dip2px(mContext, 8);
        p2.topMargin = ApkUtils.dip2px(mContext, 8);
        p2.bottomMargin = ApkUtils.dip2px(mContext, 8);
        bannerView.setLayoutParams(p2);
        // The banner moves to the next page every 4000 ms while auto-cycling is on.
        bannerView.setCycleDelayed(4000);
        bannerView.setAutoCycle(true);


        pages = new ArrayList<>();
        // The pager holds a single bank-type page, and tabLay builds its tabs from this adapter.
        pageOnLineLoan = CreBillLeadEntryFragment.newInstance(CreBillLeadEntryFragment.CreBillLeadEntryFragmentType.TYPE_BANK_LEAD);

        pages.add(pageOnLineLoan);


        CreBillLeadEntryAdapter mcLooanFragmentAdapter = new CreBillLeadEntryAdapter(getSupportFragmentManager(),
                pages);
        viewpage.setAdapter(mcLooanFragmentAdapter);
        tabLay.setupWithViewPager(viewpage);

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
    public void addNetReqToQueue(RequestCall viewget) {
        addToNetworkQueue(viewget);
    }

    @Override
    public void finishView() {
        doWithBack();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The banner cycle is paused in onStop and resumed on restart, so it does not run while
        // the screen is hidden.
        if (bannerView != null) {
            bannerView.startLB();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (bannerView != null) {
            bannerView.stopLB();
        }
    }

    @Override
    public void swtichAc(Intent intent, int requestCode) {
        // Starts the activity directly, not for a result, then applies the slide transition.
        startActivity(intent);
        overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }

    @Override
    public void setResultData(Intent data) {
        setResult(RESULT_OK, data);
    }

    @Override
    public void showBannerData(List<BannerEntity> datas) {
        // An empty list leaves the current banner and bannerEntityList unchanged.
        if (datas.size() > 0) {
            bannerEntityList = datas;
            List<ImageCycleView.ImageInfo> ls = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                // i + "" stores the position so that the click listener can find the matching
                // BannerEntity.
                ls.add(new ImageCycleView.ImageInfo(datas.get(i).getSrc(), i + "", datas.get(i).getName(),
                        datas.get(i).getNid()));
            }

            if (bannerView != null) {
                bannerView.loadData(ls, new ImageCycleView.LoadImageCallBack() {
                    @Override
                    public ImageView loadAndDisplay(ImageCycleView.ImageInfo imageInfo) {
                        ImageView imageView = new ImageView(CreBillLeadEntryActivity.this);
                        // Glide loads the image from its string form and shows the default banner
                        // while loading and on error.
                        Glide.with(CreBillLeadEntryActivity.this).load(imageInfo.image.toString()).error
                                (R.mipmap.banner_default)
                                .placeholder(R.mipmap.banner_default)
                                .into(imageView);
                        return imageView;
                    }
                });
                // Restarts cycling so the new pages begin rotating.
                bannerView.startLB();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case CREDIT_HAND_ADD_BILL_REQUETCODE:
                // Only OK results are passed on. BILL_ADD_TYPE 1 marks manual entry, while the
                // fragment's import success uses 2.
                if (resultCode == RESULT_OK) {
                    Intent it = new Intent();
                    it.putExtra("BILL_ADD_TYPE", 1);
                    setResult(RESULT_OK, it);
                    finishView();
                }
                break;
        }

        // super runs for every request code so that the base activity can still route results,
        // such as those for fragments.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.refresh_atonce})
    public void onClicked(View v) {
        switch (v.getId()) {
            case R.id.refresh_atonce:
                // The network is checked now and again after 1000 ms. The error layout is hidden
                // only if the connection is still up at the second check.
                if (ApkUtils.isAccessNetwork(getContext())) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (ApkUtils.isAccessNetwork(getContext())) {
                                onNetLayout.setVisibility(View.GONE);
                            }
                        }
                    }, 1000);
                    // Reloads the banners through the presenter. refreshPage(1) is the call that
                    // reaches the fragment; position 0 has no action.
                    refreshHeaderData();
                    refreshPage(0);
                    refreshPage(1);

                } else {
                    showMsg(getResources().getString(R.string.nonetwork_hint));
                }
                break;
        }
    }

    /**
     * Maps a position to its refresh action: 1 refreshes pageOnLineLoan if it exists, and 0 or any
     * other value does nothing.
     */
    private void refreshPage(int curposition) {
        switch (curposition) {
            case 0:
                break;
            case 1:
                if (pageOnLineLoan != null) {
                    pageOnLineLoan.refresh();
                }
                break;
        }
    }

    private void refreshHeaderData() {
        mPresener.start();
    }

    @Override
    protected void onDestroy() {
        // Stops the banner helper's pending network tasks before the activity is torn down.
        if (bannerClickedEventDealUtils != null) {
            bannerClickedEventDealUtils.removeAllNetTask();
        }
        super.onDestroy();
    }

}
