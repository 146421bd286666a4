/*
 * Callback for a click on a list item, given the clicked View and its position.
 */
package com.misara.home.callback;

import android.view.View;

public interface RVOnItemClickListener {
    void onItemClick(View view, int position);
}
