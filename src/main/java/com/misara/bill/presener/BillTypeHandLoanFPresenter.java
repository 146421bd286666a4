/*
 * Declares the loan entry presenter: platform list delivery, pickers for the current installment,
 * platform, total installments and repay day, saving the loan fields, and filling the view from an
 * existing loan record.
 */
package com.misara.bill.presener;

import com.misara.bill.model.entity.NetLoanProductPlatformsRequestEntity;
import com.misara.bill.model.entity.SingleLoanInfoEntity;
import com.misara.home.MBasePresenter;

import java.util.List;

public interface BillTypeHandLoanFPresenter extends MBasePresenter {

    void switchLoanPlatformList(List<NetLoanProductPlatformsRequestEntity.DataBean> dataList);
    void selectCurNum(int type);
    void selectPlatform();
    void selectTotalNum();
    void selectRepayDay();
    void commitSuccess(int billId);
    void commitSaveInfo(String loanName,String totalAmount,String amount,String endAmount,String declareTime,int platformId,int loanType,int isHasFuturesMoney);
    void saveData(int billId);
    void initViewData(SingleLoanInfoEntity.DataBean bean);
    int getPlatformId(int position);
}
