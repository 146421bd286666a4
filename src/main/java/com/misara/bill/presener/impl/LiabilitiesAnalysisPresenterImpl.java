/*
 * Presenter for the recommended product list on the liabilities analysis screen, paged by a
 * counter that starts at 1. Online, start shows loading, resets the view status and queues a model
 * request for the current page. The model reports back through
 * switchliabilitiesAnalysisRecomProductList, hasNoData, loadFailure and loadFinish. loadNextPage
 * increments the counter and then reuses start, and nothing here resets it.
 */
package com.misara.bill.presener.impl;

import com.misara.bill.model.LiabilitiesAnalysisModel;
import com.misara.bill.model.impl.LiabilitiesAnalysisModelImpl;
import com.misara.bill.presener.LiabilitiesAnalysisPresenter;
import com.misara.bill.view.LiabilitiesAnalysisView;
import com.misara.product.entity.ProductDaquanListRequestEntity;
import com.misara.sdzj.R;
import com.misara.utils.ApkUtils;

public class LiabilitiesAnalysisPresenterImpl implements LiabilitiesAnalysisPresenter{
    private LiabilitiesAnalysisView mView;
    private LiabilitiesAnalysisModel mModel;

    public LiabilitiesAnalysisPresenterImpl(LiabilitiesAnalysisView view){
        mView = view;
        mModel = new LiabilitiesAnalysisModelImpl(this);
    }
    /** 首次加载第一页数据*/
    private int pageSize = 1;

    @Override
    public void start() {
        if (ApkUtils.isAccessNetwork(mView.getContext())) {
            mView.showLoading();
            mView.initViewStatus();
            // pageSize is sent as the page number, and only loadNextPage changes it.
            mView.addNetReqToQueue(mModel.loadLiabilitiesAnalysisRecomProductListDatas(pageSize));
        } else{
            mView.showMsg(mView.getContext().getResources().getString(R.string.net_error_text));
            // Offline, dataLoadFinish is still called so the view leaves its loading state.
            mView.dataLoadFinish();
        }
    }

    @Override
    public void loadFinish() {
        mView.hideLoading();
    }

    @Override
    public void loadFailure(String msg) {
        mView.showMsg(msg);
    }

    @Override
    public void hasNoData() {
        mView.dataLoadFinish();
    }

    @Override
    public void switchliabilitiesAnalysisRecomProductList(ProductDaquanListRequestEntity.ProductDaquanListEntity requestEntity) {
        // With pageCount 2, page 3 only ends loading, page 2 shows the list and ends loading, and
        // page 1 just shows the list.
        if (pageSize > requestEntity.getPageCount()) {
            mView.dataLoadFinish();
        } else {
            if (pageSize == requestEntity.getPageCount()) {
                mView.dataLoadFinish();
            }
            mView.showLiabilitiesAnalysisRecomProductList(requestEntity.getList());
        }
    }

    @Override
    public void loadNextPage() {
        // The counter rises before start whether or not the network is up, so the request carries
        // the new number.
        pageSize ++;
        start();
    }


}
