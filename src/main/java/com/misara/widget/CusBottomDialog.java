/*
 * Builds a dialog anchored to the bottom of the screen from an inflated layout. ButterKnife binds
 * the container and cancel-button fields. Callers add text rows with addMenuItem and then call
 * showDialog. The cancel button and dismissDialog close the dialog.
 */
package com.misara.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misara.application.BaseApplication;
import com.misara.sdzj.R;
import com.misara.utils.ApkUtils;

/**
 * 自定义dialog
 */

public class CusBottomDialog {
    /**
     * Package-private rather than private so that the generated CusBottomDialog$$ViewBinder in the
     * same package can assign these fields.
     */
    @BindView(R.id.control_container)
    LinearLayout controlContainer;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    private Context context;
    private View rootView;//根布局

    private Dialog dialog;

    public CusBottomDialog(Context context) {
        this.context = context;
        initDialog();
    }

    private void initDialog() {
        dialog = new Dialog(context, R.style.Theme_Design_BottomSheetDialog);
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_bottm, null, false);
        // Must run before the btnCancel listener below, which needs the bound field.
        ButterKnife.bind(this, rootView);
        dialog.setContentView(rootView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // With bottom gravity, y offsets the window upward from the bottom edge, here by 20
        // pixels.
        lp.y = 20;//设置Y轴偏移量
        // Width is taken from the application singleton instead of the layout.
        lp.width = BaseApplication.getInstance().getScreenWidth();
        dialogWindow.setAttributes(lp);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
    }

    /**
     * 弹出dialog
     */
    public void showDialog() {
        if (null != dialog) {
            dialog.show();
        }
    }

    /**
     * 隐藏dialog
     */
    public void dismissDialog() {
        // The isShowing check makes repeated dismiss calls harmless.
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }

    }

    /**
     * 添加选择分类
     *
     * @param item        条目内容
     * @param onclickLisr 点击事件
     */
    public void addMenuItem(String item, View.OnClickListener onclickLisr) {
        // Null or empty text adds no row. A null listener still adds the row, but it does nothing
        // when tapped.
        if (!TextUtils.isEmpty(item)) {
            TextView textView = getMenuItemView();
            textView.setText(item);
            if (null != onclickLisr) {
                textView.setOnClickListener(onclickLisr);
            }
            controlContainer.addView(textView);
        }

    }

    /**
     * 创建条目
     */
    private TextView getMenuItemView() {
        TextView textView = new TextView(context);
        // Row height and top margin come from ApkUtils.dip2px with 45 and 1. The margin separates
        // stacked rows inside controlContainer.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ApkUtils.dip2px(context, 45));
        lp.topMargin = ApkUtils.dip2px(context, 1);
        textView.setLayoutParams(lp);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(18);
        textView.setTextColor(context.getResources().getColor(R.color.text40));
        textView.setBackgroundResource(R.drawable.white_radius_back);
        return textView;
    }
}
