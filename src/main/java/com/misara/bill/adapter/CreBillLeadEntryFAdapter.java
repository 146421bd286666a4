/*
 * Lists bill import sources with one row per entry showing a logo and a name. importType chooses
 * whether rows read the bank fields or the generic image link and name. There is no header row, so
 * adapter position and list index are the same, and a tap on a row reports that position to the
 * listener set with setOnItemClickListener. setImportType does not refresh anything, so rows
 * already bound keep the old fields until they are bound again.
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
import com.misara.bill.model.entity.BillImportTypeDataRequestEntity;
import com.misara.home.callback.RVOnItemClickListener;
import com.misara.sdzj.R;
import com.misara.utils.ApkUtils;

import java.util.Collection;

public class CreBillLeadEntryFAdapter extends MCustomFooterRVAdapter<BillImportTypeDataRequestEntity.DataBean> {
    public CreBillLeadEntryFAdapter(Context context, RecyclerView rvHome, BaseFooterViewHolder footerViewHolder) {
        super(context, rvHome, footerViewHolder);
    }

    /**
     * Type 0 reads bank_logo and bank_short_name, and type 1 reads image_link and name. Any other
     * value leaves a row's logo and text as they were.
     */
    private int importType=0;
    public void setImportType(int type){
        this.importType=type;
    }
    @Override
    public RecyclerView.ViewHolder onRVCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = getInflater().inflate(R.layout.item_crebillleadentry_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        // The listener is attached once per created row and asks for getAdapterPosition only when
        // tapped, so a recycled row reports its current position.
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null){

                    onItemClickListener.onItemClick(v,viewHolder.getAdapterPosition());

                }
            }
        });
        return viewHolder;
    }
    /**
     * This listener is separate from getRvOnItemClickListener, and while it is null, row taps do
     * nothing.
     */
    private RVOnItemClickListener onItemClickListener;
    public void setOnItemClickListener(RVOnItemClickListener listener){
        this.onItemClickListener=listener;
    }
    @Override
    protected void onRVBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ViewHolder) {
            ViewHolder holders = (ViewHolder) holder;
            BillImportTypeDataRequestEntity.DataBean billDataEntity = getDatas().get(position);
            // The margin is set on every bind and reset to 0 for other positions. Otherwise a
            // recycled first row would keep its top gap of ApkUtils.dip2px(10) when it is shown at
            // a later position.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holders.itemView.getLayoutParams();
            if(position==0){
                layoutParams.topMargin= ApkUtils.dip2px(holders.itemView.getContext(),10);
            }else {
                layoutParams.topMargin=0;
            }
            holders.itemView.setLayoutParams(layoutParams);
            holders.itemView.requestLayout();

            switch (importType){
                case 0:
                    holders.loadIma(billDataEntity.getBank_logo());
                    // The text is cleared when empty, so a recycled row does not keep the previous
                    // name.
                    if (!TextUtils.isEmpty(billDataEntity.getBank_short_name()))
                        holders.tvPlatform.setText(billDataEntity.getBank_short_name());
                    else
                        holders.tvPlatform.setText("");
                    break;
                case 1:
                    holders.loadIma(billDataEntity.getImage_link());
                    if (!TextUtils.isEmpty(billDataEntity.getName())){
                        holders.tvPlatform.setText(billDataEntity.getName());

                    } else {
                        holders.tvPlatform.setText("");
                    }


                    break;
            }

        }

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ic_logo)
        ImageView icLogo;
        @BindView(R.id.tv_platform)
        TextView tvPlatform;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }

        public void loadIma(String url) {
            // An empty url shows the default logo instead of whatever the view showed before.
            if(!TextUtils.isEmpty(url)){

                // For a non-empty url, the default logo shows while the image loads and again if
                // the load fails.
                Glide.with(icLogo.getContext()).load(url).placeholder(R.mipmap.product_default).error(R.mipmap.product_default).into(icLogo);
            } else {
                Glide.with(icLogo.getContext()).load(R.mipmap.product_default).into(icLogo);
            }
        }
    }
    /**
     * Adds to the current entries rather than replacing them, then redraws every row.
     */
    public void addAll(Collection<BillImportTypeDataRequestEntity.DataBean> uploadInfoEntities) {
        getDatas().addAll(uploadInfoEntities);
        notifyDataSetChanged();
    }
    /**
     * Both bounds are checked, so -1, which getAdapterPosition returns for a row no longer in the
     * adapter, yields null instead of an exception.
     */
    public BillImportTypeDataRequestEntity.DataBean getItem(int position) {
        return position >= 0 && getDatas().size() > position ? getDatas().get(position) : null;
    }
    public void clear() {
        getDatas().clear();
        notifyDataSetChanged();
    }
}
