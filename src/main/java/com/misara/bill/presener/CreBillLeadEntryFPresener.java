/*
 * Declares the credit card import entry presenter: it stores the page type, receives the
 * import-type list, loads and exposes the card-count data, and reloads the page.
 */
package com.misara.bill.presener;

import com.misara.bill.model.entity.BillCreditCardsNumsRequestEntity;
import com.misara.bill.model.entity.BillImportTypeDataRequestEntity;
import com.misara.home.MBasePresenter;

import java.util.List;

public interface CreBillLeadEntryFPresener extends MBasePresenter{
    /** 保存本页面的类型 */
    void saveData(int entryPageType);

    void switchLeadBillList(List<BillImportTypeDataRequestEntity.DataBean> dataList);

    void loadCardsNums();

    void switchCardsNums(BillCreditCardsNumsRequestEntity.DataBean cardsNum);

    BillCreditCardsNumsRequestEntity.DataBean getCardsNums();

    void refreshData();
}
