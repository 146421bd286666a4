/*
 * Presenter contract for a paged list of loan bill details. It also stores an adjust value and
 * updates a bill's payment state by list position. A check-and-commit step leads to a success call
 * that carries the same position and next status.
 */
package com.misara.bill.presener;

import com.misara.bill.model.entity.BillProductBillDetailRequestEntity;
import com.misara.home.MBasePresenter;

public interface BillProductDetailFPresenter extends MBasePresenter {

    //加载下一次数据
    void loadNextPage();

    //没有获取到数据
    void hasNoData();

    //获取数据成功
    void switchNetLoanBillDetialList(BillProductBillDetailRequestEntity.DataBean data);

    //刷新
    void refreshData();

    //保存数据
    void saveData(int adjustValue);

    //调整已还款和预还款成功
    void paySuccess(int position);

    //已还款和预还款检查账目数据并提交更新账目信息数据
    void checkAndCommitBill(int position, String nextStatus);

    //更新账目数据成功，修改布局和显示文字
    void commitBillInfoSuccess(int position, String nextStatus);

    void checkAndCommitAlreadPayRequest(int position);







}
