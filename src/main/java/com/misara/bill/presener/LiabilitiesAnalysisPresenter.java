/*
 * Declares the liabilities analysis presenter: recommended product pages arrive, an empty result
 * is reported, and the next page is requested.
 */
package com.misara.bill.presener;

import com.misara.home.MBasePresenter;
import com.misara.product.entity.ProductDaquanListRequestEntity;

public interface LiabilitiesAnalysisPresenter extends MBasePresenter{
    void switchliabilitiesAnalysisRecomProductList(ProductDaquanListRequestEntity.ProductDaquanListEntity productDaquanListEntity);
    void hasNoData();
    void loadNextPage();
}
