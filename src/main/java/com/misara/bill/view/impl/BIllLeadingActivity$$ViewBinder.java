/*
 * Binds the views of the bill waiting screen to the activity's fields and sends clicks on the back
 * icon and the back-home text to the activity's click handler, then undoes all of it on unbind.
 * bind builds an InnerUnbinder whose constructor does every lookup and keeps both clickable views,
 * so unbind can detach their listeners and null the fields; a second unbind throws because the
 * target is already cleared.
 */
package com.misara.bill.view.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.misara.sdzj.R;

public class BIllLeadingActivity$$ViewBinder<T extends BIllLeadingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BIllLeadingActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the back icon so unbind can remove its click listener.
     */
    private View view2131689634;

    /**
     * Holds the back-home text so unbind can remove its click listener.
     */
    private View view2131689637;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.left_back, "field 'leftBack' and method 'onViewClicked'");
      target.leftBack = (ImageView) finder.castView(view, R.id.left_back, "field 'leftBack'");
      view2131689634 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // The clicked view is passed on so onViewClicked can tell the two clickable views apart
          // by id.
          target.onViewClicked(v);
        }
      });
      target.gifIcon = finder.findRequiredViewAsType(source, R.id.gif_icon, "field 'gifIcon'", ImageView.class);
      target.pointIcon = finder.findRequiredViewAsType(source, R.id.iv_point, "field 'pointIcon'", ImageView.class);
      view = finder.findRequiredView(source, R.id.tv_back_home, "field 'tvBackHome' and method 'onViewClicked'");
      target.tvBackHome = (TextView) finder.castView(view, R.id.tv_back_home, "field 'tvBackHome'");
      view2131689637 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is null only after a previous unbind, so calling unbind twice is rejected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.leftBack = null;
      target.gifIcon = null;
      target.pointIcon = null;
      target.tvBackHome = null;

      // Listeners are detached before the references are dropped so the views no longer point back
      // at the activity.
      view2131689634.setOnClickListener(null);
      view2131689634 = null;
      view2131689637.setOnClickListener(null);
      view2131689637 = null;

      this.target = null;
    }
  }
}
