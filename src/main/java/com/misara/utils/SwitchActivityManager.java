/*
 * Static launchers that build Intents for the app's screens, so every caller uses the same extra
 * keys. The product detail screen gets product_id and user_id, and the two web screens get web_url
 * and web_title, plus phone_num, show_title_close or pageNum where a variant needs them. The
 * ForResult variants take an Activity and pass the request code to startActivityForResult, so the
 * result returns to that Activity. The main-screen launchers also set a transition animation, so
 * their Context must be an Activity.
 */
package com.misara.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.misara.activity.ApplyForProductActivity;
import com.misara.activity.H5linkActivity;
import com.misara.bill.SampleXXActivity;
import com.misara.product_detail.view.ProductDetailActivity;
import com.misara.sdzj.R;

public class SwitchActivityManager {
    /**
     * 跳入新的详情接口
     *
     * @param context
     * @param productId
     */
    public static void startProductDetailsActivity(Context context, String userName, String productId) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("product_id", productId);
        // The userName argument is stored under the user_id key, which is the key the detail
        // screen receives.
        intent.putExtra("user_id", userName);
        context.startActivity(intent);
    }

    /**
     * 跳入新的详情接口对应的带回调
     *
     * @param productId
     * @param code      回调标识
     */
    public static void startProductDetailsActivityForResult(Activity activity, String userName, String productId, int code) {
        Intent intent = new Intent(activity, ProductDetailActivity.class);
        intent.putExtra("product_id", productId);
        intent.putExtra("user_id", userName);
        // code comes back with the result so the caller can tell which launch it answers.
        activity.startActivityForResult(intent, code);
    }

    /**
     * 打开产品申请页面
     *
     * @param context
     * @param proct_name
     * @param url
     */
    public static void startApplyForProductActivity(Context context, String proct_name, String url) {
        Intent intent = new Intent(context, ApplyForProductActivity.class);
        intent.putExtra("web_url", url);
        intent.putExtra("web_title", proct_name);
        context.startActivity(intent);
    }

    /**
     * 打开非商品分享的H5
     *
     * @param url
     * @param title_name   标题
     * @param needHideShar 是否显示标题栏的关闭按钮
     */
    public static void startBannerH5LinkActivity(Context context, String title_name, String url, boolean needHideShar) {
        Intent intent = new Intent(context, H5linkActivity.class);
        intent.putExtra("web_url", url);
        intent.putExtra("web_title", title_name);
        // needHideShar is stored under show_title_close exactly as passed, with no inversion.
        intent.putExtra("show_title_close", needHideShar);
        context.startActivity(intent);
    }

    /**
     * 带回调功能的非商品分享的H5
     *
     * @param activity
     * @param title_name
     * @param url
     * @param code       回调标识
     */
    public static void startBannerH5LinkActivityForResult(Activity activity, String title_name, String url, int code) {
        // Unlike startBannerH5LinkActivity, this variant puts no show_title_close extra.
        Intent intent = new Intent(activity, H5linkActivity.class);
        intent.putExtra("web_url", url);
        intent.putExtra("web_title", title_name);
        activity.startActivityForResult(intent, code);
    }

    /**
     * 打开产品申请页面，并带上电话号码
     *
     * @param context
     * @param proct_name
     * @param url
     * @param phuone
     */
    public static void startApplyForProductActivity(Context context, String proct_name, String url, String phuone) {
        Intent intent = new Intent(context, ApplyForProductActivity.class);
        intent.putExtra("web_url", url);
        intent.putExtra("web_title", proct_name);
        // Same extras as the three-argument overload, plus phone_num.
        intent.putExtra("phone_num", phuone);
        context.startActivity(intent);
    }

    /**
     * 退出当前页面
     *
     * @param activity
     */
    public static void exitActivity(Activity activity) {
        activity.finish();
    }

    /**
     * 进入主页
     *
     * @param context
     */
    public static void startMainActivity(Context context) {
        // context must be an Activity: the cast on the next line throws ClassCastException for an
        // application or service Context.
        context.startActivity(new Intent(context, SampleXXActivity.class));
        ((Activity) context).overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }

    /**
     * 进入主页的指定页面
     *
     * @param context
     * @param pageNum 入口位置
     */
    public static void startMainActivity(Context context, int pageNum) {
        Intent intent = new Intent(context, SampleXXActivity.class);
        // pageNum travels under the key pageNum; the same Activity cast rule as the overload above
        // applies.
        intent.putExtra("pageNum", pageNum);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }



    /**
     * 信用卡申请链接，使用产品申请页面打开
     *
     * @param context
     * @param proct_name
     * @param url
     */
    public static void startCreditCardWebLinkActivity(Context context, String proct_name, String url) {
        // Credit card links reuse the product application screen with the same web_url and
        // web_title extras.
        startApplyForProductActivity(context, proct_name, url);
    }


}
