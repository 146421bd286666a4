/*
 * Assigns CusBottomDialog's two bound view fields from a source by resource id. The returned
 * Unbinder clears them again.
 */
package com.misara.widget;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.misara.sdzj.R;

public class CusBottomDialog$$ViewBinder<T extends com.misara.widget.CusBottomDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.misara.widget.CusBottomDialog> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Lookup fails if the id is absent or the view is not of the requested type. The quoted text
      // names the field in that error.
      target.controlContainer = finder.findRequiredViewAsType(source, R.id.control_container, "field 'controlContainer'", LinearLayout.class);
      target.btnCancel = finder.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind call throws instead of silently passing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.controlContainer = null;
      target.btnCancel = null;

      // Dropping the target reference is what makes the check above detect a repeated unbind.
      this.target = null;
    }
  }
}
