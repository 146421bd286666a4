/*
 * Shows one product's detail screen: the product id comes from the launching intent's "product_id"
 * extra, and a ProductDetailPresenterImpl fetches data and pushes it back through the
 * ProductDetailView callbacks, which fill the head, cost, big-data, tag, comment and
 * recommendation views. onCreate runs in a fixed order: title lookups, ButterKnife binding,
 * presenter and login helper creation, title bar setup, view lookup with listeners, then the first
 * data request. One NoDoubleClickListener routes most clicks by view id, either to the presenter
 * or to local visibility toggles. A global layout listener sees when the keyboard closes and asks
 * for a cost recalculation, while mLastAmount and mLastTerm let needRequest report whether amount
 * or term changed since the last recorded request.
 */
package com.misara.product_detail.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misara.base.BaseActivity;
import com.misara.entity.UserCertificaInfo;
import com.misara.product_detail.bean.ProductBaseDataBean;
import com.misara.product_detail.bean.ProductCostBean;
import com.misara.product_detail.bean.ProductRelativeDataBean;
import com.misara.product_detail.presenter.ProductDetailPresenter;
import com.misara.product_detail.presenter.ProductDetailPresenterImpl;
import com.misara.product_detail.view.custom.BigDataItem;
import com.misara.product_detail.view.custom.CustomCommentView;
import com.misara.product_detail.view.custom.FlowLayoutView;
import com.misara.product_detail.view.custom.MoreInfoView;
import com.misara.product_detail.view.custom.MultiItemView;
import com.misara.product_detail.view.custom.ProductCardDetialView;
import com.misara.product_detail.view.custom.ProductDetailHeadView;
import com.misara.product_detail.view.custom.ProductRecView;
import com.misara.sdzj.R;
import com.misara.utils.AnimHelper;
import com.misara.utils.ApkUtils;
import com.misara.utils.ClickEventControlUtils;
import com.misara.utils.QuickLoginHelper;
import com.misara.utils.QuickLoginUtil;
import com.misara.utils.statics.UMengStatisticsUtils;
import com.misara.widget.NoDoubleClickListener;
import com.misara.widget.ObservableScrollView;
import com.misara.widget.PublicTitleViewNew;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.List;

/**
 * Desc: 产品详情页面
 */

public class ProductDetailActivity extends BaseActivity implements ViewTreeObserver.OnGlobalLayoutListener,
        ProductDetailView, ProductRecView.OnProductRecViewClickListener {
    /**
     * Scroll distance in pixels over which the title bar cross-fades; onScrollChanged clamps y to
     * OFFSET_Y - 1, so the fade progress stays below 1.
     */
    private static final float OFFSET_Y = 50;
    @BindView(R.id.approval_flow_tags)
    FlowLayoutView mApprovalFlowView;//探测出的条件
    @BindView(R.id.credit_tips_flow_tags)
    FlowLayoutView mCreditTipsFlowView;//探测出的额度
    @BindView(R.id.btn_apply_now)
    LinearLayout mApplyNowBtn;//立即申请按钮
    @BindView(R.id.btn_apply_now_layout)
    View applyNowLayout;//立即申请按钮布局
    @BindView(R.id.btn_view_certification)
    TextView btnViewCertification;//查看实名认证信息按钮
    MoreInfoView mMoreInfoView;//更多信息
    @BindView(R.id.scroll_view)
    ObservableScrollView mScrollView;//滑动视图
    private TextView mCostDetail;//费用详情展开部分按钮
    private MultiItemView mMutiItemsView;//费用详情展开部分
    private ProductRecView mProductRecoView;//推广产品对比
    private PublicTitleViewNew mTitleView;//标题视图
    private CustomCommentView mCommentView;//评论视图
    private BigDataItem mBigDataItem1;//进度条视图1 申请人数
    private BigDataItem mBigDataItem2;//进度条2  放款速度
    private BigDataItem mBitDataItem3;//进度条3  近30天内平均申请额度
    private BigDataItem mBitDataItem4;//进度条 4 放款通过率
    private ProductDetailHeadView mHeadViewNew;//头部默认视图
    /**
     * Amount and term last recorded by setLastData, which needRequest compares against the head
     * view. With the starting 0 and -1, the first needRequest is true unless the head view also
     * reports exactly 0 and -1.
     */
    private long mLastAmount = 0;
    private int mLastTerm = -1;
    private ProductDetailPresenter mPresenter;//P-layer
    private String mProductId;//产品ID
    private ClickEventControlUtils mClickControl;//点击控制
    @BindView(R.id.view_net_error)
    View mNetErrorView;//断网视图
    @BindView(R.id.refresh_atonce)
    View mRefreshBtn;//刷新按钮
    /**
     * Built on first use by viewCertificationInfo and reused afterwards while the activity is not
     * finishing.
     */
    private QuickLoginUtil viewCertificationDialog = null;//查看认证信息view
    private TextView mTotalCountView;//今日申请人数
    private QuickLoginHelper quickLoginHelper = null;
    private ProductCardDetialView productCardDetialView;//额度计算器展开view
    private View cardBotLine;//额度计算器展开view下面的分割线
    private LinearLayout conPreferDes;
    private TextView tvResonPrefer;
    private TextView ivResonPrefer;
    private ImageView iconBack;//标题返回图标
    private ImageView iconBackBlack;//标题返回图标
    private View mDecorView;//键盘inset
    /**
     * One instance is attached to most clickable views in initListener; onNoDoubleClick dispatches
     * on v.getId(), and any id without a case does nothing.
     */
    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.btn_view_certification://查看实名认证信息
                    mPresenter.getCertificationData();
                    break;
                case R.id.btn_apply_now://立即申请
                    // The apply request runs only inside the eventDeal callback, so
                    // mClickControl.bounceClick decides whether and when mPresenter.applyNow is
                    // reached.
                    mClickControl.bounceClick(new ClickEventControlUtils.Callback() {
                        @Override
                        public void eventDeal() {
                            mPresenter.applyNow();
                        }
                    });
                    break;
                case R.id.tv_hide_btn://隐藏费用更多信息按钮
                    // Collapses the cost item list and shows the expand text again. The
                    // tv_cost_detail case is its inverse, and both check the current visibility,
                    // so a tap in the already matching state changes nothing.
                    if (mMutiItemsView.getVisibility() == View.VISIBLE) {
                        mCostDetail.setVisibility(View.VISIBLE);
                        mMutiItemsView.setVisibility(View.GONE);
                    }
                    break;
                case R.id.refresh_atonce://刷新数据
                    // Retries the whole load, which checks connectivity again before starting the
                    // presenter.
                    initData();
                    break;
                case R.id.back://返回
                    doWithBack();
                    break;
                case R.id.first_comment://第一条评论
                    mCommentView.setFirstCommentClick();
                    break;
                case R.id.second_comment://第二条评论
                    mCommentView.setSecondCommentClick();
                    break;
                case R.id.tv_more_comment_btn://查看更多评论
                    mPresenter.onMoreComment();
                    break;
                case R.id.view_select_amount:
                    mPresenter.onSelectAmount(v);
                    break;
                case R.id.view_select_term:
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context
                            .INPUT_METHOD_SERVICE);
                    // The keyboard is hidden through the decor view's window token before the term
                    // picker opens. The resulting layout change can reach onGlobalLayout and send
                    // a recalculation request.
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    }
                    mPresenter.onSelectTerm(v);
                    break;
                case R.id.tv_cost_detail:
                    if (mMutiItemsView.getVisibility() == View.GONE) {
                        mMutiItemsView.setVisibility(View.VISIBLE);
                        mCostDetail.setVisibility(View.GONE);
                    }
                    break;
                case R.id.item1:
                    // Recommended items are read by 1-based position, and an empty id means the
                    // slot holds no product, so nothing opens. A tap starts another instance of
                    // this activity with the same "product_id" extra that onCreate reads, then
                    // sends an analytics event with the item's id and name.
                    String item1Id = mProductRecoView.getItemId(1);
                    if (!TextUtils.isEmpty(item1Id)) {
                        Intent intent = new Intent(mContext, ProductDetailActivity.class);
                        intent.putExtra("product_id", item1Id);
                        startActivity(intent);
                        UMengStatisticsUtils.sendEvent(mContext,
                                "PRODUCT_DETAIL_RECOMMEND", item1Id, mProductRecoView.getItemName(1));
                    }
                    break;
                case R.id.item2:
                    // Same flow as item1, for the second slot.
                    String item2Id = mProductRecoView.getItemId(2);
                    if (!TextUtils.isEmpty(item2Id)) {
                        Intent intent1 = new Intent(mContext, ProductDetailActivity.class);
                        intent1.putExtra("product_id", item2Id);
                        startActivity(intent1);
                        UMengStatisticsUtils.sendEvent(mContext,
                                "PRODUCT_DETAIL_RECOMMEND", item2Id, mProductRecoView.getItemName
                                (2));
                    }
                    break;
                default:
                    break;
            }
        }
    };
    private View viewBg;//遮罩bac
    private View titltBotLine;//title分割线
    private TextView tvNameSetting;
    private TextView tvNameSettingBlack;

    /**
     * 快速申请回调实现方
     */
    private QuickLoginHelper.QuickLoginHelperCallback quicklogCallback = new QuickLoginHelper
            .QuickLoginHelperCallback() {
        @Override
        public void onUserInfoGet(UserCertificaInfo.DataBean dataBean) {
            // The greeting is set only while the certification button is hidden, so a greeting
            // already on screen is not replaced.
            if (dataBean != null && btnViewCertification.getVisibility() != View.VISIBLE) {
                //使用名称+认证信息展示样式
                String realName = dataBean.getRealname();
                // The greeting shows the masked name, not the full one.
                String encryptionName = encryptionName(realName);
                initCertificationView(encryptionName);//设置认证姓名
            }
        }

        @Override
        public void applyNow() {
            mPresenter.onApply();
        }

        @Override
        public void applyNowItem(String itemId, String itemName, int amount, int term, String
                rate) {
            // The rate argument is dropped; only id, name, amount and term reach the presenter.
            mPresenter.onApplyItem(itemId, itemName, amount, term);
        }
    };

    /**
     * 回调方法
     * 登录状态回调
     */
    private QuickLoginHelper.LogStatusCallback quicklogStatusCallback = new
            QuickLoginHelper.LogStatusCallback() {
                @Override
                public void onLogStatus(Boolean b) {

                    // A refresh is flagged when the status is null or false; only an explicit true
                    // clears the flag.
                    mPresenter.setmNeedRefresh(b == null || !b);
                }

            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        mTitleView = (PublicTitleViewNew) findViewById(R.id.product_detail_title);
        cardBotLine = findViewById(R.id.card_bot_line);
        //初始化title
        initTitle();
        //今日申请人数
        mTotalCountView = (TextView) findViewById(R.id.total_today_count);

        // Binding must come before initView and initData, because initListener attaches handlers
        // to the bound fields and initData toggles mNetErrorView, mScrollView and applyNowLayout.
        ButterKnife.bind(this);
        mProductId = getIntent().getStringExtra("product_id");
        // The presenter gets the id straight from the extra; without that extra, mProductId is
        // null for every later use, including getProductId and toApply.
        mPresenter = new ProductDetailPresenterImpl(this, mProductId);
        quickLoginHelper = new QuickLoginHelper(mContext, quicklogCallback);
        //登录状态回调
        quickLoginHelper.setLogStatusCallback(quicklogStatusCallback);
        initTitleBar();
        initView();
        initData();
    }

    /**
     * Finds the light and dark back icons and title texts that onScrollChanged cross-fades, plus
     * the background plate and divider that fade with the dark set. The back container sends
     * clicks straight to doWithBack.
     */
    private void initTitle() {
        iconBack = (ImageView) findViewById(R.id.back);
        iconBackBlack = (ImageView) findViewById(R.id.back_black);
        tvNameSettingBlack = (TextView) findViewById(R.id.text_name_setting_black);
        tvNameSetting = (TextView) findViewById(R.id.text_name_setting);

        findViewById(R.id.fl_back_con).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doWithBack();
            }
        });
        viewBg = findViewById(R.id.view_plate);
        titltBotLine = findViewById(R.id.titlt_bot_line);
    }

    private void initView() {
        mClickControl = new ClickEventControlUtils();
        //更多信息部分
        mMoreInfoView = (MoreInfoView) findViewById(R.id.more_info_view);
        //费用详情
        mCostDetail = (TextView) findViewById(R.id.tv_cost_detail);
        mMutiItemsView = (MultiItemView) findViewById(R.id.multi_items_view);
        //评论部分
        mCommentView = (CustomCommentView) findViewById(R.id.custom_comment_view);
        //推荐产品
        mProductRecoView = (ProductRecView) findViewById(R.id.product_recommend_model);
        //进度条
        mBigDataItem1 = (BigDataItem) findViewById(R.id.progress_item_1);
        mBigDataItem2 = (BigDataItem) findViewById(R.id.progress_item_2);
        mBitDataItem3 = (BigDataItem) findViewById(R.id.progress_item_3);
        mBitDataItem4 = (BigDataItem) findViewById(R.id.progress_item_4);
        //头部view
        productCardDetialView = (ProductCardDetialView)findViewById(R.id.productCardDetialView);
        mHeadViewNew = (ProductDetailHeadView) findViewById(R.id.view_product_head_new);
        tvResonPrefer = (TextView)findViewById(R.id.tv_reson_prefer);
        ivResonPrefer = (TextView)findViewById(R.id.iv_reson_prefer);
        conPreferDes = (LinearLayout)findViewById(R.id.con_prefer_des);
        //set all listeners
        initListener();
    }

    @Override
    public void setPreferConViewStatu(int isPrefer, String preferText){
        // The reason block and its divider appear only for non-empty text, and the extra marker
        // only when isPrefer is 1. With empty text, isPrefer is ignored and both block and divider
        // are hidden.
        if(!TextUtils.isEmpty(preferText)){
            tvResonPrefer.setText(preferText);
            conPreferDes.setVisibility(View.VISIBLE);
            cardBotLine.setVisibility(View.VISIBLE);
            if(isPrefer == 1){
                ivResonPrefer.setVisibility(View.VISIBLE);
            }else{
                ivResonPrefer.setVisibility(View.GONE);
            }
        }else{
            conPreferDes.setVisibility(View.GONE);
            cardBotLine.setVisibility(View.GONE);
        }
    }

    @Override
    public void setApplyBtnText(String oldApplyText){
        // Empty text keeps the previous count text rather than clearing it.
        if(!TextUtils.isEmpty(oldApplyText)){
            mTotalCountView.setText(oldApplyText);
        }
    }

    @Override
    public void setIntertRateDesc(String desc) {
        if (mHeadViewNew != null) {
            mHeadViewNew.setInterestRateDescText(desc);
        }
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void initCertificationView(String realname) {
        if (TextUtils.isEmpty(realname)) {
            btnViewCertification.setVisibility(View.GONE);
        } else {
            btnViewCertification.setVisibility(View.VISIBLE);
            btnViewCertification.setText("你好," + realname);
        }
    }

    /**
     * 显示实名认证信息弹框
     *
     * @param userCertificaInfo
     */
    @Override
    public void viewCertificationInfo(UserCertificaInfo.DataBean userCertificaInfo) {
        // Returns at once while the dialog is already showing. Once built, the dialog is shown
        // again on later calls and userCertificaInfo is ignored; a new one is built only when none
        // exists yet or the activity is finishing.
        if (viewCertificationDialog != null && viewCertificationDialog.checkDialogStatue()) {
            return;
        }
        if (viewCertificationDialog != null && !isFinishing()) {
            viewCertificationDialog.showDialog();
        } else {
            if (userCertificaInfo != null) {
                String name = userCertificaInfo.getRealname();
                String identify = userCertificaInfo.getIdcard();
                int checkInfoCode = userCertificaInfo.getIs_realname();
                // Any is_realname value other than 1 hides the certification button and builds no
                // dialog.
                if(checkInfoCode != 1){
                    btnViewCertification.setVisibility(View.GONE);
                    return;
                }
                viewCertificationDialog = QuickLoginUtil.createViewCertificationDialog(mContext,
                        name, identify, new QuickLoginUtil.CertificationCallback() {
                            @Override
                            public void onApply(UserCertificaInfo.DataBean data) {
                                mPresenter.applyNow();
                            }
                        });
                // For a finishing activity, the dialog is kept but not shown.
                if (!isFinishing()) {
                    viewCertificationDialog.showDialog();
                }
            }
        }
    }

    @Override
    public void toApply() {
        // mProductId must be a decimal integer string: Integer.valueOf throws
        // NumberFormatException for null or non-numeric ids.
        quickLoginHelper.showDialog(Integer.valueOf(mProductId));
    }

    @Override
    public void toApplyItem(String itemId, String itemName, int amount, int term) {
        // The rate is passed as null here; it comes back through applyNowItem, which drops it
        // anyway.
        quickLoginHelper.showDialog(itemId, itemName, amount, term, null);
    }

    /**
     * 请求数据
     */
    private void initData() {
        // Without network, only the error view stays visible and the presenter is not started; the
        // refresh button calls this method again. With network, the apply button stays unclickable
        // until changeApplyBtn(true) is called.
        if (!ApkUtils.isAccessNetwork(getContext())) { //没网的提示
            mNetErrorView.setVisibility(View.VISIBLE);
            mScrollView.setVisibility(View.GONE);
            applyNowLayout.setVisibility(View.GONE);
        } else {
            //请求产品详情 基础数据
            mPresenter.start();
            //申请按钮设置不可点击
            changeApplyBtn(false);
            mNetErrorView.setVisibility(View.GONE);
            mScrollView.setVisibility(View.VISIBLE);
            applyNowLayout.setVisibility(View.VISIBLE);

            // The labels of the four bars are set on each successful load; setBigData fills in
            // their values.
            mBigDataItem1.setName(getResources().getString(R.string.apply_count));
            mBigDataItem2.setName(getResources().getString(R.string.loan_speed));
            mBitDataItem3.setName(getResources().getString(R.string.avg_amount));
            mBitDataItem4.setName(getResources().getString(R.string.loan_pass));
        }
    }

    /**
     * 自定义的标题栏
     */
    private void initTitleBar() {
        mTitleView.setTitleName(getResources().getString(R.string.product_detail));
        tvNameSetting.setText(getResources().getString(R.string.product_detail));
        tvNameSettingBlack.setText(getResources().getString(R.string.product_detail));
        mTitleView.setShareBtnVisibility(View.VISIBLE);
        mTitleView.setFavoriteBtnVisibility(View.VISIBLE);
        // The title buttons start disabled until setTitleBtnEnable turns them on.
        mTitleView.setBtnEnable(false);
        mTitleView.setTextNameColor(getResources().getColor(R.color.white));
        mTitleView.setBackImage(R.mipmap.left_back);
        mTitleView.hideDivider();
    }

    private void initListener() {
        mHeadViewNew.setOnEditRequestFocusLitener(new ProductDetailHeadView
                .OnEditRequestFocusLitener() {
            @Override
            public void OnEditRequestFocus() {
                mHeadViewNew.showSoftInputFromWindow(ProductDetailActivity.this);
            }
        });

        mScrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(View scrollView, int x, int y, int oldx, int oldy) {
                // y is clamped to at most 49, so alphaProgress runs from 0 to 0.98. The light icon
                // and title fade as 1 - progress, while the dark set, plate and divider jump to
                // fully opaque once progress passes 0.3. For example, y = 15 gives exactly 0.3 and
                // stays partly transparent, while y = 16 gives 0.32 and shows them fully.
                y = y >= OFFSET_Y ? (int) OFFSET_Y - 1 : y;
                float alphaProgress = (float) y / OFFSET_Y;

                AnimHelper.alphaView(iconBack, 1 - alphaProgress);
                AnimHelper.alphaView(tvNameSetting, 1 - alphaProgress);
                float alphaProgressNew = alphaProgress > 0.3f ? 1f : alphaProgress;
                AnimHelper.alphaView(tvNameSettingBlack, alphaProgressNew);
                AnimHelper.alphaView(iconBackBlack, alphaProgressNew);
                AnimHelper.alphaView(viewBg, alphaProgressNew);
                AnimHelper.alphaView(titltBotLine,  alphaProgressNew);
            }
        });

        mHeadViewNew.setSpreadControListener(new ProductDetailHeadView.SpreadControListener() {
            @Override
            public void onSpreadControClicked() {

                // Toggles the cost breakdown card and passes the same visibility to the head view
                // through setPickStatus, so the two stay in step.
                if(productCardDetialView.getVisibility() == View.GONE){
                    productCardDetialView.setVisibility(View.VISIBLE);
                    mHeadViewNew.setPickStatus(View.VISIBLE);
                }else{
                    productCardDetialView.setVisibility(View.GONE);
                    mHeadViewNew.setPickStatus(View.GONE);
                }

            }
        });

        //立即申请
        mApplyNowBtn.setOnClickListener(noDoubleClickListener);
        //查看实名认证信息
        btnViewCertification.setOnClickListener(noDoubleClickListener);
        //刷新按钮
        mRefreshBtn.setOnClickListener(noDoubleClickListener);
        //金额选择
        mHeadViewNew.setAmountClickListener(noDoubleClickListener);
        //期限选择
        mHeadViewNew.setDeadLineClickListener(noDoubleClickListener);
        //返回按钮
        mTitleView.setBackBtnListener(noDoubleClickListener);
        //收藏按钮监听
        mTitleView.setFavoriteBtnListener(noDoubleClickListener);
        //分享点击
        mTitleView.setShareBtnListener(noDoubleClickListener);

        //费用信息多项view
        mMutiItemsView.setHideListener(noDoubleClickListener);
        mCostDetail.setOnClickListener(noDoubleClickListener);
        // While this view is disabled it delivers no clicks, so the listener set above does not
        // fire for it.
        mCostDetail.setEnabled(false);
        mCostDetail.setTextColor(getResources().getColor(R.color._336dda));

        //第一条评论
        mCommentView.setFirstCommentListener(noDoubleClickListener);
        //第二条评论
        mCommentView.setSecondCommentListener(noDoubleClickListener);
        //查看所有评论
        mCommentView.setMoreCommentListener(noDoubleClickListener);
        // 更多评论
        mCommentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onMoreComment();
            }
        });

        //推荐产品部分监听
        mProductRecoView.setItem1ClickListener(noDoubleClickListener);
        mProductRecoView.setItem2ClickListener(noDoubleClickListener);
        // Apply actions from recommended items come back through onProductRecViewClick.
        mProductRecoView.setOnProductRecViewClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // mDecorView is first assigned here, so onGlobalLayout depends on onResume having run
        // before any layout callback reaches it.
        mDecorView = getWindow().getDecorView();
        mDecorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void setFavoriteEnable(int style) {
        //暂未对收藏进行处理
    }

    @Override
    public void showLoading() {
        setLoadingShow(true);
    }

    @Override
    public void hideLoading() {
        setLoadingShow(false);
    }

    @Override
    public void showMsg(String msg) {
        showShortToast(msg);
    }

    @Override
    public void addNetReqToQueue(RequestCall req) {
        addToNetworkQueue(req);
    }

    @Override
    public void finishView() {
        doWithBack();
    }

    @Override
    public void setCostDetailData(ProductCostBean cost) {
        // A null cost clears the head view's totals. A non-null cost must have non-null getData();
        // when it has no cost items, the breakdown card is hidden and its expand control is turned
        // off.
        if(cost!=null){
            List<ProductCostBean.DataBean.CostBean> mCostList = cost.getData().getCost();
            List<ProductCostBean.DataBean.TotalBean> total = cost.getData().getTotal();
            mHeadViewNew.setComputeResponsData(total);
            if(mCostList!=null&&mCostList.size()>0){
                productCardDetialView.setData(mCostList);
                mHeadViewNew.setSpreadControStatus(true);
            }else{
            productCardDetialView.setVisibility(View.GONE);
            mHeadViewNew.setSpreadControStatus(false);
            }
        }else{
            mHeadViewNew.setComputeResponsData(null);
        }
    }

    @Override
    public String getProductId() {
        return mProductId;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        // The keyboard counts as open when the visible frame is under 80% of the decor height. On
        // a 2000 px decor, a visible height of 1500 gives 0.75 and skips the request, while 1900
        // gives 0.95 and sends the current amount and term as strings. Because this runs on every
        // layout pass while the keyboard is closed, setLastData and needRequest are what tell
        // whether the values changed.
        mDecorView.getWindowVisibleDisplayFrame(r);
        int screenHeight = mDecorView.getHeight();
        int rh = r.bottom - r.top;
        double scale = (double) rh / screenHeight;
        boolean keyboardOpen = scale < 0.8;
        if (!keyboardOpen) {

            mPresenter.onInputAmountComplete(mProductId, mHeadViewNew.getAmountData() + "",
                    mHeadViewNew
                    .getTermData() + "");

        }
    }

    @Override
    public void setLastData() {
        // Records the values just requested. For example, after recording 5000 and 12, needRequest
        // stays false until either the amount or the term changes.
        mLastAmount = mHeadViewNew.getAmountData();
        mLastTerm = mHeadViewNew.getTermData();
    }

    @Override
    public boolean needRequest() {
        long newAmount = mHeadViewNew.getAmountData();
        int newTerm = mHeadViewNew.getTermData();
        return mLastAmount != newAmount || mLastTerm != newTerm;
    }

    @Override
    public void startAcByIntent(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void setHeadViewInitData(String title, String subTitle, String hotDesc, String
            interestRate) {
        mHeadViewNew.setInitData(title, subTitle, hotDesc, interestRate);
    }

    /**
     * 大数据模块数据初始化
     *
     * @param dataBean
     */
    @Override
    public void setBigData(ProductBaseDataBean.DataBean dataBean) {
        // dataBean must be non-null. The second bar gets empty leading text, and its speed and
        // description go to the text after the oval instead.
        mBigDataItem1.setProgressAndContent(dataBean.getSuccess_count(), dataBean
                .getSuccess_width());
        mBigDataItem2.setProgressAndContent("", dataBean
                .getFast_width());
        mBigDataItem2.settvBehindOvalText(dataBean.getFast_speed(), dataBean.getFast_speed_desc());
        mBitDataItem3.setProgressAndContent(dataBean.getAvg_quota(), dataBean
                .getAvg_quota_width());
        mBitDataItem4.setProgressAndContent(dataBean.getPass_rate(), dataBean
                .getPass_width());
    }

    /**
     * 身份条件 额度条件
     *
     * @param dataBean
     */
    @Override
    public void setFlowViewData(ProductBaseDataBean.DataBean dataBean) {
        if (dataBean != null) {
            if (mApprovalFlowView != null) {
                //先全部复原
                mApprovalFlowView.resetView();
                for (ProductBaseDataBean.DataBean.ConditionTagsBean cTagsBean : dataBean
                        .getCondition_tags()) {
                    mApprovalFlowView.bindData(cTagsBean.getName(), this);
                }
            }

            if (mCreditTipsFlowView != null) {
                mCreditTipsFlowView.resetView();
                for (ProductBaseDataBean.DataBean.TipsTagsBean tipsTagsBean : dataBean
                        .getTips_tags()) {
                    mCreditTipsFlowView.bindData(tipsTagsBean.getName(), this);
                }
            }
        }
    }

    @Override
    public void initMoreInfoData(List<ProductBaseDataBean.DataBean.LoanDetailBean> moreInfos) {
        mMoreInfoView.bindData(moreInfos);
    }

    @Override
    public void setTitleBtnEnable(boolean isAdd) {
        mTitleView.setBtnEnable(isAdd);
    }

    @Override
    public void initCommentData(ProductRelativeDataBean.DataBean dataBean) {
        mCommentView.setData(dataBean);
    }

    @Override
    public void initRecoProductData(List<ProductRelativeDataBean.DataBean.LikeListBean>
                                            mLikeListBeanList) {
        // An empty list hides the block, and a single item hides the second slot. A list longer
        // than two changes nothing, so the slots keep their earlier content; a null list throws.
        if (mLikeListBeanList.size() <= 0) {
            mProductRecoView.setVisibility(View.GONE);
        } else {
            if (mLikeListBeanList.size() == 2) {
                mProductRecoView.setItem1Data(mLikeListBeanList.get(0));
                mProductRecoView.setItem2Data(mLikeListBeanList.get(1));
                mProductRecoView.setItem2Visible(View.VISIBLE);
            } else if (mLikeListBeanList.size() == 1) {
                mProductRecoView.setItem1Data(mLikeListBeanList.get(0));
                mProductRecoView.setItem2Visible(View.GONE);
            }
        }
    }

    @Override
    public void setTitleText(String title) {
        mTitleView.setTitleName(title);
        tvNameSetting.setText(title);
        tvNameSettingBlack.setText(title);
    }

    @Override
    public void setAmountState(int state) {
        mHeadViewNew.setAmountState(state);
    }

    @Override
    public void setHeadTermData(String term) {
        mHeadViewNew.setTermData(term);
    }

    @Override
    public int getTermData() {
        return mHeadViewNew.getTermData();
    }

    @Override
    public long getAmount() {
        return mHeadViewNew.getAmountData();
    }

    @Override
    public void setAmountData(String maxAmount) {
        mHeadViewNew.setAmountData(maxAmount);
    }

    @Override
    public long getAmountData() {
        return mHeadViewNew.getAmountData();
    }

    @Override
    public boolean hasComment() {
        return mCommentView.hasComment();
    }

    @Override
    public void loginStatusChange() {
        //重新请求产品详情基础数据
        mPresenter.requestBaseData();
        UMengStatisticsUtils.sendEvent(mContext, "PRODUCT_DETAIL_LOGIN");
    }

    @Override
    public void startCommentPage(Intent intent) {
        // Request code 12 must match the check in onActivityResult.
        startActivityForResult(intent, 12);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for this request code reloads the related data, such as comments; any
        // other result is ignored.
        if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
            //重新请求点评页评论信息
            mPresenter.requestRelativeData();
        }
    }

    @Override
    public void resetAmount(String amount) {
        mHeadViewNew.resetAmountEt(amount);
    }

    @Override
    public void setSecretImageState(int state) {
        //暂未使用
    }

    @Override
    public void changeApplyBtn(boolean clickable) {
        mApplyNowBtn.setClickable(clickable);
    }

    @Override
    public void onProductRecViewClick(String productId, String prductName, int amount, int term) {
        // Apply taps from recommended items go to the presenter, which decides what happens next.
        mPresenter.applyNowItem(productId, prductName, amount, term);
    }

    @Override
    public void onSmsMessage(String content, String source) {
        try {
            //实名弹框dialog 短信验证码 直接在editext上显示
            if (quickLoginHelper == null || quickLoginHelper.getCertificationDialog() == null) {
                return;
            }
            QuickLoginUtil mCertificationDialog = quickLoginHelper.getCertificationDialog();
            if (mCertificationDialog.checkDialogStatue()) {
                mCertificationDialog.setYZMCode(source);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // Presenter teardown and helper release run before super.onDestroy; an exception from
            // either is printed, so super.onDestroy is still reached.
            mPresenter.destroy();

            if (quickLoginHelper != null) {
                quickLoginHelper.releaseAndDestroy();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onDestroy();
    }

    //显示用户名称前缀
    private String encryptionName(String name) {
        try {
            // Masks the first character: a one-character name becomes "*" and "Lee" becomes "*ee".
            // Null or empty input is returned unchanged, and any exception returns null.
            if (!TextUtils.isEmpty(name)) {
                if (name.length() < 2) {
                    name = "*";
                } else {
                    name = "*" + name.substring(1);
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            name = null;
        }
        return name;
    }
}
