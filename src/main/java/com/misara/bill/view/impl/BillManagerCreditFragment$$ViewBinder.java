/*
 * Binds the credit fragment's list, pull-to-refresh container and empty view from the inflated
 * layout into its package-visible fields, and returns an unbinder that later sets those same three
 * fields back to null.
 */
package com.misara.bill.view.impl;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.misara.sdzj.R;

public class BillManagerCreditFragment$$ViewBinder<T extends BillManagerCreditFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the fragment only until unbind, where a null target marks the bindings as already
   * cleared.
   */
  protected static class InnerUnbinder<T extends BillManagerCreditFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.billListView = finder.findRequiredViewAsType(source, R.id.bill_list_view, "field 'billListView'", RecyclerView.class);
      target.refreshView = finder.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SwipeRefreshLayout.class);
      target.emptyView = finder.findRequiredView(source, R.id.emptyview, "field 'emptyView'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.billListView = null;
      target.refreshView = null;
      target.emptyView = null;

      this.target = null;
    }
  }
}
