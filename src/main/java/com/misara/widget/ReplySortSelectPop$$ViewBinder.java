/*
 * Binds ReplySortSelectPop's two sort TextViews from a view source and sends clicks on both to its
 * onViewClicked through debouncing listeners. bind returns an InnerUnbinder that keeps the target
 * and both views, so unbind can clear the fields and remove the listeners. Unbinding works once; a
 * second call throws IllegalStateException.
 */
package com.misara.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.misara.sdzj.R;

public class ReplySortSelectPop$$ViewBinder<T extends ReplySortSelectPop> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ReplySortSelectPop> implements Unbinder {
    protected T target;

    private View view2131689940;

    private View view2131689941;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails with the quoted description when the id is absent. The found view
      // is cast into the target field and also kept here for unbind.
      view = finder.findRequiredView(source, R.id.sort_time, "field 'sortTime' and method 'onViewClicked'");
      target.sortTime = finder.castView(view, R.id.sort_time, "field 'sortTime'");
      view2131689940 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      view = finder.findRequiredView(source, R.id.sort_hot, "field 'sortHot' and method 'onViewClicked'");
      target.sortHot = finder.castView(view, R.id.sort_hot, "field 'sortHot'");
      view2131689941 = view;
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
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.sortTime = null;
      target.sortHot = null;

      // Listeners are removed before the references are dropped, so the views stop calling into
      // the released target.
      view2131689940.setOnClickListener(null);
      view2131689940 = null;
      view2131689941.setOnClickListener(null);
      view2131689941 = null;

      this.target = null;
    }
  }
}
