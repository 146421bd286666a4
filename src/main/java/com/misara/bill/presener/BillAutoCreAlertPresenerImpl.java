/*
 * Handles editing an existing credit card account. It reads the account from the launching intent,
 * asks the model to save the reminder settings or delete the account, and on success hands a
 * result intent to the view and closes it. saveData must run first, because accountId and
 * bankNameNum are set only there. Each request first checks network access and goes into the
 * view's request queue, and loadFinish hides the loading state.
 */
package com.misara.bill.presener;

import android.content.Intent;

import com.misara.bill.model.BillAutoCreAlertModel;
import com.misara.bill.model.BillAutoCreAlertModelImpl;
import com.misara.bill.model.entity.BillCreditDetailListRequestEntity;
import com.misara.bill.view.BillAutoCreAlertView;
import com.misara.sdzj.R;
import com.misara.utils.ApkUtils;
import com.misara.utils.remindnew.AlarmUtil2;

public class BillAutoCreAlertPresenerImpl implements BillAutoCreAlertPresener {

    private BillAutoCreAlertView mView;
    private BillAutoCreAlertModel mModel;

    private BillCreditDetailListRequestEntity.BillCreditDetialEntity creditAccountEntity;
    private String bankNameNum;
    private int accountId; //信用卡账目id


    public BillAutoCreAlertPresenerImpl(BillAutoCreAlertView mView) {
        this.mView = mView;
        // The model receives this presenter as its callback target.
        mModel = new BillAutoCreAlertModelImpl(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void loadFinish() {
        mView.hideLoading();
    }

    @Override
    public void loadFailure(String errorInfo) {
        mView.showMsg(errorInfo);
    }


    @Override
    public void deleteClicked() {
        mView.showDeleteDia(bankNameNum);

    }

    @Override
    public void saveClicked(int billSet, int repaySet) {
        if (ApkUtils.isAccessNetwork(mView.getContext())) {
            mView.showLoading();
            mView.addNetReqToQueue(mModel.saveCreCard(accountId, billSet, repaySet));
        } else {
            mView.showMsg(mView.getContext().getResources().getString(R.string.net_error_text));
        }

    }

    @Override
    public void saveData(Intent intent) {
        // The instanceof test also rejects a missing extra. With any other type the fields keep
        // their earlier values and the view is not initialised.
        if (intent.getSerializableExtra("bill_credit_account") != null && intent.getSerializableExtra("bill_credit_account") instanceof BillCreditDetailListRequestEntity.BillCreditDetialEntity) {
            creditAccountEntity = (BillCreditDetailListRequestEntity.BillCreditDetialEntity) intent.getSerializableExtra("bill_credit_account");
            String bankCardNum = creditAccountEntity.getBank_credit_card_num();
            bankNameNum = creditAccountEntity.getBank_short_name() + bankCardNum;
            accountId = creditAccountEntity.getId();
            mView.initViewStatus(creditAccountEntity);
        }
    }

    @Override
    public void deleteClickedOk() {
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
        Intent data = new Intent();
        // Edit type 1 marks a deletion and 2 an edit. The account key here carries the int id, not
        // the entity that saveData read under the same key.
        data.putExtra("bill_credit_edit_type_str", 1);
        data.putExtra("bill_credit_account", accountId);
        //删除信用卡账目时 删除本地的信用卡账单提醒
        AlarmUtil2.deleteBillRemindByBillId(mView.getContext(),accountId);
        mView.setDataResult(data);
        mView.finishView();
    }

    @Override
    public void saveSuccess() {
        mView.showMsg("修改成功");
        Intent data = new Intent();
        data.putExtra("bill_credit_edit_type_str", 2);
        data.putExtra("bill_credit_account", accountId);
        mView.setDataResult(data);
        mView.finishView();
    }
}
