/*
 * Declares the data operations for the product detail screen; each network method returns the
 * library's RequestCall handle, and outcomes come back through presenter callbacks rather than
 * return values.
 */
package com.misara.product_detail.model;

import com.misara.entity.UserCertificaInfo;
import com.zhy.http.okhttp.request.RequestCall;

public interface ProductDetailModel {

    RequestCall loadRelativeInfo(String category_code);
    RequestCall requestForApplyLink(int autoId, int type,String productName);
    RequestCall applyTongji(int autoId);
    RequestCall loadAppConfigurationParameters();
    RequestCall loadBodyData(String product_id);
    RequestCall loadCommentAndRecomentData(String product_id);
    RequestCall loadCalculatorData(String monetary_unit,String loan_money,String loan_limit);
    RequestCall requestForApplyLinkItme(int autoId, int type, String productName);

    RequestCall requestCertificationData();

    /**
     * Unlike the other methods, it starts no request and returns a value held by the
     * implementation.
     */
    UserCertificaInfo getUserCertificaInfo();

}
