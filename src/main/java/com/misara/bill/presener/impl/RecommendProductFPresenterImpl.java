/*
 * Presenter for a paged list of net-loan product recommendations. Online, start queues a model
 * request for the current page. The result lands in switchNetLoanRecomProductList, which shows the
 * items and tells the view when the last page is reached. loadNextPage increments the page and
 * refreshData resets it to 1, and both then reuse start.
 */
package com.misara.bill.presener.impl;

import com.misara.bill.model.RecommendProductFModel;
import com.misara.bill.model.impl.RecommendProductFModelImpl;
import com.misara.bill.presener.RecommendProductFPresenter;
import com.misara.bill.view.RecommendProductFView;
import com.misara.product.entity.ProductDaquanListRequestEntity;
import com.misara.sdzj.R;
import com.misara.utils.ApkUtils;

public class RecommendProductFPresenterImpl implements RecommendProductFPresenter{


    private RecommendProductFView mView;
    private RecommendProductFModel mModel;
    public RecommendProductFPresenterImpl(RecommendProductFView view){
        mView = view;
        mModel = new RecommendProductFModelImpl(this);
    }
    /** 首次加载第一页数据*/
    private int pageSize = 1;
    @Override
    public void start() {
        if (ApkUtils.isAccessNetwork(mView.getContext())) {
            mView.initViewStatus();
            // pageSize is sent as the page number, and only loadNextPage and refreshData change
            // it.
            mView.addNetReqToQueue(mModel.loadNetLoanRecomProductList(pageSize));
        } else{
            mView.showMsg(mView.getContext().getResources().getString(R.string.net_error_text));
            mView.dataLoadFinish();
        }

    }

    @Override
    public void loadFinish() {

    }

    @Override
    public void loadFailure(String msg) {
        mView.showMsg(msg);

    }

    @Override
    public void loadNextPage() {
        pageSize ++;
        start();
    }

    @Override
    public void hasNoData() {
        mView.dataLoadFinish();
    }

    @Override
    public void switchNetLoanRecomProductList(ProductDaquanListRequestEntity.ProductDaquanListEntity requestEntity) {
        // With pageCount 1, page 2 only ends loading, and page 1 shows the list and ends loading
        // at once.
        if (pageSize > requestEntity.getPageCount()) {
            mView.dataLoadFinish();
        } else {
            if (pageSize == requestEntity.getPageCount()) {
                mView.dataLoadFinish();
            }
            mView.showNetLoanRecomProductList(requestEntity.getList());
        }
    }

    @Override
    public void refreshData() {
        // The counter is reset before start so the first page is requested again.
        pageSize = 1 ;
        start();
    }
}
