/*
 * Butter Knife binder for a reply row holder. It looks up ten views of the row layout by id and
 * assigns them to the holder's fields, then clears all of them on unbind. The constructor binds
 * everything at once, and the unbinder may be used only once.
 */
package com.misara.product.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.misara.sdzj.R;

public class ReplyAdapter$ViewHolderPT$$ViewBinder<T extends ReplyAdapter.ViewHolderPT> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ReplyAdapter.ViewHolderPT> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup here is required: a missing id or a wrong view type throws right away, naming
      // the field in the message.
      target.userIcon = finder.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", ImageView.class);
      // The stroke and identification views are looked up untyped, because the holder declares
      // them as plain View.
      target.userIconStroke = finder.findRequiredView(source, R.id.user_icon_stroke, "field 'userIconStroke'");
      target.userIconIdentification = finder.findRequiredView(source, R.id.user_icon_identification, "field 'userIconIdentification'");
      target.userName = finder.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
      target.createTime = finder.findRequiredViewAsType(source, R.id.create_time, "field 'createTime'", TextView.class);
      target.dianzanImg = finder.findRequiredViewAsType(source, R.id.dianzan_img, "field 'dianzanImg'", ImageView.class);
      target.useCount = finder.findRequiredViewAsType(source, R.id.use_count, "field 'useCount'", TextView.class);
      target.dianzanLayout = finder.findRequiredViewAsType(source, R.id.dianzan_layout, "field 'dianzanLayout'", LinearLayout.class);
      target.replyText = finder.findRequiredViewAsType(source, R.id.reply_text, "field 'replyText'", TextView.class);
      target.itemReplay = finder.findRequiredViewAsType(source, R.id.item_replay, "field 'itemReplay'", LinearLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Guards against a double unbind, since the first call drops the stored target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.userIcon = null;
      target.userIconStroke = null;
      target.userIconIdentification = null;
      target.userName = null;
      target.createTime = null;
      target.dianzanImg = null;
      target.useCount = null;
      target.dianzanLayout = null;
      target.replyText = null;
      target.itemReplay = null;

      // Dropping the target both marks this unbinder as used and releases the holder.
      this.target = null;
    }
  }
}
