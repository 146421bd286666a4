/*
 * Declares the requests a hand-entered credit card screen uses: loading banks, adding or editing a
 * card, loading one card by id, and deleting one.
 */
package com.misara.bill.model;

import com.zhy.http.okhttp.request.RequestCall;

public interface BillHandCreAlertModel {
    /** 获取银行列表 */
    RequestCall loadBankList();
    /** 添加/编辑 手动信用卡 */
    RequestCall commitCreditCardInfo(int id, String bank_id, String card_num, int bill_day, String repayment_date, String amount, int is_auto);
    /** 请求单个信用卡数据 */
    RequestCall loadSingleCreCardInfo(int id);
    /** 删除信用卡 */
    RequestCall deleteCreCard(int id);
}
