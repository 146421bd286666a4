/*
 * Finds the logo ImageView and platform TextView of an import-entry row by id and assigns them to
 * the holder when InnerUnbinder is constructed. unbind nulls both fields and the stored target,
 * and a repeat call throws IllegalStateException.
 */
package com.misara.bill.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.misara.sdzj.R;

public class CreBillLeadEntryFAdapter$ViewHolder$$ViewBinder<T extends CreBillLeadEntryFAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CreBillLeadEntryFAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // A missing ic_logo view, or one that is not an ImageView, fails here with the quoted field
      // name in the message.
      target.icLogo = finder.findRequiredViewAsType(source, R.id.ic_logo, "field 'icLogo'", ImageView.class);
      target.tvPlatform = finder.findRequiredViewAsType(source, R.id.tv_platform, "field 'tvPlatform'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.icLogo = null;
      target.tvPlatform = null;

      this.target = null;
    }
  }
}
