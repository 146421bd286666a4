/*
 * Sends the credit detail list request and the bill edit request through ApiService, and turns
 * each reply into presenter calls. Both callbacks call loadFinish first, so the presenter ends its
 * loading state on failure and on success alike. Then error_code 0 passes the data on, and any
 * other code passes the server's error message to loadFailure. A network error reaches the
 * presenter only as loadFinish.
 */
package com.misara.bill.model.impl;

import com.misara.api.ApiService;
import com.misara.bill.model.BillDetailModel;
import com.misara.bill.model.entity.BillCreditBillEditRequestEntity;
import com.misara.bill.model.entity.BillCreditDetailListRequestEntity;
import com.misara.bill.presener.BillDetailPresenter;
import com.misara.utils.MRequestCallback;
import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Call;

public class BillDetailModelImpl implements BillDetailModel {

    private BillDetailPresenter presenter;

    public BillDetailModelImpl(BillDetailPresenter billDetailPresenter) {
        super();
        this.presenter = billDetailPresenter;
    }

    @Override
    public RequestCall loadCreditListData() {
        return ApiService.getInstance().getBillCreditDetailListRequest(new MRequestCallback<BillCreditDetailListRequestEntity>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                presenter.loadFinish();
            }

            @Override
            public void onResponse(BillCreditDetailListRequestEntity response, int id) {
                presenter.loadFinish();
                if ( response.getError_code() == 0 ) {
                    presenter.switchCreditListData(response.getData());
                } else {
                    presenter.loadFailure(response.getError_message());
                }
            }
        });
    }

    @Override
    public RequestCall commitCreditBillDetail(String date, String type, int id) {
        // The arguments go out as id, type, date and then a fixed -1, which is not the order of
        // this method's parameters; keep that mapping when changing either side. Inside the
        // callbacks, id is the callback's own int and hides this method's id.
        return ApiService.getInstance().billCreditBillDeal(id, type, date, -1, new MRequestCallback<BillCreditBillEditRequestEntity>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                presenter.loadFinish();
            }

            @Override
            public void onResponse(BillCreditBillEditRequestEntity response, int id) {
                presenter.loadFinish();
                if ( response.getError_code() == 0 ) {
                    presenter.commitBillDetailSuccess(response.getData());
                } else {
                    presenter.loadFailure(response.getError_message());
                }
            }
        });
    }
}
