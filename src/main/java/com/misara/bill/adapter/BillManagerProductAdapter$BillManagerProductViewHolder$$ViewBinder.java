/*
 * Fills the five view fields of the product bill row holder from the row's view tree by resource
 * id. unbind sets them back to null once. InnerUnbinder keeps the holder between the two steps.
 */
package com.misara.bill.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.misara.sdzj.R;

public class BillManagerProductAdapter$BillManagerProductViewHolder$$ViewBinder<T extends BillManagerProductAdapter.BillManagerProductViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BillManagerProductAdapter.BillManagerProductViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup must find the id inside source with the given class, or binding fails; the
      // quoted name labels that failure.
      target.productIcon = finder.findRequiredViewAsType(source, R.id.product_icon, "field 'productIcon'", ImageView.class);
      target.productName = finder.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
      target.totalMoney = finder.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
      // lineTop is a plain View, so it has no class check.
      target.lineTop = finder.findRequiredView(source, R.id.line_top, "field 'lineTop'");
      target.billTime = finder.findRequiredViewAsType(source, R.id.bill_time, "field 'billTime'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is null only after an earlier unbind, so a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.productIcon = null;
      target.productName = null;
      target.totalMoney = null;
      target.lineTop = null;
      target.billTime = null;

      this.target = null;
    }
  }
}
