/*
 * Single-method callback given the tapped view and an int named post.
 */
package com.misara.product.listener;

import android.view.View;

public interface LikeZanInterface {
    void zan(View view, int post);
}
