/*
 * Loads the bill product list in pages. start and refreshData fetch the current page, and
 * loadNextPageData fetches the next. The model returns each page through switchProductListData, or
 * reports an empty list through hasNoData, which shows the empty view. The page field is compared
 * with the server's page count to decide when the view stops loading more.
 */
package com.misara.bill.presener.impl;

import com.misara.bill.model.BillManagerProductModel;
import com.misara.bill.model.entity.BillManagerProductListRequestEntity;
import com.misara.bill.model.impl.BillManagerProductModelImpl;
import com.misara.bill.presener.BillManagerProductPresenter;
import com.misara.bill.view.BillManagerProductView;
import com.misara.sdzj.R;
import com.misara.utils.ApkUtils;

public class BillManagerProductPresenterImpl implements BillManagerProductPresenter {

    private BillManagerProductModel mModel;
    private BillManagerProductView mView;
    /**
     * Package-private, one-based number of the last requested page.
     */
    int page = 1;

    public BillManagerProductPresenterImpl(BillManagerProductView mView) {
        this.mView = mView;
        mModel = new BillManagerProductModelImpl(this);
    }

    @Override
    public void start() {
        if (ApkUtils.isAccessNetwork(mView.getContext())) {
            mView.initLoadDataView();
            mView.addNetReqToQueue(mModel.loadBillProductList(page));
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
    public void switchProductListData(BillManagerProductListRequestEntity.DataBean data) {
        // A page past the server's count ends loading without adding rows. The page equal to the
        // count adds its rows and then ends loading, so a count of 1 shows page 1 and stops.
        if (page > data.getPageCount()) {
            mView.loadDataFinsh();
        } else {
            mView.showProductListData(data.getList());
            if (page == data.getPageCount()) {
                mView.loadDataFinsh();
            }
        }
    }

    @Override
    public void hasNoData() {
        mView.showEmptyView();
    }

    @Override
    public void refreshData() {
        page = 1;
        // start resets the view's loading state before the first page is requested again.
        start();
    }

    @Override
    public void loadNextPageData() {
        if (ApkUtils.isAccessNetwork(mView.getContext())) {
            // Only incremented when online, so a failed network check leaves the next attempt on
            // the same page.
            mView.addNetReqToQueue(mModel.loadBillProductList(++page));
        } else {
            mView.showMsg(mView.getContext().getResources().getString(R.string.nonetwork_hint));
        }
    }
}
