/*
 * Runs the in-app update. checkIsUpdate consumes the shared CommonData.isCheckUpdate flag and asks
 * the callback for storage permission, and checkVersition asks the server for the latest version;
 * a positive answer fills and shows a dialog inflated once in the constructor. Its button runs a
 * two-step cycle held in is_first_click and control_btn_isClickable: the first tap animates the
 * rocket, downloads the APK into the cache and shows progress, and the tap after success hands the
 * file to the system installer. A forced update hides the close control, blocks cancelling, and
 * calls UpdateCallback.exit after the installer starts.
 */
package com.misara.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.misara.api.ApiService;
import com.misara.application.BaseApplication;
import com.misara.common.CommonData;
import com.misara.entity.UpgradeApkDataEntity;
import com.misara.sdzj.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;

import okhttp3.Call;

/**
 * @title：UpdateUtils
 * @desc:版本更新检查与安装包下载
 */
public class UpdateUtils {

    /**
     * Download URL from the last successful version check; loadFile does nothing while it is null
     * or empty.
     */
    private String apk_url;
    private View dialogView;
    private View rocketImg;
    private View dialog_back;
    private TextView updateTitle;
    private TextView updateContent;
    private TextView control_btn;
    /**
     * Read together with is_first_click: both true waits for the first tap; both false means
     * animating or downloading, so taps are ignored; clickable true with is_first_click false
     * means the download finished and the next tap installs. A download error returns both to
     * true.
     */
    private boolean control_btn_isClickable = true;
    private boolean is_first_click = true;//是否首次点击
    /**
     * Set only by a successful download and read by the install tap.
     */
    private File apkFile;
    Dialog dialog;
    private Activity mActivity;
    private boolean isForceUpdate = false;
    private UpdateCallback updateCallback;

    public UpdateUtils(Activity mActivity, UpdateCallback updateCallback) {
        this.mActivity = mActivity;
        this.updateCallback = updateCallback;
        // The dialog view is inflated once here and reused by every updateApk call.
        initDialog();
    }

    public void checkIsUpdate() {
        if (CommonData.isCheckUpdate) {
            // The flag is cleared before the callback runs, so repeated calls ask for permission
            // only once until other code sets it true again.
            CommonData.isCheckUpdate = false;
            if (updateCallback != null) {
                updateCallback.requestSdPermission();
            }
        }
    }

    private void initDialog() {
        dialogView = LayoutInflater.from(mActivity).inflate(R.layout.products_dialog_update_pop, null);

        updateTitle = (TextView) dialogView.findViewById(R.id.update_title);
        updateContent = (TextView) dialogView.findViewById(R.id.update_content);
        rocketImg = dialogView.findViewById(R.id.rocket_img);
        control_btn = (TextView) dialogView.findViewById(R.id.control_btn);

        dialog_back = dialogView.findViewById(R.id.dialog_back);//退出版本更新
        dialog_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the dialog also cancels any download still running.
                dialog.dismiss();

                if (downloadApkCall != null) {
                    downloadApkCall.cancel();
                }
            }
        });

        dialogView.findViewById(R.id.update_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (control_btn_isClickable) {
                    if (is_first_click) {

                        is_first_click = false;
                        // Both flags drop before the animation starts, so taps during the
                        // one-second flight or the download are ignored.
                        control_btn_isClickable = false;


                        // Moves the rocket 800 pixels up over 1000 ms; the download starts only
                        // when the animation ends.
                        TranslateAnimation animation_new = new TranslateAnimation(0.0f, 0.0f, 0f, -800);
                        animation_new.setDuration(1000);
                        animation_new.setInterpolator(new AccelerateDecelerateInterpolator());
                        animation_new.setAnimationListener(new TranslateAnimation.AnimationListener() {

                            @Override
                            public void onAnimationStart(Animation arg0) {
                            }

                            @Override
                            public void onAnimationRepeat(Animation arg0) {
                            }

                            @Override
                            public void onAnimationEnd(Animation arg0) {

                                rocketImg.setVisibility(View.INVISIBLE);

                                loadFile();
                            }
                        });

                        rocketImg.startAnimation(animation_new);
                    } else {
                        dialog.dismiss();//点击完成把dialog退出掉
                        // 调用系统安装APK
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The file Uri and the package-archive MIME type let the system installer
                        // open the downloaded APK.
                        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mActivity.startActivity(intent);

                        // Only a forced update invokes the callback's exit after the installer
                        // starts; an optional update leaves the app running.
                        if (isForceUpdate) {
                            if (updateCallback != null) {
                                updateCallback.exit();
                            }
                        }
                    }
                }

            }
        });
    }

    private void updateApk(String version_name, String update_explain) {
        updateTitle.setText("发现新版本:v" + version_name);
        // update_explain is parsed as HTML, so markup sent by the server is rendered rather than
        // shown as text.
        updateContent.setText(Html.fromHtml(update_explain));

        // A new Dialog is made on each call and given the shared dialogView.
        dialog = new Dialog(mActivity, R.style.rotation_load_dialog);
        dialog.setContentView(dialogView);


        // Forced update: the close control is hidden, and both touch-outside and back-key
        // cancelling are turned off.
        if (isForceUpdate) {
            dialog_back.setVisibility(View.GONE);
            dialog.setCanceledOnTouchOutside(false);// 设置点击屏幕Dialog不消失
            dialog.setCancelable(false);
        } else {
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
        }

        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog.show();
    }

    /***
     * 检查版本是否更新
     */
    public RequestCall checkVersition() {
        return ApiService.getInstance().upgradeAndroidRequest("android", mActivity.getResources().getString(R.string.application_name_type), BaseApplication.getInstance().getVersionName(),
                new MRequestCallback<UpgradeApkDataEntity>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(UpgradeApkDataEntity response, int id) {
                        // Only error_code 0 with data present leads anywhere; other answers, and
                        // onError, show nothing.
                        if (response.getError_code() == 0 && response.getData() != null) {
                            String version_code = response.getData().getVersion_code();//版本号
                            String app_url = response.getData().getApp_url();//下载地址
                            String update_explain = response.getData().getUpgrade_point();//内容
                            apk_url = app_url;

                            // is_upload 1 shows an optional dialog and 2 a forced one; any other
                            // value shows no dialog but still clears the check flag below.
                            if (response.getData().getIs_upload() == 1) {//非强制更新
                                isForceUpdate = false;
                                updateApk(version_code, update_explain);

                            } else if (response.getData().getIs_upload() == 2) {//强制更新
                                isForceUpdate = true;
                                updateApk(version_code, update_explain);
                            }

                            // Cleared after a successful answer, so a later checkIsUpdate will not
                            // request permission again.
                            CommonData.isCheckUpdate = false;

                        }
                    }
                });
    }

    private RequestCall downloadApkCall;

    /**
     * 下载文件
     */
    private void loadFile() {
        if (!TextUtils.isEmpty(apk_url)) {
            // The local file name is the last path segment of the URL, e.g.
            // .../pkg/app-release.apk gives app-release.apk; any cached file with that name is
            // deleted before the download.
            final String fileName = apk_url.substring(apk_url.lastIndexOf("/") + 1);
            FileUtils.getInstance().deleteApkCacheFile(fileName);
            downloadApkCall = OkHttpUtils.get().url(apk_url).build();
            downloadApkCall.execute(new FileCallBack(FileUtils.getInstance().getApkCacheDir(), fileName) {
                @Override
                public void inProgress(float progress, long total, int id) {
                    Log.i("info", "total:" + total + "\tprogress:" + progress);
                    // progress is a fraction; e.g. 0.457 becomes 45.7, and the int cast shows 45%.
                    control_btn.setText((int) (progress * 100) + "%");
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    // An error resets both flags and shows the rocket again, so the next tap
                    // retries from the animation.
                    is_first_click = true;
                    control_btn_isClickable = true;
                    rocketImg.setVisibility(View.VISIBLE);
                }

                @Override
                public void onResponse(File response, int id) {
                    // is_first_click stays false, so the next tap takes the install branch.
                    control_btn_isClickable = true;
                    control_btn.setText("完成");
                    apkFile = response;
                }
            });
        }
    }

    public void destroy() {
        try {
            // Cancels any download still in flight; an exception from cancel is printed and
            // swallowed.
            if (downloadApkCall != null) {
                downloadApkCall.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * requestSdPermission is called from checkIsUpdate; exit is called only after the installer
     * starts for a forced update.
     */
    public interface UpdateCallback {
        public void requestSdPermission();

        public void exit();
    }
}
