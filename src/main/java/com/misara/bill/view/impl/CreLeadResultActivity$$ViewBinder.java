/*
 * Looks up the title bar and the web view by their layout ids and stores them in the activity's
 * fields. The lookup fails if either view is missing or has another type. unbind() later clears
 * both fields and the held activity.
 */
package com.misara.bill.view.impl;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.misara.sdzj.R;
import com.misara.widget.title.CusPublicTitleView;

public class CreLeadResultActivity$$ViewBinder<T extends com.misara.bill.view.impl.CreLeadResultActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.misara.bill.view.impl.CreLeadResultActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.titleView = finder.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", CusPublicTitleView.class);
      target.webView = finder.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call is treated as an error.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.titleView = null;
      target.webView = null;

      this.target = null;
    }
  }
}
