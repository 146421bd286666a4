/*
 * Declares one request that loads a page of recommended products by index.
 */
package com.misara.bill.model;

import com.zhy.http.okhttp.request.RequestCall;

public interface LiabilitiesAnalysisModel {
    RequestCall loadLiabilitiesAnalysisRecomProductListDatas(int pageIndex);
}
