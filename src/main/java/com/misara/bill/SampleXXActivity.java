/*
 * Hosts the bill home screen: onCreate adds a BillHomeFragment with backStatus 0 to the fragment
 * container and starts an update check through UpdateUtils. Storage permission requests from the
 * updater go through showWithCheck, and showStorage queues the updater's checkVersition request
 * when the base class calls it. Login changes are forwarded to the fragment. Two back presses
 * within two seconds close every activity and end the process.
 */
package com.misara.bill;

import android.os.Bundle;
import android.view.KeyEvent;

import com.misara.application.BaseApplication;
import com.misara.base.BaseActivity;
import com.misara.bill.view.impl.BillHomeFragment;
import com.misara.sdzj.R;
import com.misara.utils.UpdateUtils;

public class SampleXXActivity extends BaseActivity {
    private UpdateUtils updateUtils = null;
    private long mExitTime;
    BillHomeFragment fragment;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_sample_xx);

        fragment = new BillHomeFragment();
        Bundle args = new Bundle();
        args.putInt("backStatus", 0);
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();

        // The callback lets UpdateUtils ask for storage access and, on exit, close all activities
        // before ending the process.
        updateUtils = new UpdateUtils(this, new UpdateUtils.UpdateCallback() {
            @Override
            public void requestSdPermission() {
                showWithCheck("storage");
            }

            @Override
            public void exit() {
                BaseApplication.getInstance().finishAllActivities();
                System.exit(0);
            }
        });
        updateUtils.checkIsUpdate();
    }

    @Override
    public void showStorage() {
        if (null != updateUtils)
            addToNetworkQueue(updateUtils.checkVersition());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (updateUtils != null)
            updateUtils.destroy();
    }

    /**
     * 用户登录状态改变通知
     */
    @Override
    public void loginStatusChange() {
        if (fragment != null){
            fragment.loginStatusChange();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // mExitTime starts at 0, so the first press always shows the toast. Example: with
            // mExitTime at 10000, a press at 11000 is 1000 ms later and exits. A press at 13000 is
            // over 2000 ms later, so it shows the toast again and restarts the window from 13000.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                showShortToast("再按一次退出程序");
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
                BaseApplication.getInstance().finishAllActivities();
                System.exit(0);
            }
            return true;
        }
        // Keys other than back go to the default handling.
        return super.onKeyDown(keyCode, event);
    }

}
