/*
 * Binds and releases the view fields of BillDetialCreditViewHolder. bind wraps the target in an
 * InnerUnbinder, whose constructor looks up each field's view by id in source through the Finder
 * and assigns it. unbind later clears those same fields. The ids here have to stay in step with
 * the @BindView fields on the holder, since each field is assigned by name.
 */
package com.misara.bill.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.misara.sdzj.R;

public class BillCreditDetailCreditListPagerAdapter$BillDetialCreditViewHolder$$ViewBinder<T extends BillCreditDetailCreditListPagerAdapter.BillDetialCreditViewHolder>
        implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Keeps the holder it filled so unbind can clear it; target becomes null after unbind, which
     * marks the bindings as released.
     */
    protected static class InnerUnbinder<T extends BillCreditDetailCreditListPagerAdapter.BillDetialCreditViewHolder>
            implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup is required: if an id is absent from the inflated view, ButterKnife
            // fails with an exception whose message uses the quoted field description. The typed
            // lookups also check that the view is of the given class; for example, product_icon
            // must be an ImageView.
            target.productIcon = finder.findRequiredViewAsType(source, R.id.product_icon, "field 'productIcon'", ImageView.class);
            target.productName = finder.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
            target.lastNumbers = finder.findRequiredViewAsType(source, R.id.last_numbers, "field 'lastNumbers'", TextView.class);
            target.usename = finder.findRequiredViewAsType(source, R.id.usename, "field 'usename'", TextView.class);
            target.modify = finder.findRequiredViewAsType(source, R.id.modify, "field 'modify'", ImageView.class);
            target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
            target.payMoney = finder.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
            target.minPayMoney = finder.findRequiredViewAsType(source, R.id.min_pay_money, "field 'minPayMoney'", TextView.class);
            target.payTime = finder.findRequiredViewAsType(source, R.id.pay_time, "field 'payTime'", TextView.class);
            target.billTime = finder.findRequiredViewAsType(source, R.id.bill_time, "field 'billTime'", TextView.class);
            target.moneyAmount = finder.findRequiredViewAsType(source, R.id.money_amount, "field 'moneyAmount'", TextView.class);
            target.integralCanUse = finder.findRequiredViewAsType(source, R.id.integral_can_use, "field 'integralCanUse'", TextView.class);
            target.backImg = finder.findRequiredViewAsType(source, R.id.back_pic, "field 'backImg'", ImageView.class);
            // The last three are plain View lookups with no type check, matching the View-typed
            // fields that the adapter only shows or hides.
            target.integralLine = finder.findRequiredView(source, R.id.integral_line, "field 'integralLine'");
            target.integralLayout = finder.findRequiredView(source, R.id.integral_layout, "field 'integralLayout'");
            target.minPayLayout = finder.findRequiredView(source, R.id.min_pay_layout, "field 'minPayLayout'");
        }

        @Override public void unbind() {
            T target = this.target;
            // A second unbind call finds target null and throws rather than clearing again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.productIcon = null;
            target.productName = null;
            target.lastNumbers = null;
            target.usename = null;
            target.modify = null;
            target.time = null;
            target.payMoney = null;
            target.minPayMoney = null;
            target.payTime = null;
            target.billTime = null;
            target.moneyAmount = null;
            target.integralCanUse = null;
            target.backImg = null;
            target.integralLine = null;
            target.integralLayout = null;
            target.minPayLayout = null;

            // Clearing target last makes any later unbind hit the check above.
            this.target = null;
        }
    }
}
