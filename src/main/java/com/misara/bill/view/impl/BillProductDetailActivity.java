/*
 * Shows one loan bill account: a header of amounts and a date, and a pager whose first tab lists
 * bill entries and whose optional second tab recommends products. The account id arrives as the
 * "bill_account_id" extra, and onCreate hands it to the presenter and starts it. The presenter
 * calls back through initTitleData to fill the header. An alert icon added to the title opens an
 * editing screen for a result; onActivityResult then either reloads the header and list, or posts
 * an event and closes. The refresh button reloads the header and both tabs when a network is
 * available.
 */
package com.misara.bill.view.impl;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.misara.base.BaseActivity;
import com.misara.base.BaseFragmentPagerAdapter;
import com.misara.base.MBaseFragment;
import com.misara.bill.model.entity.NetLoanProductDetailsTitleEntity;
import com.misara.bill.presener.BillProductDetailPresenter;
import com.misara.bill.presener.impl.BillProductDetailPresenterImpl;
import com.misara.bill.view.BillProductDetailView;
import com.misara.sdzj.R;
import com.misara.utils.ApkUtils;
import com.misara.utils.ConfigUtils;
import com.misara.widget.title.CusPublicTitleView;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class BillProductDetailActivity extends BaseActivity implements BillProductDetailView{

    /**
     * Request code that ties the result from the alert screen back to onActivityResult.
     */
    private static final int BILL_MODIFY_REQUEST = 107;
    @BindView(R.id.title_view)
    CusPublicTitleView titleView;

    @BindView(R.id.total_repay)
    TextView totalRepay;
    @BindView(R.id.repay_money)
    TextView repayMoney;
    @BindView(R.id.borrow_money)
    TextView borrowMoney;
    @BindView(R.id.borrow_time)
    TextView borrowTime;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private BillProductDetailPresenter mPresenter;

    /**
     * -1 stands for no id, and it stays -1 when the intent lacks the extra.
     */
    private int mProductId=-1;

    /**
     * Starts null and is filled only from header data in initTitleData; it is then forwarded to
     * the alert screen.
     */
    private String mProductName;

    /**
     * Either fragment may be null: the recommend fragment is created only when the review status
     * is 1, and refresh checks both before use.
     */
    private BillProductDetailFragment billDetailFragment;
    private RecommendProductFragment recommendProductFragment;

    private BaseFragmentPagerAdapter adapter;

    @BindView(R.id.view_net_error)
    View noNetLayaout;

    private ImageView alertIma;

    /**
     * Used only for the delayed close after a result without an id; onDestroy removes its pending
     * callbacks.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_product_detail);
        ButterKnife.bind(this);

        mProductId = getIntent().getIntExtra("bill_account_id",-1);
        mPresenter = new BillProductDetailPresenterImpl(this);
        // saveData runs before start, the same presenter that refreshTitle later restarts.
        mPresenter.saveData(mProductId);
        mPresenter.start();
        // initView must run before initListener, because initListener sets a listener on alertIma,
        // which initView creates.
        initView();
        initListener();
    }

    private void initListener() {

        titleView.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishView();
            }
        });

        alertIma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When offline, a tap only shows a toast; the editing screen opens only with a
                // network connection.
                if (ApkUtils.isAccessNetwork(getContext())) {
                    Intent intent =new Intent(BillProductDetailActivity.this,BillHandLoanAlertActivity.class);
                    intent.putExtra("bill_account_id", mProductId);
                    intent.putExtra("product_name", mProductName);
                    // Both the id and the current name are passed, and the result comes back to
                    // onActivityResult under BILL_MODIFY_REQUEST.
                    startActivityForResult(intent, BILL_MODIFY_REQUEST);
                }else{
                    showMsg(getResources().getString(R.string.nonetwork_hint));
                }
            }
        });

    }

    private void initView() {
        setUmengPageText("网贷账单详情");
        // The no-network panel is shown at once when offline; initTitleData hides it again when
        // header data arrives.
        if (!ApkUtils.isAccessNetwork(this)){
            noNetLayaout.setVisibility(View.VISIBLE);
        }

        //设置标题
        titleView.setTitle(mProductName);
        titleView.setCusBackground(new ColorDrawable(getResources().getColor(R.color.app_primary_color)), R.mipmap.left_back, Color.WHITE,8);
        // The alert icon is built in code and pinned to the right of the title, vertically
        // centred, with an 18 dp right margin.
        alertIma = new ImageView(this);
        alertIma.setScaleType(ImageView.ScaleType.CENTER_CROP);
        alertIma.setImageResource(R.mipmap.bill_alert);
        alertIma.setId(R.id.pic1_id);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.rightMargin= ApkUtils.dip2px(this,18);
        titleView.addCustomView(alertIma, params);


        // A review status of 1 adds the second tab; any other value leaves a single-tab pager.
        int shenheStatus = ConfigUtils.getShenheStatus(mContext);
        ArrayList<MBaseFragment> fragments = new ArrayList<>();
        // A new instance is built each time and passed to restoredFragment. The fragment it
        // returns is the one used by the pager and by the refresh calls.
        billDetailFragment = restoredFragment(BillProductDetailFragment.class, BillProductDetailFragment.newInstance(mProductId));
        fragments.add(billDetailFragment);
        if (shenheStatus==1) {
            recommendProductFragment = restoredFragment(RecommendProductFragment.class, RecommendProductFragment.newInstance());
            fragments.add(recommendProductFragment);
        }

        // Titles are added in the same order and under the same condition as fragments, so tab i
        // names fragment i; changing one list without the other puts them out of step.
        ArrayList<String> titles = new ArrayList<>();
        titles.add("账单明细");
        if (shenheStatus==1) {
            titles.add("推荐产品");

        }


        adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(),titles,fragments);
        viewPager.setAdapter(adapter);
        // The tab layout is linked after the adapter is set, so it can build its tabs from the
        // adapter's pages.
        xTablayout.setupWithViewPager(viewPager);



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

    @OnClick({R.id.refresh_atonce})
    public void onClicked(View v){
        switch (v.getId()){
            case R.id.refresh_atonce:
                // When online, position 0 reloads the header and bill list and position 1 reloads
                // the recommend list; when offline, only a toast is shown.
                if (ApkUtils.isAccessNetwork(this)){
                    refresh(0);
                    refresh(1);
                }else {
                    showMsg(getResources().getString(R.string.nonetwork_hint));
                }
                break;
        }
    }

    /**
     * Positions match the pager: 0 is the bill tab plus the header, and 1 is the recommend tab.
     * Any other value does nothing, and a null fragment is skipped.
     */
    private void refresh(int position){
        switch (position){
            case 0:
                refreshTitle();
                if (billDetailFragment != null)
                billDetailFragment.refresh();
                break;
            case 1:
                if (recommendProductFragment != null)
                recommendProductFragment.refresh();
                break;
        }
    }

    @Override
    public void initTitleData(NetLoanProductDetailsTitleEntity.DataBean dataBean) {
        if (!TextUtils.isEmpty(dataBean.getWait_money())){
            totalRepay.setText(dataBean.getWait_money());
        }
        if (!TextUtils.isEmpty(dataBean.getProduct_name())){
            titleView.setTitle(dataBean.getProduct_name());
            // Kept for the next launch of the alert screen.
            mProductName = dataBean.getProduct_name();
        }
        if (!TextUtils.isEmpty(dataBean.getAlready_money())){
            repayMoney.setText(dataBean.getAlready_money());
        }
        if (!TextUtils.isEmpty(dataBean.getTotal_money())){
            borrowMoney.setText(dataBean.getTotal_money());
        }
        if (!TextUtils.isEmpty(dataBean.getCreated_at())){
            borrowTime.setText(dataBean.getCreated_at());
        }
        if (noNetLayaout.getVisibility() == View.VISIBLE){
            noNetLayaout.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshTitle() {
        mPresenter.start();
    }


    /**
     * String event posted on the default EventBus whenever the alert screen returns an OK result
     * with data.
     */
    private static final String BILL_LOAN_EVENT_BUS = "bill_loan";
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case BILL_MODIFY_REQUEST:
                // Cancelled results and a missing intent are ignored.
                if (resultCode==RESULT_OK && data!=null){
                    int productId=data.getIntExtra("bill_account_id",-1);
                    // A returned id reloads the header and bill list in place. Without an id (-1),
                    // the event is still posted, a loading indicator shows for 1000 ms, and the
                    // screen then goes back.
                    if (productId!=-1){
                        refreshTitle();
                        refreshBody();
                        EventBus.getDefault().post(BILL_LOAN_EVENT_BUS);
                    }else {
                        EventBus.getDefault().post(BILL_LOAN_EVENT_BUS);
                        showLoading();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                doWithBack();
                            }
                        }, 1000);
                    }

                }
                break;
        }
        // Calling super last still lets the base activity class handle the result after this
        // switch.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void refreshBody(){
        if (billDetailFragment != null)
        billDetailFragment.refresh();
    }

    @Override
    protected void onDestroy() {
        // Dropping pending callbacks stops the delayed close from running on a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        super.onDestroy();
    }
}
