/*
 * Declares one request that loads a page of recommended products by index.
 */
package com.misara.bill.model;

import com.zhy.http.okhttp.request.RequestCall;

public interface RecommendProductFModel {
    //加载推荐产品列表
    RequestCall loadNetLoanRecomProductList(int pageIndex);
}
