/*
 * Binds the single title view of a sticky section header holder and clears it on unbind. A second
 * unbind throws because the stored target is already null.
 */
package com.misara.product.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.misara.sdzj.R;

public class NewCommentAdapter$StickyHolder$$ViewBinder<T extends NewCommentAdapter.StickyHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends NewCommentAdapter.StickyHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The lookup fails with the quoted field name if com_type is missing from the inflated
      // header layout.
      target.comType = finder.findRequiredViewAsType(source, R.id.com_type, "field 'comType'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.comType = null;

      this.target = null;
    }
  }
}
