package com.misara.bill.model;

import com.zhy.http.okhttp.request.RequestCall;

/**
 * Card list request for the bill manager, returning the RequestCall built for it.
 */
public interface BillManagerCreditModel {
    /** 加载信用卡列表数据 */
    RequestCall loadCreditListData(int index);
}
