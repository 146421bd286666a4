/*
 * Builds a non-cancelable product recommendation dialog once, in the constructor, then fills it
 * from a network request keyed by an int label. The dialog is shown whether the request succeeds,
 * returns an empty list or fails. loadRecommendData clears the previous request through a
 * NetQueueManager and queues a new one. Its callback switches three views between the product list
 * and an empty-data view, then calls showDialog. Each product becomes a row built by getItemView,
 * and row clicks go to an optional ProductsRecommendCallback. Closing goes through
 * destoryDialogAndRealease, which clears the queue, drops the manager and dismisses the dialog.
 */
package com.misara.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.misara.api.ApiService;
import com.misara.product.entity.ProductDaquanListRequestEntity;
import com.misara.sdzj.R;
import com.misara.utils.ApkUtils;
import com.misara.utils.MRequestCallback;
import com.misara.utils.NetQueueManager;

import java.util.List;
import java.util.Locale;

import okhttp3.Call;

/**
 * 类描述：产品推荐对话框，初始化，产品加载
 *
 */

public class ProductsRecommendDialogUtil {

    private Context context;
    private LayoutInflater mInflater;
    /**
     * Built in initDialog and reused for every load; dismissing does not clear it, so the same
     * instance is shown again by the next load.
     */
    private Dialog dialog = null;
    private TextView tvTitle;
    private ImageView ivIconLogo;
    private LinearLayout productsContainer;
    /**
     * Holds the queued request. loadRecommendData creates it lazily and releaseResource sets it to
     * null, so a load after closing starts with a new manager.
     */
    private NetQueueManager netQueueManager = null;
    /**
     * Optional receiver of row and apply-button clicks; while it is null, clicks do nothing.
     */
    private ProductsRecommendCallback productsRecommendCallback = null;

    /**
     * This container and the logo are visible only when at least one product loaded, and
     * nullDataView is visible otherwise; every branch in the load callback sets all three
     * together.
     */
    private View layoutDataContainer;
    private View nullDataView;

    /**
     * The field is read at click time, so setting or replacing the callback after rows are built
     * still takes effect for those rows.
     */
    public void setProductsRecommendCallback(ProductsRecommendCallback productsRecommendCallback) {
        this.productsRecommendCallback = productsRecommendCallback;
    }

    public ProductsRecommendDialogUtil(Context paramContext) {
        this.context = paramContext;
        this.mInflater = LayoutInflater.from(paramContext);
        // The dialog views must exist before any load callback sets their visibility, so this runs
        // at construction.
        this.initDialog();
    }

    /**
     * Dialog初始化
     */
    private void initDialog() {
        //对话框初始化
        if (this.dialog == null) {
            dialog = new Dialog(context, R.style.LoginDialogTheme);
            // Inflated with a null root, so the layout params given to setContentView below are
            // the ones that apply.
            View view = mInflater.inflate(R.layout.view_products_recommend_dialog, null);
            tvTitle = (TextView) view.findViewById(R.id.tv_title_product_recommend);
            ivIconLogo = (ImageView) view.findViewById(R.id.iv_icon_logo_products_recommend);
            productsContainer = (LinearLayout) view.findViewById(R.id.container_product_recommend);
            layoutDataContainer = view.findViewById(R.id.layout_product_recommend);
            nullDataView = view.findViewById(R.id.null_data_products_recommend);
            view.findViewById(R.id.btn_close_products_recommend).setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // Acts only while the dialog is showing, releasing the queued request and then
                    // dismissing.
                    if (dialog != null && dialog.isShowing()) {
                        destoryDialogAndRealease();
                    }
                }
            });
            // Full width, with the height wrapping the product list.
            dialog.setContentView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // Neither the back key nor an outside touch closes the dialog. Closing goes through
            // the close button or a caller of destoryDialogAndRealease, and both release the
            // request.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }
    }

    /**
     * 加载产品数据，绑定 label
     *
     * @param label 标签
     */
    public void loadRecommendData(int label) {
        // Clears whatever an earlier load queued before adding the new request; an exception here
        // is only logged and the load continues.
        try {
            if (netQueueManager != null) {
                netQueueManager.removeAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Needed because releaseResource sets the manager to null after each close.
        if (netQueueManager == null) {
            netQueueManager = new NetQueueManager();
        }
        netQueueManager.addToQueue(ApiService.getInstance()
                .getMatchProductsByLable(
                        new MRequestCallback<ProductDaquanListRequestEntity>() {

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // On a request error the empty view replaces the list, and the
                                // dialog still appears so the user sees the empty state.
                                nullDataView.setVisibility(View.VISIBLE);
                                ivIconLogo.setVisibility(View.GONE);
                                layoutDataContainer.setVisibility(View.GONE);
                                showDialog();
                            }

                            @Override
                            public void onResponse(ProductDaquanListRequestEntity response, int id) {
                                // Any exception while reading the response, such as a null data
                                // object, falls into the empty-data state instead of leaving stale
                                // views.
                                try {
                                    List<ProductDaquanListRequestEntity.ProductDaquanListEntity.ProductDaquanEntity> productList
                                            = response.getData().getList();
                                    // One or more products show the list. A null or empty list
                                    // shows the empty view.
                                    if (productList != null && productList.size() >= 1) {
                                        nullDataView.setVisibility(View.GONE);
                                        ivIconLogo.setVisibility(View.VISIBLE);
                                        layoutDataContainer.setVisibility(View.VISIBLE);
                                        addItemViews(productList);
                                    } else {
                                        nullDataView.setVisibility(View.VISIBLE);
                                        ivIconLogo.setVisibility(View.GONE);
                                        layoutDataContainer.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    nullDataView.setVisibility(View.VISIBLE);
                                    ivIconLogo.setVisibility(View.GONE);
                                    layoutDataContainer.setVisibility(View.GONE);
                                }
                                // Runs for both outcomes and after the catch, so a response always
                                // shows the dialog.
                                showDialog();
                            }
                        }, label));
    }

    //添加产品
    private void addItemViews(List<ProductDaquanListRequestEntity.ProductDaquanListEntity.ProductDaquanEntity> productList) {
        // Removes rows from a previous load so repeated loads do not stack rows.
        productsContainer.removeAllViews();
        for (final ProductDaquanListRequestEntity.ProductDaquanListEntity.ProductDaquanEntity item : productList) {
            // A row hides its top divider only while the container has no children yet. For
            // example, three products give rows with the divider off, on, on.
            boolean isFirstItem = true;
            if (productsContainer.getChildCount() >= 1) isFirstItem = false;
            View view = getItemView(item, isFirstItem);
            productsContainer.addView(view);
        }
    }

    //获取产品子项View
    private View getItemView(final ProductDaquanListRequestEntity.ProductDaquanListEntity.ProductDaquanEntity item,
                             boolean isFirstItem) {
        View itemView = mInflater.inflate(R.layout.item_products_recommend, null);
        // Any failure while filling the row is logged, and the partly filled row is still
        // returned, so one bad item does not stop the rest of the list.
        try {
            View lineView = (View) itemView.findViewById(R.id.product_top_line);
            lineView.setVisibility(isFirstItem ? View.GONE : View.VISIBLE);
            ImageView productIcon = (ImageView) itemView.findViewById(R.id.product_icon);
            TextView productName = (TextView) itemView.findViewById(R.id.product_name);
            TextView applyNum = (TextView) itemView.findViewById(R.id.apply_num);
            TextView description = (TextView) itemView.findViewById(R.id.description);
            TextView amount = (TextView) itemView.findViewById(R.id.amount);
            final TextView tagname = (TextView) itemView.findViewById(R.id.tagname);
            ImageView img_producu_tag = (ImageView) itemView.findViewById(R.id.img_producu_tag);
            TextView rate = (TextView) itemView.findViewById(R.id.rate);
            ImageView img_producu_preference = (ImageView) itemView.findViewById(R.id.img_producu_preference);
            TextView tv_apply_new = (TextView) itemView.findViewById(R.id.tv_apply_new);
            // Tapping the apply button reports onItemApplyClick, while tapping elsewhere on the
            // row reports onItemViewClick, each with the same item.
            tv_apply_new.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (productsRecommendCallback != null) {
                        productsRecommendCallback.onItemApplyClick(item);
                    }
                }
            });
            itemView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (productsRecommendCallback != null) {
                        productsRecommendCallback.onItemViewClick(item);
                    }
                }
            });
            TextView loanSpeed = (TextView) itemView.findViewById(R.id.loanSpeed);
            //申请人数右侧留出边距
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) applyNum.getLayoutParams();
            lp.setMargins(0, 0, ApkUtils.dip2px(context, 15), 0);
            applyNum.requestLayout();

            // A null item leaves every field at the layout defaults, with only the divider and
            // listeners set.
            if (item != null) {
                // An empty logo URL uses the default drawable directly; a URL that fails to load
                // falls back to the same drawable through error().
                if (TextUtils.isEmpty(item.getProduct_logo()))
                    productIcon.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.product_default));
                else
                    Glide.with(context).load(item.getProduct_logo()).error(R.mipmap.product_default).into(productIcon);
                productName.setText(item.getPlatform_product_name());
                description.setText(item.getProduct_introduct());
                String tag_name = item.getTag_name();
                // The tag shows only when is_tag is nonzero and the name is not empty, so is_tag 1
                // with an empty name stays hidden.
                if (item.getIs_tag() == 0 || TextUtils.isEmpty(tag_name)) {
                    tagname.setVisibility(View.GONE);
                } else {
                    tagname.setVisibility(View.VISIBLE);
                    tagname.setText(tag_name);
                }

                // Empty values leave the layout's own text. For example, a count of "120" becomes
                // "120人今日申请".
                if (!TextUtils.isEmpty(item.getSuccess_count())) {
                    String countStr = String.format(Locale.CHINA, "%s人今日申请", item.getSuccess_count());
                    applyNum.setText(countStr);
                }
                if (!TextUtils.isEmpty(item.getQuota())) {
                    String quotaStr = String.format(Locale.CHINA, "%s", item.getQuota());
                    amount.setText(quotaStr);
                }
                if (!TextUtils.isEmpty(item.getLoan_speed())) {
                    String interest_rateStr = String.format(Locale.CHINA, "放款速度：%s", item.getLoan_speed());
                    loanSpeed.setText(interest_rateStr);
                }

                // Only 1 shows the VIP icon. 0 and any other value clear the image.
                int is_vip_product = item.getIs_vip_product();
                switch (is_vip_product) {
                    case 0:
                        img_producu_tag.setImageBitmap(null);
                        break;
                    case 1:
                        img_producu_tag.setImageResource(R.mipmap.icon_vip_product);
                        break;
                    default:
                        img_producu_tag.setImageBitmap(null);
                        break;
                }

                // Only 1 shows the preference marker, and any other value hides it.
                int isPreference = item.getIs_preference();
                if (isPreference == 0) {
                    img_producu_preference.setVisibility(View.GONE);
                } else if (isPreference == 1) {
                    img_producu_preference.setVisibility(View.VISIBLE);
                } else {
                    img_producu_preference.setVisibility(View.GONE);
                }

                // 1 labels the rate as monthly (月利率), and every other value labels it as daily
                // (日利率). For example, alg 2 with rate "0.05%" shows "日利率：0.05%".
                int interest_alg = item.getInterest_alg();
                switch (interest_alg) {
                    case 1:
                        //月利率
                        if (!TextUtils.isEmpty(item.getInterest_rate())) {
                            String interest_rateStr = String.format(Locale.CHINA, "月利率：%s", item.getInterest_rate());
                            rate.setText(interest_rateStr);
                        }
                        break;
                    default:
                        //日利率
                        if (!TextUtils.isEmpty(item.getInterest_rate())) {
                            String interest_rateStr = String.format(Locale.CHINA, "日利率：%s", item.getInterest_rate());
                            rate.setText(interest_rateStr);
                        }
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemView;
    }

    /**
     * 类描述：销毁对话框认且释放资源
     *
     */
    public void destoryDialogAndRealease() {
        // The release runs even when the dialog is not showing, so calling this also cancels a
        // pending load before it can show the dialog.
        releaseResource();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 显示对话框
     */
    private void showDialog() {
        try {
            // Skips show when the dialog is already visible, so a second response does not show it
            // twice; exceptions from show are only logged.
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 释放资源方法
     */
    private void releaseResource() {
        try {
            // Clears the queue and drops the manager. Any exception, including a manager already
            // set to null by an earlier release, is logged and not rethrown.
            netQueueManager.removeAll();
            netQueueManager = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //产品推荐对话框操作回调接口
    public interface ProductsRecommendCallback {
        /**
         * Called when the row body is tapped.
         */
        void onItemViewClick(ProductDaquanListRequestEntity.ProductDaquanListEntity.ProductDaquanEntity item);

        /**
         * Called when the row's apply button is tapped.
         */
        void onItemApplyClick(ProductDaquanListRequestEntity.ProductDaquanListEntity.ProductDaquanEntity item);
    }
}
