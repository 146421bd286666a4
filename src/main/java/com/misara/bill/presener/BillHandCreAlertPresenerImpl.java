/*
 * Edits one credit card entered by hand. It loads the card's details for the passed account id,
 * validates the edited form, and then commits or deletes the card through the model, returning a
 * result intent on success. saveData must run before start, since start loads by accountId.
 * switchSingleCreCardInfo then records the card's bank id and the header label that formDataCheck
 * and deleteClicked use. The bank list is fetched on the first bank click and cached, and its
 * order matches the names in the bank popup.
 */
package com.misara.bill.presener;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.misara.bill.model.BillHandCreAlertModel;
import com.misara.bill.model.BillHandCreAlertModelImpl;
import com.misara.bill.model.entity.SingleCreCardInfoEntity;
import com.misara.bill.view.BillHandCreAlertView;
import com.misara.home.model.entity.BankListRequestEntity;
import com.misara.sdzj.R;
import com.misara.utils.ApkUtils;
import com.misara.utils.MTextUtils;
import com.misara.utils.remindnew.AlarmUtil2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BillHandCreAlertPresenerImpl implements BillHandCreAlertPresener {

    private BillHandCreAlertView mView;
    private BillHandCreAlertModel mModel;
    /**
     * Stays null until the first bank list arrives, which tells bankNameClicked whether to fetch
     * the list or show the popup.
     */
    List<BankListRequestEntity.DataBean> bankList;
    private SingleCreCardInfoEntity.DataBean creditCardDataBean;
    private int accountId;
    private List<String> days; //天数集合
    private String bankNameNum = ""; //银行名称和尾号
    /**
     * Bank id of the loaded card, used when formDataCheck gets position -1, meaning no new bank
     * was picked.
     */
    private int update_initBankId;

    public BillHandCreAlertPresenerImpl(BillHandCreAlertView mView) {
        this.mView = mView;
        mModel = new BillHandCreAlertModelImpl(this);
        days = new ArrayList<>();
        creditCardDataBean = new SingleCreCardInfoEntity.DataBean();
        // Builds 28 zero-padded labels, from i=0 giving "01" up to i=27 giving "28", shared by
        // both date pickers.
        for (int i = 0; i < 28; i++) {
            days.add(String.format(Locale.CHINA, "%02d", i + 1));
        }
    }

    @Override
    public void start() {
        if (ApkUtils.isAccessNetwork(mView.getContext())) {
            mView.showLoading();
            //获取单条信用卡数据
            mView.addNetReqToQueue(mModel.loadSingleCreCardInfo(accountId));

        } else {
            mView.showMsg(mView.getContext().getResources().getString(R.string.net_error_text));

        }
    }

    @Override
    public void loadFinish() {

        mView.hideLoading();
    }

    @Override
    public void loadFailure(String errorInfo) {
        mView.showMsg(errorInfo);
    }


    @Override
    public void saveData(Intent intent) {
        SingleCreCardInfoEntity.DataBean data = (SingleCreCardInfoEntity.DataBean) intent.getSerializableExtra("card_data");
        // Defaults to -1 when the extra is missing, and start, delete and commit then send that
        // value.
        accountId = intent.getIntExtra("bill_account_id", -1);
        // Starts a new bean, which formDataCheck fills before committing.
        creditCardDataBean = new SingleCreCardInfoEntity.DataBean();
    }

    @Override
    public void payDateTimeClicked(View view) {
        // The last argument tells the view which field the popup serves: 1 for bank, 2 for
        // repayment day, 3 for bill day.
        mView.showSelectPop("选择还款日", days, 2);
    }

    @Override
    public void orderDateTimeClicked(View view) {
        mView.showSelectPop("选择账单日", days, 3);
    }

    @Override
    public void bankNameClicked(View view) {
        if (bankList == null) {
            if (ApkUtils.isAccessNetwork(mView.getContext())) {
                mView.addNetReqToQueue(mModel.loadBankList());
            } else {
                mView.showMsg(mView.getContext().getResources().getString(R.string.nonetwork_hint));
            }
        } else {
            mView.showSelectPop("选择银行", switchString(bankList), 1);
        }
    }

    @Override
    public void switchBankListData(List<BankListRequestEntity.DataBean> data) {
        bankList = data;
        mView.showSelectPop("选择银行", switchString(bankList), 1);
    }

    @Override
    public void commitSuccess(int billSet, String repaySet) {
        mView.showMsg("修改成功");
        creditCardDataBean.setId(accountId);
        Intent data = new Intent();
        // Returns the bean that formDataCheck filled, so the caller gets the edited values without
        // loading them again.
        data.putExtra("card_data", creditCardDataBean);
        data.putExtra("bill_credit_edit_type_str", 2);
        data.putExtra("bill_credit_account", accountId);
        mView.setResultData(data);
        mView.finishView();

    }

    @Override
    public void switchSingleCreCardInfo(SingleCreCardInfoEntity.DataBean data) {
        //初始化update_id
        update_initBankId = data.getBank_conf_id();
        //初始化信用卡名称,显示在header里
        bankNameNum = data.getBank_short_name() + data.getBank_credit_card_num();
        // bankNameNum stays "" until this runs, so a delete dialog opened earlier shows an empty
        // label.
        mView.initViewData(data);
    }

    @Override
    public void deleteClicked() {
        mView.showDeleteDia(bankNameNum);
    }

    @Override
    public void deleteClickedOk() {
        if (ApkUtils.isAccessNetwork(mView.getContext())) {
            mView.showLoading();
            mView.addNetReqToQueue(mModel.deleteCreCard(accountId));

        } else {
            mView.showMsg(mView.getContext().getResources().getString(R.string.net_error_text));
        }
    }

    @Override
    public void deleteSuccess() {
        mView.showMsg("删除成功");
        Intent data = new Intent();
        data.putExtra("bill_credit_edit_type_str", 1);
        data.putExtra("bill_credit_account", accountId);
        //删除信用卡账目时 删除本地的信用卡账单提醒
        AlarmUtil2.deleteBillRemindByBillId(mView.getContext(), accountId);
        mView.setDataResult(data);
        mView.finishView();
    }

    private List<String> switchString(List<BankListRequestEntity.DataBean> data) {
        // Keeps the order of bankList, so each popup index maps to the same bank entry.
        List<String> result = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            result.add(data.get(i).getBank_short_name());
        }

        return result;
    }

    @Override
    public void formDataCheck(String billorBankNameStr, int bankSelectPosition, String creditCardNum, String payDateStr, int remindSwitchStatus, String orderDateStr, String creditLineCash) {

        // Checks run in order and only the first failure is shown: bank, a card number of at least
        // 4 characters, bill day, repayment day, then the credit line. The credit line is checked
        // only when it is not empty. Position -1 still passes when the label already names a bank,
        // as it does for a loaded card.
        if ((bankSelectPosition == -1) && (billorBankNameStr.contains("请选择"))) {
            mView.showMsg("请选择银行");
        } else if (TextUtils.isEmpty(creditCardNum)) {
            mView.showMsg("请输入信用卡号");

        } else if (creditCardNum.length() < 4) {
            mView.showMsg("输入的银行卡号不小于4位");

        } else if (orderDateStr.contains("请选择")) {
            mView.showMsg("请选择账单日");

        } else if (payDateStr.contains("请选择")) {
            mView.showMsg("请选择还款日");

        } else if (!TextUtils.isEmpty(creditLineCash) && !MTextUtils.isDecimal(creditLineCash)) {
            mView.showMsg("输入的额度数据不正确，请重新输入");

        } else {
            if (ApkUtils.isAccessNetwork(mView.getContext())) {
                mView.showLoading();
                int bank_id; //银行id
                // The position indexes bankList in popup order, so picking the third name gives 2
                // and bankList.get(2).getId().
                if (bankSelectPosition != -1) {
                    bank_id = bankList.get(bankSelectPosition).getId();
                } else {
                    bank_id = update_initBankId;
                }

                if (orderDateStr.contains("选择")) {
                    orderDateStr = "";
                }


                // The bean is filled before the request so that commitSuccess can put these values
                // into the result intent.
                creditCardDataBean.setBank_short_name(billorBankNameStr);
                creditCardDataBean.setBank_conf_id(bank_id);
                creditCardDataBean.setBank_credit_card_num(creditCardNum);
                creditCardDataBean.setBank_repay_day(payDateStr);
                creditCardDataBean.setRepay_alert_status(remindSwitchStatus);
                creditCardDataBean.setBank_quota(creditLineCash);
                creditCardDataBean.setBank_bill_date(orderDateStr);
                creditCardDataBean.setId(accountId);


                mView.addNetReqToQueue(mModel.commitCreditCardInfo(bank_id, creditCardNum, payDateStr, remindSwitchStatus, creditLineCash, orderDateStr,
                         accountId));


            } else {

                mView.showMsg(mView.getContext().getResources().getString(R.string.nonetwork_hint));

            }
        }

    }


}
