/*
 * Declares requests for a paged list of bill import sources by type, and for the credit card
 * count.
 */
package com.misara.bill.model;

import com.zhy.http.okhttp.request.RequestCall;

public interface CreBillLeadEntryFModel {
    /** 请求分别列表 */
    RequestCall loadLeadBillListData(int type, int pageIndex);

    /** 请求信用卡数量 */
    RequestCall loadCardNums();

}
