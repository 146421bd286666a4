/*
 * Shows a product's bill installments in a RecyclerView with one header row at adapter position 0
 * and one row per bill after it, so the bill at list index i sits at adapter position i + 1.
 * Binding shows each bill's date, installment number and amount with the 元 suffix, plus a status
 * badge whose text, color, border and enabled state come from the bill status. Callers fill the
 * list with addAll and find bills by id with getBillIndexById. The update methods then change a
 * bill's amount or status in place and redraw the whole list.
 */
package com.misara.bill.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misara.adapter.MCustomFooterRVAdapter;
import com.misara.bill.model.entity.BillProductBillDetailRequestEntity;
import com.misara.sdzj.R;
import com.misara.utils.ApkUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class BillProductBillDetailAdapter extends MCustomFooterRVAdapter<BillProductBillDetailRequestEntity.DataBean.ListBean> {


    public BillProductBillDetailAdapter(Context context, RecyclerView rvHome, BaseFooterViewHolder footerViewHolder) {
        super(context, rvHome, footerViewHolder);
    }

    /**
     * Only TYPE_HEADER gets the header layout. Every other view type reaching this method,
     * including 1 and 0 from getItemViewType, is inflated as a bill detail row.
     */
    @Override
    public RecyclerView.ViewHolder onRVCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View itemView = null;
        if(viewType == TYPE_HEADER) {
            itemView = getInflater().inflate(R.layout.header_bill_detail_product, parent, false);
            holder = new BillHeaderViewHolder(itemView);
        }else {
            itemView = getInflater().inflate(R.layout.item_bill_productdetail, parent, false);
            holder = new BillDetailViewHolder(itemView);
        }
        return holder;
    }

    @Override
    protected void onRVBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BillDetailViewHolder) {
            final BillDetailViewHolder viewHolder = (BillDetailViewHolder) holder;
            // Position 0 is the header, so the bill index is one lower: adapter position 3 reads
            // getDatas().get(2).
            BillProductBillDetailRequestEntity.DataBean.ListBean listBean = getDatas().get(position - 1);
            //账单日期
            if (!TextUtils.isEmpty(listBean.getRepay_time())) {
                viewHolder.repayTime.setText(listBean.getRepay_time());
            } else {
                // The text is cleared rather than left alone, because the holder may be reused
                // from a row that showed another bill's date.
                viewHolder.repayTime.setText("");
            }

            //分期数
            if (!TextUtils.isEmpty(listBean.getPeriod_num())) {
                viewHolder.repayTerm.setText(listBean.getPeriod_num());
            } else {
                viewHolder.repayTerm.setText("");
            }

            //账单金额
            if (!TextUtils.isEmpty(listBean.getBill_money())) {
                String string = listBean.getBill_money();
                // A value of "1200.00" is shown as "1200.00元". The string is used as given, with
                // no number formatting at this point.
                viewHolder.repayMoney.setText(string.concat("元"));
            } else {
                viewHolder.repayMoney.setText("");
            }

            //账单状态
            viewHolder.initPayStatus(listBean.getBill_status());
            // The listener is set again on every bind and reads getAdapterPosition at click time.
            // It therefore reports the bill's current list index, which is the adapter position
            // minus the header. A badge disabled by initPayStatus does not respond to taps.
            viewHolder.repayStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getRvOnItemClickListener() != null) {
                        getRvOnItemClickListener().onItemClick(view, viewHolder.getAdapterPosition() - 1);
                    }
                }
            });
        }
    }

    /**
     * Holds one bill row's views. The ButterKnife bind in the constructor fills the four fields
     * before onRVBindViewHolder reads them.
     */
    class BillDetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.repay_time)
        TextView repayTime;
        @BindView(R.id.repay_term)
        TextView repayTerm;
        @BindView(R.id.repay_money)
        TextView repayMoney;
        @BindView(R.id.repay_status)
        TextView repayStatus;

        public BillDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Status 0 shows 待还款 (awaiting repayment) with a parsed color for text and border. Status
         * 2 shows 未还 (unpaid) in R.color.text_90, and 9 shows 已逾期 (overdue) with another parsed
         * color; all three stay enabled on a white rounded background. Status 1 shows 已还 (repaid),
         * disables the badge and swaps in an empty BitmapDrawable. Any other value changes
         * nothing, so a recycled holder keeps the previous bill's badge.
         */
        public void initPayStatus(int billStatus) {

            switch (billStatus) {
                case 0:
                    repayStatus.setEnabled(true);
                    repayStatus.setText("待还款");
                    repayStatus.setTextColor(Color.parseColor("#fe5c0d"));
                    GradientDrawable waitPay = new GradientDrawable();
                    waitPay.setColor(Color.WHITE);
                    waitPay.setCornerRadius(12);
                    // The corner radius 12 goes to setCornerRadius as raw pixels, while the stroke
                    // width of 1 is passed through ApkUtils.dip2px with the item's context.
                    waitPay.setStroke(ApkUtils.dip2px(itemView.getContext(), 1), Color.parseColor("#fe5c0d"));
                    repayStatus.setBackground(waitPay);
                    break;
                case 2:

                    repayStatus.setEnabled(true);
                    repayStatus.setText("未还");
                    repayStatus.setTextColor(itemView.getContext().getResources().getColor(R.color.text_90));
                    GradientDrawable overdueDay = new GradientDrawable();
                    overdueDay.setCornerRadius(12);
                    overdueDay.setColor(Color.WHITE);
                    overdueDay.setStroke(ApkUtils.dip2px(itemView.getContext(), 1), itemView.getContext().getResources().getColor(R.color.text_90));
                    repayStatus.setBackground(overdueDay);


                    break;
                case 9:
                    repayStatus.setEnabled(true);
                    repayStatus.setText("已逾期");
                    repayStatus.setTextColor(Color.parseColor("#d0021b"));
                    GradientDrawable overdueDays = new GradientDrawable();
                    overdueDays.setCornerRadius(12);
                    overdueDays.setColor(Color.WHITE);
                    overdueDays.setStroke(ApkUtils.dip2px(itemView.getContext(), 1), Color.parseColor("#d0021b"));
                    repayStatus.setBackground(overdueDays);
                    break;
                case 1:
                    repayStatus.setText("已还");
                    repayStatus.setEnabled(false);
                    repayStatus.setTextColor(itemView.getContext().getResources().getColor(R.color.text_90));
                    // An empty BitmapDrawable draws nothing, so the badge drops the bordered
                    // background a recycled row may still carry.
                    BitmapDrawable payFinish = new BitmapDrawable();
                    repayStatus.setBackgroundDrawable(payFinish);
                    break;

            }
        }
    }
    /**
     * The header row has no fields to fill, and onRVBindViewHolder skips it because it is not a
     * BillDetailViewHolder.
     */
    class BillHeaderViewHolder extends RecyclerView.ViewHolder {
        public BillHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * This value serves both as the header's view type and as the switch for its layout in
     * onRVCreateViewHolder, so it must differ from 1, the bill row type.
     */
    private static final int TYPE_HEADER = 2;

    @Override
    public int getItemViewType(int position) {

        // Position 0 is the header and positions 1 to size are bills. With 5 bills, position 6 and
        // beyond report 0.
        if (position == 0) {
            return TYPE_HEADER;

        } else if (position>0 && position <= getDatas().size()) {

                return 1;

        } else {
            return 0;
        }
    }

    /**
     * Returns 1, matching the single header row that sits ahead of the bills.
     */
    @Override
    public int getAddViewItem() {
        return 1;
    }

    /**
     * Appends after the existing bills without removing them, so call clear first to replace the
     * contents.
     */
    public void addAll(List<BillProductBillDetailRequestEntity.DataBean.ListBean> listBeans) {
        getDatas().addAll(listBeans);
        notifyDataSetChanged();
    }

    /**
     * clickPosition is a list index, as passed by the status badge's click listener, not an
     * adapter position. An index at or past the list size returns null.
     */
    public BillProductBillDetailRequestEntity.DataBean.ListBean getItem(int clickPosition) {
        return getDatas().size() > clickPosition ? getDatas().get(clickPosition) : null;
    }

    /**
     * amt is parsed with BigDecimal before the id is checked, so a null or non-numeric amt throws
     * even when no bill matches. The value is formatted to two decimals through double and
     * DecimalFormat: "88.5" becomes "88.50" and "100" becomes "100.00".
     */
    public void updateBillInfoById(int billId, String amt) {
        int position = getBillIndexById(billId);
        BigDecimal bigDecimal = new BigDecimal(amt);
        double v = bigDecimal.doubleValue();
         DecimalFormat decimalFormat=new DecimalFormat("0.00");
        String v1 = decimalFormat.format(v);
        if (position != -1) {

            BillProductBillDetailRequestEntity.DataBean.ListBean listBean = getDatas().get(position);

            listBean.setBill_money(v1);
            notifyDataSetChanged();

        }
    }

    /**
     * Linear search returning the list index of the first bill with this id, or -1 if none
     * matches. The result is a data index, so add 1 to get the adapter position.
     */
    public int getBillIndexById(int billid) {

        for (int i = 0; i < getDatas().size(); i++) {
            BillProductBillDetailRequestEntity.DataBean.ListBean listBean = getDatas().get(i);
            if (listBean.getId() == billid) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Marks the matching bill as status 1, which initPayStatus renders as repaid with a disabled
     * badge. An unknown id does nothing.
     */
    public void updateBillRepayById(int payBillid) {
        int position = getBillIndexById(payBillid);
        if (position != -1) {

            BillProductBillDetailRequestEntity.DataBean.ListBean listBean = getDatas().get(position);
            listBean.setBill_status(1);

            notifyDataSetChanged();

        }
    }

    /**
     * Removes every bill and redraws. After this, getBillIndexById returns -1 for any id until
     * addAll runs again.
     */
    public void clear() {
        getDatas().clear();
        notifyDataSetChanged();
    }
}
