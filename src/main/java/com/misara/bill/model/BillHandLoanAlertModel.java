package com.misara.bill.model;

import com.zhy.http.okhttp.request.RequestCall;

/**
 * Single request: delete the record with this id and return the RequestCall built for it.
 */
public interface BillHandLoanAlertModel {
   RequestCall deleteCreCard(int id);
}
