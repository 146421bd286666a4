package com.misara.bill.view;

import android.content.Intent;

import com.misara.bill.model.entity.BillCreditDetailListRequestEntity;
import com.misara.home.MBaseView;

//自动导入信用卡详情
public interface BillAutoCreAlertView extends MBaseView {
    //设置result
    void setResult();
    //初始化状态
    void initViewStatus(BillCreditDetailListRequestEntity.BillCreditDetialEntity iteamInfor);
    //显示删除弹窗
    void showDeleteDia(String msg);
    //设置接收返回结果
    void setDataResult(Intent data);
}
