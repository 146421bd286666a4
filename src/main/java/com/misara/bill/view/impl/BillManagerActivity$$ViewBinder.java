/*
 * Binds BillManagerActivity's title bar, tab layout, pager and no-network panel from a source
 * view, and routes the retry button's clicks to the activity's onClicked. bind builds an
 * InnerUnbinder that does the lookups in its constructor. unbind nulls the four fields, detaches
 * the retry listener and clears the target, so a second call throws.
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
import com.misara.widget.title.CusPublicTitleView;

public class BillManagerActivity$$ViewBinder<T extends BillManagerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BillManagerActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach the retry listener; the activity has no field for this
     * button.
     */
    private View view2131689918;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each required lookup throws if the id is missing, with the quoted field name in the
      // message.
      target.titleView = finder.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", CusPublicTitleView.class);
      target.xTablayout = finder.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
      target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
      target.noNetLayout = finder.findRequiredView(source, R.id.view_net_error, "field 'noNetLayout'");
      view = finder.findRequiredView(source, R.id.refresh_atonce, "method 'onClicked'");
      view2131689918 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClicked(clicked);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind fails here instead of touching released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.titleView = null;
      target.xTablayout = null;
      target.viewPager = null;
      target.noNetLayout = null;

      view2131689918.setOnClickListener(null);
      view2131689918 = null;

      this.target = null;
    }
  }
}
