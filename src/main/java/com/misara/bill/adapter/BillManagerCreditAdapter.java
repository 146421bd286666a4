/*
 * Shows a list of credit-card bill entries in a RecyclerView, with a footer handled by the base
 * adapter. onRVCreateViewHolder inflates one row and wires a whole-row click to the base class's
 * item listener. onRVBindViewHolder fills the row from the entry at that position: a rounded
 * background colour, the watermark and logo images, bank name, card digits, repayment and bill
 * dates, and the status and refresh controls. A second listener, set through
 * setUpdateBillClickListener, receives taps on the refresh control only. addAll and clear change
 * the backing list and then redraw every row.
 */
package com.misara.bill.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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
import com.misara.bill.model.entity.BillManagerCreditRequestEntity;
import com.misara.home.callback.RVOnItemClickListener;
import com.misara.sdzj.R;

import java.util.List;
import java.util.Locale;

public class BillManagerCreditAdapter extends MCustomFooterRVAdapter<BillManagerCreditRequestEntity.DataBean.ListBean> {

    /**
     * Receives taps on updateBill; while it is null those taps do nothing.
     */
    private RVOnItemClickListener updateBillClickListener;

    public BillManagerCreditAdapter(Context context, RecyclerView recyclerView, BaseFooterViewHolder footerViewHolder) {
        super(context, recyclerView, footerViewHolder);
    }

    @Override
    public RecyclerView.ViewHolder onRVCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_billmanager_credit, parent, false);
        final BillManagerViewHolder viewHolder = new BillManagerViewHolder(view);
        // The listener is read at click time, so one set after rows were created still applies;
        // the position is also read at click time and can be RecyclerView.NO_POSITION while an
        // update is pending.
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
        if (holder instanceof BillManagerViewHolder) {
            final BillManagerViewHolder viewHolder = (BillManagerViewHolder) holder;
            final BillManagerCreditRequestEntity.DataBean.ListBean listBean = getDatas().get(position);
            // A non-empty colour is taken as hex digits without the leading hash, so "1A2B3C"
            // becomes "#1A2B3C"; a value Color.parseColor cannot read makes it throw
            // IllegalArgumentException.
            if(!TextUtils.isEmpty(listBean.getBank_bg_color())){
                GradientDrawable gd = new GradientDrawable();
                //设置背景颜色
                gd.setColor(Color.parseColor(String.format(Locale.CHINA,"#%s",listBean.getBank_bg_color())));
                // Both branches build a fresh drawable with the same corner radius, so only the
                // fill colour differs between rows.
                gd.setCornerRadius(20f);
                viewHolder.rootView.setBackground(gd);
            }else{
                GradientDrawable gd = new GradientDrawable();
                //设置背景颜色
                gd.setColor(viewHolder.itemView.getContext().getResources().getColor(R.color.app_primary_color));
                gd.setCornerRadius(20f);
                viewHolder.rootView.setBackground(gd);
            }

            // Both images are loaded on every bind, so an empty link clears the picture left by a
            // recycled row instead of keeping it.
            viewHolder.loadImgBack(listBean.getBank_watermark_link());
            viewHolder.loadLogo(listBean.getBank_logo());

            // Empty text fields are set to empty strings rather than skipped, because a recycled
            // holder would otherwise keep the old row's text.
            if (!TextUtils.isEmpty(listBean.getBank_short_name())) {
                viewHolder.productName.setText(listBean.getBank_short_name());
            } else {
                viewHolder.productName.setText("");
            }
            if (!TextUtils.isEmpty(listBean.getBank_credit_card_num())) {
                viewHolder.lastNumbers.setText(listBean.getBank_credit_card_num());
            } else {
                viewHolder.lastNumbers.setText("");
            }

            // A missing date shows the placeholder "--" after the label, so an empty repay time
            // gives "还款日:--".
            if (!TextUtils.isEmpty(listBean.getRepay_time())) {
                viewHolder.payTime.setText(String.format(Locale.CHINA,"还款日:%s", listBean.getRepay_time()));
            } else {
                viewHolder.payTime.setText(String.format(Locale.CHINA,"还款日:%s", "--"));
            }
            if (!TextUtils.isEmpty(listBean.getBank_bill_time())) {

                viewHolder.billTime.setText(String.format(Locale.CHINA,"账单日:%s", listBean.getBank_bill_time()));
            } else {
                viewHolder.billTime.setText(String.format(Locale.CHINA,"账单日:%s", "--"));
            }

            // A new listener replaces the old one on each bind; it reports getAdapterPosition at
            // click time, so it stays correct after rows move.
            viewHolder.updateBill.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (updateBillClickListener != null) {
                        updateBillClickListener.onItemClick(view, viewHolder.getAdapterPosition());
                    }
                }
            });


            // Only is_hidden equal to 1 shows the status label; INVISIBLE for other values keeps
            // its space, so the row layout does not shift.
            if(listBean.getIs_hidden() == 1){
                viewHolder.billStatusBtn.setVisibility(View.VISIBLE);

            }else{
                viewHolder.billStatusBtn.setVisibility(View.INVISIBLE);
            }

            // The name is cleared first because it is set again only in the imported case with a
            // non-empty name.
            viewHolder.usename.setText("");
            // A bank_is_import of 0 hides the refresh control and 1 shows it; any other value
            // leaves its visibility and enabled state as the holder last had them.
            switch (listBean.getBank_is_import()) {
                case 0:
                    viewHolder.updateBill.setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    viewHolder.updateBill.setVisibility(View.VISIBLE);
                    // Only button_sign 2 enables the control; any other sign, such as 1, leaves it
                    // visible but disabled.
                    switch (listBean.getButton_sign()) {

                        case 2:
                            viewHolder.updateBill.setEnabled(true);
                            break;
                        default:
                            viewHolder.updateBill.setEnabled(false);
                            break;
                    }
                    if (!TextUtils.isEmpty(listBean.getBank_name_on_card())) {
                        viewHolder.usename.setText(listBean.getBank_name_on_card());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Holds the row's views, which ButterKnife assigns by id in the constructor.
     */
    static class BillManagerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.product_icon)
        ImageView productIcon;
        @BindView(R.id.product_name)
        TextView productName;
        @BindView(R.id.last_numbers)
        TextView lastNumbers;
        @BindView(R.id.usename)
        TextView usename;
        @BindView(R.id.bill_status_btn)
        TextView billStatusBtn;
        @BindView(R.id.bill_time)
        TextView billTime;
        @BindView(R.id.pay_time)
        TextView payTime;
        @BindView(R.id.update_bill)
        TextView updateBill;
        @BindView(R.id.root_view)
        View rootView;
        @BindView(R.id.img_back)
        ImageView imgBack;

        BillManagerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        /**
         * Loads the watermark through Glide into imgBack, tied to the row's context; an empty url
         * sets a null bitmap instead.
         */
        public void loadImgBack(String url) {
            if (!TextUtils.isEmpty(url)) {
                Glide.with(itemView.getContext()).load(url).into(imgBack);
            } else {
                imgBack.setImageBitmap(null);
            }
        }
        public void loadLogo(String logo) {
            if (!TextUtils.isEmpty(logo)) {
                Glide.with(itemView.getContext()).load(logo).into(productIcon);
            } else {
                productIcon.setImageBitmap(null);
            }
        }

    }

    /**
     * Can be called at any time, because the row listeners read this field only when tapped.
     */
    public void setUpdateBillClickListener(RVOnItemClickListener updateBillClickListener) {
        this.updateBillClickListener = updateBillClickListener;
    }

    /**
     * Appends after the existing entries and redraws every row, not just the new range.
     */
    public void addAll(List<BillManagerCreditRequestEntity.DataBean.ListBean> list) {
        getDatas().addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Empties the backing list and redraws every row.
     */
    public void clear() {
        getDatas().clear();
        notifyDataSetChanged();
    }
}
