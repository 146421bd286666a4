/*
 * Declares the bill home list presenter: page and header data delivery, the page type, marking a
 * bill paid by list position, refreshing the list and header, and loading the next page from the
 * shown bill ids.
 */
package com.misara.bill.presener;

import com.misara.bill.model.entity.BillHomeTotalDataRequestEntity;
import com.misara.bill.model.entity.HomeBillListRequestEntity;
import com.misara.home.MBasePresenter;

import java.util.List;

public interface HomeBillListPresenter extends MBasePresenter {
    void switchPageData(HomeBillListRequestEntity.HomeBillListEntity homeBillListEntity);
    void switchHeaderData(BillHomeTotalDataRequestEntity.DataBean homeBillHeaderEntity);
    void savePageType(int pageType);
    void checkAndCommitAlreadPayRequest(int position);
    void paySuccess(int position);
    void refreshData();
    void refreshHeader();
    void loadNextPageData(List<Integer> billsIds);
    void hasNoData();
}
