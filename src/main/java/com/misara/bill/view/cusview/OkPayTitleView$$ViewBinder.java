/*
 * ButterKnife binder for OkPayTitleView. bind creates an unbinder that looks up the icon, name and
 * last-numbers views in the given source and assigns them to the target's fields, and unbind sets
 * those fields back to null. Each lookup is required, so a missing id or a wrong view type fails
 * when binding.
 */
package com.misara.bill.view.cusview;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.misara.sdzj.R;

public class OkPayTitleView$$ViewBinder<T extends OkPayTitleView> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<T>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends OkPayTitleView> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            target.productIcon = finder.findRequiredViewAsType(source, R.id.product_icon, "field 'productIcon'", ImageView.class);
            target.productName = finder.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
            target.lastNumbers = finder.findRequiredViewAsType(source, R.id.card_lastnumbers, "field 'lastNumbers'", TextView.class);
        }

        @Override
        public void unbind() {
            T target=this.target;
            if(target==null){
                // A second unbind throws, since the first one already cleared target.
                throw new IllegalStateException("Bindings already cleared.");
            }
            target.productIcon=null;
            target.productName=null;
            target.lastNumbers=null;

            // Clearing the reference means this unbinder no longer holds the view and marks it as
            // used.
            this.target=null;
        }
    }
}
