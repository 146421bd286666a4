/*
 * Single no-argument callback, loadMore, for asking for more list items.
 */
package com.misara.product.listener;

public interface OnLoadMoreListener {

    void loadMore();
}
