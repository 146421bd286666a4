/*
 * Shows up to two recommended products under an animated GIF banner. Each ProductRecommendItem
 * reports clicks back through this view, which implements its listener and forwards the product
 * id, name, item and image id to the OnProductRecViewClickListener the host sets. Hosts can also
 * attach plain click listeners to each item, fill the items with data, and read back their id and
 * name by position 1 or 2. They can also hide the second item together with its divider.
 */
package com.misara.product_detail.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.misara.product_detail.bean.ProductRelativeDataBean;
import com.misara.sdzj.R;

public class ProductRecView extends RelativeLayout implements ProductRecommendItem.ProductRecommendItemClickListener {

    private View mProductRecView;
    private ProductRecommendItem mItem1;
    private ProductRecommendItem mItem2;
    private View mDivider;
    private ImageView gifView;
    OnProductRecViewClickListener mListener;

    public ProductRecView(Context context) {
        super(context);
        initView();
    }

    public ProductRecView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ProductRecView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        mProductRecView = LayoutInflater.from(getContext()).inflate(R.layout.view_product_recomend, this, false);
        gifView = (ImageView) mProductRecView.findViewById(R.id.iv_product_gif_view);
        mItem1 = (ProductRecommendItem) mProductRecView.findViewById(R.id.item1);
        // Registering this view on both items routes their clicks to
        // onProductRecommendItemClicked.
        mItem1.setProductRecommendItemClickListener(this);
        mItem2 = (ProductRecommendItem) mProductRecView.findViewById(R.id.item2);
        mItem2.setProductRecommendItemClickListener(this);
        mDivider = mProductRecView.findViewById(R.id.item_divider);
        // The same drawable serves as both the GIF source and the placeholder, so the image shows
        // before the animation is ready.
        Glide.with(getContext()).load(Integer.valueOf(R.mipmap.icon_product_detail_tuijian)).asGif().placeholder(R.mipmap.icon_product_detail_tuijian).into(gifView);
        addView(mProductRecView);
    }

    public void setVisible(int visibility) {
        setVisibility(visibility);
    }

    public void setItem1ClickListener(OnClickListener listener) {
        // This sets a view-level click listener on the item, separate from the recommendation
        // callback registered in initView.
        mItem1.setOnClickListener(listener);
    }

    public void setItem2ClickListener(OnClickListener listener) {
        mItem2.setOnClickListener(listener);
    }

    public void setItem1Data(ProductRelativeDataBean.DataBean.LikeListBean data) {
        mItem1.setRecommendItemData(data);
    }

    public void setItem2Data(ProductRelativeDataBean.DataBean.LikeListBean data) {
        mItem2.setRecommendItemData(data);
    }

    public String getItemId(int pos) {
        // Positions are 1-based: 1 and 2 map to the two items, and any other value returns an
        // empty string.
        if (pos == 1) {
            return mItem1.getProductId();
        } else if (pos == 2) {
            return mItem2.getProductId();
        } else {
            return "";
        }

    }

    public String getItemName(int pos) {
        // This uses the same 1-based mapping as getItemId and returns an empty string for other
        // positions.
        if (pos == 1) {
            return mItem1.getProductName();
        } else if (pos == 2) {
            return mItem2.getProductName();
        } else {
            return "";
        }
    }

    public void setItem2Visible(int visibility) {
        // The divider takes the same visibility, so hiding item 2 leaves no stray divider.
        mItem2.setVisibility(visibility);
        mDivider.setVisibility((visibility));
    }


    public interface OnProductRecViewClickListener {
        void onProductRecViewClick(String productId, String productName, int item, int imgId);
    }

    public void setOnProductRecViewClickListener(OnProductRecViewClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onProductRecommendItemClicked(String productId, String productName, int item, int imgId) {
        // With no listener set, the click is dropped.
        if (mListener != null) {
            mListener.onProductRecViewClick(productId, productName, item, imgId);
        }
    }
}
