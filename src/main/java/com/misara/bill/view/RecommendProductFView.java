/*
 * Contract for a recommended product list that resets its view state, shows recommended product
 * entries and signals when loading has finished.
 */
package com.misara.bill.view;

import com.misara.home.MBaseView;
import com.misara.product.entity.ProductDaquanListRequestEntity;

import java.util.List;

public interface RecommendProductFView extends MBaseView{
    void initViewStatus();
    void dataLoadFinish();
    void showNetLoanRecomProductList(List<ProductDaquanListRequestEntity.ProductDaquanListEntity.ProductDaquanEntity> list);
}
