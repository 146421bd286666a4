/*
 * Lists and edits the bills of one net loan product. saveData sets the product id before start,
 * which queues the page held in pageSize. The model returns pages to switchNetLoanBillDetialList,
 * while loadNextPage and refreshData move pageSize forward or back to 1 before calling start
 * again. checkAndCommitBill changes a bill's amount and checkAndCommitAlreadPayRequest marks it
 * repaid. Their success callbacks update that row in the view and post "bill_loan" on the default
 * EventBus.
 */
package com.misara.bill.presener.impl;

import com.misara.bill.model.BillProductDetailFModel;
import com.misara.bill.model.entity.BillProductBillDetailRequestEntity;
import com.misara.bill.model.impl.BillProductDetailFModelImpl;
import com.misara.bill.presener.BillProductDetailFPresenter;
import com.misara.bill.view.BillProductDetailFView;
import com.misara.sdzj.R;
import com.misara.utils.ApkUtils;

import org.greenrobot.eventbus.EventBus;

public class BillProductDetailFPresenterImpl implements BillProductDetailFPresenter {

    /**
     * Stays 0 until saveData sets it.
     */
    private int mProductId;
    private BillProductDetailFView mView;
    private BillProductDetailFModel mModel;
    /**
     * Despite its name, holds the one-based page number sent with each list request.
     */
    private int pageSize = 1;

    public BillProductDetailFPresenterImpl(BillProductDetailFView mView) {
        this.mView = mView;
        mModel = new BillProductDetailFModelImpl(this);
    }

    @Override
    public void start() {
        if (ApkUtils.isAccessNetwork(mView.getContext())) {
            mView.initLoadDataView();
            mView.addNetReqToQueue(mModel.loadNetLoanBillDetialListData(mProductId, pageSize));
        } else {
            mView.showMsg(mView.getContext().getResources().getString(R.string.net_error_text));
            // Ending the load state here keeps the view from waiting on a request that was never
            // sent.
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
    public void saveData(int productId) {
        mProductId = productId;
    }

    @Override
    public void switchNetLoanBillDetialList(BillProductBillDetailRequestEntity.DataBean data) {
        if (pageSize > data.getPageCount()) {
            mView.dataLoadFinish();
        } else {
            // Loading is ended before the final page's list is shown; a page beyond the count
            // shows nothing.
            if (pageSize == data.getPageCount()) {
                mView.dataLoadFinish();
            }
            mView.showNetLoanBillDetialList(data.getList());
        }
    }

    @Override
    public void loadNextPage() {
        pageSize++;
        start();
    }

    @Override
    public void hasNoData() {
        // An empty result only stops loading; no empty view is shown here.
        mView.dataLoadFinish();
    }

    @Override
    public void checkAndCommitBill(int id, String money) {
        if (ApkUtils.isAccessNetwork(mView.getContext())) {
            mView.showLoading();
            mView.addNetReqToQueue(mModel.commitBillAlertInfo(id, money));
        } else {
            mView.showMsg(mView.getContext().getResources().getString(R.string.net_error_text));
        }
    }

    @Override
    public void commitBillInfoSuccess(int id, String money) {
        mView.showMsg("修改成功");
        mView.updateBillById(id, money);
        //更新主页面UI
        EventBus.getDefault().post("bill_loan");
    }

    @Override
    public void checkAndCommitAlreadPayRequest(int id) {
        // Loading is shown before the network check, so the offline branch has to hide it again.
        mView.showLoading();
        if (ApkUtils.isAccessNetwork(mView.getContext())) {
            mView.addNetReqToQueue(mModel.commitPayRequest(id));
        } else {
            mView.hideLoading();
            mView.showMsg(mView.getContext().getResources().getString(R.string.nonetwork_hint));
        }
    }

    @Override
    public void paySuccess(int id) {
        mView.showMsg("还款成功");
        mView.setRepaySuccess(id);
        //更新主页面UI
        EventBus.getDefault().post("bill_loan");
    }

    @Override
    public void refreshData() {
        pageSize = 1;
        start();
    }
}
