/*
 * Butter Knife binder for BillHomeFooterViewHolder: bind creates an InnerUnbinder whose
 * constructor finds the message text, progress bar, root view and empty image in the source and
 * stores them in the holder's fields. unbind later clears those fields and its own target
 * reference, so a holder is bound and unbound once per binder.
 */
package com.misara.bill.viewholder;

import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.misara.sdzj.R;

public class BillHomeFooterViewHolder$$ViewBinder<T extends BillHomeFooterViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BillHomeFooterViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each required lookup throws if the id is absent from the source, and the error message
      // names the field.
      target.content = finder.findRequiredViewAsType(source, R.id.msgText, "field 'content'", TextView.class);
      target.progressBar = finder.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
      target.rootView = finder.findRequiredView(source, R.id.load_root_view, "field 'rootView'");
      target.emptyImg = finder.findRequiredView(source, R.id.empty_img, "field 'emptyImg'");
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds the target already cleared and throws rather than clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.content = null;
      target.progressBar = null;
      target.rootView = null;
      target.emptyImg = null;

      this.target = null;
    }
  }
}
