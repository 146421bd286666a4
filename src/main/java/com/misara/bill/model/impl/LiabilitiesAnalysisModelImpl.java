/*
 * Fetches one page of recommended products for the liabilities analysis screen, using the product
 * list entity, and forwards the result to the presenter.
 */
package com.misara.bill.model.impl;

import com.misara.api.ApiService;
import com.misara.bill.model.LiabilitiesAnalysisModel;
import com.misara.bill.presener.LiabilitiesAnalysisPresenter;
import com.misara.product.entity.ProductDaquanListRequestEntity;
import com.misara.utils.MRequestCallback;
import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Call;

public class LiabilitiesAnalysisModelImpl implements LiabilitiesAnalysisModel {

    private LiabilitiesAnalysisPresenter mPresenter;

    public LiabilitiesAnalysisModelImpl(LiabilitiesAnalysisPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public RequestCall loadLiabilitiesAnalysisRecomProductListDatas(int pageNum) {
        RequestCall requestCall = ApiService.getInstance().netLoanRecomProductListRequest(pageNum, new MRequestCallback<ProductDaquanListRequestEntity>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mPresenter.loadFinish();
            }

            @Override
            public void onResponse(ProductDaquanListRequestEntity response, int id) {
                mPresenter.loadFinish();

                // loadFinish comes first on both paths, and pageNum was passed straight through.
                // Then error_code 0 delivers the list. Every other value, not only 1500, is
                // reported as no data instead of as an error message.
                if (response.getError_code() == 0) {
                    mPresenter.switchliabilitiesAnalysisRecomProductList(response.getData());
                } else {
                    mPresenter.hasNoData();
                }
            }
        });
        return requestCall;
    }
}
