/*
 * Collects a loan bill's platform, repayment day, total and current period, amount due and
 * reminder flag, and hands them to the presenter to save. Taps on a selector row ask the presenter
 * for options. The presenter returns them through showRepayDia into a bottom pop, and the picked
 * item comes back through clickOk, where popType decides which field changes. Existing data
 * arrives through initViewStatus, and the save button reads the fields back into commitSaveInfo. A
 * global layout listener on the window tracks whether the soft keyboard is visible; while it is,
 * taps only dismiss it.
 */
package com.misara.bill.view.impl;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misara.base.MBaseFragment;
import com.misara.bill.model.entity.SingleLoanInfoEntity;
import com.misara.bill.other.ActivitySetResultCallBack;
import com.misara.bill.presener.BillTypeHandLoanFPresenter;
import com.misara.bill.presener.impl.BillTypeHandLoanFPresenterImpl;
import com.misara.bill.view.BillTypeHandLoanFView;
import com.misara.home.MBaseView;
import com.misara.sdzj.R;
import com.misara.utils.ApkUtils;
import com.misara.utils.ConfigUtils;
import com.misara.utils.MTextUtils;
import com.misara.utils.QuickLoginUtil;
import com.misara.widget.AmountMoneyPop;
import com.misara.widget.CreAddInputFilter;
import com.misara.widget.CustomAlertDialog;
import com.misara.widget.SelectPopDialog;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Description: 类型选择添加
 */

public class BillTypeHandLoanFragment extends MBaseFragment implements ViewTreeObserver.OnGlobalLayoutListener, BillTypeHandLoanFView, AmountMoneyPop.HomePopInterface {
	@BindView(R.id.tv_platform)
	TextView tvPlatform;
	@BindView(R.id.con_platform)
	LinearLayout conPlatform;
	@BindView(R.id.tv_repay_day)
	TextView tvRepayDay;
	@BindView(R.id.con_repay_day)
	LinearLayout conRepayDay;
	@BindView(R.id.tv_cur_num)
	TextView tvCurNum;
	@BindView(R.id.con_cur_num)
	LinearLayout conCurNum;
	@BindView(R.id.tv_total_num)
	TextView tvTotalNum;
	@BindView(R.id.con_total_num)
	LinearLayout conTotalNum;
	@BindView(R.id.et_cur_pay)
	EditText etCurPay;
	@BindView(R.id.ic_remaind_switch)
	Switch icRemaindSwitch;
	@BindView(R.id.tv_add_save)
	TextView tvAddSave;

	/**
	 * Set only when the host context implements ActivitySetResultCallBack; setResultData forwards
	 * through it.
	 */
	private ActivitySetResultCallBack mCallBack;
	private BillTypeHandLoanFPresenter mPresenter;
	private SelectPopDialog selectPopDialog;
	private AmountMoneyPop bottomPop;
	private EditText platformEdit;

	/**
	 * -1 means no "accountId" argument was given. It decides where the amount filter is installed
	 * and is sent as 0 on save.
	 */
	private int mAccountId = -1;
	/**
	 * hasTotalNum gates the current-period picker. lastTotal holds the chosen total as a number,
	 * and clickOk compares new picks against it.
	 */
	private boolean hasTotalNum = false;
	/**
	 * 0 marks a platform name the user typed in; the presenter's list supplies the other ids.
	 */
	private int productId = -1;
	/**
	 * Records which picker the bottom pop is showing: 1 repayment day, 2 total periods, 3 current
	 * period, 4 platform.
	 */
	private int popType = -1;
	private int lastTotal = -1;
	private View decorView;
	/**
	 * Recomputed by onGlobalLayout on every layout pass of the decor view.
	 */
	private boolean isShowSoftKeyBoard = false;

	public static BillTypeHandLoanFragment newInstance(int id) {
		BillTypeHandLoanFragment fragment = new BillTypeHandLoanFragment();

		Bundle bundle = new Bundle();
		bundle.putInt("accountId", id);
		fragment.setArguments(bundle);
		return fragment;
	}


	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.bill_typehand_loanf_layout, container, false);
		// Binding must come before initView, which uses the bound fields.
		ButterKnife.bind(this, view);

		// Read before initView because the amount filter choice depends on it.
		if (getArguments() != null)
			mAccountId = getArguments().getInt("accountId");

		if (mContext instanceof ActivitySetResultCallBack)
			mCallBack = (ActivitySetResultCallBack) mContext;

		initView();
		initListener();

		mPresenter = new BillTypeHandLoanFPresenterImpl(this);
		// The presenter is created once the views are ready; its start call waits until
		// onActivityCreated.
		mPresenter.saveData(mAccountId);

		return view;
	}

	private void initView() {
		tvRepayDay.setSelected(false);
		tvTotalNum.setSelected(false);
		tvCurNum.setSelected(false);
		// For a new entry the amount filter is installed here. Otherwise initViewStatus installs
		// it when the loaded data arrives.
		if(mAccountId == -1)
		etCurPay.setFilters(new InputFilter[]{new CreAddInputFilter()});
		etCurPay.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				Log.e("beforeTextChanged", s.toString() + start + count + after);
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				Log.e("onTextChanged", s.toString() + start + before + count);
			}

			@Override
			public void afterTextChanged(Editable s) {
				String toString = s.toString();
				if (!TextUtils.isEmpty(toString) && toString.contains(".")) {
					int i = toString.indexOf(".");
					if (i == 0) {
						s.delete(0, toString.length());
					}
				}
				if (!TextUtils.isEmpty(toString) && toString.length() > 1) {

					String substring = toString.substring(0, 2);
					String substring1 = substring.substring(0, 1);
					String substring2 = substring.substring(1, 2);
					if (substring1.equals("0")) {
						if (!substring2.equals(".")) {
							Pattern p = Pattern.compile("[0-9]*");
							Matcher m = p.matcher(substring2);
							if (m.matches()) {
								s.delete(0, toString.length());
							}
						}
					}

				}

			}
		});

	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mPresenter.start();
	}

	@OnClick({R.id.con_repay_day, R.id.tv_add_save, R.id.con_total_num, R.id.con_cur_num, R.id.con_platform})
	public void onViewClicked(View view) {
		// While the keyboard is up, a tap only hides it and the tapped row's action is dropped;
		// the user has to tap again.
		if (isShowSoftKeyBoard) {
			InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm != null) {
				imm.hideSoftInputFromWindow(mContext.getWindow().getDecorView().getWindowToken(), 0);
			}
		} else {
			switch (view.getId()) {
				case R.id.con_repay_day:
					mPresenter.selectRepayDay();
					break;
				case R.id.tv_add_save:
					// A user who is not logged in gets the login dialog and nothing is saved.
					if (!ConfigUtils.isLogin(mContext)) {
						toLog();
						return;
					}
					umengClickEvent("BILLDETAIL_PRODUCT_EDIT");
					commitSaveData();
					break;
				case R.id.con_platform:
					mPresenter.selectPlatform();
					break;
				case R.id.con_total_num:
					mPresenter.selectTotalNum();
					break;
				case R.id.con_cur_num:
					// Without a total there is nothing to bound the current period, so the user is
					// asked to set the total first.
					if (hasTotalNum)
						mPresenter.selectCurNum(lastTotal);
					else
						showMsg("请先填入总期数");
					break;
			}
		}
	}

	@Override
	public void showAlertDia(String mess) {
		// One dialog is reused; if it is already showing it is dismissed, then shown again with
		// the new message.
		if (selectPopDialog != null && selectPopDialog.isShowing()) {
			selectPopDialog.dismiss();
		}

		if (selectPopDialog == null) {
			selectPopDialog = new SelectPopDialog(mContext, "我知道了", "");
			selectPopDialog.setTitle("提示");
			selectPopDialog.setCallBackExit(new SelectPopDialog.CallBackExit() {
				@Override
				public void callBack(int type) {
					selectPopDialog.dismiss();
				}
			});
		}
		selectPopDialog.setMessage(mess);
		selectPopDialog.show();
	}

	@Override
	public void setResultData(Intent data) {
		mCallBack.setDataResult(data);
	}

	@Override
	public void hasNetRefresh() {

	}

	@Override
	public void commitSaveData() {
		String totalNum = tvTotalNum.getText().toString();
		String curNum = tvCurNum.getText().toString();
		// The pickers show zero-padded periods, which getPeriod turns back into plain numbers,
		// e.g. "05" becomes "5". An unset account id (-1) is sent as 0, and the switch as 1 or 0.
		curNum = getPeriod(curNum);
		totalNum = getPeriod(totalNum);
		mPresenter.commitSaveInfo(tvPlatform.getText().toString(), tvRepayDay.getText().toString(), totalNum, curNum, etCurPay.getText().toString(),
				icRemaindSwitch.isChecked() ? 1 : 0, mAccountId != -1 ? mAccountId : 0, productId);
	}

	/**
	 * Removes one leading "0" only, so "007" becomes "07". The string must have at least one
	 * character.
	 */
	private String getPeriod(String numString) {
		String substring = numString.substring(0, 1);
		if (substring.equals("0")) {
			String substring1 = numString.substring(1, numString.length());
			return substring1;
		} else {
			return numString;
		}
	}

	@Override
	public void showLoading() {
		if (mContext instanceof MBaseView)
			((MBaseView) mContext).showLoading();
	}

	@Override
	public void hideLoading() {
		if (mContext instanceof MBaseView)
			((MBaseView) mContext).hideLoading();
	}

	@Override
	public void onDestroyView() {
		// Pairs with initListener. Without this removal the window would keep calling
		// onGlobalLayout after the fragment's views are gone.
		if (decorView != null)
			decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}

	@Override
	public void showMsg(String msg) {
		showToast(msg);
	}

	@Override
	public void addNetReqToQueue(RequestCall call) {
		addToNetworkQueueM(call);
	}

	@Override
	public void finishView() {
		if (mContext instanceof MBaseView)
			((MBaseView) mContext).finishView();
	}

	@Override
	public void initViewStatus(SingleLoanInfoEntity.DataBean data) {
		// An update_sign of 0 makes the form read-only: every input and the save button are
		// disabled, and a message is shown.
		if (data.getUpdate_sign() == 0) {
			showMsg("账单已关闭，不可修改");
			updateViewStatus(false);
		} else {
			updateViewStatus(true);
		}

		if (data != null) {
			if (!TextUtils.isEmpty(data.getProduct_name())) {
				tvPlatform.setText(data.getProduct_name());
				tvPlatform.setSelected(true);
				productId = data.getProduct_id();
			}
			if (!TextUtils.isEmpty(data.getProduct_repay_day())) {
				tvRepayDay.setText(data.getProduct_repay_day());
				tvRepayDay.setSelected(true);
			}
			// String.valueOf of an int is never empty, so this branch and the next always run. The
			// total also sets lastTotal and unlocks the current-period picker.
			if (!TextUtils.isEmpty(String.valueOf(data.getProduct_period_total()))) {
				String totalNum = periodNumParse(data.getProduct_period_total());
				tvTotalNum.setText(totalNum);
				lastTotal = data.getProduct_period_total();
				tvTotalNum.setSelected(true);
				hasTotalNum = true;
			}
			if (!TextUtils.isEmpty(String.valueOf(data.getProduct_bill_period_num()))) {
				String curNum = periodNumParse(data.getProduct_bill_period_num());
				tvCurNum.setText(curNum);
				tvCurNum.setSelected(true);
			}

			if (!TextUtils.isEmpty(data.getBill_money())) {
				etCurPay.setText(data.getBill_money());
				etCurPay.setFilters(new InputFilter[]{new CreAddInputFilter()});
				etCurPay.setSelection(data.getBill_money().length());
			} else {
				etCurPay.setFilters(new InputFilter[]{new CreAddInputFilter()});
			}
			// Only status 1 turns the reminder on; any other value leaves it off.
			if (data.getRepay_alert_status() == 1) {
				icRemaindSwitch.setChecked(true);
			} else {
				icRemaindSwitch.setChecked(false);
			}

		}
	}

	private void updateViewStatus(boolean b) {
		conPlatform.setEnabled(b);
		conRepayDay.setEnabled(b);
		conCurNum.setEnabled(b);
		conTotalNum.setEnabled(b);
		etCurPay.setEnabled(b);
		icRemaindSwitch.setEnabled(b);
		tvAddSave.setEnabled(b);
	}

	/**
	 * Pads single digits to two places, e.g. 7 becomes "07" and 12 stays "12". getPeriod reverses
	 * this.
	 */
	private String periodNumParse(int number) {
		String reNum;
		if (number < 10) {
			String numString = String.valueOf(number);
			StringBuffer sb = new StringBuffer(numString);
			sb.insert(0, "0");
			reNum = sb.toString();
		} else {
			reNum = String.valueOf(number);
		}
		return reNum;
	}

	@Override
	public void showRepayDia(String string, List<String> list, int type) {
		// popType is saved so clickOk knows which field the choice belongs to. The pop is anchored
		// at the bottom of the window through tvAddSave. changeLightDark here pairs with
		// changeLightLight in sexdisdpop.
		popType = type;
		if (bottomPop == null) {
			bottomPop = new AmountMoneyPop(mContext);
			bottomPop.setInterfacePic(this);
		}
		bottomPop.setTitle_pop(string);
		bottomPop.setData(list);
		bottomPop.showAtLocation(tvAddSave, Gravity.BOTTOM, 0, 0);
		changeLightDark();
	}

	@Override
	public void sexdisdpop() {
		changeLightLight();
	}

	@Override
	public void clickOk(String string, int position) {
		switch (popType) {
			case 1:
				tvRepayDay.setText(string);
				tvRepayDay.setSelected(true);
				break;
			case 2:
				// Example: picking "12" when lastTotal is 6 sets the total, resets the current
				// period to "01" and stores 12. Picking "06" again changes nothing and keeps the
				// current period.
				int presentTotal = Integer.parseInt(getPeriod(string));
				if (presentTotal != lastTotal) {
					tvTotalNum.setText(string);
					tvTotalNum.setSelected(true);
					tvCurNum.setText("01");
					tvCurNum.setSelected(true);
					hasTotalNum = true;
					lastTotal = presentTotal;
				}

				break;
			case 3:
				int presentCur = Integer.parseInt(getPeriod(string));
				// A current period above the total, e.g. "08" with a total of 6, is silently
				// ignored.
				if (presentCur <= lastTotal) {
					tvCurNum.setText(string);
					tvCurNum.setSelected(true);
				}
				break;
			case 4:
				int id = mPresenter.getPlatformId(position);
				// An id of 0 from the presenter opens a dialog where the user types a custom
				// platform name; any other id is stored with the shown name.
				if (id == 0) {
					showEditDia();
				} else {
					productId = id;
					tvPlatform.setText(string);
					tvPlatform.setSelected(true);
				}
				break;
		}
	}

	private void showEditDia() {
		final CustomAlertDialog customAlertDialog = new CustomAlertDialog(mContext);
		customAlertDialog.setCusDialogClickListener(new CustomAlertDialog.CusDialogClickListener() {
			@Override
			public void buttonOk(Dialog dialog) {
				// Only non-empty text is checked. Names with emoji, or longer than 16 as measured
				// by MTextUtils.lenth, are rejected with a message; an accepted name sets
				// productId to 0.
				if (!TextUtils.isEmpty(platformEdit.getText().toString())) {
					String platformNa = platformEdit.getText().toString();
					if (TextUtils.isEmpty(platformNa)) {
						showMsg("平台名称不能为空");
					} else if (MTextUtils.containsEmoji(platformNa)) {
						showMsg("平台名称不能包含表情符号");
					} else if (MTextUtils.lenth(platformNa) > 16) {
						showMsg("平台名称过长");
					} else {
						productId = 0;
						tvPlatform.setText(platformEdit.getText().toString());
						tvPlatform.setSelected(true);
					}
				}
			}

			@Override
			public void buttonCancel(Dialog dialog) {

			}
		});

		customAlertDialog.setTitle("平台名称");
		customAlertDialog.setCancelButtonText("取消");
		customAlertDialog.setOkButtonText("确定");


		// A new EditText is created each time the dialog opens, and buttonOk reads whichever one
		// is current. LengthFilter caps input at 16 characters.
		platformEdit = new EditText(mContext);
		platformEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
		platformEdit.setPadding(ApkUtils.dip2px(mContext, 10), ApkUtils.dip2px(mContext, 10), ApkUtils.dip2px(mContext, 10), ApkUtils.dip2px(mContext, 10));
		RelativeLayout.LayoutParams lparams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		platformEdit.setLayoutParams(lparams);
		platformEdit.setSingleLine(true);
		platformEdit.setHint("请输入名称");
		GradientDrawable drawable = new GradientDrawable();
		drawable.setStroke(1, mContext.getResources().getColor(R.color.line_bg));
		platformEdit.setBackground(drawable);
		customAlertDialog.setCusContentView(platformEdit);
		customAlertDialog.showDialog();
	}

	private void initListener() {
		decorView = mContext.getWindow().getDecorView();
		decorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
	}

	@Override
	public void onGlobalLayout() {
		Rect rect = new Rect();
		decorView.getWindowVisibleDisplayFrame(rect);
		int i = rect.bottom - rect.top;
		int height = decorView.getHeight();
		// The keyboard counts as shown when the visible frame is under 80% of the decor height.
		// For example, 1000/1920 ≈ 0.52 means shown, and 1800/1920 ≈ 0.94 means hidden.
		double ratio = (double) i / height;
		isShowSoftKeyBoard = ratio < 0.8;
	}

	private void toLog() {
		QuickLoginUtil detailPopupDialog = QuickLoginUtil.createLoginOnlyDialog(mContext, new QuickLoginUtil.LoginCallback() {
			@Override
			public void success(String name) {

			}
		});

		// The dialog is skipped when the activity is finishing. Its success callback is empty, so
		// after logging in the user must tap save again.
		if (!getActivity().isFinishing()) detailPopupDialog.showDialog();
	}
}
