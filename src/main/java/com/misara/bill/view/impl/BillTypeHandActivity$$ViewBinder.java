/*
 * Connects BillTypeHandActivity to its layout the same way. The InnerUnbinder constructor fills
 * the title view, tab layout and ViewPager fields by id from source, and unbind nulls them and
 * then the target reference.
 */
package com.misara.bill.view.impl;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.androidkun.xtablayout.XTabLayout;
import com.misara.sdzj.R;
import com.misara.widget.title.CusPublicTitleView;

public class BillTypeHandActivity$$ViewBinder<T extends BillTypeHandActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BillTypeHandActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // A missing id or a view of the wrong class raises an error here naming the field, so the
      // layout and the field types must match.
      target.titleView = finder.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", CusPublicTitleView.class);
      target.xTablayout = finder.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
      target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind a second time finds target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.titleView = null;
      target.xTablayout = null;
      target.viewPager = null;

      this.target = null;
    }
  }
}
