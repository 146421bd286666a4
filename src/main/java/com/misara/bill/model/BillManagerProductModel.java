package com.misara.bill.model;

import com.zhy.http.okhttp.request.RequestCall;

/**
 * Single paged request, one call per pageIndex.
 */
public interface BillManagerProductModel {
    /** 虚借npl 列表数据 */
    RequestCall loadBillProductList(int pageIndex);
}
