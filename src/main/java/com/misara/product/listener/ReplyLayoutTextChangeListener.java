/*
 * Text watcher for a reply box that enables the submit view only while the text is 1 to 140
 * characters long. Above the limit it shows how far over the text is, and when empty it greys the
 * submit view out. Only afterTextChanged does any work; the other two callbacks are empty.
 */
package com.misara.product.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.misara.sdzj.R;

public class ReplyLayoutTextChangeListener implements TextWatcher {

    TextView hint_text;
    TextView reply_submit;

    public ReplyLayoutTextChangeListener(TextView hint_text, TextView reply_submit) {
        this.hint_text = hint_text;
        this.reply_submit = reply_submit;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        // String length counts UTF-16 units, so a character outside the basic plane counts twice
        // toward the 140 limit.
        int len = text.length();
        if (len > 0 && len <= 140) {
            if (hint_text.getVisibility() == View.VISIBLE) {
                hint_text.setVisibility(View.GONE);
            }
            // The colour is read through hint_text's resources because the watcher holds no
            // Context of its own.
            reply_submit.setTextColor(hint_text.getResources().getColor(R.color.app_primary_color));
            reply_submit.setEnabled(true);
        } else if (len > 140) {
            if (hint_text.getVisibility() == View.GONE) {
                hint_text.setVisibility(View.VISIBLE);
            }
            // Shows the overflow as a negative count, e.g. 145 characters gives "-5".
            hint_text.setText("-" + (len - 140));
            reply_submit.setEnabled(false);
            reply_submit.setTextColor(hint_text.getResources().getColor(R.color.home_up));
        } else {
            if (hint_text.getVisibility() == View.VISIBLE) {
                hint_text.setVisibility(View.GONE);
            }
            reply_submit.setTextColor(hint_text.getResources().getColor(R.color.text_99));
            reply_submit.setEnabled(false);
        }
    }
}
