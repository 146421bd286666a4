/*
 * Looks up the four repayment TextViews of a bill detail row by resource id and stores them in the
 * holder's fields when an InnerUnbinder is built. The fields are only filled once bind has run.
 * unbind later sets the same fields to null and drops its reference to the holder, and it can
 * succeed only once per binding.
 */
package com.misara.bill.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.misara.sdzj.R;

public class BillProductBillDetailAdapter$BillDetailViewHolder$$ViewBinder<T extends BillProductBillDetailAdapter.BillDetailViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Each call returns a fresh unbinder that owns this one holder's bindings, and the lookups
    // happen inside its constructor.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BillProductBillDetailAdapter.BillDetailViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The quoted field name is the description the finder reports when source has no repay_time
      // view or that view is not a TextView, so a mismatched layout fails here rather than at
      // first use.
      target.repayTime = finder.findRequiredViewAsType(source, R.id.repay_time, "field 'repayTime'", TextView.class);
      target.repayTerm = finder.findRequiredViewAsType(source, R.id.repay_term, "field 'repayTerm'", TextView.class);
      target.repayMoney = finder.findRequiredViewAsType(source, R.id.repay_money, "field 'repayMoney'", TextView.class);
      target.repayStatus = finder.findRequiredViewAsType(source, R.id.repay_status, "field 'repayStatus'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind lands here, because the first one already cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.repayTime = null;
      target.repayTerm = null;
      target.repayMoney = null;
      target.repayStatus = null;

      this.target = null;
    }
  }
}
