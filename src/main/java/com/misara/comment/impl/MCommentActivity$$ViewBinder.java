/*
 * Wires MCommentActivity's view fields to the views in its layout and routes clicks on three of
 * them to the activity's onViewClicked. bind creates an InnerUnbinder, whose constructor does all
 * the lookups and listener setup at once. The unbinder keeps the target and the three clicked
 * views so that unbind can null the fields and detach the listeners. unbind may run only once.
 */
package com.misara.comment.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.misara.sdzj.R;
import com.misara.widget.MyGridView;
import com.misara.widget.PublicTitleView;
import com.misara.widget.StarBar;

// Generated code from Butter Knife. Do not modify!
public class MCommentActivity$$ViewBinder<T extends com.misara.comment.impl.MCommentActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The returned unbinder holds the only references needed to undo this binding, so the caller
    // must keep it in order to release the views later.
    return new MCommentActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.misara.comment.impl.MCommentActivity> implements Unbinder {
    protected T target;

    /**
     * The three click views are kept separately from the target's fields so unbind can still
     * remove their listeners after those fields are nulled.
     */
    private View quotaEtClickView;

    private View contentClickView;

    private View submitClickView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType fails with an exception that names the field if the id is missing
      // from the layout, so each listed view must exist in the activity's layout.
      target.titleView = finder.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", PublicTitleView.class);
      target.productIcon = finder.findRequiredViewAsType(source, R.id.product_icon, "field 'productIcon'", ImageView.class);
      target.productName = finder.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
      target.borrowStateRadiogroup = finder.findRequiredViewAsType(source, R.id.borrow_state_radiogroup, "field 'borrowStateRadiogroup'", RadioGroup.class);
      // These views serve as both a field and a click source, so each is looked up once as a plain
      // View, cast for the field, and then given a listener.
      view = finder.findRequiredView(source, R.id.quotaEt, "field 'quotaEt' and method 'onViewClicked'");
      target.quotaEt = finder.castView(view, R.id.quotaEt, "field 'quotaEt'");
      quotaEtClickView = view;
      // The Butter Knife debouncing listener drops repeated clicks that arrive before it
      // re-enables itself. Every accepted click reaches the same onViewClicked method, which tells
      // the views apart by id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.quoTaLayout = finder.findRequiredViewAsType(source, R.id.quoTaLayout, "field 'quoTaLayout'", LinearLayout.class);
      target.approvalTimeGridView = finder.findRequiredViewAsType(source, R.id.approvalTimeGridView, "field 'approvalTimeGridView'", MyGridView.class);
      target.approvalTimeLayout = finder.findRequiredViewAsType(source, R.id.approvalTimeLayout, "field 'approvalTimeLayout'", LinearLayout.class);
      target.degreeStar = finder.findRequiredViewAsType(source, R.id.degreeStar, "field 'degreeStar'", StarBar.class);
      view = finder.findRequiredView(source, R.id.content, "field 'content' and method 'onViewClicked'");
      target.content = finder.castView(view, R.id.content, "field 'content'");
      contentClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.contentLength = finder.findRequiredViewAsType(source, R.id.content_length, "field 'contentLength'", TextView.class);
      view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
      target.submit = finder.castView(view, R.id.submit, "field 'submit'");
      submitClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.amountLayout = finder.findRequiredView(source, R.id.amount_layout, "field 'amountLayout'");
      target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a second call fails instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.titleView = null;
      target.productIcon = null;
      target.productName = null;
      target.borrowStateRadiogroup = null;
      target.quotaEt = null;
      target.quoTaLayout = null;
      target.approvalTimeGridView = null;
      target.approvalTimeLayout = null;
      target.degreeStar = null;
      target.content = null;
      target.contentLength = null;
      target.submit = null;
      target.amountLayout = null;
      target.scrollView = null;

      // Detaching the listeners drops the anonymous classes' references to the target, so a view
      // that lives on cannot keep the activity reachable.
      quotaEtClickView.setOnClickListener(null);
      quotaEtClickView = null;
      contentClickView.setOnClickListener(null);
      contentClickView = null;
      submitClickView.setOnClickListener(null);
      submitClickView = null;
      this.target = null;
    }
  }
}
