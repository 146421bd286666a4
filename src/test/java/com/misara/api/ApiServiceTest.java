package com.misara.api;

import com.misara.TestServer;
import com.misara.bill.model.entity.AddOrAlterCreBillRequestEntity;
import com.misara.bill.model.entity.HomeBillListRequestEntity;
import com.misara.entity.MSmsCodeEntity;
import com.misara.entity.PopLoginRequestEntity;
import com.misara.utils.MRequestCallback;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** ApiService against the server stand-in: what is sent comes back in later answers. */
@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Test
    public void cardAddedComesBackInHomeList() {
        TestServer.loginNewUser(RuntimeEnvironment.getApplication());
        AtomicReference<AddOrAlterCreBillRequestEntity> added = new AtomicReference<>();
        ApiService.getInstance().addOrAlterCreBillRequest(2, "6222020012345678", "20", 0, "15000", "03", 0,
                new MRequestCallback<AddOrAlterCreBillRequestEntity>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        throw new AssertionError(e);
                    }

                    @Override
                    public void onResponse(AddOrAlterCreBillRequestEntity response, int id) {
                        added.set(response);
                    }
                });
        TestServer.await(() -> added.get() != null);
        assertEquals(0, added.get().getError_code());

        AtomicReference<HomeBillListRequestEntity> home = new AtomicReference<>();
        ApiService.getInstance().getBillHomeListData(null, 1, ApiInterface.BILL_HOME_DATA_TYPE.CREDIT,
                new MRequestCallback<HomeBillListRequestEntity>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        throw new AssertionError(e);
                    }

                    @Override
                    public void onResponse(HomeBillListRequestEntity response, int id) {
                        home.set(response);
                    }
                });
        TestServer.await(() -> home.get() != null);
        assertEquals(0, home.get().getError_code());
        HomeBillListRequestEntity.HomeBillListEntity.BillListEntity row = home.get().getData().getList().get(0);
        assertEquals(1, home.get().getData().getList().size());
        assertEquals(added.get().getData().getId(), row.getBill_platform_id());
        assertEquals("5678", row.getBank_credit_card_num());
        assertEquals("工商银行", row.getBank_short_name());
        assertEquals(1, row.getButton_sign());
    }

    @Test
    public void loginTakesOnlyTheCodeSent() {
        String phone = "13912345678";
        AtomicReference<MSmsCodeEntity> sent = new AtomicReference<>();
        String code = TestServer.captureSms(() -> ApiService.getInstance().getQuickSMSCodeRequest(phone,
                new MRequestCallback<MSmsCodeEntity>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        throw new AssertionError(e);
                    }

                    @Override
                    public void onResponse(MSmsCodeEntity response, int id) {
                        sent.set(response);
                    }
                }));
        TestServer.await(() -> sent.get() != null);
        String wrong = code.equals("000000") ? "111111" : "000000";

        PopLoginRequestEntity refused = login(phone, sent.get().getData().getSign(), wrong);
        assertNotEquals(0, refused.getError_code());
        assertEquals("验证码错误", refused.getError_message());

        PopLoginRequestEntity accepted = login(phone, sent.get().getData().getSign(), code);
        assertEquals(0, accepted.getError_code());
        assertEquals(phone, accepted.getData().getMobile());
        assertTrue(accepted.getData().getAccessToken().startsWith("u" + accepted.getData().getSd_user_id() + "x"));
    }

    private static PopLoginRequestEntity login(String phone, String sign, String code) {
        AtomicReference<PopLoginRequestEntity> result = new AtomicReference<>();
        // As QuickLoginUtil calls it: the sign second, the typed code third.
        ApiService.getInstance().popLoginRequest(phone, sign, code, new MRequestCallback<PopLoginRequestEntity>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                throw new AssertionError(e);
            }

            @Override
            public void onResponse(PopLoginRequestEntity response, int id) {
                result.set(response);
            }
        });
        TestServer.await(() -> result.get() != null);
        return result.get();
    }
}
