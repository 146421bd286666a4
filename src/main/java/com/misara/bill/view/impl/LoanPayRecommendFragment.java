/*
 * Shows recommended products in a fragment, with paging off from the start and no load-more
 * listener. onCreateView binds the RecyclerView, builds footer and adapter, attaches the item
 * click listener and creates the presenter. The presenter starts in onActivityCreated. It then
 * calls showLoanPayProducts or showEmptyView, and refresh clears the list before asking it for
 * fresh data.
 */
package com.misara.bill.view.impl;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misara.application.BaseApplication;
import com.misara.base.MBaseFragment;
import com.misara.bill.adapter.RecommendProductAdapter;
import com.misara.bill.model.entity.BillLoanPayRequestEntity;
import com.misara.bill.presener.LoanPayRecommendPresenter;
import com.misara.bill.presener.impl.LoanPayRecommendPresenterImpl;
import com.misara.bill.view.LoanPayRecommendView;
import com.misara.bill.viewholder.BillHomeFooterViewHolder;
import com.misara.home.callback.RVOnItemClickListener;
import com.misara.sdzj.R;
import com.misara.utils.SwitchActivityManager;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.List;

/**
 * 代还推荐
 */

public class LoanPayRecommendFragment extends MBaseFragment implements LoanPayRecommendView{
    @BindView(R.id.product_list_view)
    RecyclerView productListView;

    private RecommendProductAdapter adapter;
    private BillHomeFooterViewHolder footerView;
    private LoanPayRecommendPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_loan_pay_recommend,container,false);
        // Binding must precede initView, which uses productListView.
        ButterKnife.bind(this,view);

        initView();
        // Needs the adapter created by initView, so the order of these calls matters.
        initListener();
        presenter = new LoanPayRecommendPresenterImpl(this);
        return view;
    }

    private void initListener() {
        adapter.setRvOnItemClickListener(new RVOnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                umengClickEvent("BILLDETAIL_CREDIT_PAYLOAN");
                // The item is read straight from the adapter's data list, so position must be
                // within its bounds.
                BillLoanPayRequestEntity.DataBean datasBean = adapter.getDatas().get(position);
                // Unlike the other recommendation lists, this passes the logged-in app user id.
                SwitchActivityManager.startProductDetailsActivity(mContext, BaseApplication.getInstance().getAppUserId(), datasBean.getPlatform_product_id()+"");
            }
        });
    }

    private void initView() {
        footerView = new BillHomeFooterViewHolder(productListView,mContext);
        adapter = new RecommendProductAdapter(mContext,productListView,footerView);
        productListView.setAdapter(adapter);
        // Paging is off and the footer is put straight into its finished state, since no load-more
        // listener is ever set.
        adapter.setLoadMore(false);
        adapter.changeFooterViewStatue(true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // presenter is assigned in onCreateView, which runs before onActivityCreated, so it is
        // non-null here.
        presenter.start();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void addNetReqToQueue(RequestCall request) {
        addToNetworkQueueM(request);
    }

    @Override
    public void finishView() {

    }

    @Override
    public void showLoanPayProducts(List<BillLoanPayRequestEntity.DataBean> datas) {
        // A previously shown empty layout is hidden before the new items are added.
        footerView.showEmptyLayout(false);
        adapter.resetLoad();
        adapter.addAll(datas);
    }

    @Override
    public void showEmptyView() {
        adapter.setLoadMore(false);
        adapter.changeFooterViewStatue(true);
        // The empty-state message is shown in the footer, with paging kept off.
        footerView.showEmptyLayout(true,"暂无代还推荐产品");
    }

    /** 页面刷新 */
    public void refresh() {
        // Before onCreateView the presenter is null and refresh does nothing. Once it is set, the
        // adapter is set too, because both are created in onCreateView.
        if (presenter != null) {
            if (productListView != null) {
                productListView.scrollToPosition(0);
            }
            // Old items are removed before the presenter reloads, so new data is not appended to
            // stale rows.
            adapter.clear();//清除列表数据
            presenter.refreshData();
        }

    }
}
