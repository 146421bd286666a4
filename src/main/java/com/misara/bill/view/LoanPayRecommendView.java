/*
 * Contract for a loan payment recommendation screen that shows a list of product entries or an
 * empty view.
 */
package com.misara.bill.view;

import com.misara.bill.model.entity.BillLoanPayRequestEntity;
import com.misara.home.MBaseView;

import java.util.List;

public interface LoanPayRecommendView extends MBaseView {
    void showEmptyView();
    void showLoanPayProducts(List<BillLoanPayRequestEntity.DataBean> list);
}
