/*
 * Shows the header of a reply list: the author's name, avatar and member badge, a star score, a
 * date, result text, content, and a like count with its selected state. The constructor binds
 * views with ButterKnife and wires three click handlers. Each handler forwards to a callback set
 * later through a setter, passing -1 where a position is expected. setDataBean stores the entity
 * and redraws, and updateReplyCount edits the stored like state and count and then redraws from
 * that same entity, so both paths end in bindData.
 */
package com.misara.product.view.viewholder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.misara.entity.CommentApplysEntity;
import com.misara.product.listener.LikeZanInterface;
import com.misara.product.listener.ReplyInterface;
import com.misara.sdzj.R;
import com.misara.widget.StarBar;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * The click handlers read the callback fields on every click, so callbacks can be set or replaced
 * at any time after construction.
 */
public class ReplyHeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.score)
    StarBar score;
    @BindView(R.id.score_text)
    TextView scoreText;
    @BindView(R.id.create_date)
    TextView createDate;
    @BindView(R.id.reply_img)
    ImageView replyImg;
    @BindView(R.id.result)
    TextView result;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.use_count)
    TextView use_count;
    @BindView(R.id.dianzan_img)
    ImageView dianzan_img;
    @BindView(R.id.dianzan_layout)
    LinearLayout dianzan_layout;
    @BindView(R.id.sort_reply_btn)
    TextView sortReplyBtn;
    @BindView(R.id.user_icon)
    ImageView userIcon;
    @BindView(R.id.user_icon_stroke)
    View userIconStroke;
    @BindView(R.id.user_icon_identification)
    View userIconIdentification;
    private ReplyInterface replyInterface;

    private LikeZanInterface likeZanInterface;
    private CommentApplysEntity.DataBean dataBean;
    /**
     * This is the caller's context and is used only for colour lookups in loadUserIcon. Image
     * loading uses the item view's own context instead.
     */
    private Context mContext;
    private View.OnClickListener sortClickListener;


    public ReplyHeaderViewHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
        // Binding must come before initListener, which attaches listeners to the bound fields and
        // would find them null otherwise.
        ButterKnife.bind(this, itemView);
        initView();
        initListener();
    }

    private void initListener() {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != replyInterface) {
                    // A tap anywhere on the header asks for a reply with -1 in place of a row
                    // position. Nothing happens until a ReplyInterface has been set.
                    replyInterface.reply(view, -1);
                }
            }
        });
        dianzan_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (likeZanInterface != null) {
                    // The like area has its own listener, so taps on it go to the like callback
                    // and not to the item-wide reply handler.
                    likeZanInterface.zan(v, -1);
                }
            }
        });

        sortReplyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click goes through this wrapper so that the real listener can be supplied
                // after construction.
                if (null != sortClickListener) {
                    sortClickListener.onClick(v);
                }
            }
        });
    }

    private void initView() {

    }

    public void setDataBean(CommentApplysEntity.DataBean dataBean) {
        this.dataBean = dataBean;
        bindData();
    }

    /**
     * This does nothing until setDataBean has given a non-null entity. An is_useful value of 0
     * shows the unselected like icon and colour, and any other value shows the selected ones.
     */
    public void bindData() {
        if (null != dataBean) {
            username.setText(dataBean.getUsername());
            // The label is the score followed by the 分 suffix, so a score of 4.5 shows as 4.5分.
            scoreText.setText(dataBean.getScore() + "分");
            use_count.setText(dataBean.getUse_count());
            if (dataBean.getIs_useful() == 0) {
                dianzan_img.setImageResource(R.mipmap.zan_noselect);
                use_count.setTextColor(use_count.getResources().getColor(R.color.nolike_color_dianzan));
            } else {
                dianzan_img.setImageResource(R.mipmap.zan_select);
                use_count.setTextColor(use_count.getResources().getColor(R.color.like_color_dianzan));
            }
            result.setText(dataBean.getResult());
            content.setText(dataBean.getContent());
            score.setStarMark(Float.valueOf(dataBean.getScore()));
            createDate.setText(dataBean.getCreate_date());
            loadUserIcon(dataBean.getIs_vip(),dataBean.getUser_photo());
        }
    }

    /**
     * A null or empty url loads the default avatar resource instead, and both paths crop the image
     * to a circle. An isVip of 1 sets the member stroke, shows the badge and tints the name. Any
     * other value resets all three, which matters because a holder can be rebound to a different
     * author.
     */
    private void loadUserIcon(int isVip,String url) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(itemView.getContext())
                    .load(url)
                    .placeholder(R.mipmap.has_logon)
                    .bitmapTransform(new CropCircleTransformation(itemView.getContext()))
                    .into(userIcon);
        }else{
            Glide.with(itemView.getContext())
                    .load(R.mipmap.has_logon)
                    .bitmapTransform(new CropCircleTransformation(itemView.getContext()))
                    .into(userIcon);
        }
        if (isVip == 1) {
            userIconStroke.setBackgroundResource(R.drawable.background_usericon_back2);
            userIconIdentification.setVisibility(View.VISIBLE);
            username.setTextColor(ContextCompat.getColor(mContext, R.color._c99e61));
        } else {
            userIconStroke.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
            userIconIdentification.setVisibility(View.GONE);
            username.setTextColor(ContextCompat.getColor(mContext, R.color.text_30));
        }
    }

    public void updateReplyCount(int i) {
        // Any nonzero state counts as liked and adds one, while 0 subtracts one. For example, a
        // count of "12" with i set to 1 becomes "13", and with i set to 0 it becomes "11".
        int flat = i == 0 ? -1 : 1;
        if (null != dataBean) {
            dataBean.setIs_useful(i);
            // counts abbreviated with "万" are not numeric and stay as they are
            if (!dataBean.getUse_count().contains("万")) {
                // The new count is stored back as text so that bindData shows it directly. A count
                // that is not an integer and has no 万 would make Integer.valueOf throw.
                dataBean.setUse_count(flat + Integer.valueOf(dataBean.getUse_count()) + "");
            }
            // Redrawing from the updated entity refreshes the icon, the text colour and the count
            // together.
            bindData();
        }
    }

    public void setReplyInterface(ReplyInterface replyInterface) {
        this.replyInterface = replyInterface;
    }

    public void setLikeZanInterface(LikeZanInterface likeZanInterface) {
        this.likeZanInterface = likeZanInterface;
    }

    public void setSortClickListener(View.OnClickListener sortClickListener) {
        this.sortClickListener = sortClickListener;
    }

    /**
     * This exposes the sort button so that callers can change its text or state directly.
     */
    public TextView getSortReplyBtn() {
        return sortReplyBtn;
    }
}
