/*
 * Binds BillHandCreAlertActivity's views and click handling from a source view tree, and later
 * undoes that binding. bind creates an InnerUnbinder. Its constructor looks up every required view
 * by id and stores it in the activity's fields. It also attaches click listeners to the bank,
 * bill-day, repay-day and save views, and all four forward to the activity's onViewClicked. The
 * unbinder keeps its own references to those four clickable views so that unbind can still detach
 * their listeners after nulling the activity's fields. Each binding can be unbound only once.
 */
package com.misara.bill.view.impl;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.misara.sdzj.R;
import com.misara.widget.title.CusPublicTitleView;

public class BillHandCreAlertActivity$$ViewBinder<T extends BillHandCreAlertActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BillHandCreAlertActivity> implements Unbinder {
    protected T target;

    /**
     * Kept apart from the target's fields so unbind can still reach these views to clear their
     * listeners after the target's fields have been set to null.
     */
    private View conSelectBankView;
    private View conBillDayView;
    private View conRepayDayView;
    private View tvSaveView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.titleView = finder.findRequiredViewAsType(source, R.id.title, "field 'titleView'", CusPublicTitleView.class);
      // findRequiredView throws when the id is missing from the source, and the quoted text names
      // the field and method for that error. The view is found once and then cast, because it
      // serves both as a field and as a click source.
      view = finder.findRequiredView(source, R.id.con_select_bank, "field 'conSelectBank' and method 'onViewClicked'");
      target.conSelectBank = (LinearLayout) finder.castView(view, R.id.con_select_bank, "field 'conSelectBank'");
      conSelectBankView = view;
      // The debouncing listener ignores further clicks until its queued re-enable step has run on
      // the main thread, so a quick double tap reaches onViewClicked only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvSelectBank = finder.findRequiredViewAsType(source, R.id.tv_select_bank, "field 'tvSelectBank'", TextView.class);
      target.etCardNum = finder.findRequiredViewAsType(source, R.id.et_card_num, "field 'etCardNum'", EditText.class);
      target.tvBillDay = finder.findRequiredViewAsType(source, R.id.tv_bill_day, "field 'tvBillDay'", TextView.class);
      view = finder.findRequiredView(source, R.id.con_bill_day, "field 'conBillDay' and method 'onViewClicked'");
      target.conBillDay = (LinearLayout) finder.castView(view, R.id.con_bill_day, "field 'conBillDay'");
      conBillDayView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvRepayDay = finder.findRequiredViewAsType(source, R.id.tv_repay_day, "field 'tvRepayDay'", TextView.class);
      view = finder.findRequiredView(source, R.id.con_repay_day, "field 'conRepayDay' and method 'onViewClicked'");
      target.conRepayDay = (LinearLayout) finder.castView(view, R.id.con_repay_day, "field 'conRepayDay'");
      conRepayDayView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.etLimit = finder.findRequiredViewAsType(source, R.id.et_limit, "field 'etLimit'", EditText.class);
      target.icRemaindSwitch = finder.findRequiredViewAsType(source, R.id.ic_remaind_switch, "field 'icRemaindSwitch'", Switch.class);
      view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
      target.tvSave = (TextView) finder.castView(view, R.id.tv_save, "field 'tvSave'");
      tvSaveView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call fails here because the first call cleared target at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.titleView = null;
      target.conSelectBank = null;
      target.tvSelectBank = null;
      target.etCardNum = null;
      target.tvBillDay = null;
      target.conBillDay = null;
      target.tvRepayDay = null;
      target.conRepayDay = null;
      target.etLimit = null;
      target.icRemaindSwitch = null;
      target.tvSave = null;

      // Listeners are removed before the references are dropped, so the views stop holding
      // anonymous listeners that capture the activity.
      conSelectBankView.setOnClickListener(null);
      conSelectBankView = null;
      conBillDayView.setOnClickListener(null);
      conBillDayView = null;
      conRepayDayView.setOnClickListener(null);
      conRepayDayView = null;
      tvSaveView.setOnClickListener(null);
      tvSaveView = null;

      this.target = null;
    }
  }
}
