/*
 * Binds BillHandLoanAlertActivity's title view and fragment container by id, throwing if either is
 * missing, and clears both fields on unbind. No click listeners are attached, so unbind only nulls
 * the two fields and the target, and a second unbind throws.
 */
package com.misara.bill.view.impl;

import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.misara.sdzj.R;
import com.misara.widget.title.CusPublicTitleView;

public class BillHandLoanAlertActivity$$ViewBinder<T extends BillHandLoanAlertActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BillHandLoanAlertActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.titleView = finder.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", CusPublicTitleView.class);
      target.fragmentCon = finder.findRequiredViewAsType(source, R.id.fragment_con, "field 'fragmentCon'", FrameLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.titleView = null;
      target.fragmentCon = null;

      this.target = null;
    }
  }
}
