/*
 * Fills the header of one net loan product's detail screen. saveData stores the product id, and
 * start queues the model's title request for it. The model hands the result to
 * switchNetLoanProductDetailsTitle, which passes it to the view.
 */
package com.misara.bill.presener.impl;

import com.misara.bill.model.BillProductDetailModel;
import com.misara.bill.model.entity.NetLoanProductDetailsTitleEntity;
import com.misara.bill.model.impl.BillProductDetailModelImpl;
import com.misara.bill.presener.BillProductDetailPresenter;
import com.misara.bill.view.BillProductDetailView;
import com.misara.sdzj.R;
import com.misara.utils.ApkUtils;

public class BillProductDetailPresenterImpl implements BillProductDetailPresenter {
    /**
     * Holds -1 until saveData runs; start sends whatever value is stored, and getBillProductId
     * exposes it.
     */
    private int mBillProductId = -1;
    private BillProductDetailModel mModel;
    private BillProductDetailView mView;

    public BillProductDetailPresenterImpl(BillProductDetailView mView) {
        this.mView = mView;
        mModel = new BillProductDetailModelImpl(this);
    }

    @Override
    public void start() {
        // When offline, only a message is shown and no loading indicator appears.
        if (ApkUtils.isAccessNetwork(mView.getContext())) {
            mView.showLoading();
            mView.addNetReqToQueue(mModel.loadNetLoanProductDetailsTitleData(mBillProductId));
        } else {
            mView.showMsg(mView.getContext().getResources().getString(R.string.net_error_text));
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
    public void saveData(int productId) {
        mBillProductId = productId;
    }

    @Override
    public void switchNetLoanProductDetailsTitle(NetLoanProductDetailsTitleEntity.DataBean data) {
        mView.initTitleData(data);
    }


    @Override
    public int getBillProductId() {
        return mBillProductId;
    }
}
