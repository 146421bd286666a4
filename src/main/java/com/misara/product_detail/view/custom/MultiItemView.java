/*
 * Builds a two-part cost breakdown from a ProductCostBean: inflateData puts the cost list into the
 * upper section and the total list into the lower section, with each row a CostDetailItemView.
 * Upper rows use two resource colors and text size 13, and lower rows use white text at size 14.
 * Lower rows whose key contains 逾期费 are handed to setExpireItem, and a description row follows the
 * last total. The section containers and the hide button come from the layout inflated at
 * construction, and setHideListener wires that button.
 */
package com.misara.product_detail.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misara.product_detail.bean.ProductCostBean;
import com.misara.sdzj.R;

import java.util.List;

public class MultiItemView extends RelativeLayout {

    private LinearLayout mMultiItemView;
    private TextView mHideBtn;
    private LinearLayout mAboveContent;
    private LinearLayout mBelowContent;
    /**
     * The text sizes are read when each row is built, so a change affects only rows added
     * afterwards.
     */
    private int mAboveTextSize = 13;
    private int mBelowTextSize = 14;

    public MultiItemView(Context context) {
        super(context);
        initView();
    }

    public MultiItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MultiItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {

        mMultiItemView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.multi_item_view, this, false);
        mHideBtn = (TextView) mMultiItemView.findViewById(R.id.tv_hide_btn);
        mAboveContent = (LinearLayout) mMultiItemView.findViewById(R.id.ll_item_content_above);
        mBelowContent = (LinearLayout) mMultiItemView.findViewById(R.id.ll_item_content_below);
        addView(mMultiItemView);
        initListener();
    }

    private void initListener() {

    }

    public void setHideListener(View.OnClickListener listener) {
        mHideBtn.setOnClickListener(listener);
    }

    public void addAboveItem(String key, String value) {
        CostDetailItemView costDetailItemView = new CostDetailItemView(getContext());
        costDetailItemView.setItemKeyColor(getResources().getColor(R.color._aedoff));
        costDetailItemView.setItemValueColor(getResources().getColor(R.color.cde2ff));
        costDetailItemView.setItemTextSize(mAboveTextSize);
        costDetailItemView.setItemKeyText(key);
        costDetailItemView.setmItemValue(value);
        mAboveContent.addView(costDetailItemView);
    }

    public void addBelowItem(String key, String value) {
        CostDetailItemView costDetailItemView = new CostDetailItemView(getContext());
        //都采用白色
        costDetailItemView.setItemTextColor(getResources().getColor(R.color.white));
        costDetailItemView.setItemTextSize(mBelowTextSize);
        //key里包含逾期费的单独处理
        if (key.contains("逾期费")) {
            // setExpireItem receives both strings, so the plain key and value setters are skipped
            // for this row.
            costDetailItemView.setExpireItem(key, value);
        } else {
            costDetailItemView.setItemKeyText(key);
            costDetailItemView.setmItemValue(value);
        }
        mBelowContent.addView(costDetailItemView);
    }

    private void setAboveTextSize(int size) {
        mAboveTextSize = size;
    }

    private void setBelowTextSize(int size) {
        mBelowTextSize = size;
    }

    public void inflateData(ProductCostBean productCostBean) {
        ProductCostBean.DataBean dataBean = productCostBean.getData();
        // A null data object leaves both sections as they are. A null list inside it leaves only
        // its own section unchanged, because each inflate method checks its list.
        if (dataBean != null) {
            List<ProductCostBean.DataBean.CostBean> costBean = dataBean.getCost();
            List<ProductCostBean.DataBean.TotalBean> totalBean = dataBean.getTotal();
            inflateAboveData(costBean);
            inflateBelowData(totalBean);
        }
    }

    private void inflateBelowData(List<ProductCostBean.DataBean.TotalBean> totalBean) {
        if (totalBean != null) {
            // Clearing happens only for a non-null list. An empty list clears the section, and
            // because the loop never runs, no description row is added.
            mBelowContent.removeAllViews();
            for (int i = 0; i < totalBean.size(); i++) {
                // The name and value are trimmed, so a null in either throws a
                // NullPointerException.
                addBelowItem(totalBean.get(i).getName().trim(), totalBean.get(i).getValue().trim());
                // The description row goes in only after the last total. For example, with three
                // totals it is added after the row for index 2 and ends the section.
                if (i == totalBean.size() - 1) {
                    addDiscription();
                }
            }
        }
    }

    private void addDiscription() {
        CostDetailItemView costDetailItemView = new CostDetailItemView(getContext());
        costDetailItemView.setItemTextColor(getResources().getColor(R.color.white));
        costDetailItemView.setItemTextSize(mBelowTextSize);
        costDetailItemView.addDescription();
        mBelowContent.addView(costDetailItemView);
    }

    private void inflateAboveData(List<ProductCostBean.DataBean.CostBean> costBean) {
        if (costBean != null) {
            mAboveContent.removeAllViews();
            for (int i = 0; i < costBean.size(); i++) {
                addAboveItem(costBean.get(i).getName().trim(), costBean.get(i).getValue().trim());
            }
        }
    }

}
