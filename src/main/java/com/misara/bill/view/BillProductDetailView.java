/*
 * Contract for a product detail screen that is given its title data and can be told to refresh the
 * title.
 */
package com.misara.bill.view;

import com.misara.bill.model.entity.NetLoanProductDetailsTitleEntity;
import com.misara.home.MBaseView;

public interface BillProductDetailView extends MBaseView {
    void initTitleData(NetLoanProductDetailsTitleEntity.DataBean netLoanProductDetailsTitleEntity);
    void refreshTitle();
}
