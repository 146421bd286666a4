/*
 * Shows a paged list of recommended products in a fragment. onCreateView binds the list and builds
 * a footer that hides itself when loading finishes. It then creates the adapter with paging on,
 * wires item clicks to the product details screen and load-more to the presenter's next page, and
 * creates the presenter. onActivityCreated starts the presenter, which reports back through
 * initViewStatus, showNetLoanRecomProductList and dataLoadFinish. refresh scrolls to the top,
 * clears the items and asks for fresh data.
 */
package com.misara.bill.view.impl;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misara.base.BaseRVFooterViewHolder;
import com.misara.base.MBaseFragment;
import com.misara.bill.model.entity.RecommendProductAdapter;
import com.misara.bill.presener.RecommendProductFPresenter;
import com.misara.bill.presener.impl.RecommendProductFPresenterImpl;
import com.misara.bill.view.RecommendProductFView;
import com.misara.home.callback.RVOnItemClickListener;
import com.misara.product.entity.ProductDaquanListRequestEntity;
import com.misara.product.listener.OnLoadMoreListener;
import com.misara.sdzj.R;
import com.misara.utils.SwitchActivityManager;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.List;

public class RecommendProductFragment extends MBaseFragment implements RecommendProductFView{

    @BindView(R.id.product_list_view)
    RecyclerView productListView;

    private RecommendProductFPresenter mPresenter;

    private RecommendProductAdapter adapter;
    private BaseRVFooterViewHolder footerVH;

    /**
     * Builds the fragment with an empty arguments Bundle; nothing is read from it in this class.
     */
    public static RecommendProductFragment newInstance() {
        Bundle args = new Bundle();
        RecommendProductFragment fragment = new RecommendProductFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommend_product,container,false);
        ButterKnife.bind(this,view);

        initView();
        // Runs after initView, whose adapter it dereferences.
        initListener();
        mPresenter = new RecommendProductFPresenterImpl(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Started here, after onCreateView has assigned mPresenter.
        mPresenter.start();
    }

    private void initListener() {
        adapter.setRvOnItemClickListener(new RVOnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                umengClickEvent("BILL_LIABILITIESANALYSIS_RECOMMEND");
                // The product id is concatenated into a String, so 123 becomes "123".
                ProductDaquanListRequestEntity.ProductDaquanListEntity.ProductDaquanEntity datasBean = adapter.getItem(position);
                SwitchActivityManager.startProductDetailsActivity(mContext, "", datasBean.getPlatform_product_id()+"");
            }
        });
        adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // mPresenter is read when loadMore fires, so building the listener before the
                // presenter exists works.
                mPresenter.loadNextPage();
            }
        });
    }

    private void initView() {
        footerVH = new BaseRVFooterViewHolder(mContext,productListView) {
            @Override
            public void loadFinish() {
                hideLayout();
            }
        };
        adapter = new RecommendProductAdapter(mContext,productListView,footerVH);
        // Paging starts enabled, so scrolling to the end can trigger loadMore before the presenter
        // sends any status.
        adapter.setLoadMore(true);
        productListView.setAdapter(adapter);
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
    public void dataLoadFinish() {
        // Called when there are no more pages: paging off and the footer shown as finished.
        adapter.setLoadMore(false);
        adapter.changeFooterViewStatue(true);
    }

    @Override
    public void showNetLoanRecomProductList(List<ProductDaquanListRequestEntity.ProductDaquanListEntity.ProductDaquanEntity> productDaquanEntities) {
        // Each page is appended to the current items. resetLoad runs before every append.
        adapter.resetLoad();
        adapter.addAll(productDaquanEntities);
    }

    @Override
    public void initViewStatus() {
        // Unlike the activity's version, this also calls resetLoad when it turns paging back on
        // and resets the footer.
        adapter.setLoadMore(true);
        adapter.resetLoad();
        adapter.changeFooterViewStatue(false);
    }

    /** 页面刷新 */
    public void refresh() {
        // Does nothing before onCreateView has created the presenter. The adapter is created at
        // the same time, so it is non-null whenever this branch runs.
        if (mPresenter != null) {
            if (productListView != null) {
                productListView.scrollToPosition(0);
            }
            // Old items are cleared first so the reloaded data does not append to stale rows.
            adapter.clear();//清除列表数据
            mPresenter.refreshData();
        }
    }
}
