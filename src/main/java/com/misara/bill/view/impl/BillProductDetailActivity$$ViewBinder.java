/*
 * Binds the detail activity's views with ButterKnife. bind creates an InnerUnbinder whose
 * constructor looks up each required view by resource id and stores it in the activity's fields.
 * It also wires the refresh button to the activity's onClicked. Calling unbind on the returned
 * object reverses this once, clearing the fields and detaching the click listener.
 */
package com.misara.bill.view.impl;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.androidkun.xtablayout.XTabLayout;
import com.misara.sdzj.R;
import com.misara.widget.title.CusPublicTitleView;

public class BillProductDetailActivity$$ViewBinder<T extends BillProductDetailActivity> implements ViewBinder<T> {


    @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // All lookups happen in the InnerUnbinder constructor, so bind either returns with every field
    // filled or throws at the first required view that is missing.
    return new InnerUnbinder<>(target, finder, source);
  }

    protected static class InnerUnbinder<T extends BillProductDetailActivity> implements Unbinder {

        protected T target;

        /**
         * Kept only so unbind can detach the click listener set below; the activity has no field
         * for this view.
         */
        private View refreshAtonceView;


        protected InnerUnbinder(final T target, Finder finder, Object source) {
        this.target = target;

        target.titleView = finder.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", CusPublicTitleView.class);
        target.totalRepay = finder.findRequiredViewAsType(source, R.id.total_repay, "field 'totalRepay'", TextView.class);
        target.repayMoney = finder.findRequiredViewAsType(source, R.id.repay_money, "field 'repayMoney'", TextView.class);
        target.borrowMoney = finder.findRequiredViewAsType(source, R.id.borrow_money, "field 'borrowMoney'", TextView.class);
        target.borrowTime = finder.findRequiredViewAsType(source, R.id.borrow_time, "field 'borrowTime'", TextView.class);
        target.xTablayout = finder.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
        target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.noNetLayaout = finder.findRequiredView(source, R.id.view_net_error, "field 'noNetLayaout'");
        View view;
        // The description string names the bound method and is used in the error raised when the
        // id is not found.
        view = finder.findRequiredView(source, R.id.refresh_atonce, "method 'onClicked'");
        refreshAtonceView = view;
        // The debouncing listener drops clicks that arrive too soon after one already handled, so
        // a quick double tap reaches onClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClicked(p0);
          }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target marks an unbinder that was already used, so a second unbind call fails
        // instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleView = null;
        target.totalRepay = null;
        target.repayMoney = null;
        target.borrowMoney = null;
        target.borrowTime = null;
        target.xTablayout = null;
        target.viewPager = null;
        target.noNetLayaout = null;

        // Removing the listener stops the view from holding the activity through the anonymous
        // listener.
        refreshAtonceView.setOnClickListener(null);
        refreshAtonceView = null;


        // Clearing target last is what makes the null check above reject later calls.
        this.target = null;
    }
    }
}
