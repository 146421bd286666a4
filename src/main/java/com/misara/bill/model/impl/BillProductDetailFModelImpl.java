/*
 * Backs a bill detail screen with three requests: a paged list of bills for one product, an edit
 * of one bill's amount, and marking one bill as paid. Each one builds its callback around the
 * shared presenter and returns the RequestCall to the caller. The two commit requests end the
 * presenter's loading state before checking the result, and report failures with the server's
 * message.
 */
package com.misara.bill.model.impl;

import com.misara.api.ApiService;
import com.misara.bill.model.BillProductDetailFModel;
import com.misara.bill.model.entity.BillProductBillDetailRequestEntity;
import com.misara.bill.presener.BillProductDetailFPresenter;
import com.misara.entity.RequestWrapEntity;
import com.misara.utils.MRequestCallback;
import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Call;

public class BillProductDetailFModelImpl implements BillProductDetailFModel{

    private BillProductDetailFPresenter mPresenter;

    public BillProductDetailFModelImpl(BillProductDetailFPresenter presenter) {
        super();
        this.mPresenter= presenter;
    }

    @Override
    public RequestCall loadNetLoanBillDetialListData(int productId, int page) {
        // Only a code 200 reply is acted on. Within it, error_code 0 delivers the page, and any
        // other error_code, not just 1500, is shown as no data. A reply with any other code
        // changes nothing on the presenter.
        RequestCall requestCall = ApiService.getInstance().netLoanBillDetialListDataRequest(productId, page, new MRequestCallback<BillProductBillDetailRequestEntity>() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BillProductBillDetailRequestEntity response, int id) {

                if (response.getCode() == 200) {
                    if (response.getError_code() == 0) {
                        mPresenter.switchNetLoanBillDetialList(response.getData());
                    } else {
                        /**
                         * 没有数据
                         */
                        mPresenter.hasNoData();
                    }
                }
            }
        });

        return requestCall;
    }

    @Override
    public RequestCall commitBillAlertInfo(int billId, String amount) {
        RequestCall requestCall = ApiService.getInstance().netLoanBillDetialEditBillRequest(billId, amount, new MRequestCallback<RequestWrapEntity>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mPresenter.loadFinish();
            }

            @Override
            public void onResponse(RequestWrapEntity response, int id) {
                mPresenter.loadFinish();
                // On success the presenter gets back the billId and amount this method was called
                // with, not values read from the reply. Both are captured by the callback, so they
                // must stay effectively final.
                if (response.getError_code() == 0) {
                    /**
                     * 提交成功
                     */
                    mPresenter.commitBillInfoSuccess(billId, amount);
                } else {
                    /**
                     * 提交失败
                     */
                    mPresenter.loadFailure(response.getError_message());
                }
            }
        });

        return requestCall;
    }

    @Override
    public RequestCall commitPayRequest(int billId) {
        return ApiService.getInstance().billAlreadyPayRequest(billId, new MRequestCallback<RequestWrapEntity>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mPresenter.loadFinish();
            }

            @Override
            public void onResponse(RequestWrapEntity response, int id) {
                mPresenter.loadFinish();
                // paySuccess receives the caller's billId, so the presenter can find the bill it
                // marked as paid. The reply is checked only for its error_code.
                if (response.getError_code() == 0) {
                    /**
                     * 提交成功
                     */
                    mPresenter.paySuccess(billId);
                } else {
                    /**
                     * 提交失败
                     */
                    mPresenter.loadFailure(response.getError_message());
                }
            }
        });
    }
}
