/*
 * Presenter for a hand-entry credit card form: it checks the form fields, fetches the bank list on
 * first use, offers day pickers and sends the card through its model. The bank list is requested
 * only on the first bank-name click and then cached, and the form's bankId is a position in that
 * cached list. A card-count response must carry add_creditcard_sign 1 before the view is told to
 * commit the card. After a successful commit, a card bean holding the returned id and logo goes
 * back to the caller in a result Intent, and the view closes.
 */
package com.misara.bill.presener;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.misara.bill.model.BillTypeHandCreFModel;
import com.misara.bill.model.BillTypeHandCreFModelImp;
import com.misara.bill.model.entity.BillCreditCardsNumsRequestEntity;
import com.misara.bill.view.BillTypeHandCreFView;
import com.misara.home.model.entity.BankListRequestEntity;
import com.misara.home.model.entity.CreditCardListRequestEntity;
import com.misara.sdzj.R;
import com.misara.utils.ApkUtils;
import com.misara.utils.MTextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BillTypeHandCreFPresenerImpl implements BillTypeHandCreFPresener{
    private BillTypeHandCreFView mView;
    private BillTypeHandCreFModel mModel;
    /**
     * Null until switchBankListData stores a list; after that, the bankId the form reports is an
     * index into it.
     */
    private List<BankListRequestEntity.DataBean> bankList;
    /**
     * add_creditcard_sign: 1 表示允许添加信用卡，其他值表示已到添加上限；未加载时为 -1
     */
    private int cardAddSign = -1;
    /**
     * Two-digit day labels from "01" to "28", shared by both the billing-day picker and the
     * repayment-day picker.
     */
    private List<String> days;
    /**
     * day : 1-28
     * bankNameClicked : 1
     * orderDateTimeClicked : 2
     * payDateTimeClicked : 3
     */

    private CreditCardListRequestEntity.DataBean creditCardDataBean;    //构造卡片数据

    public BillTypeHandCreFPresenerImpl(BillTypeHandCreFView mView){
        this.mView = mView;

        mModel = new BillTypeHandCreFModelImp(this);

        days = new ArrayList<>();
        creditCardDataBean = new CreditCardListRequestEntity.DataBean();
        // Builds zero-padded labels: i = 0 gives "01" and i = 27 gives "28"; Locale.CHINA fixes
        // the digit formatting.
        for (int i = 0 ; i < 28; i++){
            days.add(String.format(Locale.CHINA,"%02d" ,i+1));
        }
    }

    @Override
    public void start() {

    }

    @Override
    public void loadFinish() {
        mView.hideLoading();
    }

    @Override
    public void loadFailure(String msg) {
        mView.showMsg(msg);
    }

    @Override
    public void formDataCheck(String bankName, int bankId, String number, String payDateTime, int isCredit, String orderDateTime, String aumount) {

        // A bank counts as unselected only when the index is -1 and the label still holds the
        // placeholder text containing "请选择".
        if (bankId == -1 && bankName.contains("请选择")){
            mView.showMsg("请选择银行");
        }else if (TextUtils.isEmpty(number)){
            mView.showMsg("请输入信用卡号");
        }else if(number.length() < 4){
            mView.showMsg("输入的银行卡号不小于4位");
        }else if(orderDateTime.contains("请选择")){
            mView.showMsg("请选择账单日");
        }else if (payDateTime.contains("请选择")){
            mView.showMsg("请选择还款日");
        }else if (!TextUtils.isEmpty(aumount) && !MTextUtils.isDecimal(aumount)){
            mView.showMsg("输入的额度数据不正确，请重新输入");
        }else if (ApkUtils.isAccessNetwork(mView.getContext())){
            mView.showLoading();
            // Turns the picker position into the bank's own id, e.g. bankId 2 sends
            // bankList.get(2).getId(), while -1 is sent unchanged.
            int bankListId = -1;
            if (bankId != -1){
                bankListId = bankList.get(bankId).getId();
            }
            mView.addNetReqToQueue(mModel.commitCreditCardInfo(bankListId, number, payDateTime, isCredit, aumount, orderDateTime));
        }else {
            mView.showMsg(mView.getContext().getResources().getString(R.string.nonetwork_hint));
        }
    }

    /**
     * Keeps list order, so picker position i matches bankList index i.
     */
    private List<String> switchString(List<BankListRequestEntity.DataBean> itemList){
        List<String> alOut = new ArrayList<>();
        for(int i = 0 ; i < itemList.size(); i++){
            alOut.add(itemList.get(i).getBank_short_name());
        }

        return alOut;
    }

    @Override
    public void switchBankListData(List<BankListRequestEntity.DataBean> itemList) {
        // Caching the list here lets later bank-name clicks open the picker without a network
        // request.
        bankList = itemList;
        mView.showSelectPop("选择银行", switchString(bankList), 1);
    }

    @Override
    public void bankNameClicked(View view) {
        // On the first click the picker is not shown directly; it opens when switchBankListData
        // receives the loaded list.
        if (bankList == null){
            if (ApkUtils.isAccessNetwork(mView.getContext())){
                mView.addNetReqToQueue(mModel.loadBankList());
            }else {
                mView.showMsg(mView.getContext().getResources().getString(R.string.nonetwork_hint));
            }

        }else {
            mView.showSelectPop("选择银行", switchString(bankList), 1);
        }
    }

    @Override
    public void payDateTimeClicked(View view) {
        mView.showSelectPop("选择还款日", days, 3);
    }

    @Override
    public void orderDateTimeClicked(View view) {
        mView.showSelectPop("选择账单日", days, 2);
    }

    @Override
    public void commitSuccess(int id, String bankLogo) {
        mView.showMsg("添加成功");
        creditCardDataBean.setId(id);
        creditCardDataBean.setBank_logo(bankLogo);

        Intent intent = new Intent();
        intent.putExtra("card_data", creditCardDataBean);
        intent.putExtra("BILL_ADD_TYPE", 1);

        // The result Intent is set before finishing so the caller gets card_data and
        // BILL_ADD_TYPE.
        mView.setResultData(intent);
        mView.finishView();
    }

    @Override
    public int getCardsaddCardSign() {
        return cardAddSign;
    }

    @Override
    public void loadCardsaddCardSign() {
        // The offline case uses net_error_text, while the other requests in this class use
        // nonetwork_hint.
        if (ApkUtils.isAccessNetwork(mView.getContext())){
            mView.addNetReqToQueue(mModel.loadBillCreditCardsNums());
        }else {
            mView.showMsg(mView.getContext().getResources().getString(R.string.net_error_text));
        }
    }

    @Override
    public void switchCardsNums(BillCreditCardsNumsRequestEntity.DataBean cardNum) {
        // Only sign 1 goes on to commitCardInfo; any other value shows the limit alert and resets
        // the stored sign to -1, so the getter reports only 1 or -1.
        cardAddSign = cardNum.getAdd_creditcard_sign();
        if(cardAddSign == 1){
            mView.commitCardInfo();

        }else{
            mView.showAlertDia(mView.getContext().getResources().getString(R.string.credit_nums_limit_hint));
            cardAddSign = -1;
        }
    }
}
