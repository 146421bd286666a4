/*
 * Shows an AlertDialog with two labelled buttons whose clicks reach a CallBackExit as 1 for the
 * positive button and 0 for the negative one. Both buttons are added with null listeners, and the
 * real listeners are attached in the show listener. getButton returns the buttons once the dialog
 * is shown, and replacing their click listeners removes the default dismiss-on-click.
 */
package com.misara.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

/**
 * 弹框选项
 *
 */
public class SelectPopDialog extends AlertDialog {

    //退出回调接口
    private CallBackExit callBackExit;

    public SelectPopDialog(Context paramContext, String positiveBtnName, String negativeBtnName) {
        super(paramContext);
        this.initDialog(positiveBtnName, negativeBtnName);
    }

    private void initDialog(final String positiveBtnName, final String negativeBtnName) {
        // The dialog cannot be cancelled by the back key or outside touches, so its buttons decide
        // when it closes.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        this.setButton(AlertDialog.BUTTON_POSITIVE, positiveBtnName, (OnClickListener) null);
        this.setButton(AlertDialog.BUTTON_NEGATIVE, negativeBtnName, (OnClickListener) null);
        this.setOnShowListener(new OnShowListener() {

            @Override
            public void onShow(DialogInterface dialogInterface) {
                Button positivebtn = SelectPopDialog.this.getButton(AlertDialog.BUTTON_POSITIVE);
                Button negativebtn = SelectPopDialog.this.getButton(AlertDialog.BUTTON_NEGATIVE);

                positivebtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The positive click does not dismiss the dialog, so it stays open unless
                        // the callback closes it.
                        if (callBackExit != null) {
                            callBackExit.callBack(1);
                        }
                    }
                });
                negativebtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The negative button dismisses and reports 0 only when a callback is set;
                        // with no callback the click does nothing.
                        if (callBackExit != null) {
                            dismiss();
                            callBackExit.callBack(0);
                        }
                    }
                });
                // An empty or null negative name hides the button but keeps its space, since
                // INVISIBLE still takes part in layout.
                if (TextUtils.isEmpty(negativeBtnName)) {
                    negativebtn.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    public void setCallBackExit(CallBackExit callBackExit) {
        this.callBackExit = callBackExit;
    }

    //退出回调接口
    public interface CallBackExit {
        void callBack(int exitType);
    }
}
