/*
 * Fills the five widget fields of a CusPublicTitleView from a source view and later clears them.
 * bind creates an InnerUnbinder, whose constructor looks up each id through the Finder and writes
 * the result into the target; calling unbind on that object sets the same fields back to null.
 */
package com.misara.widget.title;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.misara.sdzj.R;

public class CusPublicTitleView$$ViewBinder<T extends CusPublicTitleView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CusPublicTitleView> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each required lookup fails with the quoted field name in its message if the id is absent
      // or of the wrong class, so a layout missing any of these ids fails at bind time.
      target.titleLayout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
      target.titleView = finder.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
      target.leftBack = finder.findRequiredViewAsType(source, R.id.left_back, "field 'leftBack'", ImageView.class);
      target.closeBtn = finder.findRequiredViewAsType(source, R.id.close_btn, "field 'closeBtn'", ImageView.class);
      // The divider is fetched without a type check because the field is a plain View.
      target.line = finder.findRequiredView(source, R.id.line, "field 'line'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Clearing target at the end makes a second unbind call throw here instead of silently
      // repeating.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.titleLayout = null;
      target.titleView = null;
      target.leftBack = null;
      target.closeBtn = null;
      target.line = null;

      this.target = null;
    }
  }
}
