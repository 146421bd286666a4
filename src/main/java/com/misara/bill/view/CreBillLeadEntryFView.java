/*
 * Contract for a bill import list that shows import type entries, signals loading state and the
 * end of data, shows alerts and carries one handler that takes no arguments.
 */
package com.misara.bill.view;

import com.misara.bill.model.entity.BillImportTypeDataRequestEntity;
import com.misara.home.MBaseView;

import java.util.List;

public interface CreBillLeadEntryFView extends MBaseView {
    void initLoadStatus();
    void showLeadBillList(List<BillImportTypeDataRequestEntity.DataBean> list);
    void hasNoMoreData();
    void showAlertDialog(String msg);
    void dealMoxie();
}
