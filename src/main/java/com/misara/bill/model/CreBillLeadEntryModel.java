package com.misara.bill.model;

import com.zhy.http.okhttp.request.RequestCall;

/**
 * Banner and news-link lookups for the bill lead entry screen.
 */
public interface CreBillLeadEntryModel {
    /** 轮播banner */
    RequestCall loadImaCycleData();
    /** 获取appLink */
    RequestCall getAppLink(String newsId);
}
