/*
 * Presenter contract for a product detail screen: it stores a product id, takes the title data and
 * returns the product id held in that data.
 */
package com.misara.bill.presener;

import com.misara.bill.model.entity.NetLoanProductDetailsTitleEntity;
import com.misara.home.MBasePresenter;

public interface BillProductDetailPresenter extends MBasePresenter {


    //保存产品id
    void saveData(int productId);

    //切换数据
    void switchNetLoanProductDetailsTitle(NetLoanProductDetailsTitleEntity.DataBean data);

    //获取数据中的对应的产品id
    int getBillProductId();
}
