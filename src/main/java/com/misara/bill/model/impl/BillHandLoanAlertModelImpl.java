/*
 * Sends a delete request for one card record and tells the presenter once it has gone through.
 */
package com.misara.bill.model.impl;

import com.misara.api.ApiService;
import com.misara.bill.model.BillHandLoanAlertModel;
import com.misara.bill.presener.BillHandLoanAlertPresenter;
import com.misara.entity.RequestWrapEntity;
import com.misara.utils.MRequestCallback;
import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Call;

public class BillHandLoanAlertModelImpl implements BillHandLoanAlertModel{

    private BillHandLoanAlertPresenter mPresenter;

    public BillHandLoanAlertModelImpl(BillHandLoanAlertPresenter presenter) {
        super();
        this.mPresenter = presenter;
    }

    @Override
    public RequestCall deleteCreCard(int id) {
        // loadFinish runs on every reply or error, but deleteSuccess needs both code 200 and
        // error_code 0. Any other reply, for example code 200 with error_code 1500, only ends
        // loading and reports nothing.
        return ApiService.getInstance().deleteCreCardRequest(id, new MRequestCallback<RequestWrapEntity>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mPresenter.loadFinish();
            }

            @Override
            public void onResponse(RequestWrapEntity response, int id) {
                mPresenter.loadFinish();
                if (response.getCode() == 200 && response.getError_code() == 0) {
                    mPresenter.deleteSuccess();
                }
            }
        });
    }
}
