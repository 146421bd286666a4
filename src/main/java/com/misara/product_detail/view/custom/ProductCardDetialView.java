/*
 * Renders a cost list as a stack of CostDetailItemView rows that share one text size and color,
 * ending with a description row. setTextSize and setTextColor override the defaults from initData
 * and take effect on the next setData call. setData rebuilds the rows for a non-empty list and
 * hides the whole view otherwise.
 */
package com.misara.product_detail.view.custom;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.misara.product_detail.bean.ProductCostBean;
import com.misara.sdzj.R;

import java.util.List;

public class ProductCardDetialView extends RelativeLayout {
    private Context mContext;
    private View rootView;
    private LinearLayout conDetial;
    private int textSize;
    private int textColor;

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public ProductCardDetialView(Context context) {
        // The shorter constructors chain down to the three-argument one, so initView runs once per
        // instance.
        this(context, null);

    }

    public ProductCardDetialView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductCardDetialView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    private void initView(Context mContext) {
        this.mContext = mContext;
        // With a null parent, the root's XML layout params are dropped, so addView gives it this
        // RelativeLayout's default wrap-content params.
        rootView = LayoutInflater.from(mContext).inflate(R.layout.product_card_detial_view_layout, null);
        conDetial = (LinearLayout) rootView.findViewById(R.id.con_detial);
        initData();
        initListener();
        addView(rootView);

    }

    private void initData() {
        textSize = 12;
        textColor = mContext.getResources().getColor(R.color._888888);

    }

    private void initListener() {

    }

    public void setData(List<ProductCostBean.DataBean.CostBean> costBeanList) {

        // Only a non-empty list clears and rebuilds the rows. A null or empty list sets this view
        // to GONE and leaves any existing rows in place.
        if (costBeanList != null && costBeanList.size() > 0) {
            conDetial.removeAllViews();
            notifyDataSetChanged(costBeanList);
        } else {
            ProductCardDetialView.this.setVisibility(GONE);
        }
    }

    private void notifyDataSetChanged(List<ProductCostBean.DataBean.CostBean> costBeanList) {

        for (int i = 0; i < costBeanList.size(); i++) {
            ProductCostBean.DataBean.CostBean costBean = costBeanList.get(i);
            CostDetailItemView costDetailItemView = new CostDetailItemView(mContext);
            // An empty or null name or value is skipped, so that side of the row keeps its default
            // text and gets no configured size or color.
            if (!TextUtils.isEmpty(costBean.getName())) {
                costDetailItemView.setItemKeyText(costBean.getName());
                costDetailItemView.setItemTextKeySize(textSize);
                costDetailItemView.setItemKeyColor(textColor);
            }

            if (!TextUtils.isEmpty(costBean.getValue())) {
                costDetailItemView.setmItemValue(costBean.getValue());
                costDetailItemView.setItemValueColor(textColor);
                costDetailItemView.seItemValueTextSize(textSize);
            }
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Every row gets weight 1, so the rows share any spare space in the container equally.
            llp.weight = 1;
            costDetailItemView.setLayoutParams(llp);

            conDetial.addView(costDetailItemView);
        }
        //添加底部描述信息

        CostDetailItemView costDetailItemView = new CostDetailItemView(mContext);
        // The description row is added after the loop on every rebuild and takes none of the
        // configured size or color.
        costDetailItemView.addDescription();
        costDetailItemView.setItemTextKeyNomal();
        conDetial.addView(costDetailItemView);


    }

}
