/*
 * Lists the bill entries of one loan account in a paged RecyclerView and lets the user edit an
 * entry's amount or mark it repaid. The account id comes from the arguments written by
 * newInstance. onCreateView builds the adapter and presenter, and onActivityCreated starts the
 * first load. The presenter calls back to add pages, end paging or update a single row; after a
 * row update, the fragment asks the host activity to reload its header. Tapping a row opens a
 * bottom menu whose choices either call the presenter directly or go through an amount-editing
 * dialog first.
 */
package com.misara.bill.view.impl;

import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misara.base.BaseActivity;
import com.misara.base.BaseRVFooterViewHolder;
import com.misara.base.MBaseFragment;
import com.misara.bill.adapter.BillProductBillDetailAdapter;
import com.misara.bill.model.entity.BillProductBillDetailRequestEntity;
import com.misara.bill.presener.BillProductDetailFPresenter;
import com.misara.bill.presener.impl.BillProductDetailFPresenterImpl;
import com.misara.bill.view.BillProductDetailFView;
import com.misara.bill.view.BillProductDetailView;
import com.misara.bill.view.cusview.OkPayContentView;
import com.misara.bill.view.cusview.OkPayTitleView;
import com.misara.home.callback.RVOnItemClickListener;
import com.misara.product.listener.OnLoadMoreListener;
import com.misara.sdzj.R;
import com.misara.utils.ApkUtils;
import com.misara.widget.CreAddInputFilter;
import com.misara.widget.CusBottomDialog;
import com.misara.widget.CustomAlertDialog;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 账单里已创建的账单里明细
 */
public class BillProductDetailFragment extends MBaseFragment implements BillProductDetailFView{

    @BindView(R.id.recycler_view)
    RecyclerView listView;

    private BillProductBillDetailAdapter adapter;
    private BillProductDetailFPresenter mPresenter;

    /**
     * Footer row below the list; its loadFinish override hides it.
     */
    private BaseRVFooterViewHolder footerVH;

    /**
     * Argument key; newInstance writes the same "productId" literal, so the two must stay equal.
     */
    private static final String PRODUCT_ID = "productId";
    private int productId=-1;//产品ID

    /**
     * Set only when the host context implements BillProductDetailView; updateBillById and
     * setRepaySuccess call it, so they expect such a host.
     */
    private BillProductDetailView billProductDetailAc;

    /**
     * Position of the last tapped row.
     */
    private int curIndex;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (mContext instanceof BillProductDetailView){
            billProductDetailAc = (BillProductDetailView) mContext;
        }

        // A missing argument gives -1, which is passed to the presenter as is.
        productId = getArguments().getInt(PRODUCT_ID, -1);

        View bindView = inflater.inflate(R.layout.fragment_bill_product_detail, container, false);
        ButterKnife.bind(this, bindView);
        // initView must run before initListener, because the listeners are set on the adapter that
        // initView creates.
        initView();
        initListener();

        // The presenter is created here, after the adapter, and its start is deferred to
        // onActivityCreated, which runs after this method returns.
        mPresenter = new BillProductDetailFPresenterImpl(this);
        mPresenter.saveData(productId);
        return bindView;
    }

    private void initListener() {
        adapter.setRvOnItemClickListener(new RVOnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                 curIndex = position;
                // The item is read at tap time and captured by the dialogs, so later actions use
                // this entry's id.
                final BillProductBillDetailRequestEntity.DataBean.ListBean item = adapter.getItem(position);
                showBottomDialog(item);
            }
        });
        adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Paging ends when dataLoadFinish turns load-more off, and initLoadDataView turns
                // it back on.
                mPresenter.loadNextPage();
            }
        });
    }

    private void initView() {
        footerVH = new BaseRVFooterViewHolder(mContext, listView) {
            @Override
            public void loadFinish() {
                hideLayout();
            }
        };
        adapter = new BillProductBillDetailAdapter(mContext, listView, footerVH);
        listView.setAdapter(adapter);
        // Load-more starts enabled, so paging is active from the first page.
        adapter.setLoadMore(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter.start();
    }

    /**
     * The id goes into the fragment's arguments rather than a field, so it survives the framework
     * recreating the fragment.
     */
    public static BillProductDetailFragment newInstance(int plId) {
        Bundle args = new Bundle();
        BillProductDetailFragment fragment = new BillProductDetailFragment();
        args.putInt("productId", plId);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void showLoading() {
        // The loading indicator belongs to the host activity and is shown only when the host is a
        // BaseActivity; otherwise nothing appears.
        if (mContext instanceof BaseActivity){
            ((BaseActivity)mContext).setLoadingShow(true);
        }
    }

    @Override
    public void hideLoading() {
        if (mContext instanceof BaseActivity){
            ((BaseActivity)mContext).setLoadingShow(false);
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
    public void dataLoadFinish() {
        // Stops paging and switches the footer to its finished state.
        adapter.resetLoad();
        adapter.setLoadMore(false);
        adapter.changeFooterViewStatue(true);
    }

    @Override
    public void showNetLoanBillDetialList(List<BillProductBillDetailRequestEntity.DataBean.ListBean> listBeens) {
        // Pages are appended, so a fresh list relies on refresh having cleared the adapter first.
        adapter.resetLoad();
        adapter.addAll(listBeens);
    }

    @Override
    public void updateBillById(int billId, String money) {
        // Only the row with the matching id changes in place, and the activity then reloads the
        // header totals.
        adapter.updateBillInfoById(billId, money);
        billProductDetailAc.refreshTitle();
    }

    @Override
    public void setRepaySuccess(int billId) {
        adapter.updateBillRepayById(billId);
        billProductDetailAc.refreshTitle();
    }

    @Override
    public void initLoadDataView() {
        if (adapter!=null){
            adapter.setLoadMore(true);
            adapter.resetLoad();
            adapter.changeFooterViewStatue(false);
        }
    }

    public void refresh() {
        // The activity may call this before the view exists, so the call is skipped unless both
        // the presenter and the adapter exist. Scrolling to the top and clearing happen before the
        // reload, so the new first page is not appended to old rows.
        if (mPresenter != null && adapter != null) {
            if (listView != null) {
                listView.scrollToPosition(0);
            }
            adapter.clear();
            mPresenter.refreshData();
        }
    }

    /**
     * Bottom menu with two actions for one entry; each action dismisses the menu before it runs.
     */
    private void showBottomDialog(final BillProductBillDetailRequestEntity.DataBean.ListBean item) {
        final CusBottomDialog cusBottomDialog = new CusBottomDialog(mContext);
        cusBottomDialog.addMenuItem("设为已还", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cusBottomDialog.dismissDialog();
                mPresenter.checkAndCommitAlreadPayRequest(item.getId());
            }
        });

        cusBottomDialog.addMenuItem("编辑还款明细", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cusBottomDialog.dismissDialog();
                showEditPayMoneyDialog(item);
            }
        });

        cusBottomDialog.showDialog();
    }

    /**
     * 编辑还款金额的弹框，确认后提交修改后的金额
     */
    private void showEditPayMoneyDialog(final BillProductBillDetailRequestEntity.DataBean.ListBean item) {

        final CustomAlertDialog dialog = new CustomAlertDialog(mContext);
        dialog.setTitle("修改");
        final EditText editText = new EditText(mContext);
        editText.setPadding(ApkUtils.dip2px(mContext,10),ApkUtils.dip2px(mContext,10),ApkUtils.dip2px(mContext,10),ApkUtils.dip2px(mContext,10));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        editText.setLayoutParams(params);
        editText.setSingleLine(true);
        editText.setHint("金额");
        // The border is a 1 px stroke in the line_bg colour.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke(1,mContext.getResources().getColor(R.color.line_bg));
        editText.setBackground(drawable);
        // The current amount is filled in with the cursor at its end; an empty amount leaves the
        // field blank with its hint.
        if (!TextUtils.isEmpty(item.getBill_money())){
            editText.setText(item.getBill_money());
            editText.setSelection(editText.length());

        }
        editText.setFilters(new InputFilter[]{new CreAddInputFilter()});
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String txContent = s.toString();
                // A leading point is not allowed: text starting with "." is cleared completely, so
                // ".5" becomes empty.
                if (!TextUtils.isEmpty(txContent) && txContent.contains(".") && txContent.indexOf(".")==0){
                    s.delete(0,txContent.length());
                }
                //规则为：只有第一个字符为0且第二个不为.的时候才进行格式化操作。
                if (!TextUtils.isEmpty(txContent) && txContent.length()>1){
                    String substring = txContent.substring(0, 2);
                    //判断第一个字符
                    String firWord = substring.substring(0, 1);
                    String secWord = substring.substring(1, 2);
                    if(firWord.equals("0")){
                        Pattern pt = Pattern.compile("[0-9]*");
                        //数据格式化
                        if (!secWord.equals(".")){
                            Matcher isNum = pt.matcher(secWord);
                            if (isNum.matches()){
                                s.delete(0, 1);
                            }
                        }
                    }
                }
            }
        });
        // Numeric keyboard that also allows a decimal point.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        dialog.setCusContentView(editText);
        dialog.setOkButtonText("确认");
        dialog.setCancelButtonText("取消");
        dialog.setCusDialogClickListener(new CustomAlertDialog.CusDialogClickListener() {
            @Override
            public void buttonOk(Dialog dialog) {
                // Empty input is ignored. The item is the one passed in when the dialog was
                // opened.
                if (!TextUtils.isEmpty(editText.getText().toString())){
                    mPresenter.checkAndCommitBill(item.getId(),editText.getText().toString());
                }
            }

            @Override
            public void buttonCancel(Dialog dialog) {

            }
        });
        dialog.showDialog();
    }

    /**
     * Confirm dialog for one bill. The title shows tempProductName, or productName when that is
     * empty, and the last numbers from tempBillId, or an empty string. The content shows
     * tempBillMoney, or "--" when it is empty.
     */
    public void showOkPayDialog(String tempProductName,String productName,String tempBillId,String tempBillMoney){
        OkPayTitleView titleView = new OkPayTitleView(mContext);
        if (!TextUtils.isEmpty(tempProductName)){
            titleView.setProductName(tempProductName);
        }else{
            titleView.setProductName(productName);
        }
        titleView.loadProductIcon("");
        if (!TextUtils.isEmpty(tempBillId)){
            titleView.setLastNumbers(tempBillId);
        }else{
            titleView.setLastNumbers("");
        }

        CustomAlertDialog dialog = new CustomAlertDialog(mContext);
        // Both views take the full width and wrap their height before they are placed in the
        // dialog.
        titleView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCusTitleView(titleView);

        OkPayContentView contentView = new OkPayContentView(mContext);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));

        if (!TextUtils.isEmpty(tempBillMoney)){
            contentView.setPayMoney(tempBillMoney);
        }else{
            contentView.setPayMoney("--");
        }
        dialog.setCusContentView(contentView);
        dialog.setOkButtonText("确认已还");
        dialog.setCancelButtonText("取消");
        dialog.setCusDialogClickListener(new CustomAlertDialog.CusDialogClickListener() {
            @Override
            public void buttonOk(Dialog dialog) {

            }

            @Override
            public void buttonCancel(Dialog dialog) {

            }
        });
        dialog.showDialog();
    }

}
