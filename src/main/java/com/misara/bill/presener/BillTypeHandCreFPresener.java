/*
 * Presenter contract for the manual credit card add form. Date and bank clicks open pickers, the
 * bank list arrives for the bank picker, and the form is checked before commit.
 * loadCardsaddCardSign, switchCardsNums and getCardsaddCardSign deal with
 * BillCreditCardsNumsRequestEntity data.
 */
package com.misara.bill.presener;

import android.view.View;

import com.misara.bill.model.entity.BillCreditCardsNumsRequestEntity;
import com.misara.home.MBasePresenter;
import com.misara.home.model.entity.BankListRequestEntity;

import java.util.List;

public interface BillTypeHandCreFPresener extends MBasePresenter {

    //点击还款日
    void payDateTimeClicked(View view);

    //点击账单日
    void orderDateTimeClicked(View view);

    //点击银行名称
    void bankNameClicked(View view);

    //银行列表数据
    void switchBankListData(List<BankListRequestEntity.DataBean> bankList);

    //提交成功

    void commitSuccess(int billSet, String repaySet);


    //表格数据检查
    void formDataCheck(String bankName, int bankId, String cardNum, String billDay, int remindSet, String billDate, String creditLine);

    void loadCardsaddCardSign();

    void switchCardsNums(BillCreditCardsNumsRequestEntity.DataBean data);

    int getCardsaddCardSign();




}
