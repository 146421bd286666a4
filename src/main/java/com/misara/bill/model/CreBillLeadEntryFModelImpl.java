/*
 * Loads the bill import option list and the card count for an entry fragment. The fragment's
 * integer type is first mapped onto ApiInterface.IMPORT_TYPE, then the request goes to ApiService.
 * Replies go to the presenter set at construction. Both paths call loadFinish on exceptions. On a
 * received reply, only the card count also calls loadFinish. The list's onResponse makes no
 * loading-state call.
 */
package com.misara.bill.model;

import com.misara.api.ApiInterface;
import com.misara.api.ApiService;
import com.misara.bill.model.entity.BillCreditCardsNumsRequestEntity;
import com.misara.bill.model.entity.BillImportTypeDataRequestEntity;
import com.misara.bill.presener.CreBillLeadEntryFPresener;
import com.misara.utils.MRequestCallback;
import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Call;

public class CreBillLeadEntryFModelImpl implements CreBillLeadEntryFModel {

    CreBillLeadEntryFPresener mPresener;

    public CreBillLeadEntryFModelImpl(CreBillLeadEntryFPresener presener) {
        mPresener = presener;
    }

    @Override
    public RequestCall loadLeadBillListData(int type, int pageIndex) {
        // MAIL is the starting value, so any type other than 0 or 1, for example 5, also requests
        // the mail list. Type 0 switches to NOLINE_BANK.
        ApiInterface.IMPORT_TYPE import_type = ApiInterface.IMPORT_TYPE.MAIL;
        if (type == 0) {
            import_type = ApiInterface.IMPORT_TYPE.NOLINE_BANK;
        } else if (type == 1) {
            import_type = ApiInterface.IMPORT_TYPE.MAIL;
        }
        return ApiService.getInstance().getBillImportTypeDataListRequest(import_type, new MRequestCallback<BillImportTypeDataRequestEntity>() {
            // List errors end the loading state and report the failure to the presenter.
            @Override
            public void onError(Call call, Exception e, int id) {
                mPresener.loadFinish();
                mPresener.loadFailure(e.getMessage());
            }

            @Override
            public void onResponse(BillImportTypeDataRequestEntity response, int id) {
                // Only error_code 0 reaches the presenter. Any other code produces no call at all,
                // not even loadFinish.
                if (response.getError_code() == 0) {
                    mPresener.switchLeadBillList(response.getData());
                }
            }
        });
    }

    @Override
    public RequestCall loadCardNums() {
        return ApiService.getInstance().getBillCreditCardsNums(new MRequestCallback<BillCreditCardsNumsRequestEntity>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mPresener.loadFinish();
            }

            @Override
            public void onResponse(BillCreditCardsNumsRequestEntity response, int id) {
                mPresener.loadFinish();
                // On a non-zero code, the server's message goes to loadFailure after loading has
                // ended.
                if (response.getError_code() == 0) {
                    mPresener.switchCardsNums(response.getData());
                } else {
                    mPresener.loadFailure(response.getError_message());
                }
            }
        });
    }
}
