/*
 * Contract for manual card entry: it shows a titled picker of date strings at a position, shows
 * alerts, returns result Intents and has a commit step.
 */
package com.misara.bill.view;

import android.content.Intent;

import com.misara.home.MBaseView;

import java.util.List;

public interface BillTypeHandCreFView extends MBaseView {
    void showSelectPop(String title, List<String> date, int positon);
    void setResultData(Intent data);
    void commitCardInfo();
    void showAlertDia(String msg);
}
