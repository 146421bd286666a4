/*
 * Binds each annotated view field of a ReplyHeaderViewHolder to the view with the matching id, and
 * later clears those fields. bind passes the work to InnerUnbinder. Its constructor looks up every
 * view through the Finder against the given source. Its unbind sets the same fields back to null,
 * and it can do this once only.
 */
package com.misara.product.view.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.misara.sdzj.R;
import com.misara.widget.StarBar;

/**
 * The type bound lets one binder fill a ReplyHeaderViewHolder or any subclass of it. The binder
 * keeps no state of its own, so a single instance can serve many holders.
 */
public class ReplyHeaderViewHolder$$ViewBinder<T extends ReplyHeaderViewHolder> implements ViewBinder<T> {
  /**
   * All lookups happen in the returned unbinder's constructor, so the target's fields are filled
   * by the time bind returns. A required view that is missing fails here, not at its first use.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ReplyHeaderViewHolder> implements Unbinder {
    /**
     * The holder being bound. unbind sets it to null, and that null is also the marker that the
     * bindings were cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup passes a description of its field so that a failure can name it. The class
      // argument casts the found view to the field's declared type, for example StarBar for score.
      target.username = finder.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
      target.score = finder.findRequiredViewAsType(source, R.id.score, "field 'score'", StarBar.class);
      target.scoreText = finder.findRequiredViewAsType(source, R.id.score_text, "field 'scoreText'", TextView.class);
      target.createDate = finder.findRequiredViewAsType(source, R.id.create_date, "field 'createDate'", TextView.class);
      target.replyImg = finder.findRequiredViewAsType(source, R.id.reply_img, "field 'replyImg'", ImageView.class);
      target.result = finder.findRequiredViewAsType(source, R.id.result, "field 'result'", TextView.class);
      target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
      target.use_count = finder.findRequiredViewAsType(source, R.id.use_count, "field 'use_count'", TextView.class);
      target.dianzan_img = finder.findRequiredViewAsType(source, R.id.dianzan_img, "field 'dianzan_img'", ImageView.class);
      target.dianzan_layout = finder.findRequiredViewAsType(source, R.id.dianzan_layout, "field 'dianzan_layout'", LinearLayout.class);
      target.sortReplyBtn = finder.findRequiredViewAsType(source, R.id.sort_reply_btn, "field 'sortReplyBtn'", TextView.class);
      target.userIcon = finder.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", ImageView.class);
      // These two fields are declared as plain View, so the untyped lookup is used and no cast
      // happens.
      target.userIconStroke = finder.findRequiredView(source, R.id.user_icon_stroke, "field 'userIconStroke'");
      target.userIconIdentification = finder.findRequiredView(source, R.id.user_icon_identification, "field 'userIconIdentification'");
    }

    @Override public void unbind() {
      T target = this.target;
      // A second call throws instead of doing nothing, because the first call nulls target at its
      // end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling every field drops the holder's references to its views. This list must stay in
      // step with the constructor's list, or a field would keep its view after unbinding.
      target.username = null;
      target.score = null;
      target.scoreText = null;
      target.createDate = null;
      target.replyImg = null;
      target.result = null;
      target.content = null;
      target.use_count = null;
      target.dianzan_img = null;
      target.dianzan_layout = null;
      target.sortReplyBtn = null;
      target.userIcon = null;
      target.userIconStroke = null;
      target.userIconIdentification = null;

      // Clearing the target also means this unbinder no longer keeps the holder reachable.
      this.target = null;
    }
  }
}
