/*
 * Creates credit-card data for tests by calling the app's ApiService directly instead of driving
 * the UI. Each request reports into a one-element array from its callback, and the caller blocks
 * with TestServer.await until that slot is filled. Requests therefore run strictly one after
 * another: add fetches the bank list before adding the card, and importCard posts a task to the
 * test server and then polls the import step status. add needs a user already logged in, while
 * importCard logs one in itself.
 */
package com.misara.bill.view.impl;

import android.content.Context;

import com.misara.TestServer;
import com.misara.api.ApiService;
import com.misara.bill.model.entity.AddOrAlterCreBillRequestEntity;
import com.misara.bill.model.entity.BillStepStatusRequestEntity;
import com.misara.home.model.entity.BankListRequestEntity;
import com.misara.utils.ConfigUtils;
import com.misara.utils.MRequestCallback;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

import okhttp3.Call;

/** Adds hand-entered credit cards for the logged-in test user through the app's own ApiService. */
final class CreditCards {
    private CreditCards() {
    }

    /** Adds a card (bill day 01, repay day 20, reminder off) with the first bank; returns its id. */
    static int add(String lastNumbers, String quota) {
        // Callbacks cannot assign locals, so the result travels through a one-element array where
        // null means no answer yet.
        final BankListRequestEntity.DataBean[] bank = new BankListRequestEntity.DataBean[1];
        ApiService.getInstance().getCreBillBankListRequest(new MRequestCallback<BankListRequestEntity>() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(BankListRequestEntity response, int id) {
                // Takes the first bank of the returned list.
                bank[0] = response.getData().get(0);
            }
        });
        TestServer.await(() -> bank[0] != null);
        final int[] cardId = {0};
        // cardId starts at 0, so the wait below ends only when a response carries a non-zero id.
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

    /**
     * Logs in a new user the stand-in knows by id, reports a finished online-bank task for it (as the
     * import SDK does) and follows the import steps until the imported card exists.
     */
    static void importCard(Context context) throws IOException {
        // Picks an id from 500000 to 899999, making reuse of a user from an earlier run unlikely.
        int userId = 500000 + new Random().nextInt(400000);
        TestServer.loginNewUser(context);
        // The saved token embeds the same id the task below posts as user_id, and nanoTime keeps
        // tokens distinct.
        ConfigUtils.savaUserToken(context, "u" + userId + "x" + System.nanoTime());
        // start() returns the test server's base URL, to which the task path is appended.
        HttpURLConnection task = (HttpURLConnection) new URL(TestServer.start() + "v1/moxie/task").openConnection();
        task.setRequestMethod("POST");
        task.setDoOutput(true);
        task.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        task.getOutputStream().write(("task_id=t" + userId + "&function=bank&login_code=CMB&user_id=" + userId).getBytes("UTF-8"));
        // Any status other than 200 stops the import with an IOException.
        if (task.getResponseCode() != 200) throw new IOException("task refused");
        final int[] done = {0};
        while (done[0] != 1) {
            // -1 marks a request in flight. Each pass sends one status request and waits for its
            // step_sign, and the loop ends once that value is 1.
            done[0] = -1;
            ApiService.getInstance().getBillImportStepStatus(new MRequestCallback<BillStepStatusRequestEntity>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(BillStepStatusRequestEntity response, int id) {
                    done[0] = response.getData().getStep_sign();
                }
            });
            TestServer.await(() -> done[0] != -1);
        }
    }
}
