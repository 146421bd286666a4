/*
 * Runs five actions (take photo, audio, video, storage and SMS reading) only after the permission
 * group each one needs has been granted, for a BasePermissionActivity. Each ...WithCheck method
 * runs the action at once when the whole group is held. Otherwise it either hands the activity a
 * PermissionRequest so it can show a rationale first, or asks the system directly under that
 * group's request code. onRequestPermissionsResult, which expects the activity to pass its
 * permission results in, maps the request code back to the group and calls the action, the
 * never-ask-again callback or the denied callback. The request codes 0 to 4 are the only link
 * between a request and its result, so they must stay distinct.
 */
package com.misara.base;

import android.content.Context;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class BasePermissionActivityPermissionsDispatcher {
    /**
     * Request code for the photo group; onRequestPermissionsResult switches on it to choose the
     * photo callbacks.
     */
    private static final int REQUEST_SHOWTAKEPHOTO = 0;

    /**
     * The camera and both storage permissions are checked as one group, so showTakePhoto runs only
     * when all three are held.
     */
    private static final String[] PERMISSION_SHOWTAKEPHOTO = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    private static final int REQUEST_SHOWTAKEAUDIO = 1;

    private static final String[] PERMISSION_SHOWTAKEAUDIO = new String[]{"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    private static final int REQUEST_SHOWTAKEVIDEO = 2;

    /**
     * Video needs the camera and the microphone on top of storage, making this the largest group
     * with four permissions.
     */
    private static final String[] PERMISSION_SHOWTAKEVIDEO = new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    private static final int REQUEST_SHOWSTORAGE = 3;

    private static final String[] PERMISSION_SHOWSTORAGE = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    private static final int REQUEST_SHOWREADSMS = 4;

    /**
     * Reading and receiving SMS are checked and requested together under code 4.
     */
    private static final String[] PERMISSION_SHOWREADSMS = new String[]{"android.permission.READ_SMS", "android.permission.RECEIVE_SMS"};

    /**
     * Private constructor: the class is used only through its static methods.
     */
    private BasePermissionActivityPermissionsDispatcher() {
    }

    /**
     * Three outcomes: the group is held, so the action runs now; a rationale is due, so the
     * activity gets a request object whose proceed or cancel continues the flow; or the system
     * dialog opens with code 0. Example: on a first launch with nothing granted and no rationale
     * due, the third branch is taken and the answer arrives later in onRequestPermissionsResult.
     */
    static void showTakePhotoWithCheck(BasePermissionActivity target) {
        if (PermissionUtils.hasSelfPermissions((Context) target, PERMISSION_SHOWTAKEPHOTO)) {
            target.showTakePhoto();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWTAKEPHOTO)) {
                    // Nothing is requested here; the activity decides when to call proceed
                    // (request) or cancel (denied).
                    target.showRationaleForTakePhoto(new BasePermissionActivityPermissionsDispatcher.ShowTakePhotoPermissionRequest(target));
                } else {
                    ActivityCompat.requestPermissions(target, PERMISSION_SHOWTAKEPHOTO, REQUEST_SHOWTAKEPHOTO);
                }
        }
    }

    /**
     * Same three-way flow as the photo check, for the audio group under code 1.
     */
    static void showTakeAudioWithCheck(BasePermissionActivity target) {
        if (PermissionUtils.hasSelfPermissions((Context) target, PERMISSION_SHOWTAKEAUDIO)) {
            target.showTakeAudio();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWTAKEAUDIO)) {
                    target.showRationaleForTakeAudio(new BasePermissionActivityPermissionsDispatcher.ShowTakeAudioPermissionRequest(target));
                } else {
                    ActivityCompat.requestPermissions(target, PERMISSION_SHOWTAKEAUDIO, REQUEST_SHOWTAKEAUDIO);
                }
        }
    }

    /**
     * Same flow for the video group under code 2.
     */
    static void showTakeVideoWithCheck(BasePermissionActivity target) {
        if (PermissionUtils.hasSelfPermissions((Context) target, PERMISSION_SHOWTAKEVIDEO)) {
            target.showTakeVideo();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWTAKEVIDEO)) {
                    target.showRationaleForTakeVideo(new BasePermissionActivityPermissionsDispatcher.ShowTakeVideoPermissionRequest(target));
                } else {
                    ActivityCompat.requestPermissions(target, PERMISSION_SHOWTAKEVIDEO, REQUEST_SHOWTAKEVIDEO);
                }
        }
    }

    /**
     * Same flow for the storage group under code 3.
     */
    static void showStorageWithCheck(BasePermissionActivity target) {
        if (PermissionUtils.hasSelfPermissions((Context) target, PERMISSION_SHOWSTORAGE)) {
            target.showStorage();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWSTORAGE)) {
                    target.showRationaleForStorage(new BasePermissionActivityPermissionsDispatcher.ShowStoragePermissionRequest(target));
                } else {
                    ActivityCompat.requestPermissions(target, PERMISSION_SHOWSTORAGE, REQUEST_SHOWSTORAGE);
                }
        }
    }

    /**
     * Same flow for the SMS group under code 4.
     */
    static void showReadSmsWithCheck(BasePermissionActivity target) {
        if (PermissionUtils.hasSelfPermissions((Context) target, PERMISSION_SHOWREADSMS)) {
            target.showReadSms();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWREADSMS)) {
                    target.showRationaleForReadSms(new BasePermissionActivityPermissionsDispatcher.ShowReadSmsPermissionRequest(target));
                } else {
                    ActivityCompat.requestPermissions(target, PERMISSION_SHOWREADSMS, REQUEST_SHOWREADSMS);
                }
        }
    }

    /**
     * Request codes outside 0 to 4 match no case and trigger no callback.
     */
    static void onRequestPermissionsResult(BasePermissionActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWTAKEPHOTO:
                // When the app targets below API 23, grantResults is not consulted if the group is
                // still missing; the current permission check alone decides, and the result is
                // reported as a denial.
                if ((PermissionUtils.getTargetSdkVersion(target) < 23) && (!PermissionUtils.hasSelfPermissions((Context) target, PERMISSION_SHOWTAKEPHOTO))) {
                    target.onTakePhotoDenied();
                    return;
                }
                // All results granted, so the action that was first blocked now runs.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showTakePhoto();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWTAKEPHOTO)) {
                    target.onTakePhotoNeverAskAgain();
                } else {
                    target.onTakePhotoDenied();
                } 
                return;

            // Audio results follow the same order of checks as the photo case.
            case REQUEST_SHOWTAKEAUDIO:
                if ((PermissionUtils.getTargetSdkVersion(target) < 23) && (!PermissionUtils.hasSelfPermissions((Context) target, PERMISSION_SHOWTAKEAUDIO))) {
                    target.onTakeAudioDenied();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showTakeAudio();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWTAKEAUDIO)) {
                    target.onTakeAudioNeverAskAgain();
                } else {
                    target.onTakeAudioDenied();
                } 
                return;

            // Video results follow the same order of checks.
            case REQUEST_SHOWTAKEVIDEO:
                if ((PermissionUtils.getTargetSdkVersion(target) < 23) && (!PermissionUtils.hasSelfPermissions((Context) target, PERMISSION_SHOWTAKEVIDEO))) {
                    target.onTakeVideoDenied();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showTakeVideo();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWTAKEVIDEO)) {
                    target.onTakeVideoNeverAskAgain();
                } else {
                    target.onTakeVideoDenied();
                } 
                return;

            // Storage results follow the same order of checks.
            case REQUEST_SHOWSTORAGE:
                if ((PermissionUtils.getTargetSdkVersion(target) < 23) && (!PermissionUtils.hasSelfPermissions((Context) target, PERMISSION_SHOWSTORAGE))) {
                    target.onStorageDenied();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showStorage();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWSTORAGE)) {
                    target.onStorageNeverAskAgain();
                } else {
                    target.onStorageDenied();
                } 
                return;

            // SMS results follow the same order of checks.
            case REQUEST_SHOWREADSMS:
                if ((PermissionUtils.getTargetSdkVersion(target) < 23) && (!PermissionUtils.hasSelfPermissions((Context) target, PERMISSION_SHOWREADSMS))) {
                    target.onReadSmsDenied();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showReadSms();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWREADSMS)) {
                    target.onReadSmsNeverAskAgain();
                } else {
                    target.onReadSmsDenied();
                } 
                return;
        } 
    }

    /**
     * Given to showRationaleForTakePhoto. It holds the activity through a weak reference, so a
     * request kept by a dialog does not keep a closed activity in memory.
     */
    private static final class ShowTakePhotoPermissionRequest implements PermissionRequest {
        private final WeakReference<BasePermissionActivity> weakTarget;

        private ShowTakePhotoPermissionRequest(BasePermissionActivity target) {
            this.weakTarget = new WeakReference(target);
        }

        /**
         * Asks again with the same code, so the answer reaches the photo case of
         * onRequestPermissionsResult.
         */
        public void proceed() {
            BasePermissionActivity target = weakTarget.get();
            // If the activity has already been collected, the request is dropped without any
            // callback.
            if ((target == null)) {
                return;
            }
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWTAKEPHOTO, REQUEST_SHOWTAKEPHOTO);
        }

        /**
         * Cancelling the rationale is reported through the same denied callback as a refusal in
         * the system dialog.
         */
        public void cancel() {
            BasePermissionActivity target = this.weakTarget.get();
            if ((target == null)) {
                return;
            }
            target.onTakePhotoDenied();
        }
    }

    /**
     * Rationale request for the audio group; proceed uses code 1 and cancel reports audio denial.
     */
    private static final class ShowTakeAudioPermissionRequest implements PermissionRequest {
        private final WeakReference<BasePermissionActivity> weakTarget;

        private ShowTakeAudioPermissionRequest(BasePermissionActivity target) {
            this.weakTarget = new WeakReference(target);
        }

        public void proceed() {
            BasePermissionActivity target = weakTarget.get();
            if ((target == null)) {
                return;
            }
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWTAKEAUDIO, REQUEST_SHOWTAKEAUDIO);
        }

        public void cancel() {
            BasePermissionActivity target = this.weakTarget.get();
            if ((target == null)) {
                return;
            }
            target.onTakeAudioDenied();
        }
    }

    /**
     * Rationale request for the video group; proceed uses code 2 and cancel reports video denial.
     */
    private static final class ShowTakeVideoPermissionRequest implements PermissionRequest {
        private final WeakReference<BasePermissionActivity> weakTarget;

        private ShowTakeVideoPermissionRequest(BasePermissionActivity target) {
            this.weakTarget = new WeakReference(target);
        }

        public void proceed() {
            BasePermissionActivity target = weakTarget.get();
            if ((target == null)) {
                return;
            }
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWTAKEVIDEO, REQUEST_SHOWTAKEVIDEO);
        }

        public void cancel() {
            BasePermissionActivity target = this.weakTarget.get();
            if ((target == null)) {
                return;
            }
            target.onTakeVideoDenied();
        }
    }

    /**
     * Rationale request for the storage group; proceed uses code 3 and cancel reports storage
     * denial.
     */
    private static final class ShowStoragePermissionRequest implements PermissionRequest {
        private final WeakReference<BasePermissionActivity> weakTarget;

        private ShowStoragePermissionRequest(BasePermissionActivity target) {
            this.weakTarget = new WeakReference(target);
        }

        public void proceed() {
            BasePermissionActivity target = weakTarget.get();
            if ((target == null)) {
                return;
            }
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWSTORAGE, REQUEST_SHOWSTORAGE);
        }

        public void cancel() {
            BasePermissionActivity target = this.weakTarget.get();
            if ((target == null)) {
                return;
            }
            target.onStorageDenied();
        }
    }

    /**
     * Rationale request for the SMS group; proceed uses code 4 and cancel reports SMS denial.
     */
    private static final class ShowReadSmsPermissionRequest implements PermissionRequest {
        private final WeakReference<BasePermissionActivity> weakTarget;

        private ShowReadSmsPermissionRequest(BasePermissionActivity target) {
            this.weakTarget = new WeakReference(target);
        }

        public void proceed() {
            BasePermissionActivity target = weakTarget.get();
            if ((target == null)) {
                return;
            }
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWREADSMS, REQUEST_SHOWREADSMS);
        }

        public void cancel() {
            BasePermissionActivity target = this.weakTarget.get();
            if ((target == null)) {
                return;
            }
            target.onReadSmsDenied();
        }
    }
}
