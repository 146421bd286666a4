/*
 * Contract for a loan-editing screen that can pass back a result Intent and show a delete dialog.
 */
package com.misara.bill.view;

import android.content.Intent;

import com.misara.home.MBaseView;

public interface BillHandLoanAlertView extends MBaseView {


    void setResultData(Intent data);

    void showDeleteDia();
}
