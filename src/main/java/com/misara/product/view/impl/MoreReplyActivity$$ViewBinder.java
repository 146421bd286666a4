/*
 * Binds the views of MoreReplyActivity for Butter Knife. bind creates an InnerUnbinder, which
 * looks up each view by id in the source and writes it into a matching field of the activity.
 * unbind later sets those same fields back to null.
 */
package com.misara.product.view.impl;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.misara.sdzj.R;

// Generated code from Butter Knife. Do not modify!
public class MoreReplyActivity$$ViewBinder<T extends com.misara.product.view.impl.MoreReplyActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.misara.product.view.impl.MoreReplyActivity> implements Unbinder {
    /**
     * Held until unbind, which clears it; a null target means the bindings are already gone.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required, so a layout missing any of these ids fails at bind time, and the
      // quoted field name identifies the failing binding in the error.
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
      target.replyEdit = finder.findRequiredViewAsType(source, R.id.reply_edit, "field 'replyEdit'", EditText.class);
      target.hintText = finder.findRequiredViewAsType(source, R.id.hint_text, "field 'hintText'", TextView.class);
      target.replySubmit = finder.findRequiredViewAsType(source, R.id.reply_submit, "field 'replySubmit'", TextView.class);
      target.reply_layout = finder.findRequiredViewAsType(source, R.id.reply_layout, "field 'reply_layout'", LinearLayout.class);
      target.back = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'back'", ImageView.class);
      target.titleView = finder.findRequiredViewAsType(source, R.id.mTitle, "field 'titleView'", TextView.class);
      target.refreshView = finder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshView'", SwipeRefreshLayout.class);
    }

    /**
     * Clears the same eight fields and then drops the target, so a second call throws instead of
     * running again.
     */
    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.recyclerView = null;
      target.replyEdit = null;
      target.hintText = null;
      target.replySubmit = null;
      target.reply_layout = null;
      target.back = null;
      target.titleView = null;
      target.refreshView = null;

      this.target = null;
    }
  }
}
