/*
 * Presenter for loan repayment recommendations: when online, start queues a single unpaged model
 * request. The model's callbacks switchLoanPayProducts, hasNoData, loadFailure and loadFinish are
 * forwarded to the matching view methods. refreshData simply repeats start, since there is no
 * paging state to reset.
 */
package com.misara.bill.presener.impl;

import com.misara.bill.model.LoanPayRecommendModel;
import com.misara.bill.model.entity.BillLoanPayRequestEntity;
import com.misara.bill.model.impl.LoanPayRecommendModelImpl;
import com.misara.bill.presener.LoanPayRecommendPresenter;
import com.misara.bill.view.LoanPayRecommendView;
import com.misara.sdzj.R;
import com.misara.utils.ApkUtils;

import java.util.List;

/**
 * Description :还款推荐的业务处理类
 */
public class LoanPayRecommendPresenterImpl implements LoanPayRecommendPresenter{

    private LoanPayRecommendModel mModel;
    private LoanPayRecommendView mView;

    public LoanPayRecommendPresenterImpl(LoanPayRecommendView view) {
        this.mView = view;
        mModel = new LoanPayRecommendModelImpl(this);
    }

    @Override
    public void start() {
        if (ApkUtils.isAccessNetwork(mView.getContext())) {
            // The loading indicator is hidden in loadFinish.
            mView.showLoading();
            mView.addNetReqToQueue(mModel.loadLoanPayRecommendProducts());
        } else {
            // Offline, no loading indicator was shown, so only the message is needed.
            mView.showMsg(mView.getContext().getResources().getString(R.string.nonetwork_hint));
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
    public void switchLoanPayProducts(List<BillLoanPayRequestEntity.DataBean> data) {
        mView.showLoanPayProducts(data);
    }

    @Override
    public void hasNoData() {
        mView.showEmptyView();
    }

    @Override
    public void refreshData() {
        start();
    }
}
