package com.misara.utils.statics;

/**
 * 集中放置友盟统计上当前要用的参数
 */

public interface UMengParameter {
    //-------------------------关于负债分析--------------------------
    //首页负债分析点击进入
    String BILLHOME_LIABILITIESANALYSIS_EVENT_ID = "BILLHOME_LIABILITIESANALYSIS";
    //负债分析页面银行类产品点击推荐
    String BILL_LIABILITIESANALYSIS_RECOMMEDN_EVENT_ID = "BILL_LIABILITIESANALYSIS_RECOMMEND";
    //----------------------------首页相关--------------------------
    //首页全部
    String BILLHOME_ALL_EVENT_ID = "BILLHOME_ALL";
    //首页信用贷款
    String BILLHOME_ONLINELOAN_EVENT_ID = "BILLHOME_ONLINELOAN";
    //首页信用卡
    String BILLHOME_CREDIT_EVENT_ID = "BILLHOME_CREDIT";
    //账单管理点击
    String BILLHOME_BILLMANAGER_EVENT_ID = "BILLHOME_BILLMANAGER";
    //添加账单
    String BILLHOME_ADDBILL_EVENT_ID = "BILLHOME_ADDBILL";
    //----------------------------添加账单相关--------------------------
    //选择了手动记账
    String BILLAUTO_SELECT_HAND_EVENT_ID = "BILLAUTO_SELECT_HAND";
    //选择了邮箱自动记账
    String BILLAUTO_SELECT_MAIL_EVENT_ID = "BILLAUTO_SELECT_MAIL";
    //选择了网银自动记账
    String BILLAUTO_SELECT_ONLINEBANK_EVENT_ID = "BILLAUTO_SELECT_ONLINEBANK";
    //账单导入banner
    String BILLIMPORT_BANNER_EVENT_ID = "BILLIMPORT_BANNER";
    //----------------------------编辑账单（手动）相关--------------------------
    //选择手动记账方式
    String BILLTYPE_HAND_EVENT_ID = "BILLTYPE_HAND";
    //选择自动记账方式
    String BILLTYPE_AUTO_EVENT_ID = "BILLTYPE_AUTO";
    //点击了账户删除按钮
    String BILLEDITHAND_CREDIT_DEL_EVENT_ID = "BILLEDITHAND_CREDIT_DEL";

    //----------------------------编辑账单（自动）相关--------------------------
    //账单更新
    String BILL_UPDATE_EVENT_ID = "BILL_UPDATE";
    //点击了账单隐藏按钮
    String BILLEDITAUTO_CREDIT_HIDE_EVENT_ID = "BILLEDITAUTO_CREDIT_HIDE";
    //点击了账单删除按钮
    String BILLEDITAUTO_CREDIT_DEL_EVENT_ID = "BILLEDITAUTO_CREDIT_DEL";

    //-----------------------------账单详情相关-----------------------------
    //点击信用卡账单查看账单信息
    String BILLDETAIL_CREDIT_BILLINFO_EVENT_ID = "BILLDETAIL_CREDIT_BILLINFO";
    //点击信用卡账单还款记录
    String BILLDETAIL_CREDIT_PAYLOAN_EVENT_ID = "BILLDETAIL_CREDIT_PAYLOAN";
    //点击信用卡账单编辑
    String BILLDETAIL_CREDIT_EDIT_EVENT_ID = "BILLDETAIL_CREDIT_EDIT";
    //点击信用卡账单新增还款
    String BILLDETAIL_CREDIT_ADD_EVENT_ID = "BILLDETAIL_CREDIT_ADD";

    //点击网贷信用账单编辑
    String BILLDETAIL_PRODUCT_EDIT_EVENT_ID = "BILLDETAIL_PRODUCT_EDIT";
    //点击网贷信用账单删除
    String BILLDETAIL_PRODUCT_DEL_EVENT_ID = "BILLDETAIL_PRODUCT_DEL";

    //-----------------------------产品详情页打点相关-----------------------------

    //产品登录按钮
    String PRODUCT_DETAIL_LOGIN = "PRODUCT_DETAIL_LOGIN";
    //寻找更多下标li
    String PRODUCT_DETAIL_RECOMMEND = "PRODUCT_DETAIL_RECOMMEND";
}
