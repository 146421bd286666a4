/*
 * Connects each view field of a comment body row holder to its view in the row and later clears
 * those fields. bind passes the finder, target and source to InnerUnbinder. Its constructor looks
 * up every field by resource id as a required view, and casts it to the widget type given when one
 * is passed. unbind then sets all those fields back to null and drops the target, so one binding
 * can be released exactly once.
 */
package com.misara.product.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.misara.sdzj.R;
import com.misara.widget.StarBar;

public class NewCommentAdapter$BodyViewHolder$$ViewBinder<T extends NewCommentAdapter.BodyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target from binding until unbinding; a null target means the bindings were already
   * cleared.
   */
  protected static class InnerUnbinder<T extends NewCommentAdapter.BodyViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup fails with the quoted field name in its message if the id is absent from the
      // source; lookups given a class also cast the view to that type.
      target.iconAvatar = finder.findRequiredViewAsType(source, R.id.icon_avatar, "field 'iconAvatar'", ImageView.class);
      // The avatar stroke and identification badge are bound as plain View, so the holder only
      // changes their background or visibility.
      target.iconAvatarStroke = finder.findRequiredView(source, R.id.icon_avatar_stroke, "field 'iconAvatarStroke'");
      target.iconAvatarIdentification = finder.findRequiredView(source, R.id.icon_avatar_identification, "field 'iconAvatarIdentification'");
      target.userName = finder.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
      target.commentDate = finder.findRequiredViewAsType(source, R.id.comment_date, "field 'commentDate'", TextView.class);
      target.loanStatus = finder.findRequiredViewAsType(source, R.id.loan_status, "field 'loanStatus'", TextView.class);
      target.newCommentContent = finder.findRequiredViewAsType(source, R.id.new_comment_content, "field 'newCommentContent'", TextView.class);
      target.llCommentEntity = finder.findRequiredViewAsType(source, R.id.ll_comment_entity, "field 'llCommentEntity'", LinearLayout.class);
      target.iconHeart = finder.findRequiredViewAsType(source, R.id.icon_heart, "field 'iconHeart'", ImageView.class);
      target.tvNumZan = finder.findRequiredViewAsType(source, R.id.tv_num_zan, "field 'tvNumZan'", TextView.class);
      target.llZanContain = finder.findRequiredViewAsType(source, R.id.ll_zan_contain, "field 'llZanContain'", LinearLayout.class);
      target.tvNumComment = finder.findRequiredViewAsType(source, R.id.tv_num_comment, "field 'tvNumComment'", TextView.class);
      target.llCommentContain = finder.findRequiredViewAsType(source, R.id.ll_comment_contain, "field 'llCommentContain'", LinearLayout.class);
      target.starBar = finder.findRequiredViewAsType(source, R.id.star_bar, "field 'starBar'", StarBar.class);
      target.starNum = finder.findRequiredViewAsType(source, R.id.star_num, "field 'starNum'", TextView.class);
      // Field name and resource id differ here: checkMore binds to item_apply_findAll, and
      // replyCon below binds to reply_layout.
      target.checkMore = finder.findRequiredViewAsType(source, R.id.item_apply_findAll, "field 'checkMore'", TextView.class);
      target.replyCon = finder.findRequiredViewAsType(source, R.id.reply_layout, "field 'replyCon'", LinearLayout.class);
      target.itemApplys = finder.findRequiredViewAsType(source, R.id.item_applys, "field 'itemApplys'", LinearLayout.class);
      target.itemLine = finder.findRequiredView(source, R.id.item_line, "field 'itemLine'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call stops here with an exception instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.iconAvatar = null;
      target.iconAvatarStroke = null;
      target.iconAvatarIdentification = null;
      target.userName = null;
      target.commentDate = null;
      target.loanStatus = null;
      target.newCommentContent = null;
      target.llCommentEntity = null;
      target.iconHeart = null;
      target.tvNumZan = null;
      target.llZanContain = null;
      target.tvNumComment = null;
      target.llCommentContain = null;
      target.starBar = null;
      target.starNum = null;
      target.checkMore = null;
      target.replyCon = null;
      target.itemApplys = null;
      target.itemLine = null;

      // Clearing the reference lets the holder be released and arms the double-unbind check above.
      this.target = null;
    }
  }
}
