/*
 * Wires the activity's layout views into its fields and sends clicks on the refresh view to the
 * activity's onClicked method. It can undo all of that later. bind returns an InnerUnbinder, and
 * that object's constructor does every lookup at once. Each lookup goes through the Finder and
 * carries a description string for its error message. unbind may run only once: it clears the
 * fields and the click listener, and a second call throws.
 */
package com.misara.bill.view.impl;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.androidkun.xtablayout.XTabLayout;
import com.misara.sdzj.R;
import com.misara.widget.ImageCycleView;
import com.misara.widget.title.CusPublicTitleView;

public class CreBillLeadEntryActivity$$ViewBinder<T extends com.misara.bill.view.impl
        .CreBillLeadEntryActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends com.misara.bill.view.impl.CreBillLeadEntryActivity>
            implements
            Unbinder {
        /**
         * Held only until unbind runs; null marks that the bindings are already cleared.
         */
        protected T target;

        /**
         * Kept so that unbind can detach the click listener from the same view it was set on.
         */
        private View view2131689918;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            target.titleView = finder.findRequiredViewAsType(source, R.id.title_view, "field " +
                    "'titleView'", CusPublicTitleView.class);
            target.bannerView = finder.findRequiredViewAsType(source, R.id.banner_view, "field " +
                    "'bannerView'", ImageCycleView.class);
            target.tabLay = finder.findRequiredViewAsType(source, R.id.tab_lay, "field 'tabLay'",
                    XTabLayout.class);
            target.viewpage = finder.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'",
                    ViewPager.class);
            target.onNetLayout = finder.findRequiredView(source, R.id.view_net_error, "field " +
                    "'onNetLayout'");
            view2131689918 = finder.findRequiredView(source, R.id.refresh_atonce, "method " +
                    "'onClicked'");
            // The debounced click is passed to the activity's onClicked, which picks its action by
            // the view id.
            view2131689918.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClicked(view);
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Guards against a second unbind, because every field below would already be null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            target.titleView = null;
            target.bannerView = null;
            target.tabLay = null;
            target.viewpage = null;
            target.onNetLayout = null;

            // The listener is removed before the reference is dropped, so the view no longer holds
            // the activity through the anonymous listener.
            view2131689918.setOnClickListener(null);
            view2131689918 = null;


            this.target = null;
        }
    }
}
