package com.misara.utils;

import android.os.Looper;

import com.misara.TestServer;
import com.misara.api.ApiService;
import com.misara.bill.model.entity.SingleCreCardInfoEntity;
import com.misara.entity.RequestWrapEntity;
import com.misara.home.model.entity.BankListRequestEntity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import okhttp3.Call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** ApiService requests through okhttputils: answers parsed into entities, results on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class MRequestCallbackTest {
    private final Object[] result = new Object[1];
    private final Thread[] thread = new Thread[1];

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Before
    public void login() {
        TestServer.loginNewUser(RuntimeEnvironment.getApplication());
    }

    @Test
    public void answerIsParsedIntoTheEntityOnTheMainThread() {
        ApiService.getInstance().getCreBillBankListRequest(new MRequestCallback<BankListRequestEntity>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                done(e);
            }

            @Override
            public void onResponse(BankListRequestEntity response, int id) {
                done(response);
            }
        });
        BankListRequestEntity banks = (BankListRequestEntity) awaitResult();
        assertEquals(0, banks.getError_code());
        assertFalse(banks.getData().isEmpty());
        assertNotNull(banks.getData().get(0).getBank_short_name());
        assertSame(Looper.getMainLooper().getThread(), thread[0]);
    }

    @Test
    public void errorCodeAnswerKeepsOnlyTheWrapperFields() {
        ApiService.getInstance().getSingleCreCardInfo(-7, new MRequestCallback<SingleCreCardInfoEntity>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                done(e);
            }

            @Override
            public void onResponse(SingleCreCardInfoEntity response, int id) {
                done(response);
            }
        });
        SingleCreCardInfoEntity entity = (SingleCreCardInfoEntity) awaitResult();
        assertTrue(entity.getError_code() != 0);
        assertFalse(entity.getError_message().isEmpty());
        assertNull(entity.getData());
    }

    @Test
    public void httpErrorReachesOnErrorOnTheMainThread() {
        ApiService.getInstance().execute(ApiService.GET, "/v1/no/such/path", new HashMap<String, String>(),
                new MRequestCallback<RequestWrapEntity>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        done(e);
                    }

                    @Override
                    public void onResponse(RequestWrapEntity response, int id) {
                        done(response);
                    }
                });
        assertTrue(awaitResult() instanceof Exception);
        assertSame(Looper.getMainLooper().getThread(), thread[0]);
    }

    private void done(Object value) {
        thread[0] = Thread.currentThread();
        result[0] = value;
    }

    private Object awaitResult() {
        TestServer.await(() -> result[0] != null);
        return result[0];
    }
}
