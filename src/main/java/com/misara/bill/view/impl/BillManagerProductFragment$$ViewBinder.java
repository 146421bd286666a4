/*
 * Looks up the product list, pull-to-refresh container and empty view in the inflated layout and
 * assigns them to the product fragment's package-visible fields; the returned unbinder sets those
 * same three fields back to null.
 */
package com.misara.bill.view.impl;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.misara.sdzj.R;

public class BillManagerProductFragment$$ViewBinder<T extends BillManagerProductFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BillManagerProductFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to mark that the bindings are
     * already cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.productListView = finder.findRequiredViewAsType(source, R.id.product_list_view, "field 'productListView'", RecyclerView.class);
      target.refreshView = finder.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SwipeRefreshLayout.class);
      target.emptyView = finder.findRequiredView(source, R.id.emptyview, "field 'emptyView'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Unbinding twice throws instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.productListView = null;
      target.refreshView = null;
      target.emptyView = null;

      this.target = null;
    }
  }
}
