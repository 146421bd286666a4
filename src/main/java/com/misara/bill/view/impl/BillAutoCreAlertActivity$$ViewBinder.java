/*
 * Binds the title bar, the two switches and the save text of the card edit screen to the
 * activity's fields, and forwards clicks on the save text to the activity's onViewClicked. The
 * constructor does every lookup and keeps the save view; unbind nulls the fields, removes that
 * listener and clears the target, so a second unbind throws.
 */
package com.misara.bill.view.impl;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.misara.sdzj.R;
import com.misara.widget.title.CusPublicTitleView;

public class BillAutoCreAlertActivity$$ViewBinder<T extends BillAutoCreAlertActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BillAutoCreAlertActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the save text so unbind can remove its click listener.
     */
    private View view2131689605;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", CusPublicTitleView.class);
      target.icRemaindSwitch = finder.findRequiredViewAsType(source, R.id.ic_remaind_switch, "field 'icRemaindSwitch'", Switch.class);
      target.icShowSwitch = finder.findRequiredViewAsType(source, R.id.ic_show_switch, "field 'icShowSwitch'", Switch.class);
      view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
      target.tvSave = (TextView) finder.castView(view, R.id.tv_save, "field 'tvSave'");
      view2131689605 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // No view is passed because the save text is the only clickable view bound here.
          target.onViewClicked();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is null only after a previous unbind, so calling unbind twice is rejected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title = null;
      target.icRemaindSwitch = null;
      target.icShowSwitch = null;
      target.tvSave = null;

      // The listener is detached before the reference is dropped so the view no longer points back
      // at the activity.
      view2131689605.setOnClickListener(null);
      view2131689605 = null;

      this.target = null;
    }
  }
}
