/*
 * Contract for the home bill list: it receives summary header data and list data separately, shows
 * loading, finished and empty states, and updates one item's status by position.
 */
package com.misara.bill.view;

import com.misara.bill.model.entity.BillHomeTotalDataRequestEntity;
import com.misara.bill.model.entity.HomeBillListRequestEntity;
import com.misara.home.MBaseView;

public interface HomeBillListView extends MBaseView {
    void initLoadData();
    void showHeaderData(BillHomeTotalDataRequestEntity.DataBean headerData);
    void showListData(HomeBillListRequestEntity.HomeBillListEntity homeBillListEntities);
    void loadDataFinish();
    void emptyShow();
    void updateBillStatus(int position);
}
