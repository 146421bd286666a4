/*
 * Presenter for the home bill list: it turns view events such as start, refresh, next page and
 * mark-as-paid into model requests, and passes the model's callbacks back to the view. The model
 * builds each network request and the view queues it through addNetReqToQueue. Results come back
 * through switchPageData, switchHeaderData, paySuccess, loadFailure and hasNoData. The page
 * counter and pageType are shared state, so savePageType must run before start to get a list other
 * than type 0. Without a login, the view is shown empty and neither the list nor the header is
 * requested.
 */
package com.misara.bill.presener.impl;

import com.misara.api.ApiInterface;
import com.misara.bill.model.HomeBillListModel;
import com.misara.bill.model.entity.BillHomeTotalDataRequestEntity;
import com.misara.bill.model.entity.HomeBillListRequestEntity;
import com.misara.bill.model.impl.HomeBillListModelImpl;
import com.misara.bill.presener.HomeBillListPresenter;
import com.misara.bill.view.HomeBillListView;
import com.misara.sdzj.R;
import com.misara.utils.ApkUtils;
import com.misara.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeBillListPresenterImpl implements HomeBillListPresenter {

    private HomeBillListView mView;
    private HomeBillListModel mModel;
    /** 当前分页 ,默认从第一页开始*/
    private int page = 1;
    /** 当前是 全部账单  贷款账单 信用账单哪种 */
    private int pageType;

    public HomeBillListPresenterImpl(HomeBillListView view) {
        mView = view;
        mModel = new HomeBillListModelImpl(this);
    }

    @Override
    public void start() {
        // initLoadData runs only when online, but loadData is called either way so that the
        // not-logged-in and offline paths still reach the view.
        if (ApkUtils.isAccessNetwork(mView.getContext())){
            mView.initLoadData();
        }
        loadData(new ArrayList<Integer>());
    }

    /**
     * The current page and mRemoveIdList are handed to the model unchanged, and start passes an
     * empty list.
     */
    private void loadData(List<Integer>mRemoveIdList) {
        // The login check comes before the network check, so a logged-out user offline sees the
        // empty view rather than the no-network message.
        if (!ConfigUtils.isLogin(mView.getContext())) {
            hasNoData();
            return;
        }
        if (ApkUtils.isAccessNetwork(mView.getContext())) {
            ApiInterface.BILL_HOME_DATA_TYPE billType  = null;
            // pageType 0 maps to ALL, 1 to LOAN_PAY and 2 to CREDIT, and any other value leaves
            // billType null.
            switch (pageType){
                case 0:
                    billType = ApiInterface.BILL_HOME_DATA_TYPE.ALL;
                    break;
                case 1:
                    billType = ApiInterface.BILL_HOME_DATA_TYPE.LOAN_PAY;
                    break;
                case 2:
                    billType = ApiInterface.BILL_HOME_DATA_TYPE.CREDIT;
                    break;
            }
            // With an unmapped pageType no list request is queued, but the header is still
            // refreshed below.
            if (billType != null){
                mView.addNetReqToQueue(mModel.loadData(mRemoveIdList, page, billType));
            }
            //促发首页顶部头部数据加载数据
            refreshHeader();
        } else {
            // Offline, only this message is shown, since refreshHeader is skipped and cannot add a
            // second one.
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
    public void savePageType(int pageType) {
        this.pageType = pageType;
    }

    @Override
    public void hasNoData() {
        mView.emptyShow();
    }

    @Override
    public void switchPageData(HomeBillListRequestEntity.HomeBillListEntity datas) {
        // With pageCount 3, page 4 only ends paging and shows nothing, page 3 shows the data and
        // ends paging, and pages 1 and 2 just show the data.
        if (page > datas.getPageCount()) {
            mView.loadDataFinish();
        } else {
            if (datas.getPageCount() == page) {
                mView.loadDataFinish();
            }
            mView.showListData(datas);
        }
    }

    @Override
    public void loadNextPageData(List<Integer>mRemoveIdList) {
        // The page is advanced before the request so that loadData sends the new number. Offline,
        // loadData sends nothing, so the page stays.
        if (ApkUtils.isAccessNetwork(mView.getContext())) {
            page++;
        }
        loadData(mRemoveIdList);
    }

    @Override
    public void refreshHeader() {
        if (ApkUtils.isAccessNetwork(mView.getContext())) {
            mView.addNetReqToQueue(mModel.loadHeaderData());
        } else {
            mView.showMsg(mView.getContext().getResources().getString(R.string.nonetwork_hint));
        }
    }

    @Override
    public void switchHeaderData(BillHomeTotalDataRequestEntity.DataBean data) {
        mView.showHeaderData(data);
    }

    @Override
    public void refreshData() {
        // The page goes back to 1 before start so the first page is requested again, while
        // pageType is kept.
        page = 1;
        start();
    }

    @Override
    public void checkAndCommitAlreadPayRequest(int id) {
        // An id of -1 returns at once, with no request and no message.
        if (id == -1) return;

        if (ApkUtils.isAccessNetwork(mView.getContext())) {
            // The loading indicator shown here is hidden in loadFinish.
            mView.showLoading();
            mView.addNetReqToQueue(mModel.commitPayRequest(id));
        } else {
            mView.showMsg(mView.getContext().getResources().getString(R.string.nonetwork_hint));
        }
    }

    @Override
    public void paySuccess(int id) {
        mView.showMsg("还款成功");
        mView.updateBillStatus(id);
    }
}
