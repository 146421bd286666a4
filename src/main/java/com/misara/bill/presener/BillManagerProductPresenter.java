/*
 * Presenter contract for a paged bill product list: refresh, next page, and either a data page or
 * a no-data signal.
 */
package com.misara.bill.presener;

import com.misara.bill.model.entity.BillManagerProductListRequestEntity;
import com.misara.home.MBasePresenter;

public interface BillManagerProductPresenter extends MBasePresenter {

    //获取数据成功
    void switchProductListData(BillManagerProductListRequestEntity.DataBean data);

    //没有获取到数据
    void hasNoData();

    //刷新
    void refreshData();

    //加载下一页
    void loadNextPageData();

}
