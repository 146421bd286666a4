/*
 * Shows the home list of bills as RecyclerView rows, each for either a bank card bill or a loan
 * product bill. The entries live in the list from the parent adapter's getDatas. addAll, clear and
 * deleteItemByIndex change that list and notify the view, and onRVBindViewHolder reads one entry
 * per row and refills the views of a reused BillHomeItemViewHolder. Row taps and status-button
 * taps go to two separate listeners set from outside, each given the row's current adapter
 * position.
 */
package com.misara.bill.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.misara.adapter.MCustomFooterRVAdapter;
import com.misara.bill.model.entity.HomeBillListRequestEntity;
import com.misara.home.callback.RVOnItemClickListener;
import com.misara.sdzj.R;

import java.util.List;

public class HomeBillProductAdapter extends MCustomFooterRVAdapter<HomeBillListRequestEntity.HomeBillListEntity.BillListEntity> {
    private View.OnClickListener btnAddClickListener;
    /**
     * Receives taps on a row's status button; while null, those taps do nothing.
     */
    private RVOnItemClickListener billStatusItemClickListener;
    /**
     * Receives taps on a whole row; while null, row taps do nothing.
     */
    private RVOnItemClickListener onItemClickListener;
    private boolean isNoData = false;

    public HomeBillProductAdapter(Context context, RecyclerView recyclerView, BaseFooterViewHolder footerViewHolder) {
        super(context, recyclerView, footerViewHolder);
    }

    @Override
    public RecyclerView.ViewHolder onRVCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent still
        // supplies the layout params used during inflation.
        View view = getInflater().inflate(R.layout.item_billhome, parent, false);
        final BillHomeItemViewHolder holder = new BillHomeItemViewHolder(view);
        // The listener is attached once per holder, not once per bind, and asks the holder for its
        // position at click time, so a row that moved after a removal still reports its current
        // index. While layout changes are pending, getAdapterPosition can be
        // RecyclerView.NO_POSITION (-1), and that value is passed on as is.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    protected void onRVBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof BillHomeItemViewHolder) {
            final BillHomeItemViewHolder holder = (BillHomeItemViewHolder) viewHolder;
            // This cast holds only while container is the row's root view laid out by the
            // RecyclerView; any other parent gives other params and a ClassCastException.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.container.getLayoutParams();
            // Both branches set topMargin because holders are reused, and a holder first bound at
            // position 0 would otherwise keep its doubled margin. With a bottomMargin of 12px, the
            // first row gets a top margin of 24px and later rows get 12px.
            if (position == 0){
                params.topMargin = params.bottomMargin * 2;
                holder.container.setLayoutParams(params);
            } else {
                params.topMargin = params.bottomMargin;
                holder.container.setLayoutParams(params);
            }
            holder.container.requestLayout();
            HomeBillListRequestEntity.HomeBillListEntity.BillListEntity billListEntity = getDatas().get(position);
            // bill_sign picks a three-part due label: time1 is a prefix, time2 is the day count
            // from getDiffer_day (or "-" when that is empty), and time3 is a suffix. Signs 1, 2, 4
            // and 6 show the day count, while 3 and 5 empty time1 and time2 and put a whole phrase
            // in time3. For sign 2 with differ_day "5", the row shows an empty prefix, "5" in blue
            // and the suffix in grey. Only sign 1 colours all three parts red.
            switch (billListEntity.getBill_sign()) {
                case 1:
                    holder.time1.setTextColor(Color.parseColor("#d0021b"));
                    holder.time2.setTextColor(Color.parseColor("#d0021b"));
                    holder.time3.setTextColor(Color.parseColor("#d0021b"));
                    holder.time1.setText("逾期");
                    if (!TextUtils.isEmpty(billListEntity.getDiffer_day())){
                        holder.time2.setText(billListEntity.getDiffer_day());
                    }else {
                        holder.time2.setText("-");
                    }
                    holder.time3.setText("天");
                    break;
                case 2:
                    holder.time1.setTextColor(Color.parseColor("#d0021b"));
                    holder.time2.setTextColor(Color.parseColor("#4c86f5"));
                    holder.time3.setTextColor(Color.parseColor("#606060"));
                    holder.time1.setText("");
                    if (!TextUtils.isEmpty(billListEntity.getDiffer_day())){
                        holder.time2.setText(billListEntity.getDiffer_day());
                    }else {
                        holder.time2.setText("-");
                    }
                    holder.time3.setText("天到期");
                    break;
                case 3:
                    holder.time1.setTextColor(Color.parseColor("#d0021b"));
                    holder.time2.setTextColor(Color.parseColor("#4c86f5"));
                    holder.time3.setTextColor(Color.parseColor("#606060"));
                    holder.time1.setText("");
                    holder.time2.setText("");
                    holder.time3.setText("今天到期");
                    break;
                case 4:
                    holder.time1.setTextColor(Color.parseColor("#d0021b"));
                    holder.time2.setTextColor(Color.parseColor("#4c86f5"));
                    holder.time3.setTextColor(Color.parseColor("#606060"));
                    holder.time1.setText("");
                    if (!TextUtils.isEmpty(billListEntity.getDiffer_day())){
                        holder.time2.setText(billListEntity.getDiffer_day());
                    }else {
                        holder.time2.setText("-");
                    }
                    holder.time3.setText("天前出帐");
                    break;
                case 5:
                    holder.time1.setTextColor(Color.parseColor("#d0021b"));
                    holder.time2.setTextColor(Color.parseColor("#4c86f5"));
                    holder.time3.setTextColor(Color.parseColor("#606060"));
                    holder.time1.setText("");
                    holder.time2.setText("");
                    holder.time3.setText("今天出帐");
                    break;
                case 6:
                    holder.time1.setTextColor(Color.parseColor("#d0021b"));
                    holder.time2.setTextColor(Color.parseColor("#4c86f5"));
                    holder.time3.setTextColor(Color.parseColor("#606060"));
                    holder.time1.setText("");
                    if (!TextUtils.isEmpty(billListEntity.getDiffer_day())){
                        holder.time2.setText(billListEntity.getDiffer_day());
                    }else {
                        holder.time2.setText("-");
                    }
                    holder.time3.setText("天出帐");
                    break;
                // Unknown signs clear the texts but keep whatever colours an earlier bind set.
                default:
                    holder.time1.setText("");
                    holder.time2.setText("");
                    holder.time3.setText("");
                    break;
            }
            // Visibility is set on every bind; no branch below hides the button.
            holder.billStatusBtn.setVisibility(View.VISIBLE);
            // button_sign sets the caption and whether the button is enabled. Signs 1 and 2 are
            // enabled, each with its own caption. Sign 3 shows the caption of 2 but disabled, and
            // any other value shows the caption of 1, also disabled.
            switch (billListEntity.getButton_sign()) {
                case 1:
                    holder.billStatusBtn.setText("设为已还");
                    holder.billStatusBtn.setEnabled(true);
                    break;
                case 2:
                    holder.billStatusBtn.setText("更新账单");
                    holder.billStatusBtn.setEnabled(true);
                    break;
                case 3:
                    holder.billStatusBtn.setText("更新账单");
                    holder.billStatusBtn.setEnabled(false);
                    break;
                default:
                    holder.billStatusBtn.setText("设为已还");
                    holder.billStatusBtn.setEnabled(false);
                    break;
            }
            // Empty values are written as "" rather than skipped, so a reused holder never shows
            // the previous bill's amount or repayment time.
            if (!TextUtils.isEmpty(billListEntity.getBill_money())) {
                holder.payMoney.setText(billListEntity.getBill_money());
            } else {
                holder.payMoney.setText("");
            }
            if (!TextUtils.isEmpty(billListEntity.getRepay_time())) {
                holder.payTime.setText(billListEntity.getRepay_time());
            } else {
                holder.payTime.setText("");
            }
            // A new listener replaces the old one on every bind; like the row listener, it reads
            // the position at click time.
            holder.billStatusBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (billStatusItemClickListener != null){
                        billStatusItemClickListener.onItemClick(v, holder.getAdapterPosition());
                    }
                }
            });

            // The bank watermark is loaded before the platform switch. For type 2 the product
            // watermark then replaces it, because a later Glide into on the same view cancels the
            // earlier request.
            holder.loadPicImg(billListEntity.getBank_watermark_link());
            // bill_platform_type 1 is a bank card bill that shows the bank name, card number and
            // bill date. Type 2 is a loan product that shows the product name and repayment
            // period, with the card number hidden.
            switch (billListEntity.getBill_platform_type()) {
                case 1:
                    holder.loadImg(billListEntity.getBank_logo());
                    holder.loadPicImg(billListEntity.getBank_watermark_link());
                    if (!TextUtils.isEmpty(billListEntity.getBank_short_name())) {
                        holder.productName.setText(billListEntity.getBank_short_name());
                    } else {
                        holder.productName.setText("");
                    }
                    if (!TextUtils.isEmpty(billListEntity.getBank_credit_card_num())) {
                        holder.lastNumbers.setText(billListEntity.getBank_credit_card_num());
                    } else {
                        holder.lastNumbers.setText("");
                    }
                    // Set visible explicitly because case 2 hides it, and this holder may last
                    // have shown such a row.
                    holder.lastNumbers.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(billListEntity.getBank_bill_time())) {
                        holder.billTime.setText(billListEntity.getBank_bill_time());
                    } else {
                        holder.billTime.setText("");
                    }
                    holder.payTypeName.setText("账单日期");
                    break;
                case 2:
                    holder.loadImg(billListEntity.getProduct_logo());
                    holder.loadPicImg(billListEntity.getProduct_watermark_link());
                    if (!TextUtils.isEmpty(billListEntity.getProduct_name())) {
                        holder.productName.setText(billListEntity.getProduct_name());
                    } else {
                        holder.productName.setText("");
                    }
                    holder.lastNumbers.setText("");
                    holder.lastNumbers.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(billListEntity.getProduct_period())) {
                        holder.billTime.setText(billListEntity.getProduct_period());
                    } else {
                        holder.billTime.setText("");
                    }
                    holder.payTypeName.setText("还款期数");
                    break;
            }
        }
    }

    /**
     * Holds the row's views, which ButterKnife.bind fills in the constructor. The fields are not
     * private because ButterKnife assigns them directly.
     */
    static class BillHomeItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.product_icon)
        ImageView productIcon;
        @BindView(R.id.product_name)
        TextView productName;
        @BindView(R.id.last_numbers)
        TextView lastNumbers;
        @BindView(R.id.bill_status_btn)
        TextView billStatusBtn;
        @BindView(R.id.pay_money)
        TextView payMoney;
        @BindView(R.id.time_text1)
        TextView time1;
        @BindView(R.id.time_text2)
        TextView time2;
        @BindView(R.id.time_text3)
        TextView time3;
        @BindView(R.id.pay_type_name)
        TextView payTypeName;
        @BindView(R.id.bill_time)
        TextView billTime;
        @BindView(R.id.pay_time)
        TextView payTime;
        @BindView(R.id.container_view)
        RelativeLayout container;
        @BindView(R.id.back_pic)
        ImageView picImg;

        BillHomeItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * An empty url clears productIcon; no request is made.
         */
        public void loadImg(String url) {
            if (!TextUtils.isEmpty(url)) {
                Glide.with(itemView.getContext()).load(url).into(productIcon);
            } else {
                productIcon.setImageBitmap(null);
            }
        }

        /**
         * Like loadImg, an empty url clears the image, so a reused row drops its old watermark.
         */
        public void loadPicImg(String url) {
            if (!TextUtils.isEmpty(url)) {
                Glide.with(itemView.getContext()).load(url).into(picImg);
            } else {
                picImg.setImageBitmap(null);
            }
        }
    }

    public boolean isNoData() { return isNoData; }

    public void hasNoData(boolean noData) { isNoData = noData; }

    public void setBtnAddClickListener(View.OnClickListener btnAddClickListener) { this.btnAddClickListener = btnAddClickListener; }

    public void setBillStatusItemClickListener(RVOnItemClickListener billStatusItemClickListener) { this.billStatusItemClickListener = billStatusItemClickListener; }

    public void setOnItemClickListener(RVOnItemClickListener onItemClickListener) { this.onItemClickListener = onItemClickListener; }
    
    /**
     * Appends after the current entries and redraws every row; a null list makes List.addAll throw
     * NullPointerException.
     */
    public void addAll(List<HomeBillListRequestEntity.HomeBillListEntity.BillListEntity> list) {
        getDatas().addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        getDatas().clear();
        notifyDataSetChanged();
    }

    /**
     * Returns null when no entry has this id, and the first match when several do.
     */
    public HomeBillListRequestEntity.HomeBillListEntity.BillListEntity getItemDataById(int id) {
        int index = getItemIndexById(id);
        return (index != -1) ? getDatas().get(index) : null;
    }

    /**
     * Scans from the start and stops at the first match; -1 means not found. With ids [7, 9, 9]
     * and id 9 the result is 1, and an empty list gives -1.
     */
    public int getItemIndexById(int id) {
        int index = -1;
        for (int i = 0; i < getDatas().size(); i++) {
            if (getDatas().get(i).getId() == id) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * position must be a valid index into the data list, or List.remove throws. notifyItemRemoved
     * updates only that row and shifts the later ones, which is why the click listeners read
     * getAdapterPosition instead of the bound position.
     */
    public void deleteItemByIndex(int position) {
        getDatas().remove(position);
        notifyItemRemoved(position);
    }

}
