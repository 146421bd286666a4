/*
 * Drives a RecyclerView whose last position is always the footer holder given to the constructor,
 * placed after the data rows and getAddViewItem() extra rows. The constructor attaches a scroll
 * listener that calls loadMore once the last row is visible during a downward scroll. The loading
 * flag then blocks further calls until the owner calls resetLoad after its page arrives, so only
 * one request runs at a time. Subclasses create and bind every row except the footer, and the
 * owner switches the footer text with changeFooterViewStatue.
 */
package com.misara.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.misara.home.callback.RVOnItemClickListener;
import com.misara.product.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter with one footer row after the data (and after getAddViewItem() extra rows). The footer
 * shows loading or all-loaded; scrolling to the end with load-more on asks the listener for the next page.
 */
public abstract class MCustomFooterRVAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * onCreateViewHolder returns the shared footer holder for type 0, so a subclass that overrides
     * getItemViewType must use 0 for the footer only.
     */
    protected static final int TYPE_FOOTER = 0;
    protected static final int TYPE_ITEM = 1;

    private LayoutInflater inflater;
    private List<T> datas = new ArrayList<>();
    /**
     * The same holder instance is returned every time the footer view type is created.
     */
    private BaseFooterViewHolder footerViewHolder;
    private boolean isLoadMore = false;
    private boolean loading = false;
    private OnLoadMoreListener onLoadMoreListener;
    private RVOnItemClickListener rvOnItemClickListener;

    public MCustomFooterRVAdapter(Context context, RecyclerView recyclerView, BaseFooterViewHolder footerViewHolder) {
        this.inflater = LayoutInflater.from(context);
        this.footerViewHolder = footerViewHolder;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    // Stops early when load-more is off, a load is already running, the scroll is
                    // not downward (dy <= 0), or the layout manager is not a LinearLayoutManager
                    // (a GridLayoutManager is one).
                    if (!isLoadMore || loading || dy <= 0 || !(rv.getLayoutManager() instanceof LinearLayoutManager)) {
                        return;
                    }
                    int last = ((LinearLayoutManager) rv.getLayoutManager()).findLastVisibleItemPosition();
                    // With 10 data rows and no extras, getItemCount is 11, so reaching position 10
                    // (the footer) triggers a load; the flag is set before the call so later
                    // scroll events skip it.
                    if (last >= getItemCount() - 1 && onLoadMoreListener != null) {
                        loading = true;
                        onLoadMoreListener.loadMore();
                    }
                }
            });
        }
    }

    public abstract RecyclerView.ViewHolder onRVCreateViewHolder(ViewGroup parent, int viewType);

    protected abstract void onRVBindViewHolder(RecyclerView.ViewHolder holder, int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return footerViewHolder;
        }
        return onRVCreateViewHolder(parent, viewType);
    }

    /** The footer keeps the state changeFooterViewStatue (or its owner) last gave it. */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer is never bound by position; it keeps its own state.
        if (!(holder instanceof BaseFooterViewHolder)) {
            onRVBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // The +1 is the footer, so an empty data list still yields one row; for example, 5 data
        // rows give 6, with the footer at position 5.
        return datas.size() + getAddViewItem() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer; every other position, data or extra, reports
        // TYPE_ITEM.
        return position == getItemCount() - 1 ? TYPE_FOOTER : TYPE_ITEM;
    }

    /** Rows shown before the data (headers); 0 here. */
    public int getAddViewItem() {
        return 0;
    }

    public List<T> getDatas() {
        // Returns the live list; changing it directly needs a notify call from the caller.
        return datas;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    public void setLoadMore(boolean loadMore) {
        isLoadMore = loadMore;
    }

    public void resetLoad() {
        // Without this call the loading flag stays set and no later scroll ever requests another
        // page.
        loading = false;
    }

    /**
     * @param allLoaded true: the footer shows all loaded; false: it shows loading.
     */
    public void changeFooterViewStatue(boolean allLoaded) {
        // With a null footer holder, status changes are ignored.
        if (footerViewHolder != null) {
            if (allLoaded) {
                footerViewHolder.loadFinish();
            } else {
                footerViewHolder.loading();
            }
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public RVOnItemClickListener getRvOnItemClickListener() {
        return rvOnItemClickListener;
    }

    public void setRvOnItemClickListener(RVOnItemClickListener rvOnItemClickListener) {
        this.rvOnItemClickListener = rvOnItemClickListener;
    }

    /**
     * The footer row. Fields annotated in subclasses are bound here from the item view.
     */
    public abstract static class BaseFooterViewHolder extends RecyclerView.ViewHolder {
        public BaseFooterViewHolder(View itemView) {
            super(itemView);
            // The binding runs in the base constructor before a subclass's field initialisers, so
            // bound subclass fields must have no initialisers or those would overwrite the views.
            ButterKnife.bind(this, itemView);
        }

        public abstract void loadFinish();

        public abstract void loading();
    }
}
