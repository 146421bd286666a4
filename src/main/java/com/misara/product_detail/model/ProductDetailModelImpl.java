/*
 * Implements the product detail model by handing each request to the ApiService singleton with an
 * anonymous callback that checks the response codes and passes the outcome to the presenter given
 * at construction. Callers get back the RequestCall, while results arrive only through presenter
 * methods such as loadFinish, loadFailure and the on* data hooks. Besides the presenter, the only
 * state is the cached certification response. getUserCertificaInfo returns it only after
 * requestCertificationData has succeeded, so that request must run first.
 */
package com.misara.product_detail.model;

import android.text.TextUtils;

import com.misara.api.ApiService;
import com.misara.entity.OauthDataEntity;
import com.misara.entity.OauthEntity;
import com.misara.entity.RequestWrapEntity;
import com.misara.entity.ServerConfigurationParameterRequestEntity;
import com.misara.entity.UserCertificaInfo;
import com.misara.product_detail.bean.ProductBaseDataBean;
import com.misara.product_detail.bean.ProductCostBean;
import com.misara.product_detail.bean.ProductRelativeDataBean;
import com.misara.product_detail.presenter.ProductDetailPresenter;
import com.misara.utils.Constans;
import com.misara.utils.MRequestCallback;
import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Call;

/***
 * @function:商品详情Model实现类
 */
public class ProductDetailModelImpl implements ProductDetailModel {
    /**
     * Every callback calls this presenter with no null check, so the constructor must receive a
     * non-null presenter.
     */
    private ProductDetailPresenter mPresenter;

    public ProductDetailModelImpl(ProductDetailPresenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * Set only by a successful certification response and null until the first one; a later failed
     * request leaves the earlier value in place.
     */
    private UserCertificaInfo userCertificaInfo = null;

    @Override
    public RequestCall loadRelativeInfo(String category_code) {
        // Routes by code: error_code 0 delivers the bean, otherwise a getCode value of 1500
        // reports no data. Any other code produces no callback, and a network error reaches
        // onRequestRelativeError. Example: error_code 2 with code 1500 gives
        // onProductRelativeNoData.
        return ApiService.getInstance().getProductsParticularRequest(new MRequestCallback<ProductRelativeDataBean>() {

            @Override
            public void onError(Call call, Exception e, int id) {
                mPresenter.onRequestRelativeError();
            }

            @Override
            public void onResponse(ProductRelativeDataBean response, int id) {
                if (response.getError_code() == 0) {
                    mPresenter.onProductRelativeData(response);
                } else if (response.getCode() == 1500) {
                    mPresenter.onProductRelativeNoData();
                }
            }
        }, category_code);
    }

    /**
     * loadFinish runs first on both paths, so the loading state ends whatever happens. With
     * error_code 0, is_list 1 wins over any URL, and the page opens only when is_list differs from
     * 1 and the URL is non-empty. Data with is_list 0 and an empty URL therefore ends silently
     * after loadFinish.
     */
    @Override
    public RequestCall requestForApplyLink(final int autoId, final int type, final String productName) {
        // 请求链接
        return ApiService.getInstance().createLoanMoneyRequest(autoId, type, new MRequestCallback<OauthDataEntity>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mPresenter.loadFinish();
            }

            @Override
            public void onResponse(OauthDataEntity response, int id) {
                mPresenter.loadFinish();
                if (response.getError_code() == 0) {
                    OauthEntity income = response.getData();
                    if (income != null) {
                        if (income.getIs_list() == 1) {//需要显示推荐的产品列表
                            mPresenter.showRecommendProducts(autoId, productName);
                        } else if (!TextUtils.isEmpty(income.getUrl())) {//直接加载请求下来的H5链接
                            mPresenter.goApplyPage(response.getData().getUrl());
                        }
                    }
                } else {
                    mPresenter.loadFailure(response.getError_message());
                }
            }
        });
    }

    /**
     * Fire-and-forget: both callbacks are empty, so neither a failure nor a response reaches the
     * presenter.
     */
    @Override
    public RequestCall applyTongji(int autoId) {
        //进行申请统计
        return ApiService.getInstance().createApplyRequest(autoId, new MRequestCallback<RequestWrapEntity>() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(RequestWrapEntity response, int id) {
            }
        });
    }

    /**
     * A network error is ignored here; only a received response whose error_code is not 0 reaches
     * loadFailure.
     */
    @Override
    public RequestCall loadAppConfigurationParameters() {
        //请求配置表参数
        return ApiService.getInstance().getConfigurationParameters(new MRequestCallback<ServerConfigurationParameterRequestEntity>() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(ServerConfigurationParameterRequestEntity response, int id) {
                if (response.getError_code() == 0) {
                    Constans.MOXIE_APIKEY = response.getData().getScorpio().getAppkey();//设置魔蝎账号的APIKEY
                    Constans.PaiPaiDaiParameter.PRIVATE_KEY = response.getData().getPpd().getAppkey();//设置拍拍贷
                    // The static key fields are written before this callback, so anything the
                    // presenter does in response already sees the new values.
                    mPresenter.getAppCongurationSuccess();
                } else {
                    mPresenter.loadFailure(response.getError_message());
                }
            }
        });

    }
    //请求取详情页面的数据
    @Override
    public RequestCall loadBodyData(final String product_id) {
        // On the error path the error is reported before loadFinish, while the success path calls
        // loadFinish first. A getCode value of 1500 triggers both onProductNoData and loadFailure
        // with the server message. Any other non-zero error_code only calls loadFailure.
        return ApiService.getInstance().getProductsDetailRequest(new MRequestCallback<ProductBaseDataBean>() {

            @Override
            public void onError(Call call, Exception e, int id) {
                mPresenter.onRequestProductError();
                mPresenter.loadFinish();
            }

            @Override
            public void onResponse(ProductBaseDataBean response, int id) {
                mPresenter.loadFinish();
                if (response.getError_code() == 0) {
                    mPresenter.onProductData(response.getData());
                } else if (response.getCode() == 1500) {
                    mPresenter.onProductNoData();
                    mPresenter.loadFailure(response.getError_message());
                } else mPresenter.loadFailure(response.getError_message());
            }
        }, product_id);

    }
    // 请求推荐信息
        @Override
        public RequestCall loadCommentAndRecomentData(String category_code){

            // Uses the same endpoint as loadRelativeInfo, but success goes to
            // onCommentAndRecomentData, the no-data case shares onProductRelativeNoData, and
            // network errors are dropped.
            return ApiService.getInstance().getProductsParticularRequest(new MRequestCallback<ProductRelativeDataBean>() {

                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(ProductRelativeDataBean response, int id) {
                    if (response.getError_code() == 0) {
                        mPresenter.onCommentAndRecomentData(response);
                    } else if (response.getCode() == 1500) {
                        mPresenter.onProductRelativeNoData();
                    }
                }
            }, category_code);

        }
    // 计算金额
    @Override
    public RequestCall loadCalculatorData(String monetary_unit, String loan_money, String loan_limit) {
        // The three strings are passed on in this order after the callback. Here 1500 is read from
        // getError_code, so error_code 1500 hands the whole bean to onCostNoData, while other
        // codes and network errors produce no callback.
        return ApiService.getInstance().getProductsCalculatorRequest(new MRequestCallback<ProductCostBean>() {

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(ProductCostBean response, int id) {
                if (response.getError_code() == 0) {
                    mPresenter.onCostDetailResponse(response);
                } else if (response.getError_code()== 1500) {
                    mPresenter.onCostNoData(response);
                }
            }
        }, monetary_unit,loan_money, loan_limit);

    }
    //列表页面借款链接
    @Override
    public RequestCall requestForApplyLinkItme(final int autoId, final int type, final String productName) {
        // 请求链接
        return ApiService.getInstance().createLoanMoneyRequest(autoId, type, new MRequestCallback<OauthDataEntity>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mPresenter.loadFinish();
            }

            // Same routing as requestForApplyLink, except the URL branch also passes the product
            // name and autoId to goApplyPageItem.
            @Override
            public void onResponse(OauthDataEntity response, int id) {
                mPresenter.loadFinish();
                if (response.getError_code() == 0) {
                    OauthEntity income = response.getData();
                    if (income != null) {
                        if (income.getIs_list() == 1) {//需要显示推荐的产品列表
                            mPresenter.showRecommendProducts(autoId, productName);
                        } else if (!TextUtils.isEmpty(income.getUrl())) {//直接加载请求下来的H5链接
                            mPresenter.goApplyPageItem(income.getUrl(), productName, autoId);
                        }
                    }
                } else {
                    mPresenter.loadFailure(response.getError_message());
                }
            }
        });
    }

    @Override
    public RequestCall requestCertificationData() {
        // Success needs error_code 0 and non-null data. The full response is cached before the
        // view is shown, so getUserCertificaInfo already returns it during showCertificationView.
        // A network error only ends loading.
        return ApiService.getInstance().getUserCertificaInfo(new MRequestCallback<UserCertificaInfo>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mPresenter.loadFinish();
            }

            @Override
            public void onResponse(UserCertificaInfo response, int id) {
                mPresenter.loadFinish();
                if (response.getError_code() == 0 && response.getData() != null) {
                    userCertificaInfo = response;
                    mPresenter.showCertificationView(response.getData());
                } else {
                    mPresenter.loadFailure(response.getError_message());
                }
            }
        });
    }

    /**
     * Returns null until a certification request has succeeded.
     */
    @Override
    public UserCertificaInfo getUserCertificaInfo() {
        return userCertificaInfo;
    }
}
