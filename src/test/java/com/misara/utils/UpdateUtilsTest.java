/*
 * Starts SampleXXActivity with the update check switched on and waits for the update dialog. It
 * then taps update and checks that the APK was saved into the app's APK cache folder.
 */
package com.misara.utils;

import android.Manifest;
import android.app.Dialog;
import android.widget.TextView;

import com.misara.TestServer;
import com.misara.bill.SampleXXActivity;
import com.misara.common.CommonData;
import com.misara.sdzj.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** At start the app asks for the newest version, shows the update dialog and downloads the APK. */
@RunWith(RobolectricTestRunner.class)
public class UpdateUtilsTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Test
    public void availableUpdateShowsItsDialogAndDownloads() {
        // Storage permissions are granted up front, because the download writes to storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        CommonData.isCheckUpdate = true;
        Robolectric.buildActivity(SampleXXActivity.class).setup();

        // Waiting on update_title, rather than on any dialog, makes the wait end only at the
        // update dialog.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.update_title) != null);
        final Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.update_title)).getText().toString().startsWith("发现新版本:v"));

        // "Update": the rocket flies off (1 s), then the APK is fetched.
        dialog.findViewById(R.id.update_btn).performClick();
        // Robolectric's paused main looper does not advance on its own. Idling 2 s of its clock
        // gets past the 1 s delay, so the download can start.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        final TextView control = (TextView) dialog.findViewById(R.id.control_btn);
        // The control button reads 完成 once the download is over.
        TestServer.await(() -> control.getText().toString().equals("完成"));
        File dir = new File(FileUtils.getInstance().getApkCacheDir());
        assertTrue(dir.listFiles().length == 1 && dir.listFiles()[0].length() > 0);
    }
}
