/*
 * Drives the bill home page: a filtered bill list, the header totals, and marking a bill as paid.
 * All three requests go through ApiService, call loadFinish on the presenter first in both
 * callbacks, and then branch on error_code. Only the list request treats 1500 as an empty result.
 * The other two send any non-zero code to loadFailure with the server's message.
 */
package com.misara.bill.model.impl;

import com.misara.api.ApiInterface;
import com.misara.api.ApiService;
import com.misara.bill.model.HomeBillListModel;
import com.misara.bill.model.entity.BillHomeTotalDataRequestEntity;
import com.misara.bill.model.entity.HomeBillListRequestEntity;
import com.misara.bill.presener.HomeBillListPresenter;
import com.misara.entity.RequestWrapEntity;
import com.misara.utils.DataDealUtil;
import com.misara.utils.MRequestCallback;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.List;

import okhttp3.Call;

public class HomeBillListModelImpl implements HomeBillListModel {

    private HomeBillListPresenter presenter;

    public HomeBillListModelImpl(HomeBillListPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public RequestCall loadData(List<Integer> billType, int filterType, ApiInterface.BILL_HOME_DATA_TYPE dataType) {
        // DataDealUtil.getDouHaoAppendStr turns the bill type ids into one string before sending,
        // while filterType and dataType go through as given. Code 0 passes the page on and 1500
        // calls hasNoData. Other codes only end loading and show no message.
        return ApiService.getInstance().getBillHomeListData(DataDealUtil.getDouHaoAppendStr(billType), filterType, dataType, new MRequestCallback<HomeBillListRequestEntity>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                presenter.loadFinish();
            }

            @Override
            public void onResponse(HomeBillListRequestEntity response, int id) {
                presenter.loadFinish();
                if ( response.getError_code() == 0 ) {
                    presenter.switchPageData(response.getData());
                } else if ( response.getError_code() == 1500 ) {
                    presenter.hasNoData();
                }
            }
        });
    }

    @Override
    public RequestCall loadHeaderData() {
        // The header totals need no parameters. Any non-zero error_code is reported with its
        // message.
        return ApiService.getInstance().getBillHomeTotalData(new MRequestCallback<BillHomeTotalDataRequestEntity>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                presenter.loadFinish();
            }

            @Override
            public void onResponse(BillHomeTotalDataRequestEntity response, int id) {
                presenter.loadFinish();
                if ( response.getError_code() == 0 ) {
                    presenter.switchHeaderData(response.getData());
                } else {
                    presenter.loadFailure(response.getError_message());
                }
            }
        });
    }

    @Override
    public RequestCall commitPayRequest(int billId) {
        // The billId given to paySuccess is the caller's own argument, captured by the callback,
        // so it must stay effectively final. The reply only decides between success and failure.
        return ApiService.getInstance().billAlreadyPayRequest(billId, new MRequestCallback<RequestWrapEntity>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                presenter.loadFinish();
            }

            @Override
            public void onResponse(RequestWrapEntity response, int id) {
                presenter.loadFinish();
                if (response.getError_code() == 0) {
                    /**
                     * 提交成功
                     */
                    presenter.paySuccess(billId);
                } else {
                    /**
                     * 提交失败
                     */
                    presenter.loadFailure(response.getError_message());
                }
            }
        });
    }
}
