/*
 * Lists bill import sources in a RecyclerView and hands a tapped source to MoxiePlatformUtil for
 * online bank or mail import. onCreateView binds the views, reads pageType, keeps the host as
 * CreBillLeadEntryView, gives the page type to a new presenter, then builds the adapter and the
 * tap listener. onActivityCreated starts the presenter, which fills the list through
 * showLeadBillList. A tap starts an import only when the presenter's card data allows both adding
 * a card and running a task. Otherwise a dialog explains why, or the card data is loaded first. On
 * import success, the host gets a result with BILL_ADD_TYPE 2 and then finishes.
 */
package com.misara.bill.view.impl;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misara.adapter.MCustomFooterRVAdapter;
import com.misara.base.MBaseFragment;
import com.misara.bill.adapter.CreBillLeadEntryFAdapter;
import com.misara.bill.model.entity.BillImportTypeDataRequestEntity;
import com.misara.bill.presener.CreBillLeadEntryFPresener;
import com.misara.bill.presener.CreBillLeadEntryFPresenerImpl;
import com.misara.bill.view.CreBillLeadEntryFView;
import com.misara.bill.view.CreBillLeadEntryView;
import com.misara.home.callback.RVOnItemClickListener;
import com.misara.sdzj.R;
import com.misara.utils.ApkUtils;
import com.misara.utils.MoxiePlatformUtil;
import com.misara.widget.SelectPopDialog;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.HashMap;
import java.util.List;

public class CreBillLeadEntryFragment extends MBaseFragment implements CreBillLeadEntryFView {
    /**
     * Replaced by the "pageType" argument whenever arguments exist, which newInstance always sets.
     */
    private int pageType = 1;

    @BindView(R.id.recycle)
    RecyclerView recycle;
    private View foot;
    private CreBillLeadEntryFPresener mPresener;
    CreBillLeadEntryFAdapter mAdapter;
    private static final int MOXIE_SUCCESS_REQUEST = 100;
    /**
     * -1 means no item has been tapped yet; dealMoxie does nothing in that case.
     */
    private int curClickIndex = -1;
    /**
     * Set only when the context implements CreBillLeadEntryView. finishView and import success
     * both call through it.
     */
    private CreBillLeadEntryView creBillLeadEntryAc;
    private MoxiePlatformUtil moxiePlatformUtil;

    SelectPopDialog selectPopDialog;

    /**
     * The loading hooks are empty, so this fragment shows no loading indicator.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void addNetReqToQueue(RequestCall viewget) {
        addToNetworkQueueM(viewget);
    }

    @Override
    public void finishView() {
        creBillLeadEntryAc.finishView();
    }

    @Override
    public void showAlertDialog(String msg) {

        // One dialog is reused. If it is already showing, it is dismissed first, so the new
        // message is shown fresh.
        if (selectPopDialog != null && selectPopDialog.isShowing()) {
            selectPopDialog.dismiss();
        }
        if (selectPopDialog == null) {
            selectPopDialog = new SelectPopDialog(mContext, "我知道了", "");
            selectPopDialog.setTitle("提示");      // 设置对话框标题
            // 设置对话框确认按钮回调
            selectPopDialog.setCallBackExit(new SelectPopDialog.CallBackExit() {
                @Override
                public void callBack(int i) {
                    selectPopDialog.dismiss();
                }
            });
        }
        selectPopDialog.setMessage(msg);
        selectPopDialog.show();
    }

    @Override
    public void hasNoMoreData() {

    }

    @Override
    public void showLeadBillList(List<BillImportTypeDataRequestEntity.DataBean> datas) {
        // resetLoad runs before the new items are added on each delivery.
        mAdapter.resetLoad();
        mAdapter.addAll(datas);
    }

    @Override
    public void initLoadStatus() {

    }

    /**
     * Called from the host's refresh button. It does nothing until onCreateView has created the
     * presenter. Otherwise it scrolls to the top, clears the adapter, and asks the presenter to
     * reload.
     */
    public void refresh() {
        if (mPresener != null) {
            if (recycle != null) {
                recycle.scrollToPosition(0);
            }
            mAdapter.clear();
            mPresener.refreshData();
        }
    }

    /**
     * The type travels in the arguments Bundle, which Android keeps when it recreates the
     * fragment.
     */
    public static CreBillLeadEntryFragment newInstance(int type) {
        CreBillLeadEntryFragment pager = new CreBillLeadEntryFragment();
        Bundle args = new Bundle();
        args.putInt("pageType", type);
        pager.setArguments(args);
        return pager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cre_bill_lead_entry, container, false);
        ButterKnife.bind(this, view);
        // The footer is inflated with recycle as its layout parent but is not attached, because
        // the attach flag is false.
        foot = inflater.inflate(R.layout.view_product_loadmore, recycle, false);
        if (getArguments() != null) {
            pageType = getArguments().getInt("pageType");
        }
        if (mContext instanceof CreBillLeadEntryView) {
            creBillLeadEntryAc = (CreBillLeadEntryView) mContext;
        }
        mPresener = new CreBillLeadEntryFPresenerImpl(this);
        // The presenter gets the page type here, before start runs in onActivityCreated.
        mPresener.saveData(pageType);
        initView();
        initListener();
        return view;
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(new RVOnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position is stored because dealMoxie belongs to the view interface and may
                // run later, for example after the card data loads; it reads the item from this
                // index.
                curClickIndex = position;
                if (ApkUtils.isAccessNetwork(mContext)) {
                    // With no card data yet, the tap only triggers loadCardsNums. When both signs
                    // are 1, the import starts. In every other case a dialog shows the server's
                    // task message, or a fallback string if that message is empty:
                    // credit_import_nums when adding is allowed, credit_nums_limit_hint when it is
                    // not.
                    if (mPresener.getCardsNums() != null) {
                        if (mPresener.getCardsNums().getAdd_creditcard_sign() == 1) {
                            if (mPresener.getCardsNums().getTask_sign() == 1) {
                                dealMoxie();
                            } else {
                                if (!TextUtils.isEmpty(mPresener.getCardsNums().getTask_meg())) {
                                    showAlertDialog(mPresener.getCardsNums().getTask_meg());
                                } else {
                                    showAlertDialog(getContext().getResources().getString(R.string.credit_import_nums));
                                }
                            }
                        } else {
                            if (!TextUtils.isEmpty(mPresener.getCardsNums().getTask_meg())) {
                                showAlertDialog(mPresener.getCardsNums().getTask_meg());
                            } else {
                                showAlertDialog(getContext().getResources().getString(R.string.credit_nums_limit_hint));
                            }
                        }
                    } else {
                        mPresener.loadCardsNums();
                    }
                }
            }
        });
    }

    @Override
    public void dealMoxie() {
        if (curClickIndex != -1) {
            BillImportTypeDataRequestEntity.DataBean item = mAdapter.getItem(curClickIndex);
            // Bank imports pass bank_scorpio_bname as the login code, and mail imports pass
            // type_nid.
            switch (pageType) {
                case CreBillLeadEntryFragmentType.TYPE_EMAIL_LEAD:
                    //邮箱
                    umengClickEvent("BILLAUTO_SELECT_MAIL");
                    startMoxie(item.getType_nid());
                    break;
                case CreBillLeadEntryFragmentType.TYPE_BANK_LEAD:
                    //在线银行
                    umengClickEvent("BILLAUTO_SELECT_ONLINEBANK");
                    startMoxie(item.getBank_scorpio_bname());
                    break;

            }
        }
    }

    private void startMoxie(String loginCode) {
        // Created once and reused. Success sends BILL_ADD_TYPE 2 to the host and finishes it;
        // error does nothing.
        if (moxiePlatformUtil == null) {
            moxiePlatformUtil = new MoxiePlatformUtil(mContext, new MoxiePlatformUtil.MoxiePlatformResultListener() {
                @Override
                public void success() {
                    Intent intent = new Intent();
                    intent.putExtra("BILL_ADD_TYPE", 2);
                    creBillLeadEntryAc.setResultData(intent);
                    creBillLeadEntryAc.finishView();
                }


                @Override
                public void error() {

                }
            });
        }
        HashMap<String, String> hashMap = new HashMap<>();
        String paramsType = null;
        // Both page types send the login code under the same "login_code" key.
        switch (pageType) {
            case CreBillLeadEntryFragmentType.TYPE_BANK_LEAD:
                paramsType = "login_code";
                break;
            case CreBillLeadEntryFragmentType.TYPE_EMAIL_LEAD:
                paramsType = "login_code";
                break;
        }
        hashMap.put(paramsType, loginCode);
        switch (pageType) {
            case CreBillLeadEntryFragmentType.TYPE_BANK_LEAD:
                //在线银行
                moxiePlatformUtil.initConfig(MoxiePlatformUtil.MOXIE_FUNCTION.ONLINE_BANK, hashMap);
                break;
            case CreBillLeadEntryFragmentType.TYPE_EMAIL_LEAD:
                //邮箱
                moxiePlatformUtil.initConfig(MoxiePlatformUtil.MOXIE_FUNCTION.MAIL, hashMap);
                break;

        }
        // start runs after initConfig has set the function and parameters.
        moxiePlatformUtil.start();

    }


    private void initView() {
        // The footer becomes visible while loading and is hidden once loading finishes. Load-more
        // is turned off for this list.
        MCustomFooterRVAdapter.BaseFooterViewHolder footerViewHolderM = new MCustomFooterRVAdapter
                .BaseFooterViewHolder(foot) {
            @Override
            public void loadFinish() {
                foot.setVisibility(View.GONE);
            }

            @Override
            public void loading() {
                foot.setVisibility(View.VISIBLE);
            }
        };
        mAdapter = new CreBillLeadEntryFAdapter(mContext, recycle, footerViewHolderM);
        mAdapter.setLoadMore(false);
        mAdapter.changeFooterViewStatue(true);
        mAdapter.setImportType(pageType);
        recycle.setAdapter(mAdapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter starts only after the host activity is created and the adapter exists, so
        // the loaded data has somewhere to go.
        mPresener.start();
    }


    /**
     * Page type values passed to newInstance and checked in dealMoxie and startMoxie.
     */
    public interface CreBillLeadEntryFragmentType {
        int TYPE_BANK_LEAD = 0;
        int TYPE_EMAIL_LEAD = 1;
    }


}
