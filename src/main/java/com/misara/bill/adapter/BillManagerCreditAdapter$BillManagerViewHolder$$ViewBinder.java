/*
 * Fills every view field of the credit bill row holder from the row's view tree, and can empty
 * those fields again. bind passes straight to InnerUnbinder, whose constructor looks up each view
 * by its resource id. The unbinder keeps the holder so that one later unbind call can set the same
 * ten fields back to null.
 */
package com.misara.bill.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.misara.sdzj.R;

public class BillManagerCreditAdapter$BillManagerViewHolder$$ViewBinder<T extends BillManagerCreditAdapter.BillManagerViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound holder between binding and unbinding; a null target marks that unbind has
   * already run.
   */
  protected static class InnerUnbinder<T extends BillManagerCreditAdapter.BillManagerViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup must find the id inside source with the given view class, or binding fails;
      // the quoted field name only labels that failure.
      target.productIcon = finder.findRequiredViewAsType(source, R.id.product_icon, "field 'productIcon'", ImageView.class);
      target.productName = finder.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
      target.lastNumbers = finder.findRequiredViewAsType(source, R.id.last_numbers, "field 'lastNumbers'", TextView.class);
      target.usename = finder.findRequiredViewAsType(source, R.id.usename, "field 'usename'", TextView.class);
      target.billStatusBtn = finder.findRequiredViewAsType(source, R.id.bill_status_btn, "field 'billStatusBtn'", TextView.class);
      target.billTime = finder.findRequiredViewAsType(source, R.id.bill_time, "field 'billTime'", TextView.class);
      target.payTime = finder.findRequiredViewAsType(source, R.id.pay_time, "field 'payTime'", TextView.class);
      target.updateBill = finder.findRequiredViewAsType(source, R.id.update_bill, "field 'updateBill'", TextView.class);
      // rootView is a plain View, so it is looked up without a class check.
      target.rootView = finder.findRequiredView(source, R.id.root_view, "field 'rootView'");
      target.imgBack = finder.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call reaches this check, because the first call nulled target below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.productIcon = null;
      target.productName = null;
      target.lastNumbers = null;
      target.usename = null;
      target.billStatusBtn = null;
      target.billTime = null;
      target.payTime = null;
      target.updateBill = null;
      target.rootView = null;
      target.imgBack = null;

      this.target = null;
    }
  }
}
