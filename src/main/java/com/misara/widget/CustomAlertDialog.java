/*
 * Wraps one inflated view in an AlertDialog.Builder. The setters change the title, message and
 * button texts, and the setCus methods replace the title or content containers. Every show call
 * creates a new AlertDialog from the same builder and view. OK and Cancel pass the current dialog
 * to the listener and then dismiss it.
 */
package com.misara.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misara.sdzj.R;

public class CustomAlertDialog {


	/**
	 * Reused for every showDialog call, so its settings carry over to each new dialog.
	 */
	private final AlertDialog.Builder builder;

	/**
	 * The single content view shared by every dialog this builder creates.
	 */
	private final View view;

	private TextView cancel, ok;

	private TextView message, title;
	private LinearLayout bottomBtn;

	private RelativeLayout messageContainer;

	private LinearLayout titleContainer;

	private CusDialogClickListener cusDialogClickListener;

	/**
	 * The most recently created dialog. It is null until the first show, and dismissDialog checks
	 * for that.
	 */
	private AlertDialog alertDialog;

	public CustomAlertDialog(Context context) {
		builder = new AlertDialog.Builder(context);
		view = LayoutInflater.from(context).inflate(R.layout.view_alert_dialog, null);
		builder.setView(view);
		// With this setting the back key does not close the dialog. Only the buttons,
		// dismissDialog, or an outside tap after showDialogConcel can close it.
		builder.setCancelable(false);
		initView();
		initListener();
	}

	/**
	 * GONE removes the button row from layout entirely instead of just hiding it.
	 */
	public void showBottom(boolean isShow) {
		if (isShow) {
			bottomBtn.setVisibility(View.VISIBLE);
		} else {
			bottomBtn.setVisibility(View.GONE);
		}
	}

	private void initListener() {
		ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (null != cusDialogClickListener) {
					// The listener runs first, so it still gets a showing dialog. The dismiss
					// after it happens whether or not a listener is set.
					cusDialogClickListener.buttonOk(alertDialog);
				}
				dismissDialog();
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (null != cusDialogClickListener) {
					cusDialogClickListener.buttonCancel(alertDialog);
				}
				dismissDialog();
			}
		});

	}

	// 初始化UI组件
	private void initView() {
		bottomBtn = (LinearLayout) view
				.findViewById(R.id.bottom_btn);
		title = (TextView) view.findViewById(R.id.dialog_title);
		message = (TextView) view.findViewById(R.id.dialog_message);
		cancel = (TextView) view.findViewById(R.id.dialog_cancel);
		ok = (TextView) view.findViewById(R.id.dialog_ok);
		messageContainer = (RelativeLayout) view
				.findViewById(R.id.dialog_message_container);
		titleContainer = (LinearLayout) view
				.findViewById(R.id.dialog_title_container);
	}

	/**
	 * 设置标题
	 *
	 * @param title
	 */
	public void setTitle(String title) {

		// Null or empty text is ignored, so the text from the layout stays.
		if (this.title != null && !TextUtils.isEmpty(title))
			this.title.setText(title);
	}

	/**
	 * 设置自定义消息内容
	 *
	 * @param content
	 */
	public void setMessage(String content) {
		if (message != null && !TextUtils.isEmpty(content))
			message.setText(content);
	}

	/**
	 * 设置确定按钮text
	 *
	 * @param title
	 */
	public void setOkButtonText(String title) {
		if (ok != null && !TextUtils.isEmpty(title))
			ok.setText(title);
	}

	/**
	 * 设置取消按钮text
	 *
	 * @param title
	 */
	public void setCancelButtonText(String title) {
		if (cancel != null && !TextUtils.isEmpty(title))
			cancel.setText(title);
	}

	/**
	 * 展示dialog
	 */
	public void showDialog() {
		// A view can have only one parent. The previous dialog still holds this view, so it must
		// be removed before create attaches it again, or adding it would throw.
		detachView();
		alertDialog = builder.create();
		alertDialog.show();

	}
	/**
	 * 展示dialog，点击外部可关闭
	 */
	public void showDialogConcel() {
		detachView();
		alertDialog = builder.create();
		// Allows an outside tap to close the dialog. The builder's setCancelable(false) still
		// blocks the back key.
		alertDialog.setCanceledOnTouchOutside(true);
		alertDialog.show();

	}

	private void detachView() {
		if (view.getParent() instanceof ViewGroup) {
			((ViewGroup) view.getParent()).removeView(view);
		}
	}

	/**
	 * 关闭dialog
	 */
	public void dismissDialog() {
		if (alertDialog != null && alertDialog.isShowing()) {
			alertDialog.dismiss();
		}
	}

	/**
	 * 主要用于设置监听
	 *
	 * @param cusDialogClickListener
	 */
	public void setCusDialogClickListener(
			CusDialogClickListener cusDialogClickListener) {
		this.cusDialogClickListener = cusDialogClickListener;
	}

	/**
	 * 设置自定义标题布局
	 */
	public void setCusTitleView(View view) {
		// Null views are ignored. Otherwise the container's current children are replaced by the
		// given view.
		if (titleContainer == null || view == null) {
			return;
		}
		titleContainer.removeAllViews();
		titleContainer.addView(view);
	}

	/**
	 * 设置自定义标题布局 父布局设置无padding效果
	 */
	public void setCusTitleViewNoPadding(View view) {
		if (titleContainer == null || view == null) {
			return;
		}
		// The padding stays zero for all later uses of this instance.
		titleContainer.setPadding(0, 0, 0, 0);
		titleContainer.removeAllViews();
		titleContainer.addView(view);
	}

	/**
	 * 设置自定义内容布局
	 */
	public void setCusContentView(View view) {
		if (view == null) {
			return;
		}
		// Unlike the title setters, this does not check messageContainer for null. It relies on
		// initView having found the container.
		messageContainer.removeAllViews();
		messageContainer.addView(view);
	}

	/**
	 * 设置自定义内容布局 父布局设置无padding效果
	 */
	public void setCusContentViewParentNoPadding(View view) {
		if (view == null) {
			return;
		}
		messageContainer.setPadding(0, 0, 0, 0);
		messageContainer.removeAllViews();
		messageContainer.addView(view);
	}

	/**
	 * 自定义弹出框事件监听<br />
	 * 用于处理弹出框点击事件和取消事件
	 *
	 */
	public interface CusDialogClickListener {
		/**
		 * 取消事件
		 */
		void buttonCancel(Dialog dialog);

		/**
		 * 确定事件
		 */
		void buttonOk(Dialog dialog);
	}
}
