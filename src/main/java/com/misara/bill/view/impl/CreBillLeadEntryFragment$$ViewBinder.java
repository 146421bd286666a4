/*
 * Binds the fragment's RecyclerView field from its inflated layout and clears it again on request.
 * bind returns an InnerUnbinder that does the lookup in its constructor. unbind may run only once
 * and throws if called a second time.
 */
package com.misara.bill.view.impl;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.misara.sdzj.R;

public class CreBillLeadEntryFragment$$ViewBinder<T extends com.misara.bill.view.impl
        .CreBillLeadEntryFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends com.misara.bill.view.impl.CreBillLeadEntryFragment> implements
            Unbinder {
        protected T target;


        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.recycle = finder.findRequiredViewAsType(source, R.id.recycle, "field " +
                    "'recycle'", RecyclerView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind fails here, because the field is already cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            target.recycle = null;


            this.target = null;
        }
    }
}
