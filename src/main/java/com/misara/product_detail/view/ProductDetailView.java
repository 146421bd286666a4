/*
 * Declares the contract between product-detail logic and its screen, on top of MBaseView. The
 * getters hand back the current input as plain values: long amounts, an int term, a String product
 * id and boolean flags. The other methods push data in: comment and recommendation lists from
 * ProductRelativeDataBean, loan details from ProductBaseDataBean, a ProductCostBean, certification
 * info, display strings, or Intents for the screen to start. The interface sets no order of calls.
 */
package com.misara.product_detail.view;

import android.content.Intent;

import com.misara.entity.UserCertificaInfo;
import com.misara.home.MBaseView;
import com.misara.product_detail.bean.ProductBaseDataBean;
import com.misara.product_detail.bean.ProductCostBean;
import com.misara.product_detail.bean.ProductRelativeDataBean;

import java.util.List;

public interface ProductDetailView extends MBaseView {
    /**
     * getAmount and getAmountData both return long, and nothing in the interface ties them to the
     * same value, so each implementation defines both.
     */
    long getAmount();

    String getProductId();

    int getTermData();

    boolean hasComment();

    void initCommentData(ProductRelativeDataBean.DataBean commentData);

    void initRecoProductData(List<ProductRelativeDataBean.DataBean.LikeListBean> recoProducts);

    void initCertificationView(String certificationUrl);

    void startAcByIntent(Intent startIntent);

    void startCommentPage(Intent commentIntent);

    void initMoreInfoData(List<ProductBaseDataBean.DataBean.LoanDetailBean> loanDetailBean);

    void setCostDetailData(ProductCostBean productCostBean);

    void changeApplyBtn(boolean isEnable);

    void setSecretImageState(int isCheck);

    void setLastData();

    void setTitleText(String productName);

    void setTitleBtnEnable(boolean b);

    void setApplyBtnText(String applyText);

    void changeScreenLight();

    void changeScreenDark();

    void setFavoriteEnable(int isCheck);

    void setAmountState(int status);

    void setIntertRateDesc(String daysRate);

    long getAmountData();

    void toApplyItem(String console_pid, String bdfc_product_id, int productId, int productType);

    boolean needRequest();

    void toApply();

    void setPreferConViewStatu(int preferred, String isWhiteCustormer);

    void setAmountData(String dataText);

    void setHeadTermData(String dataText);

    void setFlowViewData(ProductBaseDataBean.DataBean loanDetail);

    void setBigData(ProductBaseDataBean.DataBean dataBean);

    void resetAmount(String amountData);

    void setHeadViewInitData(String pName, String loanMoneyNum, String loanCaulterNum, String loanFangshi);

    void viewCertificationInfo(UserCertificaInfo.DataBean info);
}
