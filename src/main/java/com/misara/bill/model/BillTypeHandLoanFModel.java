/*
 * Declares requests to load lending platforms, submit an npl entry with card, mobile, amount,
 * product and bill day, and load one entry for editing.
 */
package com.misara.bill.model;

import com.zhy.http.okhttp.request.RequestCall;

public interface BillTypeHandLoanFModel {

    /** 获取借款平台数据 */
    RequestCall loadLoanPlatformListDatas();
    /** 提交NPL信息 */
    RequestCall commitNetLoanInfo(String name, String bank_id, String card_num, String mobile, String amount, int product_id, int bill_day, int type);
    /** 请求编辑数据 */
    RequestCall loadSingleNetLoanInfo(int id);
}
