/*
 * Wraps a non-cancellable AlertDialog built from view_alert_dialog that closes only through its
 * buttons. Callers set the title, the content view and the listener, then call showDia. Cancel
 * tells the listener and always dismisses. Ok dismisses when there is no listener or when buttonOk
 * returns true, so a listener can keep the dialog open by returning false.
 */
package com.misara.bill.view.cusview;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misara.sdzj.R;

/**
 * Dialog with a title, a custom content view and cancel/ok buttons. Ok closes it only when the
 * listener's buttonOk returns true.
 */
public class CustomDialog {

    private final AlertDialog dialog;
    private TextView title, cancel, ok;
    private RelativeLayout messageContainer;
    private CusDialogClickListener cusDialogClickListener;

    public CustomDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_alert_dialog, null);
        // setCancelable(false) stops the back key and outside touches from closing the dialog.
        dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
        title = (TextView) view.findViewById(R.id.dialog_title);
        cancel = (TextView) view.findViewById(R.id.dialog_cancel);
        ok = (TextView) view.findViewById(R.id.dialog_ok);
        messageContainer = (RelativeLayout) view.findViewById(R.id.dialog_message_container);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it may be set after construction or
                // changed later.
                if (cusDialogClickListener == null || cusDialogClickListener.buttonOk(dialog)) {
                    dialog.dismiss();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cusDialogClickListener != null) {
                    cusDialogClickListener.buttonCancel(dialog);
                }
                // Dismisses whatever the listener did, including when there is none.
                dialog.dismiss();
            }
        });
    }

    public void setCusDialogClickListener(CusDialogClickListener cusDialogClickListener) {
        this.cusDialogClickListener = cusDialogClickListener;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setCusContentView(View view) {
        // Clearing first makes repeated calls replace the content instead of stacking it; a view
        // that already has a parent makes addView throw.
        messageContainer.removeAllViews();
        messageContainer.addView(view);
    }

    public void showDia() {
        dialog.show();
    }
}
