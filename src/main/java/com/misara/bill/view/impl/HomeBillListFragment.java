/*
 * Shows one tab of the bill home page: a paged list of bills filtered by the page type passed to
 * newInstance. Loading and status changes go through a HomeBillListPresenter, which calls back
 * through the HomeBillListView methods to fill the adapter, switch the footer between more,
 * finished and empty, and update one bill's status. Rows removed after a status change are
 * remembered in alreadyDeleteProductIds and sent with every later next-page request until
 * refresh() clears them. A parent fragment that implements HeaderDataCallback or
 * ListViewScrollListener receives header refresh requests and scroll state changes. Importing a
 * credit card bill runs as a chain of activities started for result: entry, then waiting, then the
 * web result page.
 */
package com.misara.bill.view.impl;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misara.api.ApiService;
import com.misara.base.BaseActivity;
import com.misara.base.MBaseFragment;
import com.misara.bill.adapter.HomeBillProductAdapter;
import com.misara.bill.model.entity.BillHomeTotalDataRequestEntity;
import com.misara.bill.model.entity.HomeBillListRequestEntity;
import com.misara.bill.presener.HomeBillListPresenter;
import com.misara.bill.presener.impl.HomeBillListPresenterImpl;
import com.misara.bill.view.HomeBillListView;
import com.misara.bill.view.cusview.OkPayContentView;
import com.misara.bill.view.cusview.OkPayTitleView;
import com.misara.bill.viewholder.BillHomeFooterViewHolder;
import com.misara.home.callback.RVOnItemClickListener;
import com.misara.product.listener.OnLoadMoreListener;
import com.misara.sdzj.R;
import com.misara.utils.ApkUtils;
import com.misara.widget.CustomAlertDialog;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.List;

/**
 * 账单首页的账单列表界面
 */

public class HomeBillListFragment extends MBaseFragment implements HomeBillListView {

    /**
     * Argument key for the page type; newInstance writes it and onCreateView reads it.
     */
    public static final String PAGE_TYPE = "page_type";
    //请求码
    public static final int BILL_UPDATE_REQUESTCODE = 333;
    /**
     * The three request codes 333, 334 and 335 must stay distinct, because onActivityResult tells
     * the import steps apart only by them.
     */
    public static final int BILL_WAITING_REQUESTCODE = 334;
    public static final int BILL_RESULT_REQUESTCODE = 335;
    //页面类型，全部、信用卡、贷款
    public static final int PAGE_TYPE_ALL = 0x00;
    /**
     * umengClickEventDeal, updateBillStatus and onActivityResult switch on these values, and none
     * of those switches has a branch for any other number.
     */
    public static final int PAGE_TYPE_CREDIT = 0x01;
    public static final int PAGE_TYPE_LOANPAY = 0x02;

    private HomeBillProductAdapter adapter;

    private HomeBillListPresenter presenter;

    int page_type;//页面类型

    @BindView(R.id.product_list_view)
    RecyclerView productListView;

    private BillHomeFooterViewHolder footerVH;

    /**
     * Ids of rows removed locally in updateBillStatus. The list is passed to every
     * loadNextPageData call and is cleared only by refresh().
     */
    private List<Integer> alreadyDeleteProductIds = new ArrayList<>();

    /**
     * Set in onCreateView only when the parent fragment implements the interface, otherwise null,
     * so each use checks for null.
     */
    private HeaderDataCallback headerCallback;

    private ListViewScrollListener listViewScrollListener;

    public HomeBillListFragment() {
        // Required empty public constructor
    }

    /**
     * The page type goes into the arguments bundle so it is still there when the fragment is
     * recreated; onCreateView reads it back.
     */
    public static HomeBillListFragment newInstance(int pageType) {
        Bundle bundle = new Bundle();
        HomeBillListFragment fragment = new HomeBillListFragment();
        bundle.putInt(PAGE_TYPE, pageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent is checked again on each onCreateView. A fragment hosted directly by an
        // activity gets no header or scroll callbacks.
        if (getParentFragment() instanceof HeaderDataCallback) {
            headerCallback = (HeaderDataCallback) getParentFragment();
        }
        if (getParentFragment() instanceof ListViewScrollListener) {
            listViewScrollListener = (ListViewScrollListener) getParentFragment();
        }
        // Falls back to PAGE_TYPE_ALL when the key is absent, but getArguments() must return a
        // bundle, as it does after newInstance.
        page_type = getArguments().getInt(PAGE_TYPE, PAGE_TYPE_ALL);
        presenter = new HomeBillListPresenterImpl(this);
        // The presenter receives the page type right after creation, before any listener
        // registered below can call it.
        presenter.savePageType(page_type);
        View mView = inflater.inflate(R.layout.fragment_home_bill_list, container, false);
        ButterKnife.bind(this, mView);
        // initView must run before initListener, because initListener registers listeners on the
        // adapter that initView creates.
        initView();
        initListener();
        return mView;
    }

    private void initListener() {
        adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                presenter.loadNextPageData(alreadyDeleteProductIds);
            }
        });
        adapter.setOnItemClickListener(new RVOnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The analytics event is sent before the network check, so it is recorded even
                // when the click only shows the no-network toast.
                umengClickEventDeal();
                if (ApkUtils.isAccessNetwork(mContext)) {
                    // The position indexes the adapter's data list directly. Type 0x01 opens the
                    // credit card detail and 0x02 the loan product detail, both keyed by
                    // bill_platform_id; any other type does nothing.
                    HomeBillListRequestEntity.HomeBillListEntity.BillListEntity item = adapter.getDatas().get(position);
                    if (item.getBill_platform_type() == 0x01) {//类型为信用卡
                        Intent intent = new Intent(mContext, BillCreditDetialActivity.class);
                        intent.putExtra("bill_account_id", item.getBill_platform_id());
                        startActivity(intent);
                    } else if (item.getBill_platform_type() == 0x02) {//类型为贷款
                        Intent intent = new Intent(mContext, BillProductDetailActivity.class);
                        intent.putExtra("bill_account_id", item.getBill_platform_id());
                        startActivity(intent);
                    }
                } else {
                    showMsg(mContext.getResources().getString(R.string.nonetwork_hint));
                }
            }
        });
        adapter.setBillStatusItemClickListener(new RVOnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                umengClickEventDeal();
                // The row's status button acts on button_sign. 0x01 opens the confirm-paid dialog,
                // 0x02 starts the import chain with BILL_UPDATE_REQUESTCODE when online, and other
                // values are ignored.
                HomeBillListRequestEntity.HomeBillListEntity.BillListEntity item = adapter.getDatas().get(position);
                if (item != null) {
                    switch (item.getButton_sign()) {
                        case 0x01://已还
                            showOkPayDialog(item);
                            break;
                        case 0x02://待导入
                            umengClickEvent("BILL_UPDATE");
                            if (ApkUtils.isAccessNetwork(mContext)) {
                                Intent intent = new Intent(mContext, CreBillLeadEntryActivity.class);
                                startActivityForResult(intent, BILL_UPDATE_REQUESTCODE);
                            } else {
                                showMsg(mContext.getResources().getString(R.string.nonetwork_hint));
                            }
                            break;
                    }
                }
            }
        });
        productListView.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // States 0 and 1 are RecyclerView's idle and dragging states. The settling state
                // (2) is not forwarded, so the parent hears of scrolling only when the user starts
                // dragging, and of idle once the list stops.
                switch (newState) {
                    case 0x00://空闲状态
                        if (listViewScrollListener != null) {
                            listViewScrollListener.viewScrollIdle();
                        }
                        break;
                    case 0x01://滚动中
                        if (listViewScrollListener != null) {
                            listViewScrollListener.viewScrolling();
                        }
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }
        });
    }

    /**
     * Picks the analytics event id from the page type; an unknown page type sends no event.
     */
    private void umengClickEventDeal() {
        switch (page_type) {
            case PAGE_TYPE_ALL:
                umengClickEvent("BILLHOME_ALL");
                break;
            case PAGE_TYPE_CREDIT:
                umengClickEvent("BILLHOME_ONLINELOAN");

                break;
            case PAGE_TYPE_LOANPAY:
                umengClickEvent("BILLHOME_CREDIT");
                break;
        }
    }

    /**
     * The title starts blank and is filled only from non-empty fields. Type 0x01 uses the bank
     * name, card digits and bank logo, type 0x02 the product name and logo, and any other type
     * keeps an empty title and loads no icon.
     */
    public void showOkPayDialog(final HomeBillListRequestEntity.HomeBillListEntity.BillListEntity item) {
        OkPayTitleView okPayTitleView = new OkPayTitleView(mContext);
        okPayTitleView.setProductName("");
        okPayTitleView.setLastNumbers("");
        switch (item.getBill_platform_type()) {
            case 0x01:
                if (!TextUtils.isEmpty(item.getBank_short_name())) {
                    okPayTitleView.setProductName(item.getBank_short_name());
                }
                if (!TextUtils.isEmpty(item.getBank_credit_card_num())) {
                    okPayTitleView.setLastNumbers(item.getBank_credit_card_num());
                }
                okPayTitleView.loadProductIcon(item.getBank_logo());
                break;
            case 0x02:
                if (!TextUtils.isEmpty(item.getProduct_name())) {
                    okPayTitleView.setProductName(item.getProduct_name());
                }
                okPayTitleView.loadProductIcon(item.getProduct_logo());
                break;
        }

        CustomAlertDialog customAlertDialog = new CustomAlertDialog(mContext);
        okPayTitleView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        customAlertDialog.setCusTitleView(okPayTitleView);
        OkPayContentView okPayContentView = new OkPayContentView(mContext);
        okPayContentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // TextUtils.isEmpty is true for both null and "", so a missing amount is shown as an empty
        // string.
        if (!TextUtils.isEmpty(item.getBill_money())) {
            okPayContentView.setPayMoney(item.getBill_money());
        } else {
            okPayContentView.setPayMoney("");
        }
        customAlertDialog.setCusContentView(okPayContentView);

        customAlertDialog.setOkButtonText("确认已还");
        customAlertDialog.setCancelButtonText("取消");

        customAlertDialog.setCusDialogClickListener(new CustomAlertDialog.CusDialogClickListener() {
            @Override
            public void buttonOk(Dialog dialog) {
                // Confirming passes only the bill id to the presenter; the cancel callback has no
                // effect.
                presenter.checkAndCommitAlreadPayRequest(item.getId());
            }

            @Override
            public void buttonCancel(Dialog dialog) {

            }
        });

        customAlertDialog.showDialog();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    private void initView() {
        // The footer holder is kept in footerVH so that emptyShow and showListData can toggle its
        // empty layout later.
        footerVH = new BillHomeFooterViewHolder(productListView, mContext);
        footerVH.setLoadFinishText("没有可呈现的账单了");
        footerVH.setEmptyText("当前没有待还账单");
        adapter = new HomeBillProductAdapter(mContext, productListView, footerVH);
        productListView.setAdapter(adapter);
        // Load-more starts enabled. emptyShow and loadDataFinish turn it off, and initLoadData
        // turns it back on.
        adapter.setLoadMore(true);
    }

    @Override
    public void showLoading() {
        // The loading indicator belongs to the host activity; nothing is shown if the context is
        // not a BaseActivity.
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).setLoadingShow(true);
        }
    }

    @Override
    public void hideLoading() {
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).setLoadingShow(false);
        }
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void addNetReqToQueue(RequestCall requestCall) {
        addToNetworkQueueM(requestCall);
    }

    @Override
    public void finishView() {

    }

    @Override
    public void emptyShow() {
        // Unlike loadDataFinish, this also reveals the empty layout, which showListData hides
        // again.
        adapter.setLoadMore(false);
        adapter.changeFooterViewStatue(true);
        footerVH.showEmptyLayout(true);
    }

    @Override
    public void loadDataFinish() {
        adapter.setLoadMore(false);
        adapter.changeFooterViewStatue(true);
    }

    @Override
    public void showListData(HomeBillListRequestEntity.HomeBillListEntity billListEntity) {
        // The empty layout is hidden first, because an earlier emptyShow may have left it visible.
        // Rows are appended to what the adapter already holds; only refresh() clears it.
        footerVH.showEmptyLayout(false);
        adapter.resetLoad();
        adapter.addAll(billListEntity.getList());
    }

    @Override
    public void showHeaderData(BillHomeTotalDataRequestEntity.DataBean viewTopBean) {
        if (headerCallback != null) {
            headerCallback.updateHeader(viewTopBean);
        }
    }

    @Override
    public void updateBillStatus(int billStatusId) {
        // getItemIndexById returns -1 when the bill is not in the list, and then nothing changes.
        int position = adapter.getItemIndexById(billStatusId);
        Log.i("zthaha", "0");
        if (position != -1) {
            HomeBillListRequestEntity.HomeBillListEntity.BillListEntity item = adapter.getDatas().get(position);
            Log.i("zthaha", "1");
            switch (item.getBill_platform_type()) {
                case 0x01:
                    // For a credit card bill, bank_is_import 0x00 removes the row and asks the
                    // header to refresh 0x02 on the all tab or 0x00 on the other tabs. 0x01 keeps
                    // the row and asks for both 0x00 and 0x02 on any tab.
                    switch (item.getBank_is_import()) {
                        case 0x00:
                            Log.i("zthaha", "2");
                            // The id is recorded before the row is deleted, so every later
                            // next-page request carries it.
                            alreadyDeleteProductIds.add(item.getId());
                            adapter.deleteItemByIndex(position);
                            // Removing a row can leave too few rows below the viewport to trigger
                            // load-more. Fewer than three items past the last visible position
                            // fetches the next page at once: 12 items with the last visible at 10
                            // gives 2, which loads, while 15 gives 5, which does not. An emptied
                            // list triggers a full refresh instead. The cast requires the list's
                            // layout manager to be a LinearLayoutManager.
                            int lastvisibleItemPosition = ((LinearLayoutManager) productListView.getLayoutManager()).findLastVisibleItemPosition();
                            if (adapter.getDatas().size() != 0) {
                                if (adapter.getItemCount() - lastvisibleItemPosition < 3) {
                                    presenter.loadNextPageData(alreadyDeleteProductIds);
                                }
                            } else {
                                presenter.refreshData();
                            }
                            switch (page_type) {
                                case PAGE_TYPE_ALL:
                                    if (headerCallback != null) {
                                        headerCallback.refreshPage(0x02);
                                    }
                                    break;
                                case PAGE_TYPE_CREDIT:
                                    if (headerCallback != null) {
                                        headerCallback.refreshPage(0x00);
                                    }
                                    break;
                                case PAGE_TYPE_LOANPAY:
                                    if (headerCallback != null) {
                                        headerCallback.refreshPage(0x00);
                                    }
                                    break;
                            }
                            break;
                        case 0x01:
                            if (headerCallback != null) {
                                headerCallback.refreshPage(0x00);
                                headerCallback.refreshPage(0x02);
                            }
                            break;
                    }
                    break;
                // Loan bills are always removed, with the same top-up check as above. The header
                // is then asked to refresh 0x01 on the all tab or 0x00 on the other tabs.
                case 0x02:
                    Log.i("zthaha", "2");
                    alreadyDeleteProductIds.add(item.getId());
                    adapter.deleteItemByIndex(position);
                    int lastvisibleItemPosition = ((LinearLayoutManager) productListView.getLayoutManager()).findLastVisibleItemPosition();
                    if (adapter.getDatas().size() != 0) {
                        if (adapter.getItemCount() - lastvisibleItemPosition < 3) {
                            presenter.loadNextPageData(alreadyDeleteProductIds);
                        }
                    } else {
                        presenter.refreshData();
                    }
                    switch (page_type) {
                        case PAGE_TYPE_ALL:
                            if (headerCallback != null) {
                                headerCallback.refreshPage(0x01);
                            }
                            break;
                        case PAGE_TYPE_CREDIT:
                            if (headerCallback != null) {
                                headerCallback.refreshPage(0x00);
                            }
                            break;
                        case PAGE_TYPE_LOANPAY:
                            if (headerCallback != null) {
                                headerCallback.refreshPage(0x00);
                            }
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    public void initLoadData() {
        // Does nothing if the adapter does not exist yet, that is before onCreateView. Otherwise
        // it re-enables paging, switches the footer back and resets the adapter's load state.
        if (adapter != null) {
            adapter.setLoadMore(true);
            adapter.changeFooterViewStatue(false);
            adapter.resetLoad();
        }
    }

    public void refresh() {
        // Before onCreateView the presenter is null and this is a no-op. Otherwise the removed ids
        // and the rows are cleared first, so the reload starts from an empty list with no
        // exclusions.
        if (presenter != null) {
            alreadyDeleteProductIds.clear();
            adapter.clear();
            presenter.refreshData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The import chain runs in three steps. An OK from the entry screen with BILL_ADD_TYPE
        // 0x01 opens the credit card detail, and 0x02 (also the default when the extra is missing)
        // opens the waiting screen. An OK from the waiting screen opens the web result page, and
        // an OK from that page opens the credit card detail and asks the header to refresh.
        switch (requestCode) {
            case BILL_UPDATE_REQUESTCODE:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    switch (data.getIntExtra("BILL_ADD_TYPE", 0x02)) {
                        case 0x01:
                            startActivity(new Intent(mContext, BillCreditDetialActivity.class));
                            break;
                        case 0x02:
                            startActivityForResult(new Intent(mContext, BIllLeadingActivity.class), BILL_WAITING_REQUESTCODE);
                            break;
                    }
                }
                break;
            case BILL_WAITING_REQUESTCODE:
                if (resultCode == Activity.RESULT_OK) {
                    Intent intent = new Intent(mContext, CreLeadResultActivity.class);
                    // The result page URL is the API host followed by a fixed path, passed as the
                    // loadUrl extra that CreLeadResultActivity reads.
                    intent.putExtra("loadUrl", ApiService.getInstance().getHost() + "/view/users/bill/import/results");
                    startActivityForResult(intent, BILL_RESULT_REQUESTCODE);
                }
                break;
            case BILL_RESULT_REQUESTCODE:
                // CreLeadResultActivity sets RESULT_OK when its page calls
                // mobileCallback.launchBillCreditCard.
                if (resultCode == Activity.RESULT_OK) {
                    //跳转到信用卡账单
                    startActivity(new Intent(mContext, BillCreditDetialActivity.class));
                    // The credit tab requests no header refresh; the all and loan tabs ask for
                    // both 0x00 and 0x02.
                    switch (page_type) {
                        case PAGE_TYPE_ALL:
                            if (headerCallback != null) {
                                headerCallback.refreshPage(0x00);
                                headerCallback.refreshPage(0x02);
                            }
                            break;
                        case PAGE_TYPE_CREDIT:

                            break;
                        case PAGE_TYPE_LOANPAY:
                            if (headerCallback != null) {
                                headerCallback.refreshPage(0x00);
                                headerCallback.refreshPage(0x02);
                            }
                            break;
                    }
                }
                break;
        }
    }

    //首页列表页通知首页更新头部数据
    public interface HeaderDataCallback {
        /**
         * refreshType is 0x00, 0x01 or 0x02, as passed from updateBillStatus and onActivityResult.
         */
        void refreshPage(int refreshType);

        /**
         * Receives the header totals that showHeaderData forwards unchanged.
         */
        void updateHeader(BillHomeTotalDataRequestEntity.DataBean viewTopBean);
    }

    /**
     * Implemented by the parent fragment, which is told when dragging starts and when the list
     * becomes idle.
     */
    public interface ListViewScrollListener {
        void viewScrollIdle();

        void viewScrolling();
    }
}
