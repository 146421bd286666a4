package com.misara.bill.view.impl;

import com.misara.TestServer;
import com.misara.api.ApiService;
import com.misara.bill.model.entity.AddOrAlterCreBillRequestEntity;
import com.misara.home.model.entity.BankListRequestEntity;
import com.misara.utils.MRequestCallback;

import okhttp3.Call;

/** Adds hand-entered credit cards for the logged-in test user through the app's own ApiService. */
final class CreditCards {
    private CreditCards() {
    }

    /** Adds a card (bill day 01, repay day 20, reminder off) with the first bank; returns its id. */
    static int add(String lastNumbers, String quota) {
        final BankListRequestEntity.DataBean[] bank = new BankListRequestEntity.DataBean[1];
        ApiService.getInstance().getCreBillBankListRequest(new MRequestCallback<BankListRequestEntity>() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(BankListRequestEntity response, int id) {
                bank[0] = response.getData().get(0);
            }
        });
        TestServer.await(() -> bank[0] != null);
        final int[] cardId = {0};
        ApiService.getInstance().addOrAlterCreBillRequest(bank[0].getId(), lastNumbers, "20", 0, quota, "01", 0,
                new MRequestCallback<AddOrAlterCreBillRequestEntity>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(AddOrAlterCreBillRequestEntity response, int id) {
                        cardId[0] = response.getData().getId();
                    }
                });
        TestServer.await(() -> cardId[0] != 0);
        return cardId[0];
    }
}
