/*
 * Declares requests that submit an edited amount and period for a bill, and load the list data
 * used as a progress bar's scale.
 */
package com.misara.bill.model;

import com.zhy.http.okhttp.request.RequestCall;

public interface BillDetailModel {
    /** 提交结果--编辑 */
    RequestCall commitCreditBillDetail(String id, String amount, int period);
    /** 进度条标尺 */
    RequestCall loadCreditListData();
}
