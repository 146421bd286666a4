/*
 * Central store of app-wide constants: int codes for dialog results, query kinds, verification
 * results, routes, report states and order types, plus string keys, with nested classes and
 * interfaces grouping constants by feature. Every field is a compile-time constant except
 * isCheckUpdate, a mutable static flag shared by all code in the process.
 */
package com.misara.common;

/**
 * 通用数据类
 **/
public class CommonData {
    public final static int DIALOG_CANCEL = 0;  // 对话框被取消
    public final static int DIALOG_CONFIRM = 1; // 对话框被确认
    /**
     * Held as the String "2", not an int, so it must be compared with equals or passed on as text.
     */
    public final static String ANDROID_OS = "2";// 安卓OS
    /**
     * Starts true and, being public, static and non-final, can be changed from anywhere; the value
     * is shared by the whole process, not kept per instance.
     */
    public static boolean isCheckUpdate = true;
    public final static String USER_ID = "user_id"; // 用户ID
    public final static String TITLE = "agreenment_title"; // 协议标题
    public final static String USER_AGREENMENT = "agreenment_url"; // 采用协议URL
    public final static String ZHIMA_ACTIVITY_URL = "zhima_activity_url"; // 芝麻信用链接
    public final static String PRODUCT_ID = "product_id"; // 产品ID
    public final static String PHONE_NUM = "phone_num";   //手机号
    /**
     * PHONE_NUM and PHONE_NUM_KEY hold different strings, so the key used to store a value must be
     * the same one used to read it back.
     */
    public final static String PHONE_NUM_KEY = "sudaizhijia"; //手机号
    public final static String TERM_POP = "term_pop";      //时间条件filter
    public final static String AMOUNT_POP = "amount_pop";  //金额条件filter
    public final static String H5_PAGE = "h5_page";  //h5页面
    public final static String DETAIL = "product_detail";  //详情

    public final static String QUERY_TYPE = "query_type";   //查询种类
    /**
     * FREE_QUERY and PAY_QUERY are the two query kinds defined here; at 1000 and 999 they do not
     * collide with the small route and state codes below.
     */
    public final static int FREE_QUERY = 1000; // 免费查询征信报告
    public final static int PAY_QUERY = 999; // 付费查询征信报告

    public final static int ZHIMA_RESULT_CODE_FAILED = 0;// 芝麻认证失败
    public final static int ZHIMA_RESULT_CODE_OK = 1;    // 芝麻认证成功

    // 路由 常量
    public static final int ROUTER_ZHIMA = 0;               // 跳转芝麻信用
    /**
     * Route codes are not contiguous: no constant here holds 5 to 8 or 10. Because ROUTER_ZHIMA is
     * 0, an int that was never assigned reads as that route.
     */
    public static final int ROUTER_ZHIMA_H5 = 1;            // 芝麻信用H5
    public static final int ROUTER_MOXIE = 2;               // 魔蝎
    public static final int ROUTER_GENERATING = 3;          // 生成报告中
    public static final int ROUTER_DETAIL = 4;              // 报告详情
    public static final int ROUTER_ALREADY_INVALI = 9;      // 已经失效
    public static final int ROUTER_VIP = 11;                // 我是vip 都不显示
    public static final int ROUTER_AUTORIZATION = 12;       // 授权查询
    public static final int ROUTER_ONLY_PAY = 14;           // 付费查询
    public static final int PRODUCT_DETAIL = 12;           // 产品详情
    public static final int ROUTER_VIP_CAN_FREE = 13;           // 我是付费查询界面,我能获取到VIP


    public static final int ROUTER_PAYING = 15;           // 付费查询中



    // 征信报告状态
    public static final int CREDIT_REPORT_STATE_CONTINUE = 1;         // 继续
    /**
     * Report states run from 1 to 4, so a default int of 0 matches none of them.
     */
    public static final int CREDIT_REPORT_STATE_INVALID  = 2;         // 失效
    public static final int CREDIT_REPORT_STATE_GENERATING = 3;       // 正在生成
    public static final int CREDIT_REPORT_STATE_VALID = 4;            // 有效

    //报告状态
    public static final String REPORT_DETAIL_URL = "report_detail_url";
    public static final String GENERATING_RESULT_STR = "generating_result";

    public final static String IS_BIND_CARD = "is_bind_card";//是否绑卡
    /**
     * Keys are case-sensitive strings and do not share one naming style: this value is camelCase
     * while IS_BIND_CARD's is snake_case.
     */
    public final static String SHOW_BIND_CARD = "isShowBindCardBtn";//是否展示绑卡按钮


    public static final int  PAY_ACTIVITY_RESULT_CODE=20;


    /**
     * 支付结果的状态
     */
    public static final String PAY_STATUS_REPORT_STR ="report_status";
    public static final String PAY_STATUS_VIP_STR ="vip_status";


    public static final String PAY_ORDER_TYPE_STR ="pay_order_type";
    /**
     * Order types pair with PAY_ORDER_TYPE_STR. VIP is 0, so an int left unset reads as VIP; code
     * that needs to notice absence must start from NO_DATA (-1) explicitly.
     */
    public static class PAY_ORDER_TYPE{
        public static final int NO_DATA = -1;
        public static final int VIP = 0;
        public static final int CREDIT_REPORT_QUERY = 1;
    }


    /**
     * 标题view
     */
    public interface TITLE_VIEW {
        String BACK_STATUS = "backStatus";
    }

    /**
     * eventbus参数
     */
    public interface EVENTBUS_PARAMETER {
        String BILL_LOAN = "bill_loan";
        String BILL_CREDIT = "bill_credit";
    }

    /**
     * 账单添加 入口
     */
    public interface BILL_ADD_ENTRANCE {
        String BILL_ADD_ENTRANCE_TYPE = "entrance_type";
        /**
         * Interface fields are implicitly public static final. ENTRANCE_ALL is 0, the same value
         * an unassigned int holds, and the string key sits beside these codes.
         */
        int ENTRANCE_ALL = 0;
        int ENTRANCE_LOAN = 1;
        int ENTRANCE_CREDIT = 2;
    }

    /**
     * 账单添加 类型
     */
    public static class BILL_ADD_TYPE {
        public static final String BILL_ADD_TYPE_STR = "BILL_ADD_TYPE";
        /**
         * Declared in descending order 3, 2, 1; no member is 0, so a default int matches none of
         * them.
         */
        public static final int NOLINE_LOAN = 3;
        public static final int CREDIT_AUTO = 2;
        public static final int CREDIT_HAND = 1;
    }

    /**
     * 账单修改
     */
    public static class BILL_MODIY_TYPE {
        public static final String BILL_CREDIT_ACCOUNT = "bill_credit_account";
        public static final String ACCOUNT_ID = "bill_account_id";


        /**
         * Nested interface grouping the delete (1) and save (2) edit codes with their own string
         * key, kept apart from the account keys above.
         */
        public interface BILL_CREDIT_EDIT_TYPE {
            int BILL_CREDIT_EDIT_DELETE = 1;
            int BILL_CREDIT_EDIT_SAVE = 2;
            String BILL_CREDIT_EDIT_TYPE_STR = "bill_credit_edit_type_str";
        }
    }


    // 积分兑换
    public static class IntegralShop{
        public final static String REDIRECT = "dbredirect";
    }

    /**
     * 卡管理
     * */
    public static class CARD_MANAGER {
        public final static String PAGE_STATUS = "page_status";
        public final static String CARD_ID = "card_id";
    }


    /**
     * 定位 相关
     * */
    public static class Location {
      public final static String NEWSTATUS_STR = "NEWSTATUS";//地理位置状态
    }
}
