/*
 * Connects the hand-loan fragment's layout views to its fields, sends clicks on five of those
 * views to its onViewClicked method, and undoes all of this on unbind. bind creates an
 * InnerUnbinder. Its constructor finds each required view by id in the source and casts it into
 * the matching target field. For each clickable view it also keeps a reference of its own and
 * attaches a debouncing click listener. unbind clears every target field, detaches those listeners
 * and drops the target, so each bind can be undone only once.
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

public class BillTypeHandLoanFragment$$ViewBinder<T extends BillTypeHandLoanFragment> implements ViewBinder<T> {
	@Override
	public Unbinder bind(Finder finder, T target, Object source) {
		return new InnerUnbinder<>(target, finder, source);
	}

	protected static class InnerUnbinder<T extends BillTypeHandLoanFragment> implements Unbinder {
		protected T target;

		/**
		 * The clickable views are held here as well as in the target. This lets unbind detach
		 * their listeners after it has already cleared the target's fields.
		 */
		private View conPlatformView;
		private View conRepayDayView;
		private View conCurNumView;
		private View conTotalNumView;
		private View tvAddSaveView;

		protected InnerUnbinder(T target, Finder finder, Object source) {
			this.target = target;

			target.tvPlatform = finder.findRequiredViewAsType(source, R.id.tv_platform, "field 'tvPlatform'", TextView.class);
			View view;
			// The description string names the field and the handler method. It is used in the
			// error that findRequiredView raises when the id is missing from the source.
			view = finder.findRequiredView(source, R.id.con_platform, "field 'conPlatform' and method 'onViewClicked'");
			target.conPlatform = (LinearLayout) finder.castView(view, R.id.con_platform, "field 'conPlatform'");
			conPlatformView = view;
			// The debouncing listener collapses rapid repeated taps, so only one click reaches the
			// fragment's shared onViewClicked handler at a time.
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View p0) {
					target.onViewClicked(p0);
				}
			});
			target.tvRepayDay = finder.findRequiredViewAsType(source, R.id.tv_repay_day, "field 'tvRepayDay'", TextView.class);
			view = finder.findRequiredView(source, R.id.con_repay_day, "field 'conRepayDay' and method 'onViewClicked'");
			target.conRepayDay = (LinearLayout) finder.castView(view, R.id.con_repay_day, "field 'conRepayDay'");
			conRepayDayView = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View p0) {
					target.onViewClicked(p0);
				}
			});
			target.tvCurNum = finder.findRequiredViewAsType(source, R.id.tv_cur_num, "field 'tvCurNum'", TextView.class);
			view = finder.findRequiredView(source, R.id.con_cur_num, "field 'conCurNum' and method 'onViewClicked'");
			target.conCurNum = (LinearLayout) finder.castView(view, R.id.con_cur_num, "field 'conCurNum'");
			conCurNumView = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View p0) {
					target.onViewClicked(p0);
				}
			});
			target.tvTotalNum = finder.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
			view = finder.findRequiredView(source, R.id.con_total_num, "field 'conTotalNum' and method 'onViewClicked'");
			target.conTotalNum = (LinearLayout) finder.castView(view, R.id.con_total_num, "field 'conTotalNum'");
			conTotalNumView = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View p0) {
					target.onViewClicked(p0);
				}
			});
			// These two views get no click listener, so unbind only has to clear their fields.
			target.etCurPay = finder.findRequiredViewAsType(source, R.id.et_cur_pay, "field 'etCurPay'", EditText.class);
			target.icRemaindSwitch = finder.findRequiredViewAsType(source, R.id.ic_remaind_switch, "field 'icRemaindSwitch'", Switch.class);
			view = finder.findRequiredView(source, R.id.tv_add_save, "field 'tvAddSave' and method 'onViewClicked'");
			target.tvAddSave = (TextView) finder.castView(view, R.id.tv_add_save, "field 'tvAddSave'");
			tvAddSaveView = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View p0) {
					target.onViewClicked(p0);
				}
			});
		}

		@Override
		public void unbind() {
			T target = this.target;
			// The first unbind clears target at its end, so a second call fails here instead of
			// touching views that are already released.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");

			target.tvPlatform = null;
			target.conPlatform = null;
			target.tvRepayDay = null;
			target.conRepayDay = null;
			target.tvCurNum = null;
			target.conCurNum = null;
			target.tvTotalNum = null;
			target.conTotalNum = null;
			target.etCurPay = null;
			target.icRemaindSwitch = null;
			target.tvAddSave = null;

			// Each listener is removed before its reference is dropped, so the view no longer
			// calls back into a fragment whose fields are now null.
			conPlatformView.setOnClickListener(null);
			conPlatformView = null;
			conRepayDayView.setOnClickListener(null);
			conRepayDayView = null;
			conCurNumView.setOnClickListener(null);
			conCurNumView = null;
			conTotalNumView.setOnClickListener(null);
			conTotalNumView = null;
			tvAddSaveView.setOnClickListener(null);
			tvAddSaveView = null;

			// Clearing target last turns any later unbind into the "already cleared" error above.
			this.target = null;
		}
	}
}
