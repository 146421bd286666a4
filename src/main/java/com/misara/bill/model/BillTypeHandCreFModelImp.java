/*
 * Backs the add-card form: it loads the bank list, submits a new card and fetches the card count.
 * Each request goes through ApiService, and replies are forwarded to the presenter held from
 * construction. Submission uses the same add-or-alter request as the edit screen, but fills its
 * is_auto slot with 0. Only the submit path calls loadFinish. For submit and count, error codes
 * other than 0 reach loadFailure. For the bank list, they get no presenter call.
 */
package com.misara.bill.model;

import com.misara.api.ApiService;
import com.misara.bill.model.entity.AddOrAlterCreBillRequestEntity;
import com.misara.bill.model.entity.BillCreditCardsNumsRequestEntity;
import com.misara.bill.presener.BillTypeHandCreFPresener;
import com.misara.home.model.entity.BankListRequestEntity;
import com.misara.utils.MRequestCallback;
import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Call;

public class BillTypeHandCreFModelImp implements BillTypeHandCreFModel {

    /**
     * Set once in the constructor; every callback below calls through it.
     */
    private BillTypeHandCreFPresener mPrenser;

    public BillTypeHandCreFModelImp(BillTypeHandCreFPresener mPrenser) {
        this.mPrenser = mPrenser;
    }

    /**银行列表*/
    @Override
    public RequestCall loadBankList() {
        return ApiService.getInstance().getCreBillBankListRequest(new MRequestCallback<BankListRequestEntity>() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BankListRequestEntity response, int id) {
                // A non-zero error_code produces no presenter call, and onError above does
                // nothing, so the bank list only changes on success.
                if (response.getError_code() == 0) {
                    mPrenser.switchBankListData(response.getData());
                }
            }
        });
    }

    /**添加手动信用卡*/
    @Override
    public RequestCall commitCreditCardInfo(int id, String bank_id, String card_num, int bill_day, String repayment_date, String amount) {
        // The literal 0 fills the is_auto argument, so this form never sends any other value
        // there.
        return ApiService.getInstance().addOrAlterCreBillRequest(id, bank_id, card_num, bill_day, repayment_date, amount, 0, new MRequestCallback<AddOrAlterCreBillRequestEntity>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mPrenser.loadFinish();
            }

            @Override
            public void onResponse(AddOrAlterCreBillRequestEntity response, int id) {
                mPrenser.loadFinish();
                if (response.getError_code() == 0) {
                    // Reads id and bank logo straight from getData(), so an error_code of 0 is
                    // taken to mean data is present.
                    mPrenser.commitSuccess(response.getData().getId(), response.getData().getBank_logo());
                } else {
                    mPrenser.loadFailure(response.getError_message());
                }
            }
        });
    }

    /**请求信用卡数量*/
    @Override
    public RequestCall loadBillCreditCardsNums() {
        return ApiService.getInstance().getBillCreditCardsNums(new MRequestCallback<BillCreditCardsNumsRequestEntity>() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(BillCreditCardsNumsRequestEntity response, int id) {
                // Unlike submit, neither path here calls loadFinish. A non-zero code shows the
                // server message, while onError does nothing.
                if (response.getError_code() == 0) {
                    mPrenser.switchCardsNums(response.getData());
                } else {
                    mPrenser.loadFailure(response.getError_message());
                }
            }
        });
    }

}
