/*
 * Finds the fragment's RecyclerView by resource id in the given source and stores it in the
 * target's field, and sets it back to null on unbind. The held target is cleared by the first
 * unbind, so a repeat call throws IllegalStateException.
 */
package com.misara.bill.view.impl;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.misara.sdzj.R;

public class RecommendProductFragment$$ViewBinder<T extends RecommendProductFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RecommendProductFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Fails with the quoted field name if the id is missing or is not a RecyclerView.
      target.productListView = finder.findRequiredViewAsType(source, R.id.product_list_view, "field 'productListView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.productListView = null;

      this.target = null;
    }
  }
}
