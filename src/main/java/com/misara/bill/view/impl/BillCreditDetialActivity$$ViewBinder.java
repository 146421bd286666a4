/*
 * Connects an activity's layout views to its fields and routes clicks on two views to its
 * onClicked method. bind hands everything to InnerUnbinder, whose constructor looks up each
 * required view in source and stores it in the target. It also keeps the two clickable views so
 * their listeners can be detached later. unbind must run at most once per bind: it nulls the
 * target's view fields, removes both listeners, and a second call throws.
 */
package com.misara.bill.view.impl;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.androidkun.xtablayout.XTabLayout;
import com.misara.sdzj.R;
import com.misara.widget.title.CusPublicTitleView;

public class BillCreditDetialActivity$$ViewBinder<T extends BillCreditDetialActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target and the two click sources between bind and unbind, so unbind can clear
   * exactly what the constructor set.
   */
  protected static class InnerUnbinder<T extends BillCreditDetialActivity> implements Unbinder {
    protected T target;

    private View billControlBtnView;

    private View refreshAtOnceView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.titleView = finder.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", CusPublicTitleView.class);
      target.creditViewPager = finder.findRequiredViewAsType(source, R.id.credit_view_pager, "field 'creditViewPager'", ViewPager.class);
      target.xTablayout = finder.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
      target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
      // The bill control view is both a field and a click source, so it is looked up once as a
      // plain View, cast for the field and kept for its listener.
      view = finder.findRequiredView(source, R.id.bill_control_btn, "field 'btnBillControl' and method 'onClicked'");
      target.btnBillControl = (TextView) finder.castView(view, R.id.bill_control_btn, "field 'btnBillControl'");
      billControlBtnView = view;
      // A debouncing listener drops a repeated click that arrives before the previous one has been
      // handled, so one tap cannot start the same action twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClicked(v);
        }
      });
      target.indicatorContainer = finder.findRequiredViewAsType(source, R.id.pager_indicator_container, "field 'indicatorContainer'", LinearLayout.class);
      target.pageIndicator = finder.findRequiredView(source, R.id.pager_indicator, "field 'pageIndicator'");
      target.noNetLayout = finder.findRequiredView(source, R.id.view_net_error, "field 'noNetLayout'");
      // The refresh view is bound only for its click and gets no field on the target, so only this
      // unbinder holds it.
      view = finder.findRequiredView(source, R.id.refresh_atonce, "method 'onClicked'");
      refreshAtOnceView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClicked(v);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran; throwing here stops the listener removal below
      // from running on views that were already set to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.titleView = null;
      target.creditViewPager = null;
      target.xTablayout = null;
      target.viewPager = null;
      target.btnBillControl = null;
      target.indicatorContainer = null;
      target.pageIndicator = null;
      target.noNetLayout = null;

      // Removing the listeners drops the inner classes that capture target, so the views no longer
      // reach the activity through them.
      billControlBtnView.setOnClickListener(null);
      billControlBtnView = null;

      refreshAtOnceView.setOnClickListener(null);
      refreshAtOnceView = null;

      this.target = null;
    }
  }
}
