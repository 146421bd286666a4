/*
 * Shows one liked product and forwards taps on its apply button. setRecommendItemData stores the
 * bean, fills in the name and description and loads the logo with Glide. The click handler is set
 * up once at construction and reads whichever bean is stored at tap time. getProductId and
 * getProductName read the same bean and return "" before any data is set.
 */
package com.misara.product_detail.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.misara.product_detail.bean.ProductRelativeDataBean;
import com.misara.sdzj.R;

/**
 * One recommended product: logo, name and description, and an apply button that reports the
 * product's name, type, platform id and product id.
 */
public class ProductRecommendItem extends RelativeLayout {
    private ImageView mLogo;
    private TextView mName;
    private TextView mDesc;
    private ProductRelativeDataBean.DataBean.LikeListBean mData;
    private ProductRecommendItemClickListener mListener;

    public ProductRecommendItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // The layout is inflated with attachToRoot false and then added by addView, so its root
        // becomes the only child of this view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_product_recommend_item, this, false);
        mLogo = (ImageView) view.findViewById(R.id.iv_recommend_logo);
        mName = (TextView) view.findViewById(R.id.tv_recommend_name);
        mDesc = (TextView) view.findViewById(R.id.tv_recommend_desc);
        view.findViewById(R.id.tv_recommend_apply).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before both the data and a listener are set does nothing.
                if (mListener != null && mData != null) {
                    // The arguments go in this order: product name, type_nid, platform id, product
                    // id.
                    mListener.onProductRecommendItemClicked(mData.getPlatform_product_name(), mData.getType_nid(),
                            mData.getPlatform_id(), mData.getPlatform_product_id());
                }
            }
        });
        addView(view);
    }

    public void setRecommendItemData(ProductRelativeDataBean.DataBean.LikeListBean data) {
        mData = data;
        // A null bean still replaces the old one, so later taps are ignored, but the texts and
        // logo already shown stay as they were.
        if (data == null) {
            return;
        }
        mName.setText(data.getPlatform_product_name());
        mDesc.setText(data.getProduct_introduct());
        // Glide shows product_default until the logo has loaded.
        Glide.with(getContext()).load(data.getProduct_logo()).placeholder(R.mipmap.product_default).into(mLogo);
    }

    public String getProductId() {
        return mData == null ? "" : String.valueOf(mData.getPlatform_product_id());
    }

    public String getProductName() {
        return mData == null ? "" : mData.getPlatform_product_name();
    }

    public void setProductRecommendItemClickListener(ProductRecommendItemClickListener listener) {
        this.mListener = listener;
    }

    public interface ProductRecommendItemClickListener {
        void onProductRecommendItemClicked(String productId, String productName, int item, int imgId);
    }
}
