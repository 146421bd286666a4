/*
 * Binds the recommended product row holder's fields to views by id, and clears them again. The
 * InnerUnbinder constructor does every lookup when bind is called. unbind nulls the same fields
 * and drops the holder, and a second unbind throws IllegalStateException because the target is
 * already gone.
 */
package com.misara.bill.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.misara.sdzj.R;

public class RecommendProductAdapter$ProductViewHolder$$ViewBinder<T extends RecommendProductAdapter.ProductViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RecommendProductAdapter.ProductViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each typed lookup fails if the id is absent or the view has another class; the quoted name
      // appears in that error.
      target.productIcon = finder.findRequiredViewAsType(source, R.id.product_icon, "field 'productIcon'", ImageView.class);
      target.productName = finder.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
      target.applyNums = finder.findRequiredViewAsType(source, R.id.apply_nums, "field 'applyNums'", TextView.class);
      target.productIntroduct = finder.findRequiredViewAsType(source, R.id.product_introduct, "field 'productIntroduct'", TextView.class);
      target.liveType = finder.findRequiredViewAsType(source, R.id.live_type, "field 'liveType'", TextView.class);
      target.live = finder.findRequiredViewAsType(source, R.id.live, "field 'live'", TextView.class);
      target.edu = finder.findRequiredViewAsType(source, R.id.edu, "field 'edu'", TextView.class);
      target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
      // lineTop is only needed as a plain View, so the untyped findRequiredView is used; it still
      // fails when the id is missing.
      target.lineTop = finder.findRequiredView(source, R.id.line_top, "field 'lineTop'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.productIcon = null;
      target.productName = null;
      target.applyNums = null;
      target.productIntroduct = null;
      target.liveType = null;
      target.live = null;
      target.edu = null;
      target.time = null;
      target.lineTop = null;

      // Clearing the reference marks the unbinder as used, which the null check above relies on.
      this.target = null;
    }
  }
}
