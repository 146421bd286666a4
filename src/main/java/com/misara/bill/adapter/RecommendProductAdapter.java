/*
 * Shows recommended loan products as RecyclerView rows. addAll and clear change the list from the
 * parent adapter's getDatas and redraw. onRVBindViewHolder fills a reused ProductViewHolder from
 * one DataBean and hides the top divider on the first row. Row taps go to the listener held by the
 * parent adapter, which is read at tap time through getRvOnItemClickListener.
 */
package com.misara.bill.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.misara.adapter.MCustomFooterRVAdapter;
import com.misara.bill.model.entity.BillLoanPayRequestEntity;
import com.misara.sdzj.R;

import java.util.List;

public class RecommendProductAdapter extends MCustomFooterRVAdapter<BillLoanPayRequestEntity.DataBean> {
    public RecommendProductAdapter(Context context, RecyclerView recyclerView, BaseFooterViewHolder footerViewHolder) {
        super(context, recyclerView, footerViewHolder);
    }

    @Override
    public RecyclerView.ViewHolder onRVCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_recommend_credit, parent, false);
        final ProductViewHolder holder = new ProductViewHolder(view);
        // The listener is looked up when the tap happens, so one set after the row was created
        // still receives taps. The position passed is the row's current index, which can be -1
        // while layout changes are pending.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRvOnItemClickListener() != null) {
                    getRvOnItemClickListener().onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    protected void onRVBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Holders of any other type are left untouched.
        if (viewHolder instanceof ProductViewHolder) {
            ProductViewHolder holder = (ProductViewHolder) viewHolder;
            BillLoanPayRequestEntity.DataBean entity = getDatas().get(position);
            // Both branches set visibility because a reused holder may last have shown position 0
            // or some other row.
            if (position == 0){
                holder.lineTop.setVisibility(View.GONE);
            }else {
                holder.lineTop.setVisibility(View.VISIBLE);
            }
            // Logo, name, introduction and applicant count are cleared when absent. Rate
            // type and time are cleared to "", and the amount shows "--" when empty.
            if (!TextUtils.isEmpty(entity.getProduct_logo()))
                holder.loadImg(entity.getProduct_logo());
            else
                Glide.with(holder.itemView.getContext()).load((String) null).into(holder.productIcon);
            // An empty icon url is loaded into Glide as a null model. This replaces any earlier
            // request on that view, so a reused row does not keep the previous logo.
            if (!TextUtils.isEmpty(entity.getPlatform_product_name()))
                holder.productName.setText(entity.getPlatform_product_name());
            else
                holder.productName.setText("");
            if (!TextUtils.isEmpty(entity.getProduct_introduct())) {
                // Html.fromHtml renders markup in the introduction, so its tags style the text
                // instead of showing as characters.
                holder.productIntroduct.setText(Html.fromHtml(entity.getProduct_introduct()));
            } else {
                holder.productIntroduct.setText("");
            }
            if (!TextUtils.isEmpty(entity.getSuccess_count())) {
                // The applicant count is wrapped in a red font tag and followed by fixed suffix
                // text; for example, a count of "120" shows as a red "120" and then the suffix in
                // the normal colour.
                holder.applyNums.setText(Html.fromHtml(String.format("<font color=\"#fd5252\">%s</font>人已申请", entity.getSuccess_count())));
            } else {
                holder.applyNums.setText("");
            }
            if (!TextUtils.isEmpty(entity.getAvg_quota())){
                holder.edu.setText(entity.getAvg_quota());
            }else {
                holder.edu.setText("--");
            }
            if (!TextUtils.isEmpty(entity.getFast_time())) {
                holder.time.setText(entity.getFast_time());
            } else {
                holder.time.setText("");
            }
            // The rate is shown only when its description is present too; a rate without a
            // description shows empty, the same as a missing rate.
            String live = entity.getMin_rate();
            if (!TextUtils.isEmpty(live) && !TextUtils.isEmpty(entity.getRate_des())) {
                holder.live.setText(live);
            } else {
                holder.live.setText("");
            }
            String live_type = entity.getRate_des();
            if (!TextUtils.isEmpty(live_type)) {
                holder.liveType.setText(live_type);
            } else {
                holder.liveType.setText("");
            }
        }
    }

    static class ProductViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.product_icon)
        ImageView productIcon;
        @BindView(R.id.product_name)
        TextView productName;
        @BindView(R.id.apply_nums)
        TextView applyNums;
        @BindView(R.id.product_introduct)
        TextView productIntroduct;
        @BindView(R.id.live_type)
        TextView liveType;
        @BindView(R.id.live)
        TextView live;
        @BindView(R.id.edu)
        TextView edu;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.line_top)
        View lineTop;

        ProductViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Does nothing for an empty url, so the caller clears the icon itself in that case.
         */
        public void loadImg(String url) {
            if (!TextUtils.isEmpty(url)) {
                Glide.with(itemView.getContext())
                        .load(url)
                        .into(productIcon);
            }
        }
    }

    /**
     * Appends and redraws every row; a null list makes List.addAll throw NullPointerException.
     */
    public void addAll(List<BillLoanPayRequestEntity.DataBean> list) {
        getDatas().addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        getDatas().clear();
        notifyDataSetChanged();
    }
}
