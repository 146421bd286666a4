package com.misara.bill.view.impl;

import com.misara.TestServer;
import com.misara.api.ApiService;
import com.misara.bill.model.entity.BillNetLoanEditRequestEntity;
import com.misara.bill.model.entity.NetLoanProductPlatformsRequestEntity;
import com.misara.utils.MRequestCallback;

import okhttp3.Call;

/** Adds loans by hand for the logged-in test user through the app's own ApiService. */
final class Loans {
    private Loans() {
    }

    /**
     * Adds a loan on the platform at index, 12 periods of money due on day 10, the 3rd period the
     * current one (periods 1 and 2 paid); returns {loan id, platform name}.
     */
    static Object[] add(int platform, String money) {
        final NetLoanProductPlatformsRequestEntity.DataBean[] p = new NetLoanProductPlatformsRequestEntity.DataBean[1];
        ApiService.getInstance().loanPlatformListRequest(new MRequestCallback<NetLoanProductPlatformsRequestEntity>() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(NetLoanProductPlatformsRequestEntity response, int id) {
                p[0] = response.getData().get(platform);
            }
        });
        TestServer.await(() -> p[0] != null);
        final int[] loanId = {0};
        ApiService.getInstance().addOrAlertNetLoanBillRequest(0, p[0].getProduct_id(), p[0].getProduct_name(),
                "12", "10", "3", money, 0, new MRequestCallback<BillNetLoanEditRequestEntity>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(BillNetLoanEditRequestEntity response, int id) {
                        loanId[0] = response.getData().getBillProductId();
                    }
                });
        TestServer.await(() -> loanId[0] != 0);
        return new Object[]{loanId[0], p[0].getProduct_name()};
    }
}
