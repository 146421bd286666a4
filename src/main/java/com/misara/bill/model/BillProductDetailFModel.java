package com.misara.bill.model;

import com.zhy.http.okhttp.request.RequestCall;

/**
 * Detail list, alert setting and repay requests, each taking the record id.
 */
public interface BillProductDetailFModel {
    /** 加载npl 详情列表数据 */
    RequestCall loadNetLoanBillDetialListData(int id, int pageIndex);

    /** 设置提醒 */
    RequestCall commitBillAlertInfo(int id, String amout);

    /** 立即还款 */
    RequestCall commitPayRequest(int id);
}
