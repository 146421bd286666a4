/*
 * Routes permission-guarded actions through a PermissionsDispatcher class. showWithCheck picks the
 * storage or SMS entry of that class, which requests the permissions and calls the matching show*
 * hook once they are granted. Grant results reach the dispatcher only through
 * onRequestPermissionsResult. When an explanation is due, a dialog lets the user go on or cancel
 * the request, and denials and never-ask-again cases are reported with a toast. showWithCheck
 * reaches only the storage and SMS actions, not photo, audio or video.
 */
package com.misara.base;

import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.misara.utils.BaseAlertToast;

import permissions.dispatcher.PermissionRequest;

/**
 * Permission-guarded actions run through BasePermissionActivityPermissionsDispatcher. Pages override
 * the show* action they need and start it with showWithCheck(name).
 */
public abstract class BasePermissionActivity extends AppCompatActivity {

    /**
     * Runs the named action once its permissions are held: "storage" or "read_sms".
     */
    public void showWithCheck(String name) {
        // TextUtils.equals accepts null, so a null or unknown name simply does nothing.
        if (TextUtils.equals(name, "storage")) {
            BasePermissionActivityPermissionsDispatcher.showStorageWithCheck(this);
        } else if (TextUtils.equals(name, "read_sms")) {
            BasePermissionActivityPermissionsDispatcher.showReadSmsWithCheck(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets the dispatcher call the granted action, the denied hook or
        // the never-ask-again hook for this request code.
        BasePermissionActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    public void showTakePhoto() {
    }

    public void showTakeAudio() {
    }

    public void showTakeVideo() {
    }

    /**
     * Empty by default; a page overrides it with the work that needs storage access.
     */
    public void showStorage() {
    }

    public void showReadSms() {
    }

    public void showRationaleForTakePhoto(PermissionRequest request) {
        // The dispatcher calls this with a pending request when an explanation should come first;
        // the dialog then decides whether the request goes on.
        showRationale("拍照需要相机和存储权限", request);
    }

    public void showRationaleForTakeAudio(PermissionRequest request) {
        showRationale("录音需要麦克风和存储权限", request);
    }

    public void showRationaleForTakeVideo(PermissionRequest request) {
        showRationale("录像需要相机、麦克风和存储权限", request);
    }

    public void showRationaleForStorage(PermissionRequest request) {
        showRationale("下载更新需要存储权限", request);
    }

    public void showRationaleForReadSms(PermissionRequest request) {
        showRationale("自动填写验证码需要读取短信权限", request);
    }

    public void onTakePhotoDenied() {
        permissionToast("已拒绝相机权限");
    }

    public void onTakeAudioDenied() {
        permissionToast("已拒绝麦克风权限");
    }

    public void onTakeVideoDenied() {
        permissionToast("已拒绝录像权限");
    }

    public void onStorageDenied() {
        permissionToast("已拒绝存储权限");
    }

    public void onReadSmsDenied() {
        permissionToast("已拒绝短信权限");
    }

    public void onTakePhotoNeverAskAgain() {
        // After never-ask-again the system shows no prompt, so the message sends the user to
        // settings.
        permissionToast("请在设置中开启相机权限");
    }

    public void onTakeAudioNeverAskAgain() {
        permissionToast("请在设置中开启麦克风权限");
    }

    public void onTakeVideoNeverAskAgain() {
        permissionToast("请在设置中开启录像权限");
    }

    public void onStorageNeverAskAgain() {
        permissionToast("请在设置中开启存储权限");
    }

    public void onReadSmsNeverAskAgain() {
        permissionToast("请在设置中开启短信权限");
    }

    private void showRationale(String message, final PermissionRequest request) {
        // Closing the dialog with the back key or an outside touch calls neither proceed nor
        // cancel.
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // proceed resumes the system permission prompt, while cancel ends the
                        // request and the dispatcher then reports it as denied.
                        request.proceed();
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.cancel();
                    }
                })
                .show();
    }

    private void permissionToast(String message) {
        // Every permission message goes through the shared BaseAlertToast instance, with this
        // activity as the context.
        BaseAlertToast.getInstance().show(this, message);
    }
}
