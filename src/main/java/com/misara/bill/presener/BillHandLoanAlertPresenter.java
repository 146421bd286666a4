/*
 * Presenter contract for deleting a loan bill: click, confirm with the bill id, success.
 */
package com.misara.bill.presener;

import com.misara.home.MBasePresenter;

public interface BillHandLoanAlertPresenter extends MBasePresenter {

    void deleteClickDeal();
    void deleteClickedOk(int billBillId);
    void deleteSuccess();


}
