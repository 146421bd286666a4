/*
 * Contract for a loan bill detail list that receives list entries, marks the entry at a position
 * as repaid, updates a bill's status by id and reports loading states.
 */
package com.misara.bill.view;

import com.misara.bill.model.entity.BillProductBillDetailRequestEntity;
import com.misara.home.MBaseView;

import java.util.List;

public interface BillProductDetailFView extends MBaseView {
    void showNetLoanBillDetialList(List<BillProductBillDetailRequestEntity.DataBean.ListBean> listBeen);
    void setRepaySuccess(int position);
    void updateBillById(int id, String status);
    void dataLoadFinish();
    void initLoadDataView();
}
