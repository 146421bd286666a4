/*
 * Contract for a liabilities analysis screen that resets its view state, shows recommended product
 * entries and signals when loading finishes.
 */
package com.misara.bill.view;

import com.misara.home.MBaseView;
import com.misara.product.entity.ProductDaquanListRequestEntity;

import java.util.List;

public interface LiabilitiesAnalysisView extends MBaseView {
    void initViewStatus();
    void showLiabilitiesAnalysisRecomProductList(List<ProductDaquanListRequestEntity.ProductDaquanListEntity.ProductDaquanEntity> list);
    void dataLoadFinish();
}
