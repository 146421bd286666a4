/*
 * Callback pair for a dialog's OK and cancel buttons, each given the dialog. OK also returns a
 * boolean.
 */
package com.misara.bill.view.cusview;

import android.app.Dialog;

/**
 * dialog点击事件的回传
 */

public interface CusDialogClickListener {
    boolean buttonOk(Dialog dialog);

    void buttonCancel(Dialog dialog);
}
