/*
 * Contract for the manual credit card editor. The view forwards the intent, date and bank clicks,
 * the form values and the delete steps. The bank list, card details and commit and delete success
 * come back through the other methods. start and the load status calls come from MBasePresenter.
 */
package com.misara.bill.presener;

import android.content.Intent;
import android.view.View;

import com.misara.bill.model.entity.SingleCreCardInfoEntity;
import com.misara.home.MBasePresenter;
import com.misara.home.model.entity.BankListRequestEntity;

import java.util.List;

public interface BillHandCreAlertPresener extends MBasePresenter {

    //保存数据
    void saveData(Intent intent);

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

    //单条信用卡的具体信息
    void switchSingleCreCardInfo(SingleCreCardInfoEntity.DataBean data);

    //删除按钮点击
    void deleteClicked();

    //点击确定按钮，删除该信用卡
    void deleteClickedOk();

    //删除成功
    void deleteSuccess();

    //表格数据检查
    void formDataCheck(String bankName,int bankId,String cardNum,String billDay,int remindSet,String billDate,String creditLine);


}
