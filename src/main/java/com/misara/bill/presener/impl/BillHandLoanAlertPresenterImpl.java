/*
 * Handles deleting a hand-entered loan bill. deleteClickDeal asks the view for a confirm dialog,
 * and deleteClickedOk stores the account id and queues the model's delete request. The model then
 * calls deleteSuccess, which drops the bill's local reminders and closes the view with an empty
 * result intent.
 */
package com.misara.bill.presener.impl;

import android.content.Intent;

import com.misara.bill.model.BillHandLoanAlertModel;
import com.misara.bill.model.impl.BillHandLoanAlertModelImpl;
import com.misara.bill.presener.BillHandLoanAlertPresenter;
import com.misara.bill.view.BillHandLoanAlertView;
import com.misara.sdzj.R;
import com.misara.utils.ApkUtils;
import com.misara.utils.remindnew.AlarmUtil2;

public class BillHandLoanAlertPresenterImpl implements BillHandLoanAlertPresenter {
    private BillHandLoanAlertModel mModel;
    private BillHandLoanAlertView mView;
    /**
     * Starts at -1, meaning no delete has been confirmed; deleteSuccess skips reminder removal
     * while it still holds that value.
     */
    private int accountId = -1;

    public BillHandLoanAlertPresenterImpl(BillHandLoanAlertView mView) {
        this.mView = mView;
        mModel = new BillHandLoanAlertModelImpl(this);
    }

    @Override
    public void start() {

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
    public void deleteClickDeal() {
        mView.showDeleteDia();
    }

    @Override
    public void deleteClickedOk(int accountId) {
        // Saved before the network check, so the id is kept even when no request is sent.
        this.accountId = accountId;
        if (ApkUtils.isAccessNetwork(mView.getContext())) {
            mView.showLoading();
            mView.addNetReqToQueue(mModel.deleteCreCard(accountId));
        } else {
            mView.showMsg(mView.getContext().getResources().getString(R.string.net_error_text));
        }
    }

    @Override
    public void deleteSuccess() {
        mView.showMsg("删除成功");
        Intent intent = new Intent();
        if (accountId != -1) {
            AlarmUtil2.deleteBillRemindByBillId(mView.getContext(), accountId);
        }
        mView.setResultData(intent);
        mView.finishView();
    }
}
