/*
 * Shows a list of product bill entries in a RecyclerView, with a footer handled by the base
 * adapter. Each row is inflated with a whole-row click that reports the adapter position to the
 * base class's item listener. It is then bound from the entry at that position: logo, product
 * name, total amount with a currency suffix, and creation time. addAll and clear change the
 * backing list and redraw every row, and getItem reads one entry by position.
 */
package com.misara.bill.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.misara.adapter.MCustomFooterRVAdapter;
import com.misara.bill.model.entity.BillManagerProductListRequestEntity;
import com.misara.sdzj.R;

import java.util.List;

public class BillManagerProductAdapter extends MCustomFooterRVAdapter<BillManagerProductListRequestEntity.DataBean.ListEntity> {

    public BillManagerProductAdapter(Context context, RecyclerView recyclerView, BaseFooterViewHolder footerViewHolder) {
        super(context, recyclerView, footerViewHolder);
    }

    @Override
    public RecyclerView.ViewHolder onRVCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_billmanager_product, parent, false);
        final BillManagerProductViewHolder viewHolder = new BillManagerProductViewHolder(view);
        // The listener is looked up at click time, so it may be set after rows exist; the position
        // may be RecyclerView.NO_POSITION during a pending update.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getRvOnItemClickListener() != null) {
                    getRvOnItemClickListener().onItemClick(view, viewHolder.getAdapterPosition());
                }
            }
        });
        return viewHolder;
    }

    @Override
    protected void onRVBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BillManagerProductViewHolder) {
            BillManagerProductViewHolder viewHolder = (BillManagerProductViewHolder) holder;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
            if (position == 0) {
                viewHolder.lineTop.setVisibility(View.GONE);
            } else {
                viewHolder.lineTop.setVisibility(View.GONE);
            }
            viewHolder.itemView.setLayoutParams(params);
            BillManagerProductListRequestEntity.DataBean.ListEntity listEntity = getDatas().get(position);
            viewHolder.loadImg(listEntity.getProduct_logo());
            if (!TextUtils.isEmpty(listEntity.getProduct_name())) {
                viewHolder.productName.setText(listEntity.getProduct_name());
            } else {
                viewHolder.productName.setText("");
            }

            // A non-empty total gets the 元 suffix, so "120.50" shows as "120.50元"; an empty one
            // clears the field so a recycled row shows no old amount.
            if (!TextUtils.isEmpty(listEntity.getTotal_money())) {
                viewHolder.totalMoney.setText(listEntity.getTotal_money().concat("元"));
            } else {
                viewHolder.totalMoney.setText("");
            }

            // The creation time is shown as received, with no reformatting.
            if (!TextUtils.isEmpty(listEntity.getCreate_at())) {
                viewHolder.billTime.setText(listEntity.getCreate_at());
            } else {
                viewHolder.billTime.setText("");

            }
        }
    }

    /**
     * Unlike the credit holder, this is an inner class, so each holder keeps a reference to its
     * adapter.
     */
    class BillManagerProductViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.product_icon)
        ImageView productIcon;
        @BindView(R.id.product_name)
        TextView productName;
        @BindView(R.id.total_money)
        TextView totalMoney;
        @BindView(R.id.line_top)
        View lineTop;
        @BindView(R.id.bill_time)
        TextView billTime;

        public BillManagerProductViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void loadImg(String url) {
            if (!TextUtils.isEmpty(url)) {
                Glide.with(itemView.getContext()).load(url).into(productIcon);
            } else {
                // A null model still goes through Glide, which cancels any earlier load into
                // productIcon rather than letting it finish over this row.
                Glide.with(itemView.getContext()).load((String) null).into(productIcon);
            }
        }
    }

    /**
     * Appends and then redraws every row.
     */
    public void addAll(List<BillManagerProductListRequestEntity.DataBean.ListEntity> list) {
        getDatas().addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns null when the list is missing or the position is past the end, for example size 3
     * and position 3; a negative position reaches List.get, which throws.
     */
    public BillManagerProductListRequestEntity.DataBean.ListEntity getItem(int position){
        if(getDatas() != null && position<getDatas().size()){
            return getDatas().get(position);
        }
        return null;
    }

    /**
     * Empties the backing list and redraws every row.
     */
    public void clear() {
        getDatas().clear();
        notifyDataSetChanged();
    }
}
