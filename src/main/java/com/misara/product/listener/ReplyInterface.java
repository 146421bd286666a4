/*
 * Single-method callback for reply actions, given the tapped view and an int named post.
 */
package com.misara.product.listener;

import android.view.View;

public interface ReplyInterface {
    void reply(View view, int post);
}
