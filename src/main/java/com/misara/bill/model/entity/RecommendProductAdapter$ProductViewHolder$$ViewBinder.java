/*
 * Connects the item layout's views to the fields of RecommendProductAdapter.ProductViewHolder and
 * releases them again. bind creates an InnerUnbinder, whose constructor looks up each view by id
 * on the source and assigns it to the holder. unbind later nulls the same fields and forgets the
 * target. Both field lists must stay in step with the holder's annotated fields.
 */
package com.misara.bill.model.entity;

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
      // findRequiredViewAsType throws if the id is missing from the layout or if the view has a
      // different type. The layout and the holder's field types therefore have to match.
      target.productIcon = finder.findRequiredViewAsType(source, R.id.product_icon, "field 'productIcon'", ImageView.class);
      target.productName = finder.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
      target.applyNum = finder.findRequiredViewAsType(source, R.id.apply_num, "field 'applyNum'", TextView.class);
      target.description = finder.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
      target.amount = finder.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
      target.term = finder.findRequiredViewAsType(source, R.id.term, "field 'term'", TextView.class);
      // lineView is looked up as a plain View, so no type check applies to it.
      target.lineView = finder.findRequiredView(source, R.id.line_view, "field 'lineView'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call to unbind throws, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.productIcon = null;
      target.productName = null;
      target.applyNum = null;
      target.description = null;
      target.amount = null;
      target.term = null;
      target.lineView = null;

      // Dropping the reference releases the holder and marks this unbinder as used.
      this.target = null;
    }
  }
}
