/*
 * Contract for manual loan entry: it fills its fields from one loan's data, shows a repayment
 * picker at a position and alerts, returns a result Intent, commits saved data and exposes a
 * refresh hook.
 */
package com.misara.bill.view;

import android.content.Intent;

import com.misara.bill.model.entity.SingleLoanInfoEntity;
import com.misara.home.MBaseView;

import java.util.List;

public interface BillTypeHandLoanFView extends MBaseView {
    void showRepayDia(String msg, List<String> datalist, int position);
    void setResultData(Intent data);
    void showAlertDia(String msg);
    void initViewStatus(SingleLoanInfoEntity.DataBean dataBean);
    void commitSaveData();
    void hasNetRefresh();
}
