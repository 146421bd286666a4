/*
 * Binds each view field of a bill row holder to the view with the matching id, and clears those
 * fields again later. bind creates an InnerUnbinder whose constructor does every lookup at once,
 * so the holder's fields are filled before bind returns. The returned Unbinder keeps the holder
 * until unbind nulls the same fields and drops it, which can succeed only once.
 */
package com.misara.bill.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.misara.sdzj.R;

public class HomeBillProductAdapter$BillHomeItemViewHolder$$ViewBinder<T extends HomeBillProductAdapter.BillHomeItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends HomeBillProductAdapter.BillHomeItemViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when source has no view with this id, or when the view is not
      // the requested class. The quoted field name goes into that error. Each class passed here
      // must agree with the type of the field in the holder.
      target.productIcon = finder.findRequiredViewAsType(source, R.id.product_icon, "field 'productIcon'", ImageView.class);
      target.productName = finder.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
      target.lastNumbers = finder.findRequiredViewAsType(source, R.id.last_numbers, "field 'lastNumbers'", TextView.class);
      target.billStatusBtn = finder.findRequiredViewAsType(source, R.id.bill_status_btn, "field 'billStatusBtn'", TextView.class);
      target.payMoney = finder.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
      target.time1 = finder.findRequiredViewAsType(source, R.id.time_text1, "field 'time1'", TextView.class);
      target.time2 = finder.findRequiredViewAsType(source, R.id.time_text2, "field 'time2'", TextView.class);
      target.time3 = finder.findRequiredViewAsType(source, R.id.time_text3, "field 'time3'", TextView.class);
      target.payTypeName = finder.findRequiredViewAsType(source, R.id.pay_type_name, "field 'payTypeName'", TextView.class);
      target.billTime = finder.findRequiredViewAsType(source, R.id.bill_time, "field 'billTime'", TextView.class);
      target.payTime = finder.findRequiredViewAsType(source, R.id.pay_time, "field 'payTime'", TextView.class);
      target.container = finder.findRequiredViewAsType(source, R.id.container_view, "field 'container'", RelativeLayout.class);
      target.picImg = finder.findRequiredViewAsType(source, R.id.back_pic, "field 'picImg'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws instead of passing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.productIcon = null;
      target.productName = null;
      target.lastNumbers = null;
      target.billStatusBtn = null;
      target.payMoney = null;
      target.time1 = null;
      target.time2 = null;
      target.time3 = null;
      target.payTypeName = null;
      target.billTime = null;
      target.payTime = null;
      target.container = null;
      target.picImg = null;

      // Dropping the holder reference releases it and also marks this unbinder as spent for the
      // check above.
      this.target = null;
    }
  }
}
