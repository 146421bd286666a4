/*
 * Actions of the credit card reminder editor: deleting takes a click and then a confirmation, and
 * saving sends the bill and repayment settings.
 */
package com.misara.bill.presener;

import android.content.Intent;

import com.misara.home.MBasePresenter;

public interface BillAutoCreAlertPresener extends MBasePresenter {

    //点击删除
    void deleteClicked();

    //点击删除后点击确认
    void deleteClickedOk();

    //删除成功

    void deleteSuccess();

    //点击保存
    void saveClicked(int billSet, int repaySet);

    //保存数据
    void saveData(Intent intent);

    //保存成功
    void saveSuccess();
}
