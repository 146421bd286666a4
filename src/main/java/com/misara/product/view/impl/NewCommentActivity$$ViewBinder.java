/*
 * Finds the activity's views in the source by id, stores them in its fields, and routes clicks on
 * three of them to the activity's onViewClicked through debouncing listeners. bind returns an
 * unbinder that holds the target and the three clickable views, and it must be unbound once after
 * binding. unbind nulls every bound field, detaches the three click listeners and drops the
 * target, so a second call throws.
 */
package com.misara.product.view.impl;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.misara.sdzj.R;

public class NewCommentActivity$$ViewBinder<T extends NewCommentActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups and listener wiring happen inside the unbinder's constructor, so the returned
    // object already owns everything unbind must release.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends NewCommentActivity> implements Unbinder {
    protected T target;

    /**
     * Each view field keeps one clickable view so unbind can remove its listener after the
     * target's own field has been cleared.
     */
    private View view2131689648;

    private View view2131689654;

    private View view2131689634;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The required lookup is used for the three views that get a click listener; the other
      // fields are typed directly with findRequiredViewAsType.
      view = finder.findRequiredView(source, R.id.left_back, "field 'leftBack' and method 'onViewClicked'");
      target.leftBack = finder.castView(view, R.id.left_back, "field 'leftBack'");
      view2131689634 = view;
      // DebouncingOnClickListener filters rapid repeat taps before doClick forwards the view to
      // the activity's single click handler.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      target.recycle = finder.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
      target.refresh = finder.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
      view = finder.findRequiredView(source, R.id.icon_edit, "field 'iconEdit' and method 'onViewClicked'");
      target.iconEdit = finder.castView(view, R.id.icon_edit, "field 'iconEdit'");
      view2131689648 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      target.editReply = finder.findRequiredViewAsType(source, R.id.edit_reply, "field 'editReply'", EditText.class);
      target.hintText = finder.findRequiredViewAsType(source, R.id.hint_text, "field 'hintText'", TextView.class);
      view = finder.findRequiredView(source, R.id.reply_submit, "field 'replySubmit' and method 'onViewClicked'");
      target.replySubmit = finder.castView(view, R.id.reply_submit, "field 'replySubmit'");
      view2131689654 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      target.replyLayout = finder.findRequiredViewAsType(source, R.id.reply_layout, "field 'replyLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a repeated call fails instead of dereferencing
      // the released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.leftBack = null;
      target.recycle = null;
      target.refresh = null;
      target.iconEdit = null;
      target.editReply = null;
      target.hintText = null;
      target.replySubmit = null;
      target.replyLayout = null;

      // Listeners are removed from the kept views so they no longer call into an activity whose
      // fields are now null.
      view2131689634.setOnClickListener(null);
      view2131689634 = null;
      view2131689648.setOnClickListener(null);
      view2131689648 = null;
      view2131689654.setOnClickListener(null);
      view2131689654 = null;

      this.target = null;
    }
  }
}
