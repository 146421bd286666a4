/*
 * Presents a product detail screen: it turns view events into requests built by
 * ProductDetailModelImpl, which is given this presenter as its callback target, and pushes the
 * results back into ProductDetailView. start() queues three requests: a trial cost calculation
 * with amount and term "0", the base product data, and the comment and recommendation data. The
 * base-data callback caches the loan limits, type, platform id, name and mobile number that later
 * amount input, picker choices and apply flows read. Amount and term pickers share one lazily
 * built popup, and mCurrentPop, set before it opens, tells clickOk which field a choice belongs
 * to. Applying branches on Constans.IS_SHENHE and on the product's type_nid, and the first
 * completed apply re-requests base data once, guarded by mNeedRefresh.
 */
package com.misara.product_detail.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.umeng.analytics.MobclickAgent;
import com.misara.application.BaseApplication;
import com.misara.entity.CollecIsFaEntity;
import com.misara.entity.UserCertificaInfo;
import com.misara.product.entity.ProductDaquanListRequestEntity;
import com.misara.product.view.impl.NewCommentActivity;
import com.misara.product_detail.bean.ProductBaseDataBean;
import com.misara.product_detail.bean.ProductCostBean;
import com.misara.product_detail.bean.ProductRelativeDataBean;
import com.misara.product_detail.model.ProductDetailModel;
import com.misara.product_detail.model.ProductDetailModelImpl;
import com.misara.product_detail.view.ProductDetailView;
import com.misara.sdzj.R;
import com.misara.utils.ApkUtils;
import com.misara.utils.ConfigUtils;
import com.misara.utils.Constans;
import com.misara.utils.QuickLoginUtil;
import com.misara.utils.StringUtils;
import com.misara.utils.SwitchActivityManager;
import com.misara.widget.AmountMoneyPop;
import com.misara.widget.ProductsRecommendDialogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as the popup's dismiss listener and selection callback, so clickOk and sexdisdpop
 * reach this class from AmountMoneyPop.
 */
public class ProductDetailPresenterImpl implements ProductDetailPresenter, PopupWindow.OnDismissListener, AmountMoneyPop.HomePopInterface {

    private ProductDetailView mProductDetailView;
    /**
     * Created in the constructor with this presenter passed in, so model results return through
     * the on* callbacks below.
     */
    private ProductDetailModel mModel;
    /**
     * Kept as text; onApply and goApplyPage parse it with Integer.valueOf, which throws
     * NumberFormatException if it is not numeric.
     */
    private String mProductId;

    /**
     * One popup serves both the amount and term pickers; it is built on first use in initPop and
     * reused afterwards.
     */
    private AmountMoneyPop mAmountPop;
    /**
     * Holds "amount_pop" or "term_pop", written just before the popup opens, so clickOk can route
     * the chosen value to the right field.
     */
    private String mCurrentPop;
    /**
     * Picker choices filled by initAmountAndTermData; the amount list stays empty when quota_sign
     * is 0, and both are null until base data arrives.
     */
    private List<String> mAmountList;
    private List<String> mTermList;
    /**
     * Amount and term sent with the first trial calculation, before the user has chosen anything.
     */
    private static final String defaultCalculatorParamer = "0";
    /**
     * Turns true once base product data arrives; until then a completed amount input never queues
     * a cost request.
     */
    private boolean mCanRequestForCost = false;
    private String mProductName = "";
    private String mPhoneNum;
    /**
     * Compared with "ppd" in onApply to choose between paipaiDaiLaunch and an apply-link request.
     */
    private String mType_nid;
    /**
     * Id of the product whose "ppd" apply is in progress, set by onApply or onApplyItem.
     */
    private String mPpdProductId;
    /**
     * Loan limits as text from the product data; onInputAmountComplete passes them through
     * StringUtils.getMoneyPre before parsing them as numbers.
     */
    private String mLoanMax;
    private String mLoanMin;
    private int mPlatFormId;
    /**
     * Lets onInputAmountComplete skip one calculator request: the first completed input after base
     * data loads only clears this flag.
     */
    private boolean isFirstRequest = true;

    /**
     * Only stores the view and id and builds the model; no request is made until start() is
     * called.
     */
    public ProductDetailPresenterImpl(ProductDetailView productDetailView, String id) {
        this.mProductDetailView = productDetailView;
        this.mProductId = id;
        this.mModel = new ProductDetailModelImpl(this);
    }

    @Override
    public void start() {
        // Loading is hidden through loadFinish by onProductData and onRequestRelativeError; the
        // other callbacks here leave it as is.
        mProductDetailView.showLoading();
        // All three requests are only queued on the view here; their results arrive independently
        // through the model callbacks.
        requestCalculatorData();
        requestBaseData();
        requestCommentAndRecomentData();
    }

    private void requestCommentAndRecomentData(){
        mProductDetailView.addNetReqToQueue(mModel.loadCommentAndRecomentData(mProductId));
    }

    private void requestCalculatorData() {
        //最开是给试算传0
        mProductDetailView.addNetReqToQueue(mModel.loadCalculatorData(mProductId,defaultCalculatorParamer, defaultCalculatorParamer));
    }

    @Override
    public void requestRelativeData() {
        mProductDetailView.addNetReqToQueue(mModel.loadRelativeInfo(mProductId));
    }

    @Override
    public void requestBaseData() {
        mProductDetailView.addNetReqToQueue(mModel.loadBodyData(mProductId));
    }

    @Override
    public void onRequestProductError() {
    }

    @Override
    public void onProductData(ProductBaseDataBean.DataBean data) {
        // Set before the null check, so cost requests become allowed even when the response
        // carries no data.
        mCanRequestForCost = true;
        loadFinish();
        if (data != null) {
            mProductDetailView.setPreferConViewStatu(data.getIs_preference(), data.getProduct_introduct());
            mProductDetailView.setIntertRateDesc(data.getInterest_rate_desc());
            mProductDetailView.setTitleBtnEnable(true);
            mProductDetailView.setTitleText(data.getPlatform_product_name());

            //初始化金额和期限
            initAmountAndTermData(data);
            //计算器部分解析
            initBigData(data);
            //申请条件
            initCreditTipsData(data);
            //更多介绍
            initMoreInfoData(data);

            // Passes the real name on to the view's certification area.
            initCertificationView(data);

            // The sign value goes to the favourite button as is; onFavoriteSuc later replaces it
            // with 0 or 1.
            int isFavoriteEnable = data.getSign();
            mProductDetailView.setFavoriteEnable(isFavoriteEnable);
            // These cached values are read later by the input, picker and apply handlers, which
            // therefore depend on this callback having run.
            mPhoneNum = data.getMobile();
            mLoanMax = data.getLoan_max();
            mLoanMin = data.getLoan_min();
            mPlatFormId = data.getPlatform_id();
            mProductName = data.getPlatform_product_name();
            String news_link = data.getNews_link();
            mType_nid = data.getType_nid();
            //秘闻是否显示
            if (TextUtils.isEmpty(news_link)) {
                mProductDetailView.setSecretImageState(View.GONE);
            }
            // The apply button is enabled only here, after product data arrives, and its text gets
            // today's applicant count.
            mProductDetailView.changeApplyBtn(true);
            mProductDetailView.setApplyBtnText(data.getTotal_today_people());
        }

    }

    @Override
    public void onProductNoData() {

    }

    @Override
    public void onRequestRelativeError() {
        // Only hides the loading indicator; no message is shown.
        loadFinish();
    }

    @Override
    public void onProductRelativeData(ProductRelativeDataBean relativeDataBean) {
        // The bean itself must not be null; when only its data part is null the view is left
        // unchanged.
        if (relativeDataBean.getData() != null) {
            initCommentData(relativeDataBean.getData());
            initRecoProduct(relativeDataBean.getData());
        }
    }

    @Override
    public void onProductRelativeNoData() {
    }

    @Override
    public void loadFinish() {
        mProductDetailView.hideLoading();
    }

    @Override
    public void loadFailure(String msg) {
        mProductDetailView.showMsg(msg);
    }


    @Override
    public void onSelectAmount(View view) {
        // Passing null makes initAmountAndTermData do nothing, so the lists kept from the last
        // onProductData are used unchanged.
        initAmountAndTermData(null);
        mCurrentPop = "amount_pop";
        // Before product data arrives mAmountList is null and initPop shows nothing.
        initPop(view, mAmountList, "请选择金额");
    }

    @Override
    public void onSelectTerm(View view) {
        initAmountAndTermData(null);
        mCurrentPop = "term_pop";
        initPop(view, mTermList, mProductDetailView.getContext().getResources().getString(R.string.select_term_please));

    }

    @Override
    public void onMoreComment() {
        // With comments present the comment list opens straight from the context; otherwise the
        // view starts the comment page, after a quick-login dialog if the user is not logged in.
        if (mProductDetailView.hasComment()) {
            Intent intent = new Intent(mProductDetailView.getContext(), NewCommentActivity.class);
            intent.putExtra("product_id", mProductId);
            mProductDetailView.getContext().startActivity(intent);
        } else {
            if (!ConfigUtils.isLogin(mProductDetailView.getContext())) {
                // The comment page opens only from the dialog's success callback.
                toLog(new QuickLoginUtil.LoginCallback() {
                    @Override
                    public void success(String mobile) {
                        Intent intent = new Intent(mProductDetailView.getContext(), NewCommentActivity.class);
                        intent.putExtra("product_id", mProductId);
                        mProductDetailView.startCommentPage(intent);
                    }
                });

            } else {
                Intent intent = new Intent(mProductDetailView.getContext(), NewCommentActivity.class);
                intent.putExtra("product_id", mProductId);
                mProductDetailView.startCommentPage(intent);
            }
        }
    }

    //输入框输入完成
    @Override
    public void onInputAmountComplete(String productId, String amount, String term) {
        // Skipped when the view reports no request is needed or the text is empty; the view's
        // setLastData is then not called either.
        if(mProductDetailView.needRequest() && !TextUtils.isEmpty(amount)){
            //需要处理输入的值
            long dataAmount = Long.valueOf(amount);
            if(!TextUtils.isEmpty(mLoanMax)){
                //限定最大金额，超过自动重置为最大金额，未超过赋值给amount去请求，此时计算的是最大金额
                long loanMax = Long.valueOf(StringUtils.getMoneyPre(mLoanMax));
                // Example: if getMoneyPre turns mLoanMax into 5000 and the user typed 8000, a
                // message shows, the view is reset to mLoanMax and amount becomes "5000".
                if(dataAmount>loanMax){
                    //超过重置并提示
                    mProductDetailView.showMsg("超出金额上限，已重置！");
                    mProductDetailView.resetAmount(mLoanMax);
                    amount = loanMax+"";
                }
            }

            if (!TextUtils.isEmpty(mLoanMin)){
                //限定最小金额，满足条件不做处理，没有限定最小金额，也不做处理
                long loanMin = Integer.valueOf(StringUtils.getMoneyPre(mLoanMin));
                if(dataAmount<loanMin){
                    //超过重置并提示
                    mProductDetailView.showMsg("超出金额下限，已重置！");
                    mProductDetailView.resetAmount(mLoanMin);
                    amount = loanMin+"";
                }
            }
            //去保存起来，去c计算
            mProductDetailView.setLastData();
            if (mCanRequestForCost) {
                // The first input after base data loads only flips the flag; from the second input
                // on, the corrected amount and the given term are sent for calculation.
                if(isFirstRequest){
                    isFirstRequest = false;
                }else {
                    mProductDetailView.addNetReqToQueue(mModel.loadCalculatorData(productId,amount, term));
                }
            }
        }

    }

    @Override
    public void onCostDetailResponse(ProductCostBean costBean) {
        // A response with data goes to the view as is, while onCostNoData clears the cost area by
        // passing null.
        mProductDetailView.setCostDetailData(costBean);
    }

    @Override
    public void onCostNoData(ProductCostBean costBean) {
        mProductDetailView.setCostDetailData(null);
    }

    private void initPop(View v, List<String> listStr, String titlePop) {
        // A null list, as before base data arrives, makes the call do nothing.
        if (listStr != null) {
            // Listener, callback and first data are attached only at creation; later calls only
            // change the title and data.
            if (mAmountPop == null) {
                mAmountPop = new AmountMoneyPop(mProductDetailView.getContext());
                mAmountPop.setInterfacePic(this);
                mAmountPop.setData(listStr);
                mAmountPop.setOnDismissListener(this);
            }
            mAmountPop.setTitle_pop(titlePop);
            // Works as a toggle: a tap while the popup is showing closes it rather than reopening
            // it with new data.
            if (mAmountPop.isShowing()) {
                mAmountPop.dismiss();
            } else {
                mAmountPop.setData(listStr);
                // Shown at the bottom of the window that holds the tapped view, with no offset.
                mAmountPop.showAtLocation(v, Gravity.BOTTOM, 0, 0);
            }
        }

    }

    @Override
    public void sexdisdpop() {
        // Popup callback that only forwards to the view's changeScreenLight.
        mProductDetailView.changeScreenLight();
    }

    @Override
    public void clickOk(String string, int posi) {
        // 选择之后回调的
        if (mCurrentPop.equals("amount_pop")) {
            // Example: picking an amount while the term reads 0 returns early, so neither a cost
            // request nor setLastData runs.
            mProductDetailView.setAmountData(string);
            int tremData = mProductDetailView.getTermData();
            long amountData = mProductDetailView.getAmountData();
            if ((amountData == 0) || (tremData == 0) || !mProductDetailView.needRequest()) {
                return;
            }
            requestCostDetail(amountData + "", tremData + "");
        } else if (mCurrentPop.equals("term_pop")) {
            mProductDetailView.setHeadTermData(string);
            long amountData = mProductDetailView.getAmountData();
            int tremData = mProductDetailView.getTermData();
            if ((amountData == 0) || (tremData == 0) || !mProductDetailView.needRequest()) {
                return;
            }
            requestCostDetail(amountData + "", tremData + "");
        }
        // Reached after a request was queued or when mCurrentPop matches neither key; each early
        // return above skips it.
        mProductDetailView.setLastData();
    }

    @Override
    public void onDismiss() {

    }

    //任一参数为0时不调用试算
    private void requestCostDetail(String loanAmount, String loanPeriod) {
        // Only the exact text "0" is rejected; the numbers from clickOk have already been checked
        // for zero.
        if (loanAmount.equals("0") || loanPeriod.equals("0")) {
            return;

        } else {
            mProductDetailView.addNetReqToQueue(mModel.loadCalculatorData(mProductId,loanAmount, loanPeriod));
        }
    }

    @Override
    public void applyNow() {
        // Analytics are recorded before the network check, so a tap without a connection is still
        // counted.
        tongji();
        if (!ApkUtils.isAccessNetwork(mProductDetailView.getContext())) {
            mProductDetailView.showMsg("请检查网络");
        } else {
            mProductDetailView.toApply();
        }

    }

    @Override
    public void onApply() {
        // Any IS_SHENHE value other than 1 only shows the submitted message and queues nothing.
        if(Constans.IS_SHENHE == 1){
            if (!TextUtils.isEmpty(mType_nid)) {
                // For ppd the id is stored for paipaiDaiLaunch; with the private key already set
                // the launch runs now, otherwise the app configuration is requested first and
                // getAppCongurationSuccess launches afterwards.
                if (mType_nid.equals("ppd")) {
                    mPpdProductId = mProductId;
                    if (!TextUtils.isEmpty(Constans.PaiPaiDaiParameter.PRIVATE_KEY)) {
                        paipaiDaiLaunch();
                    } else {
                        if (ApkUtils.isAccessNetwork(mProductDetailView.getContext())) {
                            mProductDetailView.addNetReqToQueue(mModel.loadAppConfigurationParameters());
                        } else {
                            mProductDetailView.showMsg(mProductDetailView.getContext().getResources().getString(R.string.nonetwork_hint));
                        }
                    }
                } else {
                    // Every other type, and an empty type, requests an apply link for this
                    // screen's product.
                    mProductDetailView.addNetReqToQueue(mModel.requestForApplyLink(Integer.valueOf(mProductId), mPlatFormId, mProductName));
                }
            } else {
                mProductDetailView.addNetReqToQueue(mModel.requestForApplyLink(Integer.valueOf(mProductId), mPlatFormId, mProductName));
            }
        }else {
            mProductDetailView.showMsg("审核资料已被提交，稍后工作人员会和您联系");
        }
    }

    @Override
    public void setmNeedRefresh(boolean mNeedRefresh) {
        // Passing false stops the one-time base-data refresh that follows an apply.
        this.mNeedRefresh = mNeedRefresh;
    }

    //维护productsRecommendDialogUtil的创建和回收
    private ProductsRecommendDialogUtil productsRecommendDialogUtil = null;
    /**
     * Starts true; the first of goApplyPage, goApplyPageItem or paipaiDaiLaunch to run sets it
     * false and re-requests base data once.
     */
    private boolean mNeedRefresh = true;

    @Override
    public void showRecommendProducts(int productId, String productName) {
        // Dialog and its callback are created once and reused; each call loads recommendations for
        // the given id.
        if (productsRecommendDialogUtil == null) {
            productsRecommendDialogUtil = new ProductsRecommendDialogUtil(mProductDetailView.getContext());
            productsRecommendDialogUtil.setProductsRecommendCallback(productsRecommendCallback);
        }
        productsRecommendDialogUtil.loadRecommendData(productId);
    }

    @Override
    public void destroy() {
        //释放弹出框
        try {
            // Exceptions while releasing the dialog are printed, not rethrown, so destroy never
            // fails because of it.
            if (productsRecommendDialogUtil != null) {
                productsRecommendDialogUtil.destoryDialogAndRealease();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    @Override
    public void getAppCongurationSuccess() {
        // Continues the ppd apply once the configuration request succeeds, using the id stored in
        // mPpdProductId.
        paipaiDaiLaunch();
    }

    @Override
    public void onCommentAndRecomentData(ProductRelativeDataBean bean) {
        // The bean must not be null; a null data part leaves comments and recommendations
        // untouched.
        if(bean.getData()!=null){
            mProductDetailView.initCommentData(bean.getData());
            List<ProductRelativeDataBean.DataBean.LikeListBean> like_list =
                    bean.getData().getLike_list();
            mProductDetailView.initRecoProductData(like_list);
        }
    }

    @Override
    public void applyNowItem(String productName, String type_nid, int platform_id, int platform_product_id) {
        // Analytics use the passed name rather than this screen's product name.
        tongjiItem(productName);
        if (!ApkUtils.isAccessNetwork(mProductDetailView.getContext())) {
            mProductDetailView.showMsg("请检查网络");
        } else {
            mProductDetailView.toApplyItem(productName,type_nid,platform_id,platform_product_id);
        }
    }
    /*
   * 其他产品的申请
   * */
    @Override
    public void goApplyPageItem(String url, String name, int tongjiId) {
        // An empty url is ignored entirely, with no analytics and no page opened.
        if (!TextUtils.isEmpty(url)) {
            mModel.applyTongji(tongjiId);
            // The page title is the item name with a fixed suffix, and the cached mobile number is
            // passed along.
            SwitchActivityManager.startApplyForProductActivity(mProductDetailView.getContext(), name + "直通", url, mPhoneNum);
            if(mNeedRefresh){
                mNeedRefresh =false;
                requestBaseData();
            }
        }
    }

    @Override
    public void getCertificationData() {
        // A cached certification record is shown at once; only when none exists is a network
        // request queued.
        UserCertificaInfo userCertificaInfo=mModel.getUserCertificaInfo();
        if(userCertificaInfo==null){
            mProductDetailView.addNetReqToQueue(mModel.requestCertificationData());
        }else {
            mProductDetailView.viewCertificationInfo(userCertificaInfo.getData());
        }
    }

    @Override
    public void showCertificationView(UserCertificaInfo.DataBean data) {
        mProductDetailView.viewCertificationInfo(data);
    }

    private void tongjiItem(String productName) {
        if (!TextUtils.isEmpty(productName)) {
            // A known name logs its own event first; any non-empty name then also logs
            // BORROW_MONEY.
            if (productName.equals("2345贷款王")) {
                MobclickAgent.onEvent(mProductDetailView.getContext(), "PRODUCT_DKW");
            } else if (productName.equals("卡卡贷")) {
                MobclickAgent.onEvent(mProductDetailView.getContext(), "PRODUCT_KKD");

            } else if (productName.equals("你我贷")) {
                MobclickAgent.onEvent(mProductDetailView.getContext(), "PRODUCT_NWD");

            } else if (productName.equals("钱站")) {
                MobclickAgent.onEvent(mProductDetailView.getContext(), "PRODUCT_QZ");

            } else if (productName.equals("闪电借款")) {
                MobclickAgent.onEvent(mProductDetailView.getContext(), "PRODUCT_SDJD");

            } else if (productName.equals("身份证贷")) {
                MobclickAgent.onEvent(mProductDetailView.getContext(), "PRODUCT_SFZD");

            } else if (productName.equals("我来贷")) {
                MobclickAgent.onEvent(mProductDetailView.getContext(), "PRODUCT_WLD");

            } else if (productName.equals("信用钱包")) {
                MobclickAgent.onEvent(mProductDetailView.getContext(), "PRODUCT_XYQB");

            } else if (productName.equals("宜人贷")) {
                MobclickAgent.onEvent(mProductDetailView.getContext(), "PRODUCT_YRD");

            }
            MobclickAgent.onEvent(mProductDetailView.getContext(), "BORROW_MONEY");
        }
    }
    @Override
    public void onApplyItem(String productName, String type_nid, int platform_id, int platform_product_id) {
        // Same flow as onApply, but the type and ids come from the tapped item instead of this
        // screen's product.
        if(Constans.IS_SHENHE == 1){
            if (!TextUtils.isEmpty(type_nid)) {
                if (type_nid.equals("ppd")) {
                    // Stores the item's id so paipaiDaiLaunch records the item, not the current
                    // product.
                    mPpdProductId = String.valueOf(platform_product_id);
                    if (!TextUtils.isEmpty(Constans.PaiPaiDaiParameter.PRIVATE_KEY)) {
                        paipaiDaiLaunch();
                    } else {
                        if (ApkUtils.isAccessNetwork(mProductDetailView.getContext())) {
                            mProductDetailView.addNetReqToQueue(mModel.loadAppConfigurationParameters());
                        } else {
                            mProductDetailView.showMsg(mProductDetailView.getContext().getResources().getString(R.string.nonetwork_hint));
                        }
                    }
                } else {
                    // Other types request an apply link for the item through
                    // requestForApplyLinkItme.
                    mProductDetailView.addNetReqToQueue(mModel.requestForApplyLinkItme(platform_product_id, platform_id, productName));
                }
            } else {
                mProductDetailView.addNetReqToQueue(mModel.requestForApplyLinkItme(platform_product_id, platform_id, productName));
            }
        }else {
            mProductDetailView.showMsg("审核资料已被提交，稍后工作人员会和您联系");
        }
    }

    //拍拍贷跳转
    private void paipaiDaiLaunch() {
        // Records the id of the product being applied for, which differs from the current
        // screen's product when reached from onApplyItem.
        mModel.applyTongji(Integer.valueOf(mPpdProductId != null ? mPpdProductId : mProductId));
        // Refreshes base data only on the first launch while mNeedRefresh is still true.
        if(mNeedRefresh){
            mNeedRefresh =false;
            requestBaseData();
        }
    }

    //初始化金额和日期
    private void initAmountAndTermData(ProductBaseDataBean.DataBean data){
        // Null input does nothing, which the picker handlers rely on to keep the existing lists.
        if(data!=null){
            mProductDetailView.setHeadViewInitData(data.getLoan_max(),data.getLoan_money(),data.getPeriod_max(),data.getLoan_period());
        /*
        * 初始化金额和期限
        * */
            mAmountList = new ArrayList<>();
            mTermList = new ArrayList<>();
            int quota_sign = data.getQuota_sign();
            mProductDetailView.setAmountState(quota_sign);
            // A quota_sign of 0 keeps the amount list empty, so the amount picker opens with no
            // choices.
            if (quota_sign != 0) {
                mAmountList = data.getQuota();
            }
            mTermList = data.getTerm();
        }
    }

    private void initBigData(ProductBaseDataBean.DataBean data){
        mProductDetailView.setBigData(data);
    }

    private void initCreditTipsData(ProductBaseDataBean.DataBean data){
        mProductDetailView.setFlowViewData(data);
    }

    private void initMoreInfoData(ProductBaseDataBean.DataBean data){
        List<ProductBaseDataBean.DataBean.LoanDetailBean> list =
                data.getLoan_detail();
        mProductDetailView.initMoreInfoData(list);
    }
    private void initCertificationView(ProductBaseDataBean.DataBean data){
        // Null data yields a null real name for the view.
        String realName=data==null?null:data.getRealname();
        mProductDetailView.initCertificationView(realName);
    }

    private void initCommentData(ProductRelativeDataBean.DataBean bean){
        mProductDetailView.initCommentData(bean);
    }


    private void initRecoProduct(ProductRelativeDataBean.DataBean bean){
        List<ProductRelativeDataBean.DataBean.LikeListBean> list =
                bean.getLike_list();
        mProductDetailView.initRecoProductData(list);
    }

    /*
    * 当前产品的申请
    * */
    @Override
    public void goApplyPage(String url) {
        if (!TextUtils.isEmpty(url)) {
            // Analytics use this screen's product id, parsed from text.
            mModel.applyTongji(Integer.valueOf(mProductId));
            // Title is the cached product name plus a fixed suffix; the cached mobile number is
            // passed along.
            SwitchActivityManager.startApplyForProductActivity(mProductDetailView.getContext(), mProductName + "直通", url, mPhoneNum);
            if(mNeedRefresh){
                mNeedRefresh =false;
                requestBaseData();
            }
        }
    }

    //实现其中的回调函数
    private ProductsRecommendDialogUtil.ProductsRecommendCallback productsRecommendCallback = new ProductsRecommendDialogUtil.ProductsRecommendCallback() {
        @Override
        public void onItemViewClick(ProductDaquanListRequestEntity.ProductDaquanListEntity.ProductDaquanEntity productDaquanEntity) {
            // Opens another detail screen for the chosen product, passing its id as text with the
            // current user id.
            int platform_product_id = productDaquanEntity.getPlatform_product_id();
            SwitchActivityManager.startProductDetailsActivity(mProductDetailView.getContext()
                    , BaseApplication.getInstance().getAppUserId(), platform_product_id + "");
        }

        @Override
        public void onItemApplyClick(ProductDaquanListRequestEntity.ProductDaquanListEntity.ProductDaquanEntity productDaquanEntity) {
            // Routes through applyNowItem, so the item also gets analytics and the network check.
            ProductDetailPresenterImpl.this.applyNowItem(productDaquanEntity.getPlatform_product_name(), productDaquanEntity.getType_nid(),
                    productDaquanEntity.getPlatform_id(), productDaquanEntity.getPlatform_product_id());
        }
    };
    private void tongji() {
        // Same mapping as tongjiItem but on the cached product name, which is empty until base
        // data arrives, so no event fires before then.
        if (!TextUtils.isEmpty(mProductName)) {
            if (mProductName.equals("2345贷款王")) {
                MobclickAgent.onEvent(mProductDetailView.getContext(), "PRODUCT_DKW");
            } else if (mProductName.equals("卡卡贷")) {
                MobclickAgent.onEvent(mProductDetailView.getContext(), "PRODUCT_KKD");

            } else if (mProductName.equals("你我贷")) {
                MobclickAgent.onEvent(mProductDetailView.getContext(), "PRODUCT_NWD");

            } else if (mProductName.equals("钱站")) {
                MobclickAgent.onEvent(mProductDetailView.getContext(), "PRODUCT_QZ");

            } else if (mProductName.equals("闪电借款")) {
                MobclickAgent.onEvent(mProductDetailView.getContext(), "PRODUCT_SDJD");

            } else if (mProductName.equals("身份证贷")) {
                MobclickAgent.onEvent(mProductDetailView.getContext(), "PRODUCT_SFZD");

            } else if (mProductName.equals("我来贷")) {
                MobclickAgent.onEvent(mProductDetailView.getContext(), "PRODUCT_WLD");

            } else if (mProductName.equals("信用钱包")) {
                MobclickAgent.onEvent(mProductDetailView.getContext(), "PRODUCT_XYQB");

            } else if (mProductName.equals("宜人贷")) {
                MobclickAgent.onEvent(mProductDetailView.getContext(), "PRODUCT_YRD");

            }
            MobclickAgent.onEvent(mProductDetailView.getContext(), "BORROW_MONEY");
        }
    }

    //收藏回调
    @Override
    public void onFavoriteSuc(CollecIsFaEntity response) {
        // A value of 0 means not favourited; any other value sets the button to 1 and shows the
        // added message.
        if (response.getIs_collection() == 0) {
            mProductDetailView.setFavoriteEnable(0);
            //对收藏成功还是失败的提示
            mProductDetailView.showMsg(mProductDetailView.getContext().getResources().getString(R.string.nolike_name));
        } else {
            mProductDetailView.setFavoriteEnable(1);
            mProductDetailView.showMsg(mProductDetailView.getContext().getResources().getString(R.string.like_name));
        }
    }

    //收藏回调
    @Override
    public void onFavoriteFailed(String err) {
        // Shows the model's error text unchanged.
        mProductDetailView.showMsg(err);
    }

    //封装登录弹出框
    private void toLog(QuickLoginUtil.LoginCallback mLoginCallback) {
        // A new dialog is created on every call, with the caller's callback attached.
        QuickLoginUtil loginOnlyDialog = QuickLoginUtil.createLoginOnlyDialog(mProductDetailView.getContext(), mLoginCallback);
        loginOnlyDialog.showDialog();
    }
}
