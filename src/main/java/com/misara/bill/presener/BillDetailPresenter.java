/*
 * Contract for a credit card bill detail presenter: it gets the account list, refreshes it, checks
 * the repayment plan form and hears when that plan request succeeds.
 */
package com.misara.bill.presener;

import com.misara.bill.model.entity.BillCreditBillEditRequestEntity;
import com.misara.bill.model.entity.BillCreditDetailListRequestEntity;
import com.misara.home.MBasePresenter;

import java.util.List;

public interface BillDetailPresenter extends MBasePresenter {

    //获取数据成功
    void switchCreditListData(List<BillCreditDetailListRequestEntity.BillCreditDetialEntity> data);


    //刷新
    void refreshData();


    // 申请提供还款计划成功
    void commitBillDetailSuccess(BillCreditBillEditRequestEntity.DataBean data);

    // 表单数据检查通过,走提供还款计划接口
    void checkFormData(String accountNum, String date, int creditAccountId);



}
