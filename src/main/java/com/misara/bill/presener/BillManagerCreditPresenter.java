/*
 * Presenter contract for a paged credit card bill list: refresh, next page, and either a data page
 * or a no-data signal.
 */
package com.misara.bill.presener;

import com.misara.bill.model.entity.BillManagerCreditRequestEntity;
import com.misara.home.MBasePresenter;

public interface BillManagerCreditPresenter extends MBasePresenter {

    //获取数据成功
    void switchCreditListData(BillManagerCreditRequestEntity.DataBean data);

    //没有获取到数据
    void hasNoData();

    //刷新
    void refreshData();

    //加载下一页
    void loadNextPageData();

}
