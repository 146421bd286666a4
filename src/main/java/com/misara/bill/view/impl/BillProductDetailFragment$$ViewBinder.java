/*
 * Binds the bill list fragment's RecyclerView with ButterKnife. The InnerUnbinder constructor
 * finds the required view by id and stores it in listView, and unbind clears it once.
 */
package com.misara.bill.view.impl;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.misara.sdzj.R;

public class BillProductDetailFragment$$ViewBinder<T extends BillProductDetailFragment> implements ViewBinder<T> {


    @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

    protected static class InnerUnbinder<T extends BillProductDetailFragment> implements Unbinder {

        protected T target;



        protected InnerUnbinder(final T target, Finder finder, Object source) {
        this.target = target;

        target.listView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'listView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call finds the target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.listView = null;


        this.target = null;
    }
    }
}
