/*
 * Contract for a screen that receives a list of credit bill detail entries to show and can be told
 * to refresh its content.
 */
package com.misara.bill.view;

import com.misara.bill.model.entity.BillCreditDetailListRequestEntity;
import com.misara.home.MBaseView;

import java.util.List;

public interface BillDetailView extends MBaseView{
    void showCreditListData(List<BillCreditDetailListRequestEntity.BillCreditDetialEntity> billCreditDetailList);
    void freshContent();
}
