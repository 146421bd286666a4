/*
 * Drives the credit bill detail screen. When the device has network access, start and refreshData
 * queue the model's credit list request. The model reports back through loadFinish, loadFailure
 * and switchCreditListData, which pass results to the view. checkFormData validates the amount and
 * date before queuing an edit commit. commitBillDetailSuccess then refreshes the view and posts
 * "bill_credit" on the default EventBus so other screens can reload.
 */
package com.misara.bill.presener.impl;

import android.text.TextUtils;

import com.misara.bill.model.BillDetailModel;
import com.misara.bill.model.entity.BillCreditBillEditRequestEntity;
import com.misara.bill.model.entity.BillCreditDetailListRequestEntity;
import com.misara.bill.model.impl.BillDetailModelImpl;
import com.misara.bill.presener.BillDetailPresenter;
import com.misara.bill.view.BillDetailView;
import com.misara.sdzj.R;
import com.misara.utils.ApkUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BillDetailPresenterImpl implements BillDetailPresenter {

    private BillDetailModel mModel;
    private BillDetailView mView;

    public BillDetailPresenterImpl(BillDetailView mView) {
        this.mView = mView;
        // The model receives this presenter so it can call back into it when requests finish or
        // fail.
        mModel = new BillDetailModelImpl(this);
    }

    @Override
    public void start() {
        if (ApkUtils.isAccessNetwork(mView.getContext())) {
            mView.addNetReqToQueue(mModel.loadCreditListData());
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
    public void switchCreditListData(List<BillCreditDetailListRequestEntity.BillCreditDetialEntity> list) {
        //刷新账单列表
        mView.showCreditListData(list);
    }

    @Override
    public void refreshData() {
        if (ApkUtils.isAccessNetwork(mView.getContext())) {
            mView.addNetReqToQueue(mModel.loadCreditListData());
        } else {
            mView.showMsg(mView.getContext().getResources().getString(R.string.nonetwork_hint));
        }
    }

    /**
     * The checks run in order, so an empty amount is reported before an empty date, and the
     * network is only checked once both are filled. TextUtils.isEmpty treats a null string as
     * empty.
     */
    @Override
    public void checkFormData(String money, String date, int cardId) {
        if (TextUtils.isEmpty(money)) {
            mView.showMsg("金额不能为空");
        } else if (TextUtils.isEmpty(date)) {
            mView.showMsg("日期不能为空");
        } else if (ApkUtils.isAccessNetwork(mView.getContext())) {
            mView.addNetReqToQueue(mModel.commitCreditBillDetail(money, date, cardId));
        } else {
            mView.showMsg(mView.getContext().getResources().getString(R.string.nonetwork_hint));
        }
    }

    @Override
    public void commitBillDetailSuccess(BillCreditBillEditRequestEntity.DataBean data) {
        mView.freshContent();
        //通知主页面 刷新数据
        EventBus.getDefault().post("bill_credit");
    }
}
