/*
 * A dialog in the rotation_load_dialog style that shows view_loading, with a message text set by
 * setMessage.
 */
package com.misara.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.misara.sdzj.R;

/**
 * Modal "loading" dialog with a spinner and a message.
 */
public class LoadingView extends Dialog {
    private TextView messageView;

    public LoadingView(Context context) {
        super(context, R.style.rotation_load_dialog);
        setContentView(R.layout.view_loading);
        // Touches outside the dialog do not close it, but the Dialog default still lets the back
        // key cancel it.
        setCanceledOnTouchOutside(false);
        messageView = (TextView) findViewById(R.id.loading_message);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    /**
     * Only dismisses the dialog; nothing else records success.
     */
    public void dismissWithSuccess() {
        dismiss();
    }
}
