/*
 * Backs the add-or-edit form for a hand-entered net loan bill. saveData sets the account id, where
 * -1 means a new bill, so start only loads existing loan info when editing. The select methods
 * send fixed day and instalment lists, or platform names loaded once from the model, to the view's
 * picker dialog. Each list is tagged 1 to 4 so the view knows which field to fill. commitSaveInfo
 * validates the form, keeps the name and repay day for a reminder, and queues the save.
 * commitSuccess then schedules reminders and closes the view with the saved bill id.
 */
package com.misara.bill.presener.impl;

import android.content.Intent;
import android.text.TextUtils;

import com.misara.bill.model.BillTypeHandLoanFModel;
import com.misara.bill.model.entity.NetLoanProductPlatformsRequestEntity;
import com.misara.bill.model.entity.SingleLoanInfoEntity;
import com.misara.bill.model.impl.BillTypeHandLoanFModelImpl;
import com.misara.bill.presener.BillTypeHandLoanFPresenter;
import com.misara.bill.remind.BillRemindEntity;
import com.misara.bill.view.BillTypeHandLoanFView;
import com.misara.sdzj.R;
import com.misara.utils.ApkUtils;
import com.misara.utils.remindnew.AlarmUtil2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BillTypeHandLoanFPresenterImpl implements BillTypeHandLoanFPresenter {

    private int mAccountId = -1;
    private BillTypeHandLoanFView mView;
    private BillTypeHandLoanFModel mModel;
    /**
     * Repay day choices "01" to "28", built once in the constructor.
     */
    private List<String> mDates;
    /**
     * Instalment counts "01" to "48"; selectCurNum shows a prefix of this list.
     */
    private List<String> mNums;
    /**
     * Stays null until the first platform request returns, which makes selectPlatform fetch the
     * list instead of showing the dialog.
     */
    private List<NetLoanProductPlatformsRequestEntity.DataBean> mLoanPlatformDatas;
    //刷新定时任务
    private BillRemindEntity billRemindEntity;

    public BillTypeHandLoanFPresenterImpl(BillTypeHandLoanFView mView) {
        this.mView = mView;
        mModel = new BillTypeHandLoanFModelImpl(this);
        initRepaydates();
        initLoanNum();
    }

    private void initLoanNum() {
        mNums = new ArrayList<>();
        for (int i = 0; i < 48; i++) {
            // Zero-padded to two digits, so i = 0 gives "01" and i = 47 gives "48".
            mNums.add(String.format(Locale.CHINA, "%02d", i + 1));
        }
    }

    private void initRepaydates() {
        mDates = new ArrayList<>();
        for (int i = 0; i < 28; i++) {
            mDates.add(String.format(Locale.CHINA, "%02d", i + 1));
        }
    }

    @Override
    public void start() {
        if (mAccountId != -1) {
            if (ApkUtils.isAccessNetwork(mView.getContext())) {
                mView.showLoading();
                mView.addNetReqToQueue(mModel.loadSingleNetLoanInfo(mAccountId));
            } else {
                mView.showMsg(mView.getContext().getResources().getString(R.string.net_error_text));
            }
        }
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
    public void saveData(int mAccountId) {
        this.mAccountId = mAccountId;
    }

    @Override
    public void initViewData(SingleLoanInfoEntity.DataBean data) {
        mView.initViewStatus(data);
    }

    @Override
    public void commitSaveInfo(String account, String reaydate, String loannum, String curnum, String quato, int platform, int typeid, int productid) {
        // A platform is required only for a new bill; when editing, productid may stay -1. Picker
        // fields still hold their prompt text, which contains "选择", until the user chooses a
        // value.
        if (mAccountId == -1 && productid == -1) {
            mView.showMsg("请选择平台");
        } else if (reaydate.contains("选择")) {
            mView.showMsg("请选择还款日");
        } else if (loannum.contains("选择")) {
            mView.showMsg("请选择总期数");
        } else if (curnum.contains("选择")) {
            mView.showMsg("请选择当前期数");
        } else if (TextUtils.isEmpty(quato)) {
            mView.showMsg("请填写每期应还金额");
        } else if (ApkUtils.isAccessNetwork(mView.getContext())) {
            mView.showLoading();
            billRemindEntity = new BillRemindEntity();
            billRemindEntity.setName(account);
            billRemindEntity.setDescription("");
            billRemindEntity.setPayDay(reaydate);
            mView.addNetReqToQueue(mModel.commitNetLoanInfo(account, reaydate, loannum, curnum, quato, platform, typeid, productid));
        } else {
            mView.showMsg(mView.getContext().getResources().getString(R.string.net_error_text));
        }
    }

    @Override
    public void commitSuccess(int billId) {
        if (mAccountId == -1) {
            mView.showMsg("添加成功");
        } else {
            mView.showMsg("修改成功");
        }
        //创建或者更新账单定时任务
        createUpdateRemind(billId);
        Intent intent = new Intent();
        intent.putExtra("BILL_ADD_TYPE", 3);
        intent.putExtra("bill_account_id", billId);
        mView.setResultData(intent);
        mView.finishView();
    }

    /**
     * 创建或者更新定时任务
     *
     * @param billId
     */
    private void createUpdateRemind(int billId) {
        try {
            billRemindEntity.setId(billId);
            // The repay day is a zero-padded string such as "05", which Integer.valueOf reads as
            // 5. Any failure in this block is caught and logged, so commitSuccess still closes the
            // view.
            int payDay = Integer.valueOf(billRemindEntity.getPayDay());
            billRemindEntity.setReminds(AlarmUtil2.getRemindsList(payDay, billId));
            AlarmUtil2.saveOrUpdateBillRemind(mView.getContext(), billRemindEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void selectRepayDay() {
        mView.showRepayDia("选择还款日", mDates, 1);
    }

    @Override
    public void selectTotalNum() {
        mView.showRepayDia("选择总期数", mNums, 2);
    }

    @Override
    public void selectCurNum(int maxCount) {
        mView.showRepayDia("选择当前期数", getArrayByLimitIndex(mNums, maxCount), 3);
    }

    /**
     * 更加选择的总期数 进行适配 防止当前期数大于总期数
     *
     * @param total
     * @param index
     * @return
     */
    private List<String> getArrayByLimitIndex(List<String> total, int index) {
        List<String> cur = new ArrayList<>();
        // index must not exceed total.size(). With maxCount 12 the list is "01" to "12", so the
        // current instalment cannot pass the total.
        for (int i = 0; i < index; i++) {
            cur.add(total.get(i));
        }
        return cur;
    }

    @Override
    public void selectPlatform() {
        if (mLoanPlatformDatas == null) {
            if (ApkUtils.isAccessNetwork(mView.getContext())) {
                mView.showLoading();
                mView.addNetReqToQueue(mModel.loadLoanPlatformListDatas());
            } else {
                mView.showMsg(mView.getContext().getResources().getString(R.string.net_error_text));
            }

        } else {
            mView.showRepayDia("选择平台名称", getloanPlatformNames(mLoanPlatformDatas), 4);
        }
    }

    /**
     * 从实体类中获取到名字集合
     *
     * @param data
     * @return
     */
    private List<String> getloanPlatformNames(List<NetLoanProductPlatformsRequestEntity.DataBean> data) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            names.add(data.get(i).getProduct_name());
        }
        return names;
    }

    @Override
    public int getPlatformId(int cur) {
        // cur indexes the last platform response in the same order as the names shown in the
        // dialog, so that list must already be loaded.
        return mLoanPlatformDatas.get(cur).getProduct_id();
    }

    @Override
    public void switchLoanPlatformList(List<NetLoanProductPlatformsRequestEntity.DataBean> data) {
        // Cached so that later selectPlatform calls reuse it without another request.
        mLoanPlatformDatas = data;
        mView.showRepayDia("选择平台名称", getloanPlatformNames(mLoanPlatformDatas), 4);
    }
}
