/*
 * RecyclerView adapter for a reply list laid out as one header, the reply rows and one footer.
 * Header and footer holders are built once in the constructor and reused, so every reply index is
 * shifted by one against the adapter position. A scroll listener calls the load-more callback when
 * the last item comes into view while scrolling down, and the loading flag then suppresses repeat
 * calls until resetLoad. Like and reply taps are forwarded to the callbacks with the data index,
 * and setZanDataByIndex updates the like state and count of matching replies.
 */
package com.misara.product.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.misara.entity.CommentApplysEntity;
import com.misara.home.callback.RVOnItemClickListener;
import com.misara.product.listener.LikeZanInterface;
import com.misara.product.listener.OnLoadMoreListener;
import com.misara.product.listener.ReplyInterface;
import com.misara.product.view.viewholder.ReplyHeaderViewHolder;
import com.misara.sdzj.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class ReplyAdapter extends RecyclerView.Adapter {
    /**
     * Load-more is off until setLoadMore(true). While it is false, the scroll listener ignores
     * every scroll.
     */
    private boolean isLoadMore = false;
    /**
     * Set when loadMore is fired and cleared only by resetLoad, so each page request is sent once.
     */
    private boolean loading = false;
    private OnLoadMoreListener onLoadMoreListener;
    private RVOnItemClickListener onItemClickListener;
    /**
     * Scratch values written by the scroll listener on each downward scroll.
     */
    private int visibleItemCount, totalItemCount, firstVisibleItem;

    private LayoutInflater inflater;
    private List<CommentApplysEntity.DataBean.ReplysBean.ListBean> datas;
    private Context mContext;

    //headers and footers
    private FooterViewHolder footerVH;
    /**
     * The single header holder, also exposed through getReplyHeaderViewHolder so callers can fill
     * it in.
     */
    private ReplyHeaderViewHolder replyHeaderVH;

    //types
    private static final int TYPE_HEADER = 0;
    /**
     * Reply rows use TYPE_PT. Any view type other than header or footer also creates a reply row
     * holder.
     */
    private static final int TYPE_PT = 1;
    private static final int TYPE_FOOTER = 2;

    private LikeZanInterface likeZanInterface;
    private ReplyInterface replyInterface;

    /**
     * Both fixed holders are inflated here, before any binding. The scroll hook is attached only
     * when the RecyclerView already has a LinearLayoutManager, so the layout manager must be set
     * before this adapter is built.
     */
    public ReplyAdapter(Context mContext, RecyclerView rv) {
        //ready to initialize
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        datas = new ArrayList<>();
        //initialize footerVH
        View footerView = inflater.inflate(R.layout.view_product_loadmore, rv, false);
        footerVH = new FooterViewHolder(footerView);
        //初始化并加载replyHearderVH布局
        View replyHeaderView = inflater.inflate(R.layout.item_reply_header, rv, false);
        replyHeaderVH = new ReplyHeaderViewHolder(replyHeaderView, this.mContext);
        //initialize the loadMore function.
        if (rv != null && rv.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager mLayoutManager = (LinearLayoutManager) rv.getLayoutManager();
            rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Only downward scrolls (dy > 0) with load-more enabled are checked.
                    if (isLoadMore && dy > 0) {
                        //check for scroll down
                        visibleItemCount = mLayoutManager.getChildCount();
                        totalItemCount = mLayoutManager.getItemCount();
                        firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
                        // The listener fires when the last item is on screen: with 5 visible
                        // children, the first visible at 10 and 15 items in total, 15 <= 5 + 10
                        // triggers loadMore.
                        if (!loading && totalItemCount <= (visibleItemCount + firstVisibleItem)) {
                            if (onLoadMoreListener != null) onLoadMoreListener.loadMore();
                            // The flag is set even if no listener is registered, so until
                            // resetLoad is called no further request is made.
                            loading = true;
                        }
                    }
                }
            });
        }
    }

    /**
     * This method adds the callback method.
     *
     * @param onLoadMoreListener
     */
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * This method will update the loading condition (whether or not it is loading)
     */
    public void resetLoad() {
        loading = false;
    }

    /**
     * @param allLoaded if the all data has been loaded, pass true, otherwise means is loading.
     */
    public void changeFooterViewStatue(boolean allLoaded) {
        // Switches the footer between a finished message with the spinner hidden and a loading
        // message with the spinner shown.
        if (allLoaded) {
            footerVH.setText("已加载全部");
            footerVH.progressBar.setVisibility(View.GONE);
        } else {
            footerVH.setText("正在加载中...");
            footerVH.progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @param loadMore if true, the load more function is available.
     */
    public void setLoadMore(boolean loadMore) {
        isLoadMore = loadMore;
    }

    /**
     * Used for item click function
     *
     * @param listener
     */
    public void setOnItemClickListener(RVOnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public ReplyHeaderViewHolder getReplyHeaderViewHolder() {
        return replyHeaderVH;
    }

    /**
     * Add new data and notify view of the changes
     */
    public void add(CommentApplysEntity.DataBean.ReplysBean.ListBean replayBean) {
        // New replies are inserted at the front, so they appear directly below the header.
        datas.add(0, replayBean);
        notifyDataSetChanged();
    }

    /**
     * 创建不同的item VIEW
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Click handlers are attached once per created holder. They read the holder's current
        // adapter position at click time, so they stay correct after the holder is recycled.
        if (viewType != TYPE_HEADER && viewType != TYPE_FOOTER) {
            View view2 = inflater.inflate(R.layout.item_reply, parent, false);
            ViewHolderPT viewHolderPT = new ViewHolderPT(view2);
            holder = viewHolderPT;
            viewHolderPT.replyText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (replyInterface != null) {
                        // Subtracting 1 removes the header offset: a tap on adapter position 1
                        // reports data index 0.
                        replyInterface.reply(v, viewHolderPT.getAdapterPosition()-1);
                    }
                }
            });
            viewHolderPT.itemReplay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (replyInterface != null) {
                        replyInterface.reply(v, viewHolderPT.getAdapterPosition()-1);
                    }
                }
            });
            viewHolderPT.dianzanLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (likeZanInterface != null) {
                        likeZanInterface.zan(v, viewHolderPT.getAdapterPosition()-1);
                    }
                }
            });
        } else if (viewType == TYPE_HEADER) {
            // The same header and footer instances are returned on every request, because each was
            // built once in the constructor.
            holder = replyHeaderVH;
        } else if (viewType == TYPE_FOOTER) {
            holder = footerVH;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Header and footer get nothing here. Their content is set through
        // getReplyHeaderViewHolder and changeFooterViewStatue.
        if (getItemViewType(position) == TYPE_PT && holder instanceof ViewHolderPT) {
            ViewHolderPT viewHolder2 = (ViewHolderPT) holder;
            // position - 1 maps the adapter position to the data index, because the header
            // occupies position 0.
            CommentApplysEntity.DataBean.ReplysBean.ListBean replayBean = datas.get(position-1);
            // is_useful equal to 1 shows the selected like icon and colour. Any other value shows
            // the unselected state.
            if(replayBean.getIs_useful()==1){
                ((ViewHolderPT) holder).dianzanImg.setImageResource(R.mipmap.zan_select);
                ((ViewHolderPT) holder).useCount.setTextColor(mContext.getResources().getColor(R.color.like_color_dianzan));
            }else{
                ((ViewHolderPT) holder).dianzanImg.setImageResource(R.mipmap.zan_noselect);
                ((ViewHolderPT) holder).useCount.setTextColor(mContext.getResources().getColor(R.color.nolike_color_dianzan));
            }
            // Every text field is reset on each bind, so a recycled row never shows the previous
            // reply's values.
            if(!TextUtils.isEmpty(replayBean.getUsername())){
                viewHolder2.userName.setText(replayBean.getUsername());
            }else{
                viewHolder2.userName.setText("");
            }
            if(!TextUtils.isEmpty(replayBean.getCreate_date())){
                viewHolder2.createTime.setText(replayBean.getCreate_date());
            }else{
                viewHolder2.createTime.setText("");
            }
            if (!TextUtils.isEmpty(replayBean.getContent())){
                String text;
                if(!TextUtils.isEmpty(replayBean.getParent_username())){
                    // When the reply answers another user, that name is wrapped in a coloured font
                    // tag, which Html.fromHtml then renders in colour. The content is placed into
                    // the HTML string as is.
                    text = String.format(Locale.CHINA,"回复: <font color=\"#4c86f5\">%s</font> %s",replayBean.getParent_username(),replayBean.getContent());
                }else{
                    text = String.format(Locale.CHINA,"%s",replayBean.getContent());
                }

                viewHolder2.replyText.setText(Html.fromHtml(text));
            }else{
                viewHolder2.replyText.setText("");
            }
            if(!TextUtils.isEmpty(replayBean.getUse_count())){
                viewHolder2.useCount.setText(replayBean.getUse_count());
            }else{
                // An empty count is shown as "0".
                viewHolder2.useCount.setText("0");
            }
            viewHolder2.loadUserIcon(replayBean.getUser_photo()); //glide加载头像
        }
    }

    /**
     * Add a list of items
     */
    public void addAll(List<CommentApplysEntity.DataBean.ReplysBean.ListBean> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    //add the header and the footer, so the data reference should increase 2
    @Override
    public int getItemCount() {
        // Two extra slots hold the header and the footer, so an empty list still shows 2 items.
        return datas.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 replies, position 0 is the header, positions 1 to 3 are replies and position 4 is
        // the footer.
        return position == 0 ? TYPE_HEADER : (position > 0 && position <= datas.size() ? TYPE_PT : TYPE_FOOTER);
    }

    /**
     * Clear data set
     */
    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    /**
     * Get the data item associated with the specified position in the data set
     *
     * @param position
     * @return
     */
    public CommentApplysEntity.DataBean.ReplysBean.ListBean getItem(int position) {
        // Takes a data index, not an adapter position. Callers must subtract the header offset
        // themselves.
        return datas.get(position);
    }

    /**
     * Item ViewHolder.
     */
    class ViewHolderPT extends RecyclerView.ViewHolder {


        @BindView(R.id.user_icon)
        ImageView userIcon;
        @BindView(R.id.user_icon_stroke)
        View userIconStroke;
        @BindView(R.id.user_icon_identification)
        View userIconIdentification;
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.create_time)
        TextView createTime;
        @BindView(R.id.dianzan_img)
        ImageView dianzanImg;
        @BindView(R.id.use_count)
        TextView useCount;
        @BindView(R.id.dianzan_layout)
        LinearLayout dianzanLayout;
        @BindView(R.id.reply_text)
        TextView replyText;
        @BindView(R.id.item_replay)
        LinearLayout itemReplay;


        ViewHolderPT(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        /**
         * Both branches crop the image to a circle. An empty URL loads the default avatar
         * resource, and a non-empty URL shows that same resource as a placeholder while it loads.
         */
        void loadUserIcon(String usericonUrl) {
            if(!TextUtils.isEmpty(usericonUrl)){
                Glide.with(itemView.getContext()).load(usericonUrl).placeholder(R.mipmap.has_logon)
                        .bitmapTransform(new CropCircleTransformation(itemView.getContext())).into(userIcon);
            }else{
                Glide.with(itemView.getContext()).load(Integer.valueOf(R.mipmap.has_logon))
                        .bitmapTransform(new CropCircleTransformation(itemView.getContext())).into(userIcon);
            }

        }

    }

    /**
     * 上拉加载更多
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

    public void setLikeZanInterface(LikeZanInterface likeZanInterface) {
        this.likeZanInterface = likeZanInterface;
    }

    /**
     * 评论问答回调
     * @param replyInterface
     */
    public void setReplyInterface(ReplyInterface replyInterface){
        this.replyInterface = replyInterface;
    }

    /**
     * 修改数据
     * @param id
     * @param isuseful 是否有用
     */
    public void setZanDataByIndex(int id,int isuseful){
        // Gathers the indices of every reply with the given id, so duplicate entries of the same
        // reply are all updated.
        Set<Integer> index = new HashSet<>();
        int count = 0;
        for(int i=0; i< datas.size();i++){
            if(datas.get(i).getId()==id){
                index.add(i);
            }
        }
        //操作
        count = 0 == isuseful ? -1:1;
        // A value of 0 lowers the count by one and any other value raises it: a count of "12"
        // becomes "13" for a like.
        for(Integer idx:index){
            datas.get(idx).setIs_useful(isuseful);
            String useCountstr = datas.get(idx).getUse_count();
            if (TextUtils.isEmpty(useCountstr)) {
                useCountstr = "0";
            }
            // Counts containing 万 are already abbreviated, so they are left unchanged. Only plain
            // numeric strings are parsed and adjusted.
            if(!useCountstr.contains("万")){
                int useCount = Integer.valueOf(useCountstr);
                useCount += count;
                datas.get(idx).setUse_count(useCount+"");
            }
        }
        notifyDataSetChanged();
    }
}
