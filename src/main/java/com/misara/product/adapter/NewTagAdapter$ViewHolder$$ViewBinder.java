/*
 * Butter Knife binder that wires the single tab TextView of a NewTagAdapter row holder to its
 * layout view, and returns an unbinder that later clears that field again.
 */
package com.misara.product.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.misara.sdzj.R;

public class NewTagAdapter$ViewHolder$$ViewBinder<T extends NewTagAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends NewTagAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws if the row layout lacks this id or the view is not a
      // TextView, so a layout mismatch fails at bind time.
      target.tvTabComment = finder.findRequiredViewAsType(source, R.id.tv_tab_comment, "field 'tvTabComment'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind call is rejected, because the stored target was nulled by the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvTabComment = null;

      this.target = null;
    }
  }
}
