/*
 * Contract for a product list screen: it shows product entries or an empty view, and is told when
 * loading starts and when it finishes.
 */
package com.misara.bill.view;

import com.misara.bill.model.entity.BillManagerProductListRequestEntity;
import com.misara.home.MBaseView;

import java.util.List;

public interface BillManagerProductView extends MBaseView {
    void showProductListData(List<BillManagerProductListRequestEntity.DataBean.ListEntity> productEntity);
    void showEmptyView();
    void loadDataFinsh();
    void initLoadDataView();
}
