/*
 * Sends save and delete requests for a card through the ApiService singleton and turns each reply
 * into presenter calls. Each method returns whatever RequestCall ApiService hands back. The
 * anonymous callbacks share the presenter given at construction. In both error and response paths,
 * loadFinish is called first. A success callback follows only when code is 200 and error_code is
 * 0.
 */
package com.misara.bill.model;

import com.misara.api.ApiService;
import com.misara.bill.presener.BillAutoCreAlertPresener;
import com.misara.entity.RequestWrapEntity;
import com.misara.utils.MRequestCallback;
import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Call;

public class BillAutoCreAlertModelImpl implements BillAutoCreAlertModel {

    /**
     * Receives every outcome from both callbacks, which dereference it without a check, so it must
     * be non-null before any reply arrives.
     */
    private BillAutoCreAlertPresener mPresener;

    public BillAutoCreAlertModelImpl(BillAutoCreAlertPresener presener) {
        mPresener = presener;
    }

    @Override
    public RequestCall deleteCreCard(int id) {
        return ApiService.getInstance().deleteCreCardRequest(id, new MRequestCallback<RequestWrapEntity>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mPresener.loadFinish();
            }

            @Override
            public void onResponse(RequestWrapEntity response, int id) {
                mPresener.loadFinish();
                // Both conditions must hold. For example, code 200 with error_code 3 only ends
                // loading and never reaches deleteSuccess.
                if (response.getCode() == 200 && response.getError_code() == 0) {
                    mPresener.deleteSuccess();
                }
            }
        });
    }

    @Override
    public RequestCall saveCreCard(int id, int bank_id, int bill_day) {
        return ApiService.getInstance().saveCreCardRequest(id, bank_id, bill_day, new MRequestCallback<RequestWrapEntity>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mPresener.loadFinish();
            }

            @Override
            public void onResponse(RequestWrapEntity response, int id) {
                mPresener.loadFinish();
                // Same test as delete, so a rejected save gives the presenter nothing beyond
                // loadFinish.
                if (response.getCode() == 200 && response.getError_code() == 0) {
                    mPresener.saveSuccess();
                }
            }
        });
    }
}
