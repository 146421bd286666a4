/*
 * Declares the two requests behind a card alert screen: saving a card's bank and bill day, and
 * deleting it by id.
 */
package com.misara.bill.model;

import com.zhy.http.okhttp.request.RequestCall;

public interface BillAutoCreAlertModel {

    RequestCall saveCreCard(int id, int bank_id, int bill_day);

    RequestCall deleteCreCard(int id);
}
