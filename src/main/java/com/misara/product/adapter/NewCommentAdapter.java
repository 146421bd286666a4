/*
 * Feeds a RecyclerView a list of comments framed by one top row and one load-more footer, and
 * groups the comment rows under sticky section headers. Adapter position 0 is the top row,
 * positions 1 to n show datas index position - 1, and position n + 1 is the footer; getItemCount,
 * getItemViewType, onBindViewHolder and getHeaderId all rely on that offset of one. Callers fill
 * the list with addAll, refresh the top row's tags with setHeaderData, and reflect likes or new
 * replies with setZanDataByIndex and insertData. Taps go out through OnCommentItemClickListener. A
 * scroll listener requests loadMore once, and reSetLoad must be called before it can fire again.
 */
package com.misara.product.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.misara.entity.CommentListBean;
import com.misara.product.callback.OnCommentItemClickListener;
import com.misara.product.entity.ProductCommentCountAndScoreRequestEntity;
import com.misara.product.listener.OnLoadMoreListener;
import com.misara.sdzj.R;
import com.misara.widget.MyGridView;
import com.misara.widget.StarBar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class NewCommentAdapter extends RecyclerView.Adapter implements StickyRecyclerHeadersAdapter {

    /**
     * View types are chosen by position alone in getItemViewType, never by the data.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_BODY = 2;
    private static final int TYPE_FOOTER = 3;

    /**
     * Comments in display order; adapter position p shows datas.get(p - 1).
     */
    private List<CommentListBean.DataBean.ListBean> datas;

    private Context context;
    private LayoutInflater inflater;
    private RecyclerView recyclerView;

    private OnCommentItemClickListener onItemClickListener;
    private OnLoadMoreListener mOnLoadMoreListener;

    /**
     * HTML template for a reply that answers another user: replier name, parent name, then
     * content. creatApplyItems fills each %s with HTML-escaped text.
     */
    String format_hasparentname = "<font color=\"#4c86f5\">%s</font>回复<font color=\"#4c86f5\">%s:</font> %s";
    /**
     * Template for a reply with no parent user: colored name followed by the content.
     */
    String format = "<font color=\"#4c86f5\">%s:</font> %s";

    /**
     * Created once in the constructor and returned by onCreateViewHolder for every request of
     * their type, so the top row and footer never get fresh holders.
     */
    private HeaderViewHolder headerVH;
    private FooterViewHolder footerVH;

    /**
     * Builds the header and footer without a RecyclerView, so no load-more scroll listener is
     * attached.
     */
    public NewCommentAdapter(Context context) {
        this(context, null);
    }

    /**
     * These three counts are refreshed on each downward scroll and read only by the load-more
     * check.
     */
    private int visibleItemCount;
    private int totalItemCount;
    private int firstVisibleItem;
    /**
     * Set when the end is reached and cleared only by reSetLoad, so at most one load request fires
     * until the caller resets it.
     */
    private boolean loading = false;//是否正在加载
    private boolean isLoadMore = true;//是否判断加载更多

    /**
     * Inflates the footer and top row with the RecyclerView as parent for layout params but
     * without attaching them. A null recyclerView means inflation with no parent and no scroll
     * listener.
     */
    public NewCommentAdapter(Context context, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.datas = new ArrayList<>();
        View v = inflater.inflate(R.layout.view_product_loadmore, recyclerView, false);
        footerVH = new FooterViewHolder(v);

        View reHeader = inflater.inflate(R.layout.item_miderview, recyclerView, false);
        headerVH = new HeaderViewHolder(reHeader);

        if (recyclerView != null) {
            // The load-more check is attached only when the layout manager is a LinearLayoutManager; any
            // other manager gets no listener.
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager){
                final LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                        super.onScrolled(recyclerView, dx, dy);
                        // Example: 3 visible children, first visible at 8 and 11 items in total
                        // (top row and footer included) give 8 + 3 = 11 ≥ 11, so the end has been
                        // reached and loadMore fires.
                        if (isLoadMore && dy > 0) {
                            visibleItemCount = mLayoutManager.getChildCount();
                            totalItemCount = mLayoutManager.getItemCount();
                            firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
                            if (!loading) {
                                if (totalItemCount <= (visibleItemCount + firstVisibleItem)) {
                                    if (mOnLoadMoreListener != null) {
                                        mOnLoadMoreListener.loadMore();
                                    }
                                    // Set even when no listener is registered, which also blocks
                                    // further checks until reSetLoad.
                                    loading = true;
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Switches the scroll-triggered load check on or off; the loading flag is left as it is.
     */
    public void setLoadMore(boolean loadMore) {
        isLoadMore = loadMore;
    }

    /**
     * Re-arms the load-more trigger; call once the requested page has been handled so the next
     * scroll to the end can request again.
     */
    public void reSetLoad() {
        loading = false;
    }

    /**
     * Appends in order and redraws every row; a null list throws from ArrayList.addAll.
     */
    public void addAll(List<CommentListBean.DataBean.ListBean> list) {
        datas.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        // The list is left untouched while the RecyclerView given to the two-argument constructor
        // is computing a layout.
        if (recyclerView == null || !recyclerView.isComputingLayout()) {
            datas.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Takes a datas index (adapter position minus one). Returns null only for an empty list; any
     * other out-of-range index throws.
     */
    public CommentListBean.DataBean.ListBean getItem(int position) {
        if (datas != null && datas.size() > 0) {
            return datas.get(position);
        }
        return null;
    }

    public void setOnItemClickListener(OnCommentItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Switches the shared footer between the final-page text with the spinner hidden and the
     * loading text with the spinner shown.
     */
    public void changeFooterViewStatue(boolean isFinalPage) {
        if (isFinalPage) {
            footerVH.setText("已加载全部");
            footerVH.progressBar.setVisibility(View.GONE);
        } else {
            footerVH.setText("正在加载中...");
            footerVH.progressBar.setVisibility(View.VISIBLE);
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder ret;
        if (viewType == TYPE_FOOTER) {
            ret = footerVH;
        } else if (viewType == TYPE_HEADER) {
            ret = headerVH;
        } else {
            // Only comment rows are inflated per call, from item_new_comment.
            View v = inflater.inflate(R.layout.item_new_comment, parent, false);
            ret = new BodyViewHolder(v);
        }
        return ret;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The type is recomputed from position. Top row and footer holders pass through untouched
        // here; setHeaderData fills the top row and changeFooterViewStatue updates the footer.
        int viewType = getItemViewType(position);
        if (viewType == TYPE_BODY && holder instanceof BodyViewHolder) {
            final BodyViewHolder vh = (BodyViewHolder) holder;
            CommentListBean.DataBean.ListBean listBean = datas.get(position - 1);
            // Divider rule: hidden on the first comment and on a non-hot comment that directly
            // follows a hot one, which starts a new sticky section; shown otherwise. Example: hot
            // at position 3 and non-hot at 4 hide the divider at 4, while two non-hot rows in a
            // row show it.
            if(position == 1){
                vh.itemLine.setVisibility(View.GONE);//第一个隐藏
            }else{
                boolean before = datas.get(position - 2).isHot();
                if (before) {//如果前一个是热评
                    if (!listBean.isHot()){//不是热评里面的
                        vh.itemLine.setVisibility(View.GONE);//评论隐藏第一行
                    }else {
                        vh.itemLine.setVisibility(View.VISIBLE);
                    }
                }else{
                    vh.itemLine.setVisibility(View.VISIBLE);
                }
            }
            // Avatar, ring and name color depend on is_vip being exactly 1.
            vh.loadIma(listBean.getIs_vip() == 1, listBean.getUser_photo(), vh.userName);
            // Counts above 999 show as "999+", and a zero or negative count shows the zan string
            // resource instead. Example: 1500 gives "999+", 12 gives "12".
            if (listBean.getPraise_count() > 0) {//赞
                int praise_count = listBean.getPraise_count();
                if (praise_count <= 999) {
                    vh.tvNumZan.setText(String.valueOf(praise_count));
                } else {
                    vh.tvNumZan.setText(String.format(Locale.CANADA, "%d+", 999));
                }
            } else {
                vh.tvNumZan.setText(context.getResources().getString(R.string.zan));
            }
            // Any is_useful other than 0 shows the selected heart and highlight color.
            if (listBean.getIs_useful() == 0) {
                vh.iconHeart.setImageResource(R.mipmap.zan_noselect);
                vh.tvNumZan.setTextColor(context.getResources().getColor(R.color._404040));
            } else {
                vh.iconHeart.setImageResource(R.mipmap.zan_select);
                vh.tvNumZan.setTextColor(context.getResources().getColor(R.color.fe5c0d));
            }

            // Name, score, result, date and content are each written only when the value is
            // non-empty.
            if (!TextUtils.isEmpty(listBean.getUsername())) {
                vh.userName.setText(listBean.getUsername());
            }

            if (!TextUtils.isEmpty(listBean.getScore())) {//分数
                // The score string is parsed with Float.valueOf, which throws
                // NumberFormatException for non-numeric text; the label below appends a fixed
                // suffix to the same raw string.
                vh.starBar.setStarMark(Float.valueOf(listBean.getScore()));
            }

            if (!TextUtils.isEmpty(listBean.getScore())) {//分数星
                vh.starNum.setText(new StringBuilder(listBean.getScore()).append("星"));
            }

            if (!TextUtils.isEmpty(listBean.getResult())) {//借款结果
                vh.loanStatus.setText(listBean.getResult());
            }

            if (!TextUtils.isEmpty(listBean.getCreate_date())) {//评论日期
                vh.commentDate.setText(listBean.getCreate_date());
            }
            if (!TextUtils.isEmpty(listBean.getContent())) {
                vh.newCommentContent.setText(listBean.getContent());
            }

            // Reply area is shown only when answer_count > 0, and the check-more link only at 3 or
            // more. At most the first three replys are drawn. Example: answer_count 5 with 4
            // replys gives 3 reply lines plus check-more; answer_count 2 gives no link.
            int answer_count = listBean.getAnswer_count();
            if (answer_count > 0) {
                if (answer_count <= 999) {
                    vh.tvNumComment.setText(String.valueOf(answer_count));
                } else {
                    vh.tvNumComment.setText(String.format(Locale.CANADA, "%d+", 999));
                }
                vh.showReplyCon(true);
                if (answer_count >= 3) {
                    vh.showCheckMore(true);
                } else {
                    vh.showCheckMore(false);
                }
                if (listBean.getReplys() != null && listBean.getReplys().size() > 0) {
                    int listSize = listBean.getReplys().size();
                    // Holders are reused, so old reply lines are removed before new ones are
                    // added.
                    vh.itemApplys.removeAllViews();
                    if (listSize <= 3) {
                        creatApplyItems(listSize, listBean.getReplys(), vh.itemApplys);
                    } else {
                        creatApplyItems(3, listBean.getReplys(), vh.itemApplys);
                    }
                }
            } else {
                vh.tvNumComment.setText(context.getResources().getString(R.string.comment));
                vh.showReplyCon(false);
            }

            // All click callbacks report the datas index, position - 1, captured when this row was
            // bound.
            vh.llZanContain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.zanClick(position - 1);
                    }
                }
            });
            vh.llCommentContain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.commentBtnClick(vh.itemView, position - 1);
                    }
                }
            });
            vh.newCommentContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.commentBtnClick(vh.itemView, position - 1);
                    }
                }
            });
            // The reply block and the check-more link both report checkMoreClick.
            vh.itemApplys.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.checkMoreClick(position - 1);
                    }
                }
            });

            vh.checkMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.checkMoreClick(position - 1);
                    }
                }
            });
        }
    }

    /**
     * Builds one TextView per reply from apply_reply_text, whose root must be a TextView because
     * the inflated view is cast directly. Names and content are HTML-escaped before they enter the
     * colored template, so markup typed by users shows as text after Html.fromHtml. listSize must
     * not exceed replys.size().
     */
    private void creatApplyItems(int listSize, List<CommentListBean.DataBean.ListBean.ReplysBean> replys, LinearLayout itemApplys) {
        TextView textView;
        for (int i = 0; i < listSize; i++) {
            CommentListBean.DataBean.ListBean.ReplysBean replysBean = replys.get(i);
            String content = htmlText(replysBean.getContent());
            String text;
            if (!TextUtils.isEmpty(replysBean.getParent_username())) {
                text = String.format(format_hasparentname, htmlText(replysBean.getUsername()), htmlText(replysBean.getParent_username()), content);
            } else {
                text = String.format(format, htmlText(replysBean.getUsername()), content);
            }
            View view = LayoutInflater.from(context).inflate(R.layout.apply_reply_text, itemApplys, false);
            textView = (TextView) view;
            textView.setText(Html.fromHtml(text));
            itemApplys.addView(textView);
        }

    }

    /**
     * Escapes HTML special characters and keeps null as null; String.format then writes a null
     * argument as the text "null".
     */
    private static String htmlText(String value) {
        return value == null ? null : TextUtils.htmlEncode(value);
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 3 comments: position 0 is the top row, 1 to 3 are comments, and 4 (≥ 3 + 1)
        // is the footer.
        return position == 0 ? TYPE_HEADER : position >= datas.size() + 1 ? TYPE_FOOTER : TYPE_BODY;
    }

    @Override
    public int getItemCount() {
        // Two more than the comment count, so an empty list still shows the top row and footer.
        return datas.size() + 2;
    }

    /**
     * Forwards to the single top row holder without notifying the adapter; data must be non-null.
     */
    public void setHeaderData(ProductCommentCountAndScoreRequestEntity.DataBean data) {
        headerVH.setData(data);
    }

    /**
     * Updates every comment whose platform_comment_id matches. Action 0 stores 0 in is_useful and
     * lowers praise_count by one; any other action is stored and raises it by one. Example: count
     * 7 with action 1 becomes 8. Matching indices are collected first, then updated, then every
     * row is redrawn.
     */
    public void setZanDataByIndex(int commentId, int action) {
        Set<Integer> doInsert = new HashSet<>();
        for (int i = 0; i < datas.size(); i++) {
            if(datas.get(i).getPlatform_comment_id() == commentId){
                doInsert.add(i);
            }
        }
        int scale = action == 0 ? -1 : 1;
        for (int index : doInsert) {
            datas.get(index).setIs_useful(action);
            datas.get(index).setPraise_count(datas.get(index).getPraise_count() + scale);
        }
        notifyDataSetChanged();
    }

    /**
     * Puts the new reply first in each matching comment's replys and raises answer_count by one,
     * so it becomes the top reply line after the redraw. getReplys() must return a non-null,
     * modifiable list for every match.
     */
    public void insertData(int commentId, CommentListBean.DataBean.ListBean.ReplysBean resetDataBean) {
        Set<Integer> doInsert = new HashSet<>();
        for (int i = 0; i < datas.size(); i++) {
            if(datas.get(i).getPlatform_comment_id() == commentId){
                doInsert.add(i);
            }
        }
        for (int index : doInsert) {
            datas.get(index).getReplys().add(0, resetDataBean);
            int answer_count = datas.get(index).getAnswer_count();
            datas.get(index).setAnswer_count(answer_count + 1);
        }
        notifyDataSetChanged();
    }

    @Override
    public long getHeaderId(int position) {
        // -1 is kept for position 0 and the last position, so the top row and footer get their own
        // id apart from the two comment sections.
        long type =-1;
        // Comment rows get one of two section ids by isHot, so consecutive rows with the same flag
        // share one sticky header. Example: with 2 comments, positions 1 and 2 get a section id
        // and position 3, the footer, keeps -1.
        if(position >= 1 && position != getItemCount() -1 ){
            if(datas.size() >0 && datas.get(position -1) != null && datas.get(position -1).isHot()){
                type = 2222222l;
            }else{
                type = 3333333l;
            }
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        // Each sticky header is inflated from comment_sticky_header into the given parent without
        // attaching.
        return new StickyHolder(inflater.inflate(R.layout.comment_sticky_header,viewGroup,false));
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof StickyHolder){
            StickyHolder stickyHolder = (StickyHolder) holder;
            // The title is chosen by recomputing getHeaderId: the hot-comment id gets one title
            // and every other id, -1 included, gets the other.
            if(getHeaderId(position) == 2222222l){
                stickyHolder.comType.setText("精华评论");
            }else {
                stickyHolder.comType.setText("最新评论");
            }
        }
    }

    class StickyHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.com_type)
        TextView comType;
        StickyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Finds its views directly by id instead of through ButterKnife; msgText and progressBar must
     * exist in view_product_loadmore.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        private TextView content;
        private ProgressBar progressBar;

        public FooterViewHolder(View itemView) {
            super(itemView);

            content = (TextView) itemView.findViewById(R.id.msgText);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
        }

        public void setText(String text) {
            content.setText(text);
        }
    }

    /**
     * Top row holding a count label, a text view and a grid of result tags; its grid clicks are
     * reported through tabClick.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_mider_applynums)
        TextView itemMiderApplynums;
        @BindView(R.id.item_mider_apply)
        TextView itemMiderApply;
        @BindView(R.id.item_mider_tags)
        MyGridView itemMiderTags;
        private NewTagAdapter mTagAdapter;

        /**
         * Tag labels use the first format without a count and the second with one.
         */
        private static final String text_format_type1 = "%s";
        private static final String text_format_type2 = "%s(%d)";

        /**
         * Tag clicks are ignored while the RecyclerView is computing a layout. Otherwise the tag is
         * selected before its result id is read and passed to tabClick.
         */
        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The tag adapter keeps tag labels and result ids, which setData loads in matching
            // order, so a grid position also indexes its result id.
            mTagAdapter = new NewTagAdapter(context);
            itemMiderTags.setAdapter(mTagAdapter);
            itemMiderTags.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if(!recyclerView.isComputingLayout()){
                        mTagAdapter.setSelectByIndex(position);
                        int tabResultId = mTagAdapter.getResultId(position);
                       if(onItemClickListener != null){
                           onItemClickListener.tabClick(tabResultId);
                       }
                    }
                }
            });
        }

        /**
         * Replaces the tags: clears the tag adapter, then, only for a non-null, non-empty
         * result_list, loads labels and result ids built in the same order and selects the first
         * tag.
         */
        public void setData(ProductCommentCountAndScoreRequestEntity.DataBean data) {
            mTagAdapter.clear();
            if (data.getResult_list() != null && data.getResult_list().size() > 0) {
                mTagAdapter.addAll(getStrList(data.getResult_list()));
                mTagAdapter.saveResultId(getIntegerList(data.getResult_list()));
                mTagAdapter.setSelectByIndex(0);
            }
        }

        /**
         * Collects result_id values in list order so that index i matches label i from getStrList.
         */
        private Collection<? extends Integer> getIntegerList(List<ProductCommentCountAndScoreRequestEntity.DataBean.ResultListBean> result_list) {
            List<Integer> datas = new ArrayList<>();
            for (int i = 0; i < result_list.size(); i++) {
                datas.add(result_list.get(i).getResult_id());
            }
            return datas;
        }

        /**
         * A tag reads "name(count)" when result_count > 0, otherwise just the name. Example: name
         * A with count 12 gives "A(12)", with count 0 gives "A".
         */
        private Collection<? extends String> getStrList(List<ProductCommentCountAndScoreRequestEntity.DataBean.ResultListBean> result_list) {
            List<String> datas = new ArrayList<>();
            for (int i = 0; i < result_list.size(); i++) {
                datas.add(result_list.get(i).getResult_count() > 0 ? String.format(Locale.CHINA, text_format_type2,
                        result_list.get(i).getResult_name(),
                        result_list.get(i).getResult_count()) : String.format(Locale.CHINA, text_format_type1,
                        result_list.get(i).getResult_name()));
            }
            return datas;
        }
    }

    /**
     * Views of one comment row, bound through ButterKnife in the constructor; onBindViewHolder
     * fills them.
     */
    class BodyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_avatar)
        ImageView iconAvatar;
        @BindView(R.id.icon_avatar_stroke)
        View iconAvatarStroke;
        @BindView(R.id.icon_avatar_identification)
        View iconAvatarIdentification;
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.comment_date)
        TextView commentDate;
        @BindView(R.id.loan_status)
        TextView loanStatus;
        @BindView(R.id.new_comment_content)
        TextView newCommentContent;
        @BindView(R.id.ll_comment_entity)
        LinearLayout llCommentEntity;
        @BindView(R.id.icon_heart)
        ImageView iconHeart;
        @BindView(R.id.tv_num_zan)
        TextView tvNumZan;
        @BindView(R.id.ll_zan_contain)
        LinearLayout llZanContain;
        @BindView(R.id.tv_num_comment)
        TextView tvNumComment;
        @BindView(R.id.ll_comment_contain)
        LinearLayout llCommentContain;
        @BindView(R.id.star_bar)
        StarBar starBar;
        @BindView(R.id.star_num)
        TextView starNum;
        @BindView(R.id.item_apply_findAll)
        TextView checkMore;
        @BindView(R.id.reply_layout)
        LinearLayout replyCon;
        @BindView(R.id.item_applys)
        LinearLayout itemApplys;
        @BindView(R.id.item_line)
        View itemLine;


        BodyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * GONE rather than INVISIBLE, so a hidden link takes no space in the row.
         */
        public void showCheckMore(boolean show) {
            if (show) {
                checkMore.setVisibility(View.VISIBLE);
            } else {
                checkMore.setVisibility(View.GONE);
            }
        }

        public void showReplyCon(boolean show) {
            if (show) {
                replyCon.setVisibility(View.VISIBLE);
            } else {
                replyCon.setVisibility(View.GONE);
            }
        }


        /**
         * Loads userPhoto as a circle with the default avatar as placeholder, or the default
         * avatar itself when the URL is empty. VIP rows get the ring background, the badge and a
         * distinct name color; other rows get a transparent ring, no badge and the normal color.
         * Both branches set all three, so a reused holder is fully reset.
         */
        public void loadIma(boolean isVip, String userPhoto, TextView userName) {
            if (!TextUtils.isEmpty(userPhoto)) {
                Glide.with(itemView.getContext()).load(userPhoto).placeholder(R.mipmap.has_logon).bitmapTransform(new CropCircleTransformation(itemView.getContext())).into(iconAvatar);
            } else {
                Glide.with(itemView.getContext()).load(Integer.valueOf(R.mipmap.has_logon)).bitmapTransform(new CropCircleTransformation(itemView.getContext())).into(iconAvatar);
            }
            if (isVip) {
                iconAvatarStroke.setBackgroundResource(R.drawable.background_usericon_back2);
                iconAvatarIdentification.setVisibility(View.VISIBLE);
                userName.setTextColor(ContextCompat.getColor(context, R.color._c99e61));
            } else {
                iconAvatarStroke.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
                iconAvatarIdentification.setVisibility(View.GONE);
                userName.setTextColor(ContextCompat.getColor(context, R.color._303030));
            }
        }
    }
}
