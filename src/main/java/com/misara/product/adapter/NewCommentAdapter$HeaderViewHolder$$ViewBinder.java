/*
 * Binds the top row holder of the comment list, with its two text views and tag grid, by resource
 * id when bind is called, and nulls them on unbind. InnerUnbinder's constructor performs the
 * lookups and fails if a required id is missing. unbind throws if it is called twice, because it
 * clears the stored target.
 */
package com.misara.product.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.misara.sdzj.R;
import com.misara.widget.MyGridView;

public class NewCommentAdapter$HeaderViewHolder$$ViewBinder<T extends NewCommentAdapter.HeaderViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends NewCommentAdapter.HeaderViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.itemMiderApplynums = finder.findRequiredViewAsType(source, R.id.item_mider_applynums, "field 'itemMiderApplynums'", TextView.class);
      target.itemMiderApply = finder.findRequiredViewAsType(source, R.id.item_mider_apply, "field 'itemMiderApply'", TextView.class);
      // The grid is cast to MyGridView, which the holder's constructor then gives a tag adapter
      // and an item click listener.
      target.itemMiderTags = finder.findRequiredViewAsType(source, R.id.item_mider_tags, "field 'itemMiderTags'", MyGridView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.itemMiderApplynums = null;
      target.itemMiderApply = null;
      target.itemMiderTags = null;

      this.target = null;
    }
  }
}
