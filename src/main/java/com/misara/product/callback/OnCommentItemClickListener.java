/*
 * Callbacks for taps on parts of a comment item, each given the item's position.
 */
package com.misara.product.callback;

import android.view.View;

public interface OnCommentItemClickListener {

    void checkMoreClick(int position);

    void contentClick(int position);

    void tabClick(int position);

    void commentBtnClick(View view,int position);

    void zanClick(int position);
}
