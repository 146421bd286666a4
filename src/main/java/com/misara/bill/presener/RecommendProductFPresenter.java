/*
 * Declares the recommended product presenter: net-loan product pages arrive, empty results are
 * reported, and the next page or a refresh is requested.
 */
package com.misara.bill.presener;

import com.misara.home.MBasePresenter;
import com.misara.product.entity.ProductDaquanListRequestEntity;

public interface RecommendProductFPresenter extends MBasePresenter {
    void switchNetLoanRecomProductList(ProductDaquanListRequestEntity.ProductDaquanListEntity productDaquanListEntity);
    void hasNoData();
    void loadNextPage();
    void refreshData();
}
