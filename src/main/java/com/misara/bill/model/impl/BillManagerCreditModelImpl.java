/*
 * Loads one page of the managed credit list and forwards the outcome to the presenter. It ends the
 * presenter's loading state first, on success and on network error alike.
 */
package com.misara.bill.model.impl;

import com.misara.api.ApiService;
import com.misara.bill.model.BillManagerCreditModel;
import com.misara.bill.model.entity.BillManagerCreditRequestEntity;
import com.misara.bill.presener.BillManagerCreditPresenter;
import com.misara.utils.MRequestCallback;
import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Call;

public class BillManagerCreditModelImpl implements BillManagerCreditModel {
    private BillManagerCreditPresenter presenter;

    public BillManagerCreditModelImpl(BillManagerCreditPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public RequestCall loadCreditListData(int page) {
        // The page number goes to ApiService unchanged, and this class keeps no paging state.
        // error_code 0 hands the page data over, and 1500 calls hasNoData. Any other code stops
        // after loadFinish and shows no message.
        return ApiService.getInstance().getBillManagerCreditList(page, new MRequestCallback<BillManagerCreditRequestEntity>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                presenter.loadFinish();
            }

            @Override
            public void onResponse(BillManagerCreditRequestEntity response, int id) {
                presenter.loadFinish();
                if ( response.getError_code() == 0 ) {
                    presenter.switchCreditListData(response.getData());
                } else if ( response.getError_code() == 1500 ) {
                    presenter.hasNoData();
                }
            }
        });
    }
}
