/*
 * Presenter for the credit card import entry list: start requests the import-type list for the
 * stored page type and page number, and switchLeadBillList passes the result to the view. saveData
 * should run before start, because the request reads mPageType, which is 0 until then. A
 * card-count response decides what happens next: only when add_creditcard_sign and task_sign are
 * both 1 does the view go on to dealMoxie. In every other case an alert shows the server's
 * task_meg or a local fallback string.
 */
package com.misara.bill.presener;

import android.text.TextUtils;

import com.misara.bill.model.CreBillLeadEntryFModel;
import com.misara.bill.model.CreBillLeadEntryFModelImpl;
import com.misara.bill.model.entity.BillCreditCardsNumsRequestEntity;
import com.misara.bill.model.entity.BillImportTypeDataRequestEntity;
import com.misara.bill.view.CreBillLeadEntryFView;
import com.misara.sdzj.R;
import com.misara.utils.ApkUtils;

import java.util.List;

public class CreBillLeadEntryFPresenerImpl implements CreBillLeadEntryFPresener {
    private CreBillLeadEntryFView mView;
    private CreBillLeadEntryFModel mModel;
    private int mPageType;

    /**
     * Always 1 here: refreshData resets it and nothing in this class advances it.
     */
    private int pageNum = 1;
    private BillCreditCardsNumsRequestEntity.DataBean cardNums;

    public CreBillLeadEntryFPresenerImpl(CreBillLeadEntryFView mView){
        this.mView = mView;

        mModel = new CreBillLeadEntryFModelImpl(this);
    }

    @Override
    public void start() {
        if (ApkUtils.isAccessNetwork(mView.getContext())){
            mView.initLoadStatus();
            mView.addNetReqToQueue(mModel.loadLeadBillListData(mPageType, pageNum));
        }else {
            mView.showMsg(mView.getContext().getResources().getString(R.string.net_error_text));
            // When offline, hasNoMoreData is called after the message in place of the request.
            mView.hasNoMoreData();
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
    public void saveData(int entryPageType) {
        mPageType = entryPageType;
    }

    @Override
    public void switchLeadBillList(List<BillImportTypeDataRequestEntity.DataBean> dataList) {
        mView.showLeadBillList(dataList);
    }

    @Override
    public void loadCardsNums() {
        // Unlike start, this queues the request without a network check.
        mView.addNetReqToQueue(mModel.loadCardNums());
    }

    @Override
    public void switchCardsNums(BillCreditCardsNumsRequestEntity.DataBean cardsNum) {
        this.cardNums = cardsNum;
        // Case table: add sign 1 with task sign 1 proceeds; add sign 1 with any other task sign
        // shows the import-count message; any other add sign shows the limit message. In both
        // refusal cases a non-empty task_meg from the server takes priority over the local string.
        if (cardNums.getAdd_creditcard_sign() == 1){
            if(cardNums.getTask_sign() == 1){
                mView.dealMoxie();
            }else {
                if (!TextUtils.isEmpty(cardsNum.getTask_meg())){
                    mView.showAlertDialog(cardsNum.getTask_meg());
                }else {
                    mView.showAlertDialog(mView.getContext().getResources().getString(R.string.credit_import_nums));
                }

            }

        }else {

            if (!TextUtils.isEmpty(cardsNum.getTask_meg())){
                mView.showAlertDialog(cardsNum.getTask_meg());
            }else {
                mView.showAlertDialog(mView.getContext().getResources().getString(R.string.credit_nums_limit_hint));
            }

        }
    }

    @Override
    public BillCreditCardsNumsRequestEntity.DataBean getCardsNums() {
        // Null until the first card-count response reaches switchCardsNums.
        return cardNums;
    }

    @Override
    public void refreshData() {
        // Resets to the first page before reloading.
        pageNum = 1;
        start();
    }

}
