/*
 * Shows a paged, pull-to-refresh list of credit card bills and steers the user through the
 * add-bill screens. onCreateView binds the views, builds the adapter around a shared footer
 * holder, wires the click, load-more and refresh listeners, and creates the presenter that
 * onActivityCreated starts. The presenter answers through the BillManagerCreditView callbacks:
 * showCreditListData appends a page, loadDataFinish and showEmptyView close paging, and
 * initLoadData reopens it. Every refresh path clears the adapter first, because pages are only
 * ever appended.
 */
package com.misara.bill.view.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misara.api.ApiService;
import com.misara.base.BaseActivity;
import com.misara.base.BaseRVFooterViewHolder;
import com.misara.base.MBaseFragment;
import com.misara.bill.adapter.BillManagerCreditAdapter;
import com.misara.bill.model.entity.BillManagerCreditRequestEntity;
import com.misara.bill.presener.BillManagerCreditPresenter;
import com.misara.bill.presener.impl.BillManagerCreditPresenterImpl;
import com.misara.bill.view.BillManagerCreditView;
import com.misara.home.callback.RVOnItemClickListener;
import com.misara.product.listener.OnLoadMoreListener;
import com.misara.sdzj.R;
import com.misara.utils.ApkUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.List;
import java.util.Locale;

/**
 * 账户管理-信用卡账单管理 Fragment
 */

public class BillManagerCreditFragment extends MBaseFragment implements BillManagerCreditView {
    @BindView(R.id.bill_list_view)
    RecyclerView billListView;
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout refreshView;
    @BindView(R.id.emptyview)
    View emptyView;
    private BillManagerCreditAdapter adapter;
    private BaseRVFooterViewHolder footerVH;
    private BillManagerCreditPresenter presenter;
    /**
     * These three codes chain the add flow in onActivityResult, where a result for 444 can start
     * 445 and a result for 445 can start 446.
     */
    private static final int BILL_UPDATE_REQUESTCODE = 444;// 启动手动添加页面
    private static final int BILL_WAITGINH_REQUESTCODE = 445;// 账单结果填写页面
    private static final int BILL_RESULT_REQUESTCODE = 446;// 跳转结果页面

    public BillManagerCreditFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bill_manager_credit, container, false);
        // Binding must come first because initView dereferences billListView.
        ButterKnife.bind(this, view);
        // initView has to run before initListener, which attaches listeners to the adapter that
        // initView creates.
        initView();
        initListener();
        // The presenter is assigned last; the listeners reach it only on later user events, and
        // onActivityCreated starts it.
        presenter = new BillManagerCreditPresenterImpl(this);
        return view;
    }

    private void initListener() {
        adapter.setRvOnItemClickListener(new RVOnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Without network access a tap only shows a toast and opens nothing.
                if (ApkUtils.isAccessNetwork(mContext)) {
                    // The adapter's data list is untyped here, so the row is cast to a credit bill
                    // entry and its id becomes bill_account_id.
                    BillManagerCreditRequestEntity.DataBean.ListBean listBean = (BillManagerCreditRequestEntity.DataBean.ListBean) adapter.getDatas().get(position);
                    if (listBean != null) {
                        Intent intent = new Intent(mContext, BillCreditDetialActivity.class);
                        intent.putExtra("bill_account_id", listBean.getId());
                        startActivity(intent);
                    }
                } else {
                    showMsg(mContext.getResources().getString(R.string.nonetwork_hint));
                }
            }
        });
        adapter.setUpdateBillClickListener(new RVOnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 点击手动添加
                Intent intent = new Intent(mContext, CreBillLeadEntryActivity.class);
                // The tapped position is ignored: any row's button opens the same entry screen,
                // and its answer comes back under 444.
                startActivityForResult(intent, BILL_UPDATE_REQUESTCODE);
            }
        });
        adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                presenter.loadNextPageData();
            }
        });
        refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 下拉刷新
                adapter.clear();
                // Clearing before the refresh is needed because showCreditListData appends rather
                // than replaces.
                presenter.refreshData();
            }
        });
    }

    private void initView() {
        // The adapter displays this footer holder, and loadDataFinish writes the completion text
        // into it.
        footerVH = new BaseRVFooterViewHolder(mContext, billListView);
        adapter = new BillManagerCreditAdapter(mContext, billListView, footerVH);
        billListView.setAdapter(adapter);
        adapter.setLoadMore(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Android runs onCreateView before onActivityCreated, so presenter is already set here.
        presenter.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case BILL_UPDATE_REQUESTCODE:// 手动添加页面的回调
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // A result without BILL_ADD_TYPE falls back to 2 and takes the import branch;
                    // values other than 1 and 2 do nothing.
                    switch (data.getIntExtra("BILL_ADD_TYPE", 2)) {
                        case 1:// 手动添加
                            // Unlike a list tap, this opens the detail screen without any
                            // bill_account_id.
                            startActivity(new Intent(mContext, BillCreditDetialActivity.class));
                            break;
                        case 2:// 邮箱导入
                            startActivityForResult(new Intent(mContext, BIllLeadingActivity.class), BILL_WAITGINH_REQUESTCODE);
                            break;
                    }
                }
                break;
            case BILL_WAITGINH_REQUESTCODE:
                //  从邮箱导入返回
                if (resultCode == Activity.RESULT_OK) {
                    Intent intent = new Intent(mContext, CreLeadResultActivity.class);
                    // The result page's address is the current API host followed by a fixed path.
                    intent.putExtra("loadUrl", ApiService.getInstance().getHost() + "/view/users/bill/import/results");
                    startActivityForResult(intent, BILL_RESULT_REQUESTCODE);
                }
                break;
            case BILL_RESULT_REQUESTCODE:
                if (resultCode == Activity.RESULT_OK) {
                    startActivity(new Intent(mContext, BillCreditDetialActivity.class));
                    // After a successful result the list is emptied and reloaded so it reflects
                    // the new bill.
                    adapter.clear();
                    presenter.refreshData();
                }
                break;
        }
        // The base class still receives every result, including codes this switch ignores.
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void finishView() {

    }

    @Override
    public void addNetReqToQueue(RequestCall requestCall) {
        addToNetworkQueueM(requestCall);
    }

    @Override
    public void loadDataFinish() {
        // One adapter row is not counted as a card, so 6 rows give 共有5张信用卡. Locale.CHINA fixes how
        // %d is formatted whatever the device locale.
        int count = adapter.getItemCount() - 1;
        footerVH.setLoadFinishText(String.format(Locale.CHINA, "共有%d张信用卡，已全部显示", count));
        adapter.changeFooterViewStatue(true);
        // Load-more stays off until initLoadData turns it back on.
        adapter.setLoadMore(false);
        adapter.resetLoad();
        refreshView.setRefreshing(false);
    }

    @Override
    public void initLoadData() {
        // Reopens paging after a refresh by turning load-more on and hiding the finished footer.
        adapter.setLoadMore(true);
        adapter.changeFooterViewStatue(false);
        adapter.resetLoad();
    }

    @Override
    public void showCreditListData(List<BillManagerCreditRequestEntity.DataBean.ListBean> datas) {
        adapter.addAll(datas);
        adapter.resetLoad();
        refreshView.setRefreshing(false);
        // Showing rows undoes an earlier showEmptyView.
        emptyView.setVisibility(View.GONE);
        billListView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyView() {
        // Reusing loadDataFinish stops paging and the spinner even when no rows came back.
        loadDataFinish();// 显示无数据页面 结束
        emptyView.setVisibility(View.VISIBLE);
        billListView.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        // Only a BaseActivity host shows the loading indicator; in any other host this method and
        // hideLoading do nothing.
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).setLoadingShow(true);
        }
    }

    @Override
    public void hideLoading() {
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).setLoadingShow(false);
        }

    }

    @Override
    public void showMsg(String info) {
        showToast(info);
    }

    public void refresh() {
        // Does nothing until onCreateView has created the presenter; the adapter is set earlier in
        // that method, so it is non-null once the presenter is.
        if (presenter != null) {
            if (billListView != null) {
                billListView.scrollToPosition(0);
            }
            adapter.clear();
            presenter.refreshData();
        }
    }
}
