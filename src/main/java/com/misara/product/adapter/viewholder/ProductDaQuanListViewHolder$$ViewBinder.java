/*
 * Binds the footer views of ProductDaQuanListViewHolder by looking up each view id in the source
 * and storing it in the holder's matching field, then clears those fields again on unbind. bind
 * only creates an InnerUnbinder, whose constructor does all the lookups. unbind nulls every bound
 * field and then drops its own target reference, so a second unbind throws.
 */
package com.misara.product.adapter.viewholder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.misara.sdzj.R;

public class ProductDaQuanListViewHolder$$ViewBinder<T extends ProductDaQuanListViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ProductDaQuanListViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredView throws if the id is not found in the source; the quoted field name is
      // used in that error message.
      target.lodingLayout = finder.findRequiredView(source, R.id.loding_layout, "field 'lodingLayout'");
      target.finishLayout = finder.findRequiredView(source, R.id.finish_layout, "field 'finishLayout'");
      target.vipFinishLayout = finder.findRequiredView(source, R.id.vip_finish, "field 'vipFinishLayout'");
      target.normalFinishLayout = finder.findRequiredView(source, R.id.normal_finish, "field 'normalFinishLayout'");
      // The AsType variant also casts the found view to TextView, so a different widget type under
      // this id fails here rather than later.
      target.productNumbers = finder.findRequiredViewAsType(source, R.id.product_nums, "field 'productNumbers'", TextView.class);
      target.noNetLayout = finder.findRequiredView(source, R.id.no_network_layout, "field 'noNetLayout'");
      target.noNetText = finder.findRequiredViewAsType(source, R.id.no_net_text, "field 'noNetText'", TextView.class);
      target.vipFinishText = finder.findRequiredViewAsType(source, R.id.vip_finish_text, "field 'vipFinishText'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Guards against a second unbind, since target is nulled at the end of the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.lodingLayout = null;
      target.finishLayout = null;
      target.vipFinishLayout = null;
      target.normalFinishLayout = null;
      target.productNumbers = null;
      target.noNetLayout = null;
      target.noNetText = null;
      target.vipFinishText = null;

      // Cleared last so that every field above is released before the guard starts rejecting
      // further calls.
      this.target = null;
    }
  }
}
