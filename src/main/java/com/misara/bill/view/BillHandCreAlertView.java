/*
 * Contract for a card-editing screen: it is filled from one card's info, shows a picker of day
 * strings at a given position and a delete dialog with a message, and takes result Intents.
 */
package com.misara.bill.view;

import android.content.Intent;

import com.misara.bill.model.entity.SingleCreCardInfoEntity;
import com.misara.home.MBaseView;

import java.util.List;

public interface BillHandCreAlertView extends MBaseView {

    void initViewData(SingleCreCardInfoEntity.DataBean cardInfo);

    void showSelectPop(String stadtTime, List<String> dayList, int positon);

    void showDeleteDia(String msg);

    void setDataResult(Intent data);

    void setResultData(Intent data);
}
