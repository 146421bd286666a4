/*
 * Loads the title data for one net loan product and passes it to the presenter. The presenter
 * first gets loadFinish, on network error and on reply alike.
 */
package com.misara.bill.model.impl;

import com.misara.api.ApiService;
import com.misara.bill.model.BillProductDetailModel;
import com.misara.bill.model.entity.NetLoanProductDetailsTitleEntity;
import com.misara.bill.presener.BillProductDetailPresenter;
import com.misara.utils.MRequestCallback;
import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Call;

public class BillProductDetailModelImpl implements BillProductDetailModel{

    private BillProductDetailPresenter mPresenter;

    public BillProductDetailModelImpl(BillProductDetailPresenter presenter) {
        super();
        this.mPresenter = presenter;
    }

    @Override
    public RequestCall loadNetLoanProductDetailsTitleData(int productId) {
        RequestCall requestCall = ApiService.getInstance().loadNetLoanProductDetailsTitle(productId, new MRequestCallback<NetLoanProductDetailsTitleEntity>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mPresenter.loadFinish();
            }

            @Override
            public void onResponse(NetLoanProductDetailsTitleEntity response, int id) {
                mPresenter.loadFinish();

                // Data or an error message reaches the presenter only for code 200. There,
                // error_code 0 sends the title data, and any other value sends the server's
                // message to loadFailure. A non-200 reply only ends loading.
                if (response.getCode() == 200) {
                    if (response.getError_code() == 0) {

                        mPresenter.switchNetLoanProductDetailsTitle(response.getData());
                    } else {
                        mPresenter.loadFailure(response.getError_message());
                    }
                }
            }
        });
        return requestCall;
    }
}
