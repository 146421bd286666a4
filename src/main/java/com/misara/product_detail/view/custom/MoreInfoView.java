/*
 * Lists loan detail entries as MoreInfoItem rows inside a container from the inflated layout.
 * bindData clears the container and then either adds one row per entry in list order or, for an
 * empty list, fixes the inflated layout's height to 90 dp so the empty block still takes space.
 */
package com.misara.product_detail.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.misara.product_detail.bean.ProductBaseDataBean;
import com.misara.sdzj.R;
import com.misara.utils.ApkUtils;

import java.util.List;

public class MoreInfoView extends RelativeLayout {


    private RelativeLayout mMoreInfoView;
    private LinearLayout mContainer;

    public MoreInfoView(Context context) {
        super(context);
        initView();
    }

    public MoreInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MoreInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        mMoreInfoView = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_more_info, this, false);
        mContainer = (LinearLayout) mMoreInfoView.findViewById(R.id.ll_more_info_container);

        addView(mMoreInfoView);
    }

    public void bindData(List<ProductBaseDataBean.DataBean.LoanDetailBean> list) {
        // Clearing first means a repeated bind replaces the rows rather than appending to them.
        // The list must not be null, since size() is called on it.
        mContainer.removeAllViews();

        if (list.size() < 1) {

            setHeight();
        } else {

            for (ProductBaseDataBean.DataBean.LoanDetailBean bean : list) {
                MoreInfoItem item = new MoreInfoItem(getContext());
                item.setKeyAndValue(bean.getTitle(), bean.getContent());
                mContainer.addView(item);
            }
        }

    }

    //暂无更多信息，设置高度
    private void setHeight() {
        // The cast holds because the layout was inflated with this RelativeLayout as parent, so
        // its params are RelativeLayout.LayoutParams.
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) mMoreInfoView.getLayoutParams();
        layoutParams.height = ApkUtils.dip2px(getContext(), 90.0F);
        mMoreInfoView.setLayoutParams(layoutParams);
    }
}
