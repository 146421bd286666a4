package com.misara.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.misara.api.ApiService;
import com.misara.base.BaseWebViewActivity;
import com.misara.entity.NewsByIdDataEntity;
import com.umeng.analytics.MobclickAgent;

import okhttp3.Call;

/**
 * Handles a banner tap: counts it under the given umeng event, then opens what the banner's link
 * names: a web link (H5 page), "chanpindaquan" or "wode" (main pages), "zixun" + news id (the news
 * page the server gives for that id) or a product id (that product's detail page).
 */
public class BannerClickedEventDealUtils {
    private Activity activity;
    private NetQueueManager netQueueManager;

    /**
     * netQueueManager may be null; the news requests are then kept in a queue of its own.
     */
    public BannerClickedEventDealUtils(Activity activity, NetQueueManager netQueueManager) {
        this.activity = activity;
        this.netQueueManager = netQueueManager != null ? netQueueManager : new NetQueueManager();
    }

    public void onClickedDeal(String umengEvent, String appLink, final String title) {
        MobclickAgent.onEvent(activity, umengEvent);
        if (TextUtils.isEmpty(appLink)) {
            return;
        }
        if (appLink.startsWith("http")) {
            SwitchActivityManager.startBannerH5LinkActivity(activity, title, appLink, true);
        } else if (appLink.equals("chanpindaquan")) {
            SwitchActivityManager.startMainActivity(activity, 1);
        } else if (appLink.equals("wode")) {
            SwitchActivityManager.startMainActivity(activity, 4);
        } else if (appLink.startsWith("zixun")) {
            final String newsId = appLink.replace("zixun", "");
            netQueueManager.addToQueue(ApiService.getInstance().getNewsById(Integer.parseInt(newsId), new MRequestCallback<NewsByIdDataEntity>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(NewsByIdDataEntity response, int id) {
                    if (response.getError_code() == 0 && response.getData() != null) {
                        Intent intent = new Intent(activity, BaseWebViewActivity.class);
                        intent.putExtra("web_url", response.getData().getFooter_img_h5_link());
                        intent.putExtra("web_title", title);
                        intent.putExtra("is_share", "1");
                        intent.putExtra("news_id", newsId);
                        intent.putExtra("sign", response.getData().getSign());
                        intent.putExtra("ban", 2);
                        activity.startActivity(intent);
                    }
                }
            }));
        } else if (TextUtils.isDigitsOnly(appLink)) {
            SwitchActivityManager.startProductDetailsActivity(activity, ConfigUtils.getUserId(activity, ""), appLink);
        }
    }

    /** Cancels the news requests still under way. */
    public void removeAllNetTask() {
        netQueueManager.removeAll();
    }
}
