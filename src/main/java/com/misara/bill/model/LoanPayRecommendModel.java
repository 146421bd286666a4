/*
 * Declares one request that loads recommended products, with no paging argument.
 */
package com.misara.bill.model;

import com.zhy.http.okhttp.request.RequestCall;

public interface LoanPayRecommendModel {
    RequestCall loadLoanPayRecommendProducts();
}
