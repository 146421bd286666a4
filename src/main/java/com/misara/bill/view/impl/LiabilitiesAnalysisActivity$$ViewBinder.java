/*
 * Finds five views by resource id in the given source and stores them in the activity's
 * package-visible fields, then sets those fields back to null on unbind. bind returns an
 * InnerUnbinder that keeps the target until unbind clears it. A second unbind on the same instance
 * throws.
 */
package com.misara.bill.view.impl;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.misara.sdzj.R;
import com.misara.widget.title.CusPublicTitleView;

public class LiabilitiesAnalysisActivity$$ViewBinder<T extends LiabilitiesAnalysisActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LiabilitiesAnalysisActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails if no view has this id or the view is not of the given class.
      // The quoted field name goes into that failure message.
      target.titleView = finder.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", CusPublicTitleView.class);
      target.webView = finder.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
      target.productListView = finder.findRequiredViewAsType(source, R.id.product_list_view, "field 'productListView'", RecyclerView.class);
      target.webViewContainer = finder.findRequiredViewAsType(source, R.id.web_view_container, "field 'webViewContainer'", FrameLayout.class);
      // The field is a plain View, so only presence is required and no type is checked.
      target.productListViewTitle = finder.findRequiredView(source, R.id.product_list_view_title, "field 'productListViewTitle'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The first unbind nulls the target at its end, so any later call stops here with an
      // exception.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.titleView = null;
      target.webView = null;
      target.productListView = null;
      target.webViewContainer = null;
      target.productListViewTitle = null;

      this.target = null;
    }
  }
}
