/*
 * Builds six equal-width numeric EditTexts, each limited to one character. When a digit lands,
 * each box's watcher moves focus to the next box and then checks all boxes. The listener gets the
 * joined digits only when no box is empty. clearContent and setIndentifyCode go through setText,
 * so they run the same watchers as typing.
 */
package com.misara.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A row of one-digit boxes for an SMS code; when every box holds a digit the listener gets the code.
 */
public class VerificationCodeInput extends LinearLayout {
    private static final int BOX = 6;
    private Listener listener;

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < BOX; i++) {
            final EditText box = new EditText(context);
            box.setGravity(Gravity.CENTER);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            // With one character per box, a typed digit fills the box and hands focus on.
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Emptying a box, by deleting or through clearContent, skips both the focus
                    // move and the completion check.
                    if (s.length() > 0) {
                        // The box's position is looked up at run time instead of capturing i.
                        int next = indexOfChild(box) + 1;
                        if (next < getChildCount()) {
                            getChildAt(next).requestFocus();
                        }
                        checkComplete();
                    }
                }
            });
            addView(box, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private void checkComplete() {
        // Stops at the first empty box, so a partial entry never reaches the listener; six filled
        // boxes give a string such as "123456".
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < getChildCount(); i++) {
            Editable text = ((EditText) getChildAt(i)).getText();
            if (text.length() == 0) {
                return;
            }
            code.append(text);
        }
        if (listener != null) {
            listener.onComplete(code.toString());
        }
    }

    public void setOnCompleteListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Keeps each box in step with the container's enabled state.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setEnabled(enabled);
        }
    }

    public void clearContent() {
        // Each setText("") fires the watcher with empty text, which does nothing; focus then
        // returns to box 0.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            ((EditText) getChildAt(i)).setText("");
        }
        getChildAt(0).requestFocus();
    }

    /** Fills the boxes with the code's digits (an SMS code read automatically). */
    public void setIndentifyCode(String code) {
        // Stops at the shorter of the box count and the code length: "1234" fills four boxes and
        // completes nothing, while "12345678" fills six and drops the rest. Each setText moves
        // focus, and filling the sixth box completes the code.
        for (int i = 0; i < getChildCount() && i < code.length(); i++) {
            ((EditText) getChildAt(i)).setText(String.valueOf(code.charAt(i)));
        }
    }

    public interface Listener {
        void onComplete(String content);
    }
}
