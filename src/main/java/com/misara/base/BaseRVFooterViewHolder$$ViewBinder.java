/*
 * Binds the footer holder's text, progress bar and root views by layout id, and clears them again
 * on unbind.
 */
package com.misara.base;

import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.misara.sdzj.R;

public class BaseRVFooterViewHolder$$ViewBinder<T extends BaseRVFooterViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The lookups run in the InnerUnbinder constructor, so binding both fills the fields and
    // returns the handle that clears them.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BaseRVFooterViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // A required lookup fails when the id is absent from source, and the quoted field name is
      // used in the error message.
      target.content = finder.findRequiredViewAsType(source, R.id.msgText, "field 'content'", TextView.class);
      target.progressBar = finder.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
      target.rootView = finder.findRequiredView(source, R.id.root_view, "field 'rootView'");
    }

    @Override public void unbind() {
      T target = this.target;
      // target is set to null at the end of unbind, so a second unbind throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.content = null;
      target.progressBar = null;
      target.rootView = null;

      this.target = null;
    }
  }
}
