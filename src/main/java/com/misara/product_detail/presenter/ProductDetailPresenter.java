/*
 * Defines the calls that drive the product detail screen: request triggers, on* hooks that receive
 * parsed responses, and navigation calls such as goApplyPage and showRecommendProducts. loadFinish
 * and loadFailure, which the model also calls, are inherited from MBasePresenter or its parents.
 */
package com.misara.product_detail.presenter;

import android.view.View;

import com.misara.entity.CollecIsFaEntity;
import com.misara.entity.UserCertificaInfo;
import com.misara.home.MBasePresenter;
import com.misara.product_detail.bean.ProductBaseDataBean;
import com.misara.product_detail.bean.ProductCostBean;
import com.misara.product_detail.bean.ProductRelativeDataBean;

public interface ProductDetailPresenter extends MBasePresenter {
    void requestRelativeData();
    void requestBaseData();


    void onRequestProductError();

    void onProductData(ProductBaseDataBean.DataBean dataBean);
    void onCommentAndRecomentData(ProductRelativeDataBean response);

    void onCostDetailResponse(ProductCostBean response);

    void onInputAmountComplete(String productId,String amount,String inputCode);


    void onApply();
    void onRequestRelativeError();

    void onProductRelativeData(ProductRelativeDataBean response);

    void onProductRelativeNoData();

    void onProductNoData();

    /**
     * Given the whole cost bean when the calculator response carries error_code 1500.
     */
    void onCostNoData(ProductCostBean response);

    void onMoreComment();


    void onSelectAmount(View v);
    void onSelectTerm(View v);
    void applyNow();
    /**
     * Receives the H5 URL when the apply-link data has an is_list other than 1 and a non-empty
     * URL.
     */
    void goApplyPage(String url);

    void setmNeedRefresh(boolean needRefresh);
    /***
     *
     * 收藏成功后请求得到的是否收藏
     * @param success_url */
    void onFavoriteSuc(CollecIsFaEntity success_url);
    /***
     *
     * 收藏失败的操作
     * @param errorTip */
    void onFavoriteFailed(String errorTip);


    void getAppCongurationSuccess();

    void onApplyItem(String url, String productName, int productId, int type);

    void applyNowItem(String url, String productName, int productId, int type);

    void goApplyPageItem(String url, String name, int productId);
    void destroy();

    /**
     * Called with the autoId and name that started an apply-link request when the returned data
     * has is_list equal to 1.
     */
    void showRecommendProducts(int autoId, String productName);

    void getCertificationData();

    void showCertificationView(UserCertificaInfo.DataBean data);

    @Override
    void start();
}
