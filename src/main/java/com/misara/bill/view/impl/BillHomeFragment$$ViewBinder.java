/*
 * Looks up, inside a source view, each view that BillHomeFragment's annotated fields need, stores
 * it on the fragment, and wires the add button and the retry button to the fragment's onClicked.
 * bind creates an InnerUnbinder, whose constructor does all the lookups. unbind later nulls the
 * same fields and detaches both click listeners. The two clickable views are also kept on the
 * unbinder itself, so their listeners can still be removed after the fragment's fields are
 * cleared.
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

public class BillHomeFragment$$ViewBinder<T extends BillHomeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound fragment until unbind; a null target marks the bindings as already released.
   */
  protected static class InnerUnbinder<T extends BillHomeFragment> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the listener set on this view below.
     */
    private View view2131689769;

    private View view2131689918;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType throws if the id is missing or the view has another type; the
      // quoted text names the field in that error.
      target.titleView = finder.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", CusPublicTitleView.class);
      target.totalRepay = finder.findRequiredViewAsType(source, R.id.total_repay, "field 'totalRepay'", TextView.class);
      target.xTablayout = finder.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
      target.viewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
      // This view is both the helloBtn field and a click target, so it is stored in two places.
      view = finder.findRequiredView(source, R.id.bill_add_btn, "field 'helloBtn' and method 'onClicked'");
      target.helloBtn = view;
      view2131689769 = view;
      // ButterKnife's DebouncingOnClickListener drops repeated clicks in quick succession before
      // forwarding one to onClicked.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClicked(clicked);
        }
      });
      target.text3yindao = finder.findRequiredView(source, R.id.yindao3_text, "field 'text3yindao'");
      target.moneyDescription = finder.findRequiredViewAsType(source, R.id.pay_money_description, "field 'moneyDescription'", TextView.class);
      target.noNetLayout = finder.findRequiredView(source, R.id.view_net_error, "field 'noNetLayout'");
      // The retry button has no field on the fragment; only its click is bound.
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
      // Calling unbind twice fails here instead of touching released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.titleView = null;
      target.totalRepay = null;
      target.xTablayout = null;
      target.viewPager = null;
      target.helloBtn = null;
      target.text3yindao = null;
      target.moneyDescription = null;
      target.noNetLayout = null;

      // Listeners are removed before the references are dropped, so these views no longer call
      // back into the fragment.
      view2131689769.setOnClickListener(null);
      view2131689769 = null;
      view2131689918.setOnClickListener(null);
      view2131689918 = null;

      this.target = null;
    }
  }
}
