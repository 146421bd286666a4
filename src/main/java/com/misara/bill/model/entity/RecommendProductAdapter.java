/*
 * Shows recommended loan products in a RecyclerView, with footer handling taken from
 * MCustomFooterRVAdapter. onRVCreateViewHolder inflates one row layout and, if an item click
 * listener is already set, wires row clicks to it. onRVBindViewHolder fills each row from the
 * product at its position and puts blanks or zeros in place of empty fields. addAll, getItem and
 * clear all work on the shared list from getDatas, and the two methods that change it refresh the
 * whole list afterwards.
 */
package com.misara.bill.model.entity;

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
import com.misara.product.entity.ProductDaquanListRequestEntity;
import com.misara.sdzj.R;

import java.util.List;
import java.util.Locale;

public class RecommendProductAdapter extends MCustomFooterRVAdapter<ProductDaquanListRequestEntity.ProductDaquanListEntity.ProductDaquanEntity> {


    public RecommendProductAdapter(Context context, RecyclerView rv, MCustomFooterRVAdapter.BaseFooterViewHolder footerViewHolder) {
        super(context, rv, footerViewHolder);
    }

    @Override
    public RecyclerView.ViewHolder onRVCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout params without
        // adding the view to it, because RecyclerView attaches the view itself.
        View view = getInflater().inflate(R.layout.item_recommend_product, parent, false);
        final ProductViewHolder viewHolder = new ProductViewHolder(view);
        // The listener is checked only once, when the holder is created. Rows created before a
        // listener is set never get a click handler.
        if (getRvOnItemClickListener() != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured, so it stays correct
                    // after items move. It can be RecyclerView.NO_POSITION (-1) while a layout is
                    // pending.
                    getRvOnItemClickListener().onItemClick(v, viewHolder.getAdapterPosition());
                }
            });
        }
        return viewHolder;
    }

    @Override
    protected void onRVBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of other types are left untouched.
        if (holder instanceof ProductViewHolder) {
            ProductViewHolder productViewHolder = (ProductViewHolder) holder;
            // The separator is hidden only on the first row. Both branches set visibility because
            // a recycled holder keeps its previous state.
            if (position == 0) {
                productViewHolder.lineView.setVisibility(View.GONE);
            } else {
                productViewHolder.lineView.setVisibility(View.VISIBLE);
            }

            ProductDaquanListRequestEntity.ProductDaquanListEntity.ProductDaquanEntity product = getDatas().get(position);
            String logoUrl = product.getProduct_logo();
            productViewHolder.loadLogo(logoUrl);

            if (!TextUtils.isEmpty(product.getPlatform_product_name())) {
                productViewHolder.productName.setText(product.getPlatform_product_name());
            } else {
                // Empty text is set on purpose; otherwise a recycled row would keep showing the
                // previous product's name.
                productViewHolder.productName.setText("");
            }
            if (!TextUtils.isEmpty(product.getProduct_introduct())) {
                productViewHolder.description.setText(product.getProduct_introduct());
            } else {
                productViewHolder.description.setText("");
            }

            // The count is wrapped in an HTML font tag colored #fd5252 and rendered through
            // Html.fromHtml. An empty count is shown as 0 in the same format.
            if (!TextUtils.isEmpty(product.getSuccess_count())) {
                productViewHolder.applyNum.setText(Html.fromHtml(
                        String.format(Locale.CHINA, "<font color='#fd5252'>%s</font>人今日申请", product.getSuccess_count())
                ));
            } else {
                productViewHolder.applyNum.setText(Html.fromHtml(
                        String.format(Locale.CHINA, "<font color='#fd5252'>%s</font>人今日申请", "0")
                ));
            }

            // An empty quota shows as 0 followed by the same unit suffix, so the row layout looks
            // the same either way.
            if (!TextUtils.isEmpty(product.getQuota())) {
                productViewHolder.amount.setText(String.format(Locale.CHINA, "%s元", product.getQuota()));
            } else {
                productViewHolder.amount.setText(String.format(Locale.CHINA, "%s元", "0"));
            }

            // The unit depends on interest_alg: 1 picks the month suffix and any other value picks
            // the day suffix. For example, term 12 with interest_alg 1 shows 12 months, and with
            // interest_alg 0 it shows 12 days.
            if (!TextUtils.isEmpty(product.getTerm())) {
                productViewHolder.term.setText(String.format(Locale.CHINA, "%s%s", product.getTerm(),
                        product.getInterest_alg() == 1 ? "月" : "天"));
            } else {
                // With no term, the row shows 0 with the day suffix, whatever interest_alg holds.
                productViewHolder.term.setText(String.format(Locale.CHINA, "%s%s", "0", "天"));
            }
        }
    }

    /**
     * An inner class whose view fields are package-private, so the binder class in this package
     * can assign them directly.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.product_icon)
        ImageView productIcon;
        @BindView(R.id.product_name)
        TextView productName;
        @BindView(R.id.apply_num)
        TextView applyNum;
        @BindView(R.id.description)
        TextView description;
        @BindView(R.id.amount)
        TextView amount;
        @BindView(R.id.term)
        TextView term;
        @BindView(R.id.line_view)
        View lineView;

        public ProductViewHolder(View itemView) {
            super(itemView);
            // Binding runs in the constructor, so every view field is set before
            // onRVBindViewHolder touches it.
            ButterKnife.bind(this, itemView);
        }

        /**
         * A null or empty URL loads the default image directly. Otherwise the URL is loaded, and
         * the same default image is shown if that load fails.
         */
        public void loadLogo(String logoUrl) {
            if (!TextUtils.isEmpty(logoUrl)) {
                Glide.with(itemView.getContext())
                        .load(logoUrl)
                        .error(R.mipmap.product_default)
                        .into(productIcon);
            } else {
                Glide.with(itemView.getContext())
                        .load(Integer.valueOf(R.mipmap.product_default))
                        .into(productIcon);
            }
        }
    }

    /**
     * Appends to the list getDatas returns, in place, then redraws every row rather than just the
     * inserted range.
     */
    public void addAll(List<ProductDaquanListRequestEntity.ProductDaquanListEntity.ProductDaquanEntity> productEntities) {
        getDatas().addAll(productEntities);
        notifyDataSetChanged();
    }

    public ProductDaquanListRequestEntity.ProductDaquanListEntity.ProductDaquanEntity getItem(int position) {
        // Returns null for an index at or past the end. A negative index is not checked here and
        // reaches List.get, which throws.
        if (position < getDatas().size()) {
            return getDatas().get(position);
        }
        return null;
    }

    /**
     * Empties the same shared list, then redraws every row.
     */
    public void clear() {
        getDatas().clear();
        notifyDataSetChanged();
    }
}
