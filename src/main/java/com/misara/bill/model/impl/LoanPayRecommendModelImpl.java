/*
 * Loads the recommended products for the loan pay screen in one request with no paging, and hands
 * them to the presenter.
 */
package com.misara.bill.model.impl;

import com.misara.api.ApiService;
import com.misara.bill.model.LoanPayRecommendModel;
import com.misara.bill.model.entity.BillLoanPayRequestEntity;
import com.misara.bill.presener.LoanPayRecommendPresenter;
import com.misara.utils.MRequestCallback;
import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Call;

public class LoanPayRecommendModelImpl implements LoanPayRecommendModel{
    private LoanPayRecommendPresenter presenter;

    public LoanPayRecommendModelImpl(LoanPayRecommendPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public RequestCall loadLoanPayRecommendProducts() {
        return ApiService.getInstance().getBillLoanPayProducts(new MRequestCallback<BillLoanPayRequestEntity>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                presenter.loadFinish();
            }

            @Override
            public void onResponse(BillLoanPayRequestEntity response, int id) {
                presenter.loadFinish();
                // After loadFinish, code 0 sends the products on and 1500 calls hasNoData. Any
                // other error_code leaves the presenter with loadFinish alone, the same as a
                // network error.
                if ( response.getError_code() == 0 ) {
                    presenter.switchLoanPayProducts(response.getData());
                } else if (response.getError_code() == 1500 ) {
                    presenter.hasNoData();
                }
            }
        });
    }
}
