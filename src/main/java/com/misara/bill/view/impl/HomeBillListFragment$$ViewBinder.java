/*
 * Finds the RecyclerView with id product_list_view in the source view and assigns it to the
 * fragment's productListView field. The lookup fails if that view is absent or is not a
 * RecyclerView. unbind() nulls the field and drops the fragment reference.
 */
package com.misara.bill.view.impl;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.misara.sdzj.R;

public class HomeBillListFragment$$ViewBinder<T extends com.misara.bill.view.impl.HomeBillListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.misara.bill.view.impl.HomeBillListFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.productListView = finder.findRequiredViewAsType(source, R.id.product_list_view, "field 'productListView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means the bindings were already cleared, so this call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.productListView = null;

      this.target = null;
    }
  }
}
