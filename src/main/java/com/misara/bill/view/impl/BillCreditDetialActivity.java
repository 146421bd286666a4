/*
 * Shows a user's credit card accounts as a swipeable gallery of cards and, below it, tabs of
 * fragments for the selected card. The first tab always holds the bill detail fragment, and a
 * recommendation tab is added when the config status is 1. The presenter loads the account list
 * and passes it back through showCreditListData. Selecting a card, by swiping or in code, moves
 * the indicator, sets the action button and loads that card's detail into the first fragment.
 * lastPageIndex records which card to reselect after each reload. Add, edit and import screens are
 * opened for a result, and onActivityResult uses the request code to decide whether to reload,
 * delete locally or open the next screen.
 */
package com.misara.bill.view.impl;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.misara.api.ApiService;
import com.misara.application.BaseApplication;
import com.misara.base.BaseActivity;
import com.misara.base.BaseFragmentPagerAdapter;
import com.misara.base.MBaseFragment;
import com.misara.bill.adapter.BillCreditDetailCreditListPagerAdapter;
import com.misara.bill.model.entity.BillCreditDetailListRequestEntity.BillCreditDetialEntity;
import com.misara.bill.presener.BillDetailPresenter;
import com.misara.bill.presener.impl.BillDetailPresenterImpl;
import com.misara.bill.view.BillDetailView;
import com.misara.bill.view.cusview.AmountMoneyDia;
import com.misara.bill.view.cusview.CusDialogClickListener;
import com.misara.bill.view.cusview.CustomDialog;
import com.misara.bill.view.cusview.RepayAlterContentView;
import com.misara.home.callback.RVOnItemClickListener;
import com.misara.home.view.GallyPageTransformer;
import com.misara.sdzj.R;
import com.misara.utils.ApkUtils;
import com.misara.utils.ConfigUtils;
import com.misara.utils.remindnew.AlarmUtil2;
import com.misara.widget.SelectPopDialog;
import com.misara.widget.title.CusPublicTitleView;
import com.zhy.http.okhttp.request.RequestCall;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class BillCreditDetialActivity extends BaseActivity implements BillDetailView {

	@BindView(R.id.title_view)
	CusPublicTitleView titleView;

	@BindView(R.id.credit_view_pager)
	ViewPager creditViewPager;

	@BindView(R.id.bill_control_btn)
	TextView btnBillControl;

	@BindView(R.id.pager_indicator_container)
	LinearLayout indicatorContainer;

	@BindView(R.id.pager_indicator)
	View pageIndicator;

	@BindView(R.id.xTablayout)
	XTabLayout xTablayout;

	@BindView(R.id.viewPager)
	ViewPager viewPager;

	@BindView(R.id.view_net_error)
	View noNetLayout;

	private BillCreditDetailCreditListPagerAdapter creditsAdapter;
	private BaseFragmentPagerAdapter pageAdapter;

	private BillDetailPresenter presenter;

	private BillCreditDetialFragment creditDetailFragment;

	/**
	 * Account to show first, read from the launching intent; -1 means none. showCreditListData
	 * consumes it once and resets it, so later reloads keep the user's own position instead of
	 * jumping back.
	 */
	private int accountId = -1;

	private CustomDialog cusDialog;
	private AmountMoneyDia amountMoneyPop;
	RepayAlterContentView repayView;

	SelectPopDialog selectPopDialog;

	private LoanPayRecommendFragment loanPayRecommendFragment = null;

	/**
	 * Index of the selected lower tab. billControlStatusUpdate shows the action button only while
	 * this is 0.
	 */
	int curFragmentPageIndex = 0;

	/**
	 * Request codes passed to startActivityForResult; onActivityResult switches on them, and 225,
	 * 226 and 228 chain the import flow from one screen to the next.
	 */
	public final static int BILL_HAND_ADD_REQUESTCODE = 222;

	public final static int BILL_HAND_MODIFY_REQUEST = 223;   //手动修改
	public final static int BILL_AUTO_MODIFY_REQUEST = 224;   //自动账单更新
	public final static int BILL_UPDATE_BILL_REQUEST = 225;  //导入账单
	public final static int BILL_BILL_IMPORT_WAITING_REQUEST = 226;  //正在导入账单
	public final static int BILL_BILL_IMPORT_RESULT_REQUEST = 227;  //导入账单结果
	public final static int BILL_RESULT_REQUEST = 228;  //导入账单


	/**
	 * Main-thread handler used to close the screen one second after the last account has been
	 * deleted.
	 */
	Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Card to reselect once new data arrives. It is set by swipes, by the action button and by
	 * result handling, and read by showCreditListData and by the tab listener.
	 */
	private int lastPageIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bill_credit_detial);

		// Binding must come before initView, and initView creates creditsAdapter, which
		// initListener needs. The presenter starts last, so its data callbacks find views and
		// adapters ready.
		accountId = getIntent().getIntExtra("bill_account_id", -1);
		presenter = new BillDetailPresenterImpl(this);

		ButterKnife.bind(this);
		initView();
		initListener();
		presenter.start();

	}

	private void initListener() {
		// Edit action on a card: bank_is_import 0 opens the manual edit screen with only the
		// account id; 1 opens the automatic edit screen with the whole entity. Any other value
		// does nothing.
		creditsAdapter.setModifyClickListener(new RVOnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				BillCreditDetialEntity entity = creditsAdapter.getItemData( position);
				umengClickEvent("BILLDETAIL_CREDIT_EDIT");
				if (entity != null) {
					int accountId = entity.getId();
					switch (entity.getBank_is_import()) {
						case 0:    //手动
							Intent intent = new Intent(BillCreditDetialActivity.this, BillHandCreAlertActivity.class);
							intent.putExtra("bill_account_id", accountId);
							startActivityForResult(intent, BILL_HAND_MODIFY_REQUEST);
							break;
						case 1:    //自动
							Intent intent1 = new Intent(BillCreditDetialActivity.this, BillAutoCreAlertActivity.class);
							intent1.putExtra("bill_credit_account", entity);
							startActivityForResult(intent1, BILL_AUTO_MODIFY_REQUEST);
							break;
						default:
							break;
					}
				}
			}
		});
		creditViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				Log.i("pageScroll_zt", positionOffset + "");

			}

			@Override
			public void onPageSelected(int position) {
				// Records the swiped-to card so a later reload returns to it, then syncs the
				// indicator, button and detail fragment.
				lastPageIndex = position;
				updateIndicatorPosition(position);
				updateBillStatusByPosition(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	private void initView() {

		// The no-network panel is shown only at startup; showCreditListData hides it again once
		// data has loaded.
		if (!ApkUtils.isAccessNetwork(this)) {
			noNetLayout.setVisibility(View.VISIBLE);
		}

		titleView.setTitle("信用卡账单");

		titleView.setBackClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				doWithBack();
			}

		});

		// Builds the add button by hand and places it at the right of the title bar, vertically
		// centred, 18dp from the edge.
		ImageView addView = new ImageView(mContext);

		addView.setScaleType(ImageView.ScaleType.FIT_XY);
		addView.setId(R.id.pic1_id);
		addView.setPadding(ApkUtils.dip2px(mContext, 7
				), 0, 0, 0);
		addView.setImageResource(R.mipmap.icon_billdetail_add);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		params.rightMargin = (ApkUtils.dip2px(mContext,
			18));
		titleView.addCustomView(addView, params);
		addView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				umengClickEvent("BILLDETAIL_CREDIT_ADD");
				if (!ApkUtils.isAccessNetwork(BillCreditDetialActivity.this)) {
					showMsg(getResources().getString(R.string.nonetwork_hint));
					return;
				}
				// Allows at most 15 cards: with 14 the add screen opens, with 15 or more an alert
				// explains the limit.
				if (creditsAdapter.getCount() < 15) {
					Intent intent = new Intent(BillCreditDetialActivity.this, BillTypeHandActivity.class);
					intent.putExtra("entrance_type", 2);
					startActivityForResult(intent, BILL_HAND_ADD_REQUESTCODE);
				} else {
					showAlertDialog(getResources().getString(R.string.credit_nums_limit_hint));
				}
			}
		});

		//初始化账单View
		creditViewPager.setOffscreenPageLimit(3);
		// The card pager is fixed at 310dp by 180dp and centred, whether or not the layout already
		// gave it params.
		int mWidth = ApkUtils.dip2px(this, 310);
		int mHeight = ApkUtils.dip2px(this, 180);
		FrameLayout.LayoutParams mParams = (FrameLayout.LayoutParams) creditViewPager.getLayoutParams();
		if (mParams == null) {
			mParams = new FrameLayout.LayoutParams(mWidth, mHeight);
			mParams.gravity = Gravity.CENTER;
		} else {
			mParams.width = mWidth;
			mParams.height = mHeight;
			mParams.gravity = Gravity.CENTER;
		}
		creditViewPager.setLayoutParams(mParams);

		int screenWidth = BaseApplication.getInstance().getScreenWidth();
		//设置页面间隔，暴露前一项和后一项
		creditViewPager.setPageMargin(-(screenWidth - mWidth) * 2 / 5);
		creditViewPager.setPageTransformer(false, new GallyPageTransformer());
		creditsAdapter = new BillCreditDetailCreditListPagerAdapter(creditViewPager);
		creditViewPager.setAdapter(creditsAdapter);

		// Titles and fragments are both built from the same status check so the tab list and the
		// page list stay the same length and in the same order.
		int shenheStatus = ConfigUtils.getShenheStatus(mContext);
		// 设置标题
		ArrayList<String> titles = new ArrayList<String>();
		titles.add("账单明细");
		if (shenheStatus == 1) {
			titles.add("代还推荐");
		}
		ArrayList<MBaseFragment> fragments = new ArrayList<MBaseFragment>();
		creditDetailFragment = restoredFragment(BillCreditDetialFragment.class, new BillCreditDetialFragment());
		fragments.add(creditDetailFragment);
		if (shenheStatus == 1) {
			loanPayRecommendFragment = restoredFragment(LoanPayRecommendFragment.class, new LoanPayRecommendFragment());
			fragments.add(loanPayRecommendFragment);
		}

		pageAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(),
			titles, fragments);
		viewPager.setAdapter(pageAdapter);
		xTablayout.setupWithViewPager(viewPager);

		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				curFragmentPageIndex = position;
				// Switching tabs changes whether the button may show, so the button is recomputed
				// for the last selected card; the count check avoids reading past the list.
				if (creditsAdapter.getCount() > lastPageIndex) {
					BillCreditDetialEntity entity = creditsAdapter.getItemData(lastPageIndex);
					billControlStatusUpdate(entity);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	private void showAlertDialog(String msg) {
		// One alert dialog is reused: a visible one is dismissed first, then it gets the new
		// message and is shown again.
		if (selectPopDialog != null && selectPopDialog.isShowing()) selectPopDialog.dismiss();

		if (selectPopDialog == null) {
			selectPopDialog = new SelectPopDialog(mContext, "我知道了", "");
			selectPopDialog.setTitle("提示");
			selectPopDialog.setCallBackExit(new SelectPopDialog.CallBackExit() {
				@Override
				public void callBack(int result) {
					selectPopDialog.dismiss();
				}
			});
		}
		selectPopDialog.setMessage(msg);
		selectPopDialog.show();
	}


	@OnClick({R.id.bill_control_btn, R.id.refresh_atonce})
	public void onClicked(View view) {
		switch (view.getId()) {
			case R.id.bill_control_btn:
				umengClickEvent("BILLDETAIL_CREDIT_BILLINFO");

				// Remembers the current card so a reload after the opened screen returns to it.
				// Manual cards get the add-monthly-bill dialog; imported cards open the import
				// screen.
				lastPageIndex = creditViewPager.getCurrentItem();
				BillCreditDetialEntity entity = creditsAdapter.getItemData(creditViewPager.getCurrentItem());
				if (entity != null) {
					int accountId = entity.getId();
					switch (entity.getBank_is_import()) {
						case 0:  //手动
							showCusDia();
							break;
						case 1:  //自动
							Intent intent1 = new Intent(BillCreditDetialActivity.this, CreBillLeadEntryActivity.class);
							startActivityForResult(intent1, BILL_UPDATE_BILL_REQUEST);
							break;
						default:
							break;
					}
				}
				break;
			case R.id.refresh_atonce:
				// Refresh reloads the account list through the presenter and, if the
				// recommendation tab exists, refreshes it too; without network it only shows a
				// hint.
				if (!ApkUtils.isAccessNetwork(this)) {
					showMsg(getResources().getString(R.string.nonetwork_hint));
					return;
				}else {
					presenter.refreshData();
					if (loanPayRecommendFragment != null)
						loanPayRecommendFragment.refresh();
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void showLoading() {
		setLoadingShow(true);
	}

	@Override
	public void hideLoading() {
		setLoadingShow(false);
	}

	@Override
	public void showMsg(String content) {
		showShortToast(content);
	}

	@Override
	public void addNetReqToQueue(RequestCall req) {
		addToNetworkQueue(req);
	}

	@Override
	public void finishView() {
		this.doWithBack();
	}

	@Override
	public void showCreditListData(List<BillCreditDetialEntity> datas) {
		// Hides the no-network panel, replaces the adapter's data, then picks the card to show. A
		// requested account id wins over lastPageIndex, but only if the adapter finds it.
		if (noNetLayout.getVisibility() == View.VISIBLE) noNetLayout.setVisibility(View.GONE);
		creditsAdapter.updateDatas(datas);
		//定位到传入的指定账户
		if(accountId != -1){
			int targetIdnex = creditsAdapter.getAccountIndexByAccountId(accountId);
			if(targetIdnex!= -1){
				lastPageIndex = targetIdnex;
			}
			accountId = -1;
		}
		// Reselects only an index inside the new list. For example, lastPageIndex 4 with only 3
		// cards leaves the pager wherever the adapter put it.
		if (lastPageIndex != -1 && lastPageIndex < creditsAdapter.getCount()) {
			pagerSelectByIndex(lastPageIndex,false);
		}

		// Reminders are rebuilt from the full list on every load, so added, edited or deleted
		// accounts are reflected.
		AlarmUtil2.createOrUpdateRemind(this,datas);
	}

	@Override
	public void freshContent() {
		presenter.refreshData();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case BILL_HAND_ADD_REQUESTCODE:  //手动添加账单
				if (resultCode == RESULT_OK) {
					int position = creditViewPager.getCurrentItem();
					Log.i("viewpager", position + "");
					// After a card is added the first card is reselected on reload, and a
					// "bill_credit" event tells other screens to reload.
					lastPageIndex = 0;
					presenter.refreshData();
					EventBus.getDefault().post("bill_credit"); // 通知主页面刷新数据
				}
				break;
			case BILL_HAND_MODIFY_REQUEST:   //手动修改
				if (resultCode == RESULT_OK) {
					int position = creditViewPager.getCurrentItem();
					Log.i("viewpager", position + "");
					if (data != null) {
						int type = data.getIntExtra("bill_credit_edit_type_str", -1);
						switch (type) {
							case 1:   //删除卡账户
								// Deletion updates the adapter locally without reloading. If cards
								// remain, the first one's status and detail are shown. If none
								// remain, a loading state shows for 1000ms and the screen closes.
								int accountId = data.getIntExtra("bill_credit_account", -1);
								if (accountId != -1) {
									lastPageIndex = 0;
									creditsAdapter.deleteCreditAccountByAccountId(accountId);
									EventBus.getDefault().post("bill_credit"); // 通知主页面刷新数据
									if (creditsAdapter.getCount() > 0) {
										updateBillStatusByPosition(0);
									} else {
										showLoading();
										handler.postDelayed(new Runnable() {
											@Override
											public void run() {
												hideLoading();
                        BillCreditDetialActivity.this.doWithBack();
											}
										}, 1000);
									}
								}
								break;
							case 2:  //修改
								lastPageIndex = position;
								presenter.refreshData();
								EventBus.getDefault().post("bill_credit"); // 通知主页面刷新数据
								break;
							default:
								break;
						}
					}
				}
				break;
			case BILL_AUTO_MODIFY_REQUEST:   //自动账单修改
				if (resultCode == RESULT_OK) {
					int position = creditViewPager.getCurrentItem();
					lastPageIndex = position;
					Log.i("viewpager", position + "");
					if (data != null) {
						int type = data.getIntExtra("bill_credit_edit_type_str", -1);
						switch (type) {
							case 1:   //删除卡账户
								// Unlike the manual path, the delete event and the follow-up below
								// run even when no account id came back; lastPageIndex keeps the
								// current position.
								int accountId = data.getIntExtra("bill_credit_account", -1);
								if (accountId != -1) {
									creditsAdapter.deleteCreditAccountByAccountId(accountId);
								}
								EventBus.getDefault().post("bill_credit"); // 通知主页面刷新数据
								if (creditsAdapter.getCount() > 0) {
									updateBillStatusByPosition(0);
								} else {
									showLoading();
									handler.postDelayed(new Runnable() {
										@Override
										public void run() {
											hideLoading();
                      BillCreditDetialActivity.this.doWithBack();
										}
									}, 1000);
								}
								break;
							case 2:  //修改
								presenter.refreshData();
								EventBus.getDefault().post("bill_credit"); // 通知主页面刷新数据
								break;
							default:
								break;
						}
					}
				}
				break;
			case BILL_UPDATE_BILL_REQUEST:   //更新账单
				if (resultCode == RESULT_OK) {
					int position = creditViewPager.getCurrentItem();
					Log.i("viewpager", position + "");
					lastPageIndex = position;
					if (data != null) {
						// A missing BILL_ADD_TYPE counts as 2, which opens the import-waiting
						// screen. Type 1 means the bill was imported directly, so the list reloads
						// at the first card.
						int type = data.getIntExtra("BILL_ADD_TYPE", 2);
						switch (type) {
							case 1:   //直接导入账单
								lastPageIndex = 0;
								presenter.refreshData();
								break;
							case 2:
								startActivityForResult(new Intent(mContext, BIllLeadingActivity.class), BILL_BILL_IMPORT_WAITING_REQUEST);
								break;
							default:
								break;
						}
					}
				}
				break;
			case BILL_BILL_IMPORT_WAITING_REQUEST:   //更新账单
				if (resultCode == RESULT_OK) {
					int position = creditViewPager.getCurrentItem();
					Log.i("viewpager", position + "");
					lastPageIndex = position;
					// When waiting succeeds, a result page is opened with the server host plus a
					// fixed import-results path; its success then reloads the list.
					Intent intent = new Intent(this, CreLeadResultActivity.class);
					intent.putExtra("loadUrl", ApiService.getInstance().getHost() +
						"/view/users/bill/import/results");
					startActivityForResult(intent, BILL_RESULT_REQUEST);

				}
				break;
			case BILL_RESULT_REQUEST:   //更新账单
				if (resultCode == RESULT_OK) {
					int position = creditViewPager.getCurrentItem();
					Log.i("viewpager", position + "");
					lastPageIndex = position;
					presenter.refreshData();
					EventBus.getDefault().post("bill_credit"); // 通知主页面刷新数据
				}
				break;
			default:
				break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Creates a new content view on every call but reuses the dialog. The dialog's listener reads
	 * the repayView field, so it always sees the latest view.
	 */
	private void showCusDia() {
		repayView = new RepayAlterContentView(mContext);
		repayView.setListener(new RepayAlterContentView.ShowBottomPopListener() {
			@Override
			public void showBottomPop() {
				showPop("手动添加", getMonthList());
			}
		});
		if (cusDialog == null) {
			cusDialog = new CustomDialog(mContext);
			cusDialog.setCusDialogClickListener(new CusDialogClickListener() {
				@Override
				public boolean buttonOk(Dialog dia) {
					// Returns true only after the form has been passed to the presenter. A month
					// still containing "月份" counts as unchosen, and an empty amount shakes the
					// field; both return false.
					boolean isDiaCancel = false;
					String money = repayView.getMoney(); // 金额
					String repayMonth = repayView.getMouth(); //月份
					if (repayMonth.contains("月份")) {
						showMsg("月份不能为空");
					} else {
						if (TextUtils.isEmpty(money)) {
							repayView.etShake();
							showMsg("金额不能为空");
						} else {
							// The account id comes from the card that is current when OK is
							// pressed.
							presenter.checkFormData(money,repayMonth, creditsAdapter.getItemData(creditViewPager.getCurrentItem()).getId());
							isDiaCancel = true;
						}
					}
					return isDiaCancel;
				}

				@Override
				public void buttonCancel(Dialog dia) {

				}
			});
		}

		cusDialog.setTitle("添加月账单");
		cusDialog.setCusContentView(repayView);
		cusDialog.showDia();
	}


	/**
	 * The month picker is built once; each choice is written into whichever repayView is current
	 * at that moment.
	 */
	public void showPop(String tittle, List<String> mouths) {
		if (amountMoneyPop == null) {
			amountMoneyPop = new AmountMoneyDia(mContext);
			amountMoneyPop
				.setInterfacePic(new AmountMoneyDia.HomePopInterface() {
					@Override
					public void sexdisdpop() {
					}

					@Override
					public void clickOk(String str, int index) {
						repayView.setMouth(str);
					}
				});
		}
		amountMoneyPop.setTitle_pop(tittle);
		amountMoneyPop.setData(mouths);
		amountMoneyPop.showDia();
	}

	/**
	 * Returns six yyyyMM strings, from four months before the current month to one month after. j
	 * at or below 0 borrows from the previous year and j above 12 carries into the next. For
	 * example, in February the loop runs j=-2..3, giving October, November and December of the
	 * previous year, then January to March.
	 */
	public List<String> getMonthList() {
		Date curDate = new Date(); // 获取当前时间
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMM"); // 输出格式
		String yearMonth = formatter.format(curDate);
		long time = Long.valueOf(yearMonth);
		/**
		 * 获取年份
		 */
		List<String> result = new ArrayList<>();
		int year = (int) (time / 100);
		int month = (int) (time % 100);
		for (int j = month - 4; j <= month + 1; j++) { // 移到一个月份上
			if (j <= 0) {
				result.add(String.format(Locale.CHINA, "%d%02d", year - 1, j + 12));
			} else if (j > 12) { // 进位年份加载
				result.add(String.format(Locale.CHINA, "%d%02d", year + 1, j % 12));
			} else {
				result.add(String.format(Locale.CHINA, "%d%02d", year, j));
			}
		}
		return result;
	}

	/**
	 * Calls the status and indicator updates directly rather than through the page listener, so
	 * they also run when the index equals the current item.
	 */
	public void pagerSelectByIndex(int index,boolean animate) {
		creditViewPager.setCurrentItem(index, animate);
		updateBillStatusByPosition(index);
		updateIndicatorPosition(index);
	}

	/**
	 * Ignores indexes outside the list. With one card or none the indicator container is hidden,
	 * which also guarantees that the divisor below is at least 1.
	 */
	private void updateIndicatorPosition(int position) {
		if (position == -1 || position >= creditsAdapter.getCount())
			return;

		if (creditsAdapter.getCount() > 1) {
			indicatorContainer.setVisibility(View.VISIBLE);
		} else {
			indicatorContainer.setVisibility(View.GONE);
			return;
		}

		// Slides the mark across the container's width as set in its layout params. For example, a
		// 100px width, a 20px mark, 5 cards and position 2 give 80*2/4 = 40px.
		int markContainerWidth = indicatorContainer.getLayoutParams().width;
		LinearLayout.LayoutParams pagerMarkLp = (LinearLayout.LayoutParams) pageIndicator.getLayoutParams();
		pagerMarkLp.leftMargin = (markContainerWidth - pagerMarkLp.width) * position / (creditsAdapter.getCount() - 1);
		pageIndicator.setLayoutParams(pagerMarkLp);

	}

	/**
	 * Only an index within the list updates the button and asks the detail fragment to load that
	 * card's account.
	 */
	private void updateBillStatusByPosition(int position) {
		if (creditsAdapter.getCount() > position) {
			BillCreditDetialEntity entity = creditsAdapter.getItemData(position);
			billControlStatusUpdate(entity);
			creditDetailFragment.loadCreditDetail(entity.getId());
		}
	}

	/**
	 * Only the first tab shows the button. Manual cards always show "记一笔". Imported cards show
	 * "更新账单" only when button_sign is 2. A null entity or any other import type leaves the button
	 * as it was.
	 */
	private void billControlStatusUpdate(BillCreditDetialEntity entity) {
		if (curFragmentPageIndex == 0) {
			if (entity != null) {
				switch (entity.getBank_is_import()) {
					case 0:  //手动
						btnBillControl.setText("记一笔");
						btnBillControl.setVisibility(View.VISIBLE);
						break;
					case 1:  //自动
						btnBillControl.setText("更新账单");
						if (entity.getButton_sign() == 2)
							btnBillControl.setVisibility(View.VISIBLE);
						else
							btnBillControl.setVisibility(View.GONE);
						break;
					default:
						break;
				}
			}
		} else {
			btnBillControl.setVisibility(View.GONE);
		}
	}
}
