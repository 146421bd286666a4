/*
 * Loads the credit card bill list page by page. start and refreshData request the current page,
 * and loadNextPageData requests the next one. The model passes each page to switchCreditListData
 * or signals an empty result through hasNoData. page is the only shared state and decides when the
 * view is told that no more pages remain.
 */
package com.misara.bill.presener.impl;

import com.misara.bill.model.BillManagerCreditModel;
import com.misara.bill.model.entity.BillManagerCreditRequestEntity;
import com.misara.bill.model.impl.BillManagerCreditModelImpl;
import com.misara.bill.presener.BillManagerCreditPresenter;
import com.misara.bill.view.BillManagerCreditView;
import com.misara.sdzj.R;
import com.misara.utils.ApkUtils;

public class BillManagerCreditPresenterImpl implements BillManagerCreditPresenter {

    private BillManagerCreditView mView;
    private BillManagerCreditModel mModel;
    /**
     * One-based number of the latest requested page; refreshData resets it to 1.
     */
    private int page = 1;

    public BillManagerCreditPresenterImpl(BillManagerCreditView mView) {
        this.mView = mView;
        mModel = new BillManagerCreditModelImpl(this);
    }

    @Override
    public void start() {
        if (ApkUtils.isAccessNetwork(mView.getContext())) {
            mView.initLoadData();
            mView.addNetReqToQueue(mModel.loadCreditListData(page));
        } else {
            mView.showMsg(mView.getContext().getResources().getString(R.string.nonetwork_hint));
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
    public void switchCreditListData(BillManagerCreditRequestEntity.DataBean data) {
        // With a pageCount of 3, page 4 shows nothing and ends loading, page 3 shows its list and
        // then ends loading, and pages 1 and 2 just show their lists.
        if (page > data.getPageCount()) {
            mView.loadDataFinish();
        } else {
            mView.showCreditListData(data.getList());
            //判断是否为最后一页 分页加载算法
            if (page == data.getPageCount()) {
                mView.loadDataFinish();
            }
        }
    }

    @Override
    public void loadNextPageData() {
        if (ApkUtils.isAccessNetwork(mView.getContext())) {
            // The pre-increment sits inside the network branch, so page only advances when a
            // request is actually queued.
            mView.addNetReqToQueue(mModel.loadCreditListData(++page));
        } else {
            mView.showMsg(mView.getContext().getResources().getString(R.string.nonetwork_hint));
        }
    }

    @Override
    public void refreshData() {
        page = 1;
        start();
    }

    @Override
    public void hasNoData() {
        mView.showEmptyView();
    }
}
