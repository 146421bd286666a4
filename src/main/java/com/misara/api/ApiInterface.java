/*
 * Declares the client's server contract: relative endpoint paths as string constants and one
 * method per call. Each method takes that call's parameters plus an MRequestCallback typed by the
 * entity the response is meant to fill, and returns an okhttp-utils RequestCall as the caller's
 * handle on the request. Each path starts with a slash, most with a version segment from /v1 to
 * /v5, and several constants hold the same string. Two nested enums give the allowed choices for
 * the home bill list and the bill import bank list.
 */
package com.misara.api;

import com.misara.bill.model.entity.AddOrAlterCreBillRequestEntity;
import com.misara.bill.model.entity.BillCreditBillEditRequestEntity;
import com.misara.bill.model.entity.BillCreditCardsNumsRequestEntity;
import com.misara.bill.model.entity.BillCreditDetailListRequestEntity;
import com.misara.bill.model.entity.BillHomeTotalDataRequestEntity;
import com.misara.bill.model.entity.BillLoanPayRequestEntity;
import com.misara.bill.model.entity.BillManagerCreditRequestEntity;
import com.misara.bill.model.entity.BillManagerProductListRequestEntity;
import com.misara.bill.model.entity.BillNetLoanEditRequestEntity;
import com.misara.bill.model.entity.BillProductBillDetailRequestEntity;
import com.misara.bill.model.entity.BillStepStatusRequestEntity;
import com.misara.bill.model.entity.CreditBillEntryBannerRequestEntity;
import com.misara.bill.model.entity.HomeBillListRequestEntity;
import com.misara.bill.model.entity.NetLoanProductDetailsTitleEntity;
import com.misara.bill.model.entity.NetLoanProductPlatformsRequestEntity;
import com.misara.bill.model.entity.SingleCreCardInfoEntity;
import com.misara.bill.model.entity.SingleLoanInfoEntity;
import com.misara.comment.entity.CommentBeforeRequestEntity;
import com.misara.entity.CommentApplysEntity;
import com.misara.entity.CommentListBean;
import com.misara.entity.MSmsCodeEntity;
import com.misara.entity.NewsByIdDataEntity;
import com.misara.entity.OauthDataEntity;
import com.misara.entity.OauthJudgeInfo;
import com.misara.entity.PopLoginRequestEntity;
import com.misara.entity.RequestWrapEntity;
import com.misara.entity.ServerConfigurationParameterRequestEntity;
import com.misara.entity.ShenHeRequestEntity;
import com.misara.entity.ThumbsUpDataEntity;
import com.misara.entity.UpgradeApkDataEntity;
import com.misara.entity.UserCertificaInfo;
import com.misara.home.model.entity.BankListRequestEntity;
import com.misara.product.entity.ProductCommentCountAndScoreRequestEntity;
import com.misara.product.entity.ProductDaquanListRequestEntity;
import com.misara.product_detail.bean.ProductBaseDataBean;
import com.misara.product_detail.bean.ProductCostBean;
import com.misara.product_detail.bean.ProductRelativeDataBean;
import com.misara.utils.MRequestCallback;
import com.zhy.http.okhttp.request.RequestCall;

public interface ApiInterface {
    /**
     * This path and the other /view/ constants have no version segment, unlike the /vN/ paths.
     */
    String LOGIN_USER_AGREENMENT_PATH = "/view/users/identity/use";                                                     //用户协议
    String ALIABLITY_ANALYSIS_PATH = "/view/users/bill/analysis";                                                       //资产负债分析页
    String BILL_CREDIT_DETAIL_PATH = "/view/users/bill/creditcard/bills";                                               //信用卡账单列表
    String BILL_CREDITDETAIL_LIST_PATH = "/v1/users/bill/platform/banks/creditcards";                                   //信用卡的所有数据  V1
    /**
     * Differs from CREBILLL_ADDORALTER_PATH only by the missing /platform segment, so the two must
     * not be swapped.
     */
    String BILL_CREDIT_BILL_EDIT = "/v1/users/bill/banks/creditcard";                                                   //信用卡账单编辑     V1
    String BILL_IMPORT_RESULT_PATH = "/view/users/bill/import/results";                                                 //账单导入结果
    String BILL_IMPORT_STATUS_PATH = "/v1/users/bill/banks/import/step";                                                //账单导入的各个进度  V1
    String BILL_IMPORT_TYPE_PATH = "/v1/users/bill/banks/import/banks";                                                 //账单导入时银行列表   V1
    String BILL_HOME_LIST_DATA = "/v1/users/bill/banks/bills";                                                          //首页的信用卡和贷款账单列表  V1
    String BILL_HOME_TOTAL_PATH = "/v1/users/bill/banks/count";                                                         //首页年度总账单   V1
    String BILL_ALREADY_PAY_PATH = "/v1/users/bill/status";                                                             //修改账单的状态   V1
    String BILL_HOME_PRODUCT_LIST_DATA = "/v1/users/bill/product/bills";                                                //贷款的账单列表   V1
    String BILL_CREDITCARDS_NUMS_PATH = "/v1/users/bill/platform/banks/check";                                          //账单检测结果（信用卡和贷款）V1
    String BILL_LOAN_PAY_PATH = "/v2/product/givebacks";                                                                //贷款账单页还款产品  V2
    String BILL_MANAGER_CREDIT_LIST_PATH = "/v1/users/bill/platform/banks/manages";                                     //信用卡账单管理列表  V1
    String BILL_MANAGER_PRODUCT_LIST_PATH = "/v1/users/bill/platform/product/manages";                                  //贷款账单管理列表  V1
    /**
     * Holds the same string as SINGLE_CRECARD_INFO_PATH; the constants are independent, so a path
     * change has to be made in both.
     */
    String CREBILLL_ADDORALTER_PATH = "/v1/users/bill/platform/banks/creditcard";                                       //信用卡添加修改页数据  V1
    String CREBILLL_BANK_LIST_PATH = "/v1/users/bill/platform/banks";                                                   //信用卡添加修改页的银行列表数据  V1
    String CREBILLLEADENTRY_BANNER_PATH = "/v1/banners/bill/import";                                                    //信用卡列表页导入账单  V1
    String LEAD_CRECARD_ALERT_PATH = "/v1/users/bill/platform/status";                        //查看或是不查看引入的信用卡  V1
    /**
     * This string is a prefix of many paths here; LEAD_CRECARD_ALERT_PATH, for instance, only adds
     * "/status".
     */
    String LEAD_CRECARD_DELETE_PATH = "/v1/users/bill/platform";                                                        //删除已经导入的信用卡数据  V1
    String SINGLE_CRECARD_INFO_PATH = "/v1/users/bill/platform/banks/creditcard";                                       //获取单条信用卡数据信息  V1
    String NETLOAN_PLATFORM_LIST_PATH = "/v1/users/bill/platform/product/products";                                     //网贷账单的平台列表  V1
    /**
     * Holds the same string as NETLOAN_BILLL_ADDORALTER_PATH, and each must be edited on its own.
     */
    String SINGLE_LOAN_INFO_PATH = "/v1/users/bill/platform/product";                                                   //获取单条贷款数据信息  V1
    String NETLOAN_BILLL_ADDORALTER_PATH = "/v1/users/bill/platform/product";                                           //贷款账单添加修改页数据 V1
    String NETLOAN_PRODUCT_DETIAL_LIST_PATH = "/v1/users/bill/platform/product/info";                                   //用户平台产品账单明细列表 V1
    /**
     * NETLOAN_PRODUCT_DETIAL_LIST_PATH with "/count" appended.
     */
    String NETLOAN_PRODUCT_DETIAL_TITL_PATH = "/v1/users/bill/platform/product/info/count";                             //用户平台产品账单明细列表头部数据 V1
    String NETLOAN_PRODUCT_DETIAL_EDIT_MONEY_PATH = "/v1/users/bill/product/money";                                     //修改贷款产品账单的金额 V1
    String NETLOAN_RECOM_PRODUCT_LIST_PATH = "/v1/product/bill/specials";                                               //推荐的网贷产品 V1

    String ALLCOMMENTLIST_V4_PATH = "/v4/comment/comments";
    String HOTCOMMENTLIST_V4_PATH = "/v4/comment/hots";
    String APPLY_OAUTH_JUDGE = "/v1/oauth/judge";                           //获取申请到的信用额度数据
    String CREATELOANMONEY_PATH = "/v2/oauth/application";                  //授权并申请借款
    /**
     * The value carries the v4 segment, as do the two comment list paths above, despite the V3 in
     * the name.
     */
    String CREATEORUPDATECOMMENT_V3_PATH = "/v4/comment";                   //创建或更新评论
    String CREATEAPPLY_PATH = "/v1/credit/apply";                           //记录真实申请行为数据
    String CREATEREPLY_V2_PATH = "/v2/reply";                               //创建组合、回帖
    String COMMENTCOUNTANDSCORE_PATH = "/v3/comment/score";                         //获取产品评论总数和平均统计评分
    String REPLYSBYCOMMENDID_V2_PATH = "/v2/reply/replys";
    String COMMENTBEFORE_V3_PATH = "/v3/comment/before";                                //产品评论前系列
    String UPDATEACTIVEUSER = "/v1/data/activeuser";                                //数据统计接口

    String LABEL_MATCH_PRODUCTS = "/v1/product/tag/matchs";                                // 按标签匹配产品
    String COMMENT_LIKE_PATH = "/v1/comment/useful";                                // 评论有用评点赞

    String UPGRADEANDROID_PATH = "/v1/versions/android";                    // 安卓更新

    String SHENHE_PATH = "/v1/config/ios/pending";                       //审核状态

    String PRODUCT_DETIAL_PATH = "/v4/products/detail";               // 产品详情基本信息

    String PRODUCT_CALCULATOR_PATH = "/v4/products/calculator";               // 产品详情计算器

    /**
     * The only v5 path here; the other two product detail paths use v4.
     */
    String PRODUCT_PARTICULAR_PATH = "/v5/products/particular";               // 产品详情小模块信息

    String NEWSBYID_PATH = "/v1/banners/new";           // 获取广告页广告详情

    String SERVER_CONFIGURATION_PARAMETERS_PATH="/v1/config/appkey";//获取服务器配置参数信息

    String REPLY_CLICKUSEFUL_PATH = "/v1/reply/useful"; // 点赞接口

    String USER_IDENTITY_CERTIFICA = "/v1/users/identity/certifica"; // 用户实名认证接口

    /**
     * USER_IDENTITY_CERTIFICA with an extra "oneloan" segment.
     */
    String USER_IDENTITY_ONELOAN_CERTIFICA = "/v1/users/identity/oneloan/certifica"; // 用户实名认证接口

    String QUICK_SMSCODE_PATH = "/v1/sms/register";     // 首页底部弹层中输入手机号发验证码接口

    String POP_QUICK_REGISTER = "/v1/auth/quick/register"; // 首页底部弹层中输入手机号发验证码登录


    /**
     * The three product detail calls take the product id as a String, while calls such as
     * loadSingleNetLoanInfo and getCommentBefore take int ids, so callers convert to match each
     * signature.
     */
    RequestCall getProductsDetailRequest(MRequestCallback<ProductBaseDataBean> callback, String productId);

    /**
     * Amount and period are Strings, so the caller decides their formatting.
     */
    RequestCall getProductsCalculatorRequest(MRequestCallback<ProductCostBean> callback, String productId, String amount, String period);

    RequestCall getProductsParticularRequest(MRequestCallback<ProductRelativeDataBean> callback, String productId);

    /**
     * Here the callback comes last, while many other methods take it first, so argument order must
     * follow each signature.
     */
    RequestCall getNewsById(int newsId, MRequestCallback<NewsByIdDataEntity> callback);

    RequestCall shenHeRequest(MRequestCallback<ShenHeRequestEntity> callback);

    RequestCall upgradeAndroidRequest(String verCode, String channel, String platform, MRequestCallback<UpgradeApkDataEntity> callback);

    RequestCall getMatchProductsByLable(MRequestCallback<ProductDaquanListRequestEntity> callback, int tagId);

    RequestCall getCommentCountAndScoreData(String productId, MRequestCallback<ProductCommentCountAndScoreRequestEntity> callback);

    RequestCall getCreBillBankListRequest(MRequestCallback<BankListRequestEntity> callback);

    RequestCall getOauthJudgeInfo(MRequestCallback<OauthJudgeInfo> callback, int page);

    /**
     * Takes the product id first and the callback last, the reverse of getProductsDetailRequest.
     */
    RequestCall getAllCommentListV4Request(String productId , int type, int page, MRequestCallback<CommentListBean> callback);

    RequestCall getHotCommentV4(String productId, int page, MRequestCallback<CommentListBean> callback);

    /**
     * Dates and money are adjacent Strings, and productId, repayType and status are ints, so
     * swapping repayDate and loanDate, or loanMoney and paid, still compiles.
     */
    RequestCall addOrAlertNetLoanBillRequest(int productId, int repayType,
                                             String productName, String repayDate,
                                             String loanDate, String loanMoney,
                                             String paid, int status,
                                             MRequestCallback<BillNetLoanEditRequestEntity> callback);

    RequestCall getBillCreditDetailListRequest(MRequestCallback<BillCreditDetailListRequestEntity> callback);

    /**
     * Status and amount are Strings while date is an int.
     */
    RequestCall billCreditBillDeal(int billId, String status, String amount, int date, MRequestCallback<BillCreditBillEditRequestEntity> callback);

    RequestCall getBillImportStepStatus(MRequestCallback<BillStepStatusRequestEntity> callback);

    /**
     * The day is a String, and the third parameter takes one of the BILL_HOME_DATA_TYPE constants
     * declared below.
     */
    RequestCall getBillHomeListData(String day, int type, BILL_HOME_DATA_TYPE bill_home_data_type, MRequestCallback<HomeBillListRequestEntity> callback);

    RequestCall getBillCreditCardsNums(MRequestCallback<BillCreditCardsNumsRequestEntity> callback);

    RequestCall getBillLoanPayProducts(MRequestCallback<BillLoanPayRequestEntity> callback);

    /**
     * cardName and cardNumber are adjacent Strings, as are limit and amount, so a swapped pair
     * still type-checks; id, bankId and date are ints.
     */
    RequestCall addOrAlterCreBillRequest(  int id, String cardName,
                                            String cardNumber, int bankId,
                                            String limit, String amount,
                                            int date, MRequestCallback<AddOrAlterCreBillRequestEntity> callback);

    RequestCall getBannerInCreBillLeadEntry(MRequestCallback<CreditBillEntryBannerRequestEntity> callback);

    RequestCall deleteCreCardRequest(int id, MRequestCallback<RequestWrapEntity> callback);

    /**
     * Status, id and activity are three adjacent ints, so a wrong order still compiles.
     */
    RequestCall saveCreCardRequest(int status, int id, int activity, MRequestCallback<RequestWrapEntity> callback);

    RequestCall getSingleCreCardInfo(int id, MRequestCallback<SingleCreCardInfoEntity> callback);

    RequestCall loanPlatformListRequest(MRequestCallback<NetLoanProductPlatformsRequestEntity> callback);

    RequestCall loadSingleNetLoanInfo(int productId, MRequestCallback<SingleLoanInfoEntity> callback);

    RequestCall loadNetLoanProductDetailsTitle(int productId, MRequestCallback<NetLoanProductDetailsTitleEntity> callback);

    RequestCall getBillManagerCreditList(int forUserId, MRequestCallback<BillManagerCreditRequestEntity> callback);

    RequestCall getBillManagerProductList(int forUserId, MRequestCallback<BillManagerProductListRequestEntity> callback);

    RequestCall netLoanBillDetialEditBillRequest(int productId, String money, MRequestCallback<RequestWrapEntity> callback);

    RequestCall netLoanRecomProductListRequest(int page, MRequestCallback<ProductDaquanListRequestEntity> callback);

    /**
     * Takes a raw MRequestCallback, so unlike the other methods the compiler does not tie this
     * call to a response entity type.
     */
    RequestCall getBillImportTypeDataListRequest(IMPORT_TYPE import_type, MRequestCallback callback);

    RequestCall netLoanBillDetialListDataRequest(int productId, int type, MRequestCallback<BillProductBillDetailRequestEntity> callback);

    RequestCall billAlreadyPayRequest(int billId, MRequestCallback<RequestWrapEntity> callback);

    RequestCall getCommentBefore(int productId, MRequestCallback<CommentBeforeRequestEntity> callback);

    RequestCall createApplyRequest(int productId, MRequestCallback<RequestWrapEntity> callback);

    /**
     * productId is a String here, but getCommentBefore takes an int; score, anonymous and type are
     * ints interleaved with the String parameters.
     */
    RequestCall createOrUpdateCommentV3(String productId, int score, int anonymous, String selectedTagIds, String titleStr, int type,
                                        String contentStr, MRequestCallback<RequestWrapEntity> callback);

    RequestCall createReplyRequestV2(int type, String param, int replyId, MRequestCallback<RequestWrapEntity> callback);

    RequestCall commentLikeRequest(int id, int commentLike, MRequestCallback<ThumbsUpDataEntity> callback);

    RequestCall getApplysByCommentIdV2(int commentId, int IsShowReplyList, int page, MRequestCallback<CommentApplysEntity> callback);

    RequestCall updateActiveUserRequest(MRequestCallback<RequestWrapEntity> callback);

    /**
     * The loan amount is an int here, whereas most other money parameters in this interface are
     * Strings.
     */
    RequestCall createLoanMoneyRequest(int productId, int loanAmout, MRequestCallback<OauthDataEntity> callback);

    RequestCall getBillHomeTotalData(MRequestCallback<BillHomeTotalDataRequestEntity> callback);

    RequestCall updateReplyClickUsefulRequest(int replyId, int type, MRequestCallback<ThumbsUpDataEntity> callback);

    /**
     * mobile, code and type are three Strings in a row, so their order is not checked by the
     * compiler.
     */
    RequestCall popLoginRequest(String mobile, String code, String type, MRequestCallback<PopLoginRequestEntity> callback);

    RequestCall getQuickSMSCodeRequest(String mobile, MRequestCallback<MSmsCodeEntity> callback);

    RequestCall getConfigurationParameters(MRequestCallback<ServerConfigurationParameterRequestEntity> callback);

    RequestCall toRealCertificaUserIdentity(MRequestCallback<UserCertificaInfo> callback, String realName, String idCard);

    RequestCall getUserCertificaInfo(MRequestCallback<UserCertificaInfo> callback);

    /**
     * Same leading parameters as toRealCertificaUserIdentity, followed by two more Strings,
     * oldLoanAccount and resetRate.
     */
    RequestCall toFakeCertificaUserIdentity(MRequestCallback<UserCertificaInfo> callback, String realName, String idCard,
                                            String oldLoanAccount, String resetRate);

    /**
     * Parameter type for getBillHomeListData; its three constants are the only values that
     * parameter accepts besides null.
     */
    public static enum BILL_HOME_DATA_TYPE {
        ALL,
        CREDIT,
        LOAN_PAY,
    }

    /**
     * Parameter type for getBillImportTypeDataListRequest, with two choices.
     */
    public static enum IMPORT_TYPE {
        MAIL,
        NOLINE_BANK
    }
}
