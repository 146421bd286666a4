/*
 * Looks up the fragment's form views by resource id, stores them in the fragment's annotated
 * fields, and attaches click listeners to five of them that all forward to the fragment's single
 * onViewClicked handler. bind does all lookups at once inside the InnerUnbinder constructor, and a
 * missing required view fails right there. The unbinder keeps the clickable views so that unbind
 * can null the fragment's fields, detach those listeners and drop its own target, after which a
 * second unbind throws.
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

public class BillTypeHandCreFragment$$ViewBinder<T extends BillTypeHandCreFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Binding is eager, so the returned unbinder already holds live listeners and must be
        // unbound once the fragment's view is torn down.
        return new InnerUnbinder<>(target, finder, source);
    }


    protected static class InnerUnbinder<T extends BillTypeHandCreFragment> implements Unbinder {
        protected T target;

        /**
         * These five fields keep the views that received click listeners, in binding order: bank
         * row, bill-day row, repay-day row, reminder switch, save button.
         */
        private View view2131689616;
        private View view2131689623;
        private View view2131689627;
        private View view2131689603;
        private View view2131689718;


        protected InnerUnbinder(final T target, Finder finder,
                                Object source) {
            this.target = target;
            View view;
            // The view is fetched once and used three ways: cast into the field, kept for cleanup,
            // and given a listener. The message names both the field and the method, so a failed
            // lookup says what needed it.
            view = finder.findRequiredView(source, R.id.con_select_bank, "field 'conSelectBank' and method 'onViewClicked'");
            target.conSelectBank = (LinearLayout) finder.castView(view, R.id.con_select_bank, "field 'conSelectBank'");
            view2131689616 = view;
            // The debouncing listener drops a rapid repeat tap, so a double tap on the row reaches
            // onViewClicked only once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });

            // Plain display and input views get no listener, so each is looked up and cast in one
            // step and is not kept for cleanup.
            target.tvSelectBank = finder.findRequiredViewAsType(source, R.id.tv_select_bank, "field 'tvSelectBank'", TextView.class);
            target.etCardNum = finder.findRequiredViewAsType(source, R.id.et_card_num, "field 'etCardNum'", EditText.class);
            target.tvBillDay = finder.findRequiredViewAsType(source, R.id.tv_bill_day, "field 'tvBillDay'", TextView.class);

            view = finder.findRequiredView(source, R.id.con_bill_day, "field 'conBillDay' and method 'onViewClicked'");
            target.conBillDay = (LinearLayout) finder.castView(view, R.id.con_bill_day, "field 'conBillDay'");
            view2131689623 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });

            view = finder.findRequiredView(source, R.id.con_repay_day, "field 'conRepayDay' and method 'onViewClicked'");
            target.conRepayDay = (LinearLayout) finder.castView(view, R.id.con_repay_day, "field 'conRepayDay'");
            view2131689627 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });

            target.tvRepayDay = finder.findRequiredViewAsType(source, R.id.tv_repay_day, "field 'tvRepayDay'", TextView.class);
            target.etLimit = finder.findRequiredViewAsType(source, R.id.et_limit, "field 'etLimit'", EditText.class);

            // The switch also routes taps through onViewClicked; its checked state is only read
            // later, when the form is submitted.
            view = finder.findRequiredView(source, R.id.ic_remaind_switch, "field 'icRemaindSwitch' and method 'onViewClicked'");
            target.icRemaindSwitch = (Switch) finder.castView(view, R.id.ic_remaind_switch, "field 'icRemaindSwitch'");
            view2131689603 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });

            view = finder.findRequiredView(source, R.id.tv_add_save, "field 'tvAddSave' and method 'onViewClicked'");
            target.tvAddSave = (TextView) finder.castView(view, R.id.tv_add_save, "field 'tvAddSave'");
            view2131689718 = view;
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
            // A null target means unbind already ran, so a second call is an error rather than a
            // silent no-op.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.conSelectBank = null;
            target.tvSelectBank = null;
            target.etCardNum = null;
            target.tvBillDay = null;
            target.conBillDay = null;
            target.conRepayDay = null;
            target.tvRepayDay = null;
            target.etLimit = null;
            target.icRemaindSwitch = null;
            target.tvAddSave = null;

            // Listeners are removed through the kept views, because the fragment's fields were
            // just set to null.
            view2131689616.setOnClickListener(null);
            view2131689616 = null;
            view2131689623.setOnClickListener(null);
            view2131689623 = null;
            view2131689627.setOnClickListener(null);
            view2131689627 = null;
            view2131689603.setOnClickListener(null);
            view2131689603 = null;
            view2131689718.setOnClickListener(null);
            view2131689718 = null;

            // Clearing target last is what makes the already-cleared check fire on any later call.
            this.target = null;
        }
    }
}
