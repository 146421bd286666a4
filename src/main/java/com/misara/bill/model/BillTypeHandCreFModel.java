package com.misara.bill.model;

import com.zhy.http.okhttp.request.RequestCall;

/**
 * Manual card form requests. The commit here takes no is_auto argument.
 */
public interface BillTypeHandCreFModel {
    /** 获取银行列表 */
    RequestCall loadBankList();
    /** 添加手动信用卡 */
    RequestCall commitCreditCardInfo(int id, String bank_id, String card_num, int bill_day, String repayment_date, String amount);
    /** 请求信用卡数量 */
    RequestCall loadBillCreditCardsNums();
}
