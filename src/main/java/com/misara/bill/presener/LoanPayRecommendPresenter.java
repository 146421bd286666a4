/*
 * Declares the loan repayment recommendation presenter: product list delivery, empty-result
 * handling and refresh.
 */
package com.misara.bill.presener;

import com.misara.bill.model.entity.BillLoanPayRequestEntity;
import com.misara.home.MBasePresenter;

import java.util.List;

public interface LoanPayRecommendPresenter extends MBasePresenter {
    void switchLoanPayProducts(List<BillLoanPayRequestEntity.DataBean> dataList);
     void hasNoData();
    void refreshData();
}
