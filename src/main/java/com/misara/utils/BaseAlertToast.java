/*
 * Keeps one lazily made shared instance that holds the last toast. Each show cancels that toast
 * before making the next, so only the newest message is on screen.
 */
package com.misara.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toast shared by the pages: a new message replaces the one showing.
 */
public class BaseAlertToast {
    private static BaseAlertToast instance;
    private Toast toast;

    public static synchronized BaseAlertToast getInstance() {
        if (instance == null) {
            instance = new BaseAlertToast();
        }
        return instance;
    }

    public void show(Context context, String message) {
        // A null context or an empty message shows nothing and leaves the current toast in place.
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        // Built on the application context, so the stored toast does not hold the caller's
        // activity.
        toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showOnce(Context context, String message) {
        getInstance().show(context, message);
    }
}
