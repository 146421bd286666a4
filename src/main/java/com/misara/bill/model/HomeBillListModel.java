/*
 * Declares requests for a page of bills filtered by ids and BILL_HOME_DATA_TYPE, for marking one
 * bill as repaid, and for loading header view data.
 */
package com.misara.bill.model;

import com.misara.api.ApiInterface;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.List;

public interface HomeBillListModel {
    /** 请求信用卡数据列表 */
    RequestCall loadData(List<Integer> ids, int pageIndex, ApiInterface.BILL_HOME_DATA_TYPE bill_home_type);

    /** 标记已还款 */
    RequestCall commitPayRequest(int id);

    /** 请求headerView数据 */
    RequestCall loadHeaderData();
}
