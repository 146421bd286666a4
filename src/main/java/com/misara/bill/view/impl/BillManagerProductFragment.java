/*
 * Shows a paged, pull-to-refresh list of online loan accounts and opens the detail screen for a
 * tapped row. onCreateView binds the views, builds the adapter around a shared footer holder,
 * wires the tap, refresh and load-more listeners, and then creates the presenter that
 * onActivityCreated starts. The presenter calls back through BillManagerProductView:
 * showProductListData appends a page, loadDataFinsh and showEmptyView end paging, and
 * initLoadDataView reopens it. Refresh paths clear the adapter first because pages are appended.
 */
package com.misara.bill.view.impl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misara.base.BaseRVFooterViewHolder;
import com.misara.base.MBaseFragment;
import com.misara.bill.adapter.BillManagerProductAdapter;
import com.misara.bill.model.entity.BillManagerProductListRequestEntity;
import com.misara.bill.presener.BillManagerProductPresenter;
import com.misara.bill.presener.impl.BillManagerProductPresenterImpl;
import com.misara.bill.view.BillManagerProductView;
import com.misara.home.callback.RVOnItemClickListener;
import com.misara.product.listener.OnLoadMoreListener;
import com.misara.sdzj.R;
import com.misara.utils.ApkUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.List;
import java.util.Locale;

/**
 * 账户管理界面-网贷账户管理 Fragment
 */

public class BillManagerProductFragment extends MBaseFragment implements BillManagerProductView {
    @BindView(R.id.product_list_view)
    RecyclerView productListView;
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout refreshView;
    @BindView(R.id.emptyview)
    View emptyView;
    private BillManagerProductPresenter presenter;
    private BillManagerProductAdapter adapter;
    private BaseRVFooterViewHolder footerVH;
    private final static int BILL_NETLOAN_ALERT_REQUEST = 107;

    public BillManagerProductFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bill_manager_product, container, false);
        // Binding precedes initView, which dereferences productListView.
        ButterKnife.bind(this, view);
        initView();
        // initListener needs the adapter that initView has just created.
        initListener();
        presenter = new BillManagerProductPresenterImpl(this);
        return view;
    }

    private void initListener() {
        adapter.setRvOnItemClickListener(new RVOnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (ApkUtils.isAccessNetwork(mContext)) {
                    // The detail screen receives the row's bill_platform_id under the key
                    // bill_account_id.
                    BillManagerProductListRequestEntity.DataBean.ListEntity item = adapter.getItem(position);
                    Intent intent = new Intent(mContext, BillProductDetailActivity.class);
                    intent.putExtra("bill_account_id", item.getBill_platform_id());
                    startActivityForResult(intent, BILL_NETLOAN_ALERT_REQUEST);
                } else {
                    showMsg(mContext.getResources().getString(R.string.nonetwork_hint));
                }

            }
        });
        refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 执行刷新
                adapter.clear();
                // The adapter is cleared first because showProductListData appends.
                presenter.refreshData();
            }
        });
        adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // 加载更多
                presenter.loadNextPageData();
            }
        });
    }

    private void initView() {
        footerVH = new BaseRVFooterViewHolder(mContext, productListView);
        adapter = new BillManagerProductAdapter(mContext, productListView, footerVH);
        productListView.setAdapter(adapter);
        // Load-more starts on; loadDataFinsh turns it off and initLoadDataView turns it on again.
        adapter.setLoadMore(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // presenter was created in onCreateView, which runs before this method.
        presenter.start();
    }

    @Override
    public void finishView() {

    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void addNetReqToQueue(RequestCall call) {
        addToNetworkQueueM(call);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void loadDataFinsh() {
        adapter.setLoadMore(false);
        // Load-more is switched off before the count is read, and one adapter row is excluded, so
        // 4 rows give 共有3个网贷.
        int count = adapter.getItemCount() - 1;
        footerVH.setLoadFinishText(String.format(Locale.CHINA, "共有%d个网贷，已全部显示", count));
        adapter.changeFooterViewStatue(true);
        refreshView.setRefreshing(false);
    }

    @Override
    public void initLoadDataView() {
        // Runs after a refresh to reset the load state, re-enable load-more and hide the finished
        // footer.
        adapter.resetLoad();
        adapter.setLoadMore(true);
        adapter.changeFooterViewStatue(false);
    }

    @Override
    public void showProductListData(List<BillManagerProductListRequestEntity.DataBean.ListEntity> datas) {
        // The load state is reset before the page is appended, and then any empty view is hidden.
        adapter.resetLoad();
        adapter.addAll(datas);
        refreshView.setRefreshing(false);
        emptyView.setVisibility(View.GONE);
        productListView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyView() {
        // Paging and the spinner are ended through loadDataFinsh before the empty view is shown.
        loadDataFinsh();// 显示无数据页面 结束
        emptyView.setVisibility(View.VISIBLE);
        productListView.setVisibility(View.GONE);
    }

    public void refresh() {
        // Does nothing before onCreateView has created the presenter, and by then the adapter also
        // exists.
        if (presenter != null) {
            if (productListView != null) {
                productListView.scrollToPosition(0);
            }
            adapter.clear();
            presenter.refreshData();
        }
    }
}
