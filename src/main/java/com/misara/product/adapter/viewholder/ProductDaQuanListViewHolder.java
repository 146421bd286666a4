/*
 * Footer row for a product list that switches between loading, finished and no-network states by
 * toggling the visibility of its bound layouts. The constructor inflates the footer layout and
 * binds the views before any field is touched, then writes a product count of zero. loadFinish
 * chooses the VIP or non-VIP finished layout from the flag set by setVip, so setVip has to be
 * called before loadFinish for the right one to show. setNetStatus remembers the previous network
 * state, so coming back online shows a tap-to-reload prompt instead of resuming loading on its
 * own.
 */
package com.misara.product.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misara.adapter.MCustomFooterRVAdapter;
import com.misara.sdzj.R;

import java.util.Locale;

public class ProductDaQuanListViewHolder extends MCustomFooterRVAdapter.BaseFooterViewHolder {

    @BindView(R.id.loding_layout)
    View lodingLayout;           //加载布局

    @BindView(R.id.finish_layout)
    View finishLayout;           //加载完成布局

    @BindView(R.id.vip_finish)
    View vipFinishLayout;        //vip布局

    @BindView(R.id.normal_finish)
    View normalFinishLayout;     //非vip布局

    @BindView(R.id.product_nums)
    TextView productNumbers;     //产品数量

    @BindView(R.id.no_network_layout)
    View noNetLayout;           //无网络

    @BindView(R.id.no_net_text)
    TextView noNetText;         //无网络显示文字

    @BindView(R.id.vip_finish_text)
    TextView vipFinishText;         //vip加载完显示文字

    /**
     * Starts as true, so a first setNetStatus(true) changes nothing and does not show the reload
     * prompt.
     */
    private boolean isNet = true;   //是否有网络
    private boolean isVip;


    public ProductDaQuanListViewHolder(Context context, RecyclerView parent) {
        super(LayoutInflater.from(context).inflate(R.layout.footer_daquan_list, parent, false));
        ButterKnife.bind(this, itemView);
        // Relies on productNumbers being bound, so it must come after ButterKnife.bind.
        setProductNumbers(0);
    }

    public void setVip(boolean isVip) {
        this.isVip = isVip;
    }

    @Override
    public void loadFinish() {
        lodingLayout.setVisibility(View.GONE);
        finishLayout.setVisibility(View.VISIBLE);
        noNetLayout.setVisibility(View.GONE);
        // The VIP flag decides which finished layout shows; the two are always set to opposite
        // visibilities.
        if (isVip){
            vipFinishLayout.setVisibility(View.VISIBLE);
            normalFinishLayout.setVisibility(View.GONE);
        }else {
            vipFinishLayout.setVisibility(View.GONE);
            normalFinishLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loading() {
        lodingLayout.setVisibility(View.VISIBLE);
        finishLayout.setVisibility(View.GONE);
        noNetLayout.setVisibility(View.GONE);
    }

    /**
     * 设置产品数量
     * @param count   产品数
     */
    public void setProductNumbers(final int count) {
        // The count goes in as bold coloured HTML inside the sentence, e.g. count 12 shows the
        // number 12 highlighted; Locale.CHINA fixes how %d is formatted.
        productNumbers.setText(Html.fromHtml(String.format(Locale.CHINA, "立即开通会员，看VIP专属<b><font color='#c99e61'>%d</font></b>款产品", count)));
    }

    /**
     * vip加载完显示文字
     *
     * @param text  文字
     */
    public void setVipLoadAllProductsText(String text) {
        // Null or empty text leaves the text already in the layout in place.
        if (!TextUtils.isEmpty(text)) {
            vipFinishText.setText(text);
        }
    }

    public void setApplyVipClickListener(View.OnClickListener clickListener) {
        normalFinishLayout.setOnClickListener(clickListener);
    }

    /**
     * 设置网络状态
     */
    public void setNetStatus(boolean isNet) {
        // Offline hides both the loading and finished layouts, so only the no-network layout is
        // visible.
        if (isNet == false) {   //无网络显示无网络布局
            lodingLayout.setVisibility(View.GONE);
            finishLayout.setVisibility(View.GONE);
            noNetLayout.setVisibility(View.VISIBLE);
            noNetText.setText("网络不是太好");
        } else {
            // Only the change from offline to online shows the prompt; online to online leaves the
            // layouts as they are, and loading must then be restarted by the caller, e.g. from the
            // no-net click listener.
            if (!this.isNet && isNet == true) {  //当网络由无到有时显示重新加载提示 让用户手动点击加载
                lodingLayout.setVisibility(View.GONE);
                finishLayout.setVisibility(View.GONE);
                noNetLayout.setVisibility(View.VISIBLE);
                noNetText.setText("点我重新加载");
            }
        }
        // Stored after the checks, because the branch above compares against the previous value.
        this.isNet = isNet;
    }

    /**
     * 设置无网络布局点击事件
     */
    public void setNoNetClickListener(View.OnClickListener listener) {
        noNetLayout.setOnClickListener(listener);
    }
}
