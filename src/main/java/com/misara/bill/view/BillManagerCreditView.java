/*
 * Contract for a credit list screen that shows credit entries or an empty state, and is told when
 * loading starts and when it finishes.
 */
package com.misara.bill.view;

import com.misara.bill.model.entity.BillManagerCreditRequestEntity;
import com.misara.home.MBaseView;

import java.util.List;

public interface BillManagerCreditView extends MBaseView {
    void showCreditListData(List<BillManagerCreditRequestEntity.DataBean.ListBean> creditList);
    void loadDataFinish();
    void showEmptyView();
    void initLoadData();
}
