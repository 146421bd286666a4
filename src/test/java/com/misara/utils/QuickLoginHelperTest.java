/*
 * Taps the apply button on a product detail page, served by the test server, and works through the
 * quick-login dialog it opens. One test fills the real-name form as a newly logged-in user. The
 * other enters a phone number and lets a fake SMS inbox provider deliver the code, expecting a
 * login with no code typed. tapApply leaves the dialog showing for both.
 */
package com.misara.utils;

import android.app.Dialog;
import android.content.*;
import android.database.*;
import android.net.Uri;
import android.widget.*;

import com.misara.TestServer;
import com.misara.activity.ApplyForProductActivity;
import com.misara.product_detail.view.ProductDetailActivity;
import com.misara.sdzj.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Seed product 102 asks for real-name certification. */
@RunWith(RobolectricTestRunner.class)
public class QuickLoginHelperTest {
    @BeforeClass
    public static void start() { TestServer.start(); }

    /**
     * Opens product 102 and taps apply only once the product's name from the server is on screen.
     * It then waits until a dialog is showing; callers read that dialog from ShadowDialog.
     */
    private static ProductDetailActivity tapApply() {
        ProductDetailActivity a = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent().putExtra("product_id", "102")).setup().get();
        TestServer.await(() -> "安心分期".contentEquals(((TextView) a.findViewById(R.id.text_name_setting)).getText()));
        a.findViewById(R.id.btn_apply_now).performClick();
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return a;
    }

    @Test
    public void certifiesBeforeApply() throws Exception {
        TestServer.loginNewUser(RuntimeEnvironment.getApplication());
        ProductDetailActivity a = tapApply();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("实名认证", ((TextView) d.findViewById(R.id.tv_title_quick_login)).getText().toString());
        ((TextView) d.findViewById(R.id.et_name_certification_quick_login)).setText("张三");
        EditText id = d.findViewById(R.id.et_idcard_certification_quick_login);
        id.setText("110105194912310021");
        d.findViewById(R.id.btn_apply_quick_login).performClick();
        assertEquals("请输入真实身份证号~", ShadowToast.getTextOfLatestToast());

        Thread.sleep(1100); // NoDoubleClickListener drops taps within 1 s (real clock)
        // The first ID number is refused with the toast above; this one differs only in its final
        // character, X, and passes.
        id.setText("11010519491231002X");
        d.findViewById(R.id.btn_apply_quick_login).performClick();
        TestServer.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(ApplyForProductActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The certification button on the detail page now greets the user with the name masked: 张三
        // shows as *三.
        assertEquals("你好,*三", ((TextView) a.findViewById(R.id.btn_view_certification)).getText().toString());
    }

    /** Logged out: BaseActivity's observer reads the code from the SMS inbox. */
    @Test
    public void smsCodeIsFilledIn() {
        Robolectric.setupContentProvider(Inbox.class, "sms");
        tapApply();
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.et_phone_quick_login)).setText("13912345678");
        String code = TestServer.captureSms(() -> d.findViewById(R.id.btn_get_code_quick_login).performClick());
        TestServer.await(d.findViewById(R.id.vci_quick_login)::isEnabled);

        ContentValues v = new ContentValues();
        v.put("body", "【示例应用】验证码" + code);
        // The insert stores the body and notifies observers of the URI, which lets the activity
        // query the inbox again and pick out the code.
        d.getContext().getContentResolver().insert(Uri.parse("content://sms/inbox"), v);
        TestServer.await(() -> ConfigUtils.isLogin(d.getContext()));
        assertTrue(d.isShowing());
    }

    /**
     * Holds only the last inserted body. Every query returns a single row from sender 1069 with
     * that body, whatever the URI, columns or selection are, and the body is null until the first
     * insert.
     */
    public static class Inbox extends ContentProvider {
        private String body;
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"address", "body"});
            c.addRow(new Object[]{"1069", body});
            return c;
        }
        public Uri insert(Uri u, ContentValues v) {
            body = v.getAsString("body");
            getContext().getContentResolver().notifyChange(u, null);
            return u;
        }
        public String getType(Uri u) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }
}
