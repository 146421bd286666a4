/*
 * Serves the screen that adds or edits a net loan bill. It loads one existing bill, submits the
 * form fields, and loads the list of loan platforms to choose from. Each request calls loadFinish
 * on the shared presenter before any other presenter call, whether it fails or gets a reply.
 */
package com.misara.bill.model.impl;

import com.misara.api.ApiService;
import com.misara.bill.model.BillTypeHandLoanFModel;
import com.misara.bill.model.entity.BillNetLoanEditRequestEntity;
import com.misara.bill.model.entity.NetLoanProductPlatformsRequestEntity;
import com.misara.bill.model.entity.SingleLoanInfoEntity;
import com.misara.bill.presener.BillTypeHandLoanFPresenter;
import com.misara.utils.MRequestCallback;
import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Call;

public class BillTypeHandLoanFModelImpl implements BillTypeHandLoanFModel{
    /**
     * Set once by the constructor and then used by every callback below.
     */
    BillTypeHandLoanFPresenter mPresenter;

    public BillTypeHandLoanFModelImpl(BillTypeHandLoanFPresenter presenter) {
        super();
        this.mPresenter = presenter;
    }

    @Override
    public RequestCall loadSingleNetLoanInfo(int billId) {
        return ApiService.getInstance().loadSingleNetLoanInfo(billId, new MRequestCallback<SingleLoanInfoEntity>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mPresenter.loadFinish();
            }

            @Override
            public void onResponse(SingleLoanInfoEntity response, int id) {
                mPresenter.loadFinish();
                // Only code 200 is checked here, not error_code, so the bill data goes to
                // initViewData just as the reply carries it.
                if (response.getCode() == 200) {
                    mPresenter.initViewData(response.getData());
                }
            }
        });
    }

    @Override
    public RequestCall commitNetLoanInfo(String name, String type, String level, String money,
                                         String month, int payday, int billId, final int productId) {
        // ApiService takes billId and productId first, then name, level, type. That puts level and
        // type in the reverse order of this method's parameters, so keep the two orders matched
        // when adding fields. On success, the id given to commitSuccess comes from the reply data,
        // not from the productId passed in.
        return ApiService.getInstance().addOrAlertNetLoanBillRequest(billId, productId, name, level, type, money, month, payday, new MRequestCallback<BillNetLoanEditRequestEntity>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mPresenter.loadFinish();
            }

            @Override
            public void onResponse(BillNetLoanEditRequestEntity response, int id) {
                mPresenter.loadFinish();

                if (response.getCode() == 200) {
                    if (response.getError_code() == 0) {
                        /**
                         * 成功提交
                         */
                        mPresenter.commitSuccess(response.getData().getBillProductId());
                    } else {
                        /**
                         * 提交失败
                         */
                        mPresenter.loadFailure(response.getError_message());
                    }
                }
            }
        });
    }

    @Override
    public RequestCall loadLoanPlatformListDatas() {
        RequestCall requestCall = ApiService.getInstance().loanPlatformListRequest(new MRequestCallback<NetLoanProductPlatformsRequestEntity>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mPresenter.loadFinish();
            }

            @Override
            public void onResponse(NetLoanProductPlatformsRequestEntity response, int id) {
                mPresenter.loadFinish();
                // There is no code check here. error_code 0 delivers the platform list, and any
                // other value sends the server's message to loadFailure.
                if (response.getError_code() == 0) {
                    mPresenter.switchLoanPlatformList(response.getData());
                } else {
                    mPresenter.loadFailure(response.getError_message());
                }
            }
        });

        return requestCall;
    }
}
