/*
 * Fetches a page of recommended loan products through ApiService and passes the outcome to the
 * presenter given to the constructor.
 */
package com.misara.bill.model.impl;

import com.misara.api.ApiService;
import com.misara.bill.model.RecommendProductFModel;
import com.misara.bill.presener.RecommendProductFPresenter;
import com.misara.product.entity.ProductDaquanListRequestEntity;
import com.misara.utils.MRequestCallback;
import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Call;

public class RecommendProductFModelImpl implements RecommendProductFModel {

    private RecommendProductFPresenter mPresenter;

    public RecommendProductFModelImpl(RecommendProductFPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public RequestCall loadNetLoanRecomProductList(int index) {
        return ApiService.getInstance().netLoanRecomProductListRequest(index, new MRequestCallback<ProductDaquanListRequestEntity>() {
            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(ProductDaquanListRequestEntity response, int i) {
                // Error code 0 passes the list data to the presenter and 1500 calls hasNoData. Any
                // other code makes no presenter call.
                if (response.getError_code() == 0) {
                    mPresenter.switchNetLoanRecomProductList(response.getData());
                } else if (response.getError_code() == 1500) {
                    mPresenter.hasNoData();
                }
            }
        });
    }
}
