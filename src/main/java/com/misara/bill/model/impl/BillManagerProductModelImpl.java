/*
 * Fetches one page of the managed product list and reports it to the presenter, calling loadFinish
 * before it looks at the result.
 */
package com.misara.bill.model.impl;

import com.misara.api.ApiService;
import com.misara.bill.model.BillManagerProductModel;
import com.misara.bill.model.entity.BillManagerProductListRequestEntity;
import com.misara.bill.presener.BillManagerProductPresenter;
import com.misara.utils.MRequestCallback;
import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Call;

public class BillManagerProductModelImpl implements BillManagerProductModel {
    private BillManagerProductPresenter presenter;

    public BillManagerProductModelImpl(BillManagerProductPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public RequestCall loadBillProductList(int page) {
        // The page argument is passed through untouched; no page counter is kept here. Code 0
        // delivers the list and 1500 is treated as no data. Every other error_code is dropped
        // after loadFinish and never reaches loadFailure.
        return ApiService.getInstance().getBillManagerProductList(page, new MRequestCallback<BillManagerProductListRequestEntity>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                presenter.loadFinish();
            }

            @Override
            public void onResponse(BillManagerProductListRequestEntity response, int id) {
                presenter.loadFinish();
                if ( response.getError_code() == 0 ) {
                    presenter.switchProductListData(response.getData());
                } else if ( response.getError_code() == 1500 ) {
                    presenter.hasNoData();
                }
            }
        });
    }
}
