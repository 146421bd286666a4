package com.misara.bill.model;

import com.zhy.http.okhttp.request.RequestCall;

/**
 * Single request for the detail title data of record id.
 */
public interface BillProductDetailModel {
    /** 加载虚借npl详情数据 */
    RequestCall loadNetLoanProductDetailsTitleData(int id);
}
