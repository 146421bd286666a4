/*
 * Implements the card edit screen's four requests on top of ApiService. Each anonymous callback
 * forwards the parsed reply to the presenter passed to the constructor. Commit, single-card load
 * and delete call loadFinish first on both error and response. The bank list never touches the
 * loading state. Bank list and commit test only error_code, while single-card load and delete also
 * require code 200. Only commit reports the server's error message through loadFailure.
 */
package com.misara.bill.model;

import com.misara.api.ApiService;
import com.misara.bill.model.entity.AddOrAlterCreBillRequestEntity;
import com.misara.bill.model.entity.SingleCreCardInfoEntity;
import com.misara.bill.presener.BillHandCreAlertPresener;
import com.misara.entity.RequestWrapEntity;
import com.misara.home.model.entity.BankListRequestEntity;
import com.misara.utils.MRequestCallback;
import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Call;

public class BillHandCreAlertModelImpl implements BillHandCreAlertModel {

    /**
     * Package-private field, set once by the constructor and read from every callback.
     */
    BillHandCreAlertPresener mPresener;

    public BillHandCreAlertModelImpl(BillHandCreAlertPresener presener) {
        mPresener = presener;
    }

    @Override
    public RequestCall loadBankList() {
        return ApiService.getInstance().getCreBillBankListRequest(new MRequestCallback<BankListRequestEntity>() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BankListRequestEntity response, int id) {
                // Any error_code other than 0 leaves the bank list as it was, with no call to the
                // presenter.
                if (response.getError_code() == 0) {
                    mPresener.switchBankListData(response.getData());
                }
            }
        });
    }

    @Override
    public RequestCall commitCreditCardInfo(int id, String bank_id, String card_num, int bill_day, String repayment_date, String amount, int is_auto) {
        return ApiService.getInstance().addOrAlterCreBillRequest(id, bank_id, card_num, bill_day, repayment_date, amount, is_auto, new MRequestCallback<AddOrAlterCreBillRequestEntity>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mPresener.loadFinish();
            }

            @Override
            public void onResponse(AddOrAlterCreBillRequestEntity response, int id) {
                mPresener.loadFinish();
                // The id and bank logo are read from getData() with no null check, so an
                // error_code of 0 is taken to mean data is present.
                if (response.getError_code() == 0) {
                    mPresener.commitSuccess(response.getData().getId(), response.getData().getBank_logo());
                } else {
                    // Any non-zero error_code passes the server's message to loadFailure, after
                    // loading has already ended.
                    mPresener.loadFailure(response.getError_message());
                }
            }
        });
    }

    @Override
    public RequestCall loadSingleCreCardInfo(int id) {
        return ApiService.getInstance().getSingleCreCardInfo(id, new MRequestCallback<SingleCreCardInfoEntity>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mPresener.loadFinish();
            }

            @Override
            public void onResponse(SingleCreCardInfoEntity response, int id) {
                mPresener.loadFinish();
                // Requires both code 200 and error_code 0. Anything else only ends loading, and
                // the presenter receives no card data.
                if (response.getCode() == 200 && response.getError_code() == 0) {
                    mPresener.switchSingleCreCardInfo(response.getData());
                }
            }
        });
    }

    @Override
    public RequestCall deleteCreCard(int id) {
        return ApiService.getInstance().deleteCreCardRequest(id, new MRequestCallback<RequestWrapEntity>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mPresener.loadFinish();
            }

            @Override
            public void onResponse(RequestWrapEntity response, int id) {
                mPresener.loadFinish();
                // Uses the same two-part test as the single-card load, so a failed delete produces
                // no deleteSuccess.
                if (response.getCode() == 200 && response.getError_code() == 0) {
                    mPresener.deleteSuccess();
                }
            }
        });
    }
}
