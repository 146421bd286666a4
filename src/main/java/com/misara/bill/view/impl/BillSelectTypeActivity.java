/*
 * Screen where the user chooses how to add a bill: by hand, or through the billTypeDaoru row, each
 * opening a second activity for a result. onCreate sets the layout before binding the views, then
 * initView wires the title back button and both rows. When either child activity returns
 * RESULT_OK, onActivityResult passes the child's data on as this screen's own result and calls
 * doWithBack.
 */
package com.misara.bill.view.impl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misara.base.BaseActivity;
import com.misara.sdzj.R;
import com.misara.utils.ConfigUtils;
import com.misara.utils.QuickLoginUtil;
import com.misara.widget.NoDoubleClickListener;
import com.misara.widget.title.CusPublicTitleView;

public class BillSelectTypeActivity extends BaseActivity {

    /**
     * These fields are package-private so the binder class in the same package can assign and
     * clear them directly.
     */
    @BindView(R.id.title_view)
    CusPublicTitleView titleView;
    @BindView(R.id.bill_type_hand)
    RelativeLayout billTypeHand;
    @BindView(R.id.bill_type_daoru)
    RelativeLayout billTypeDaoru;

    /**
     * Request codes that onActivityResult uses to tell which child activity is replying.
     */
    public static final int BILL_ADD_TYP_HAND = 0x79;

    public static final int BILL_ADD_TYP_AUTO = 0x7a;

    private int addType = 1;//添加方式 1:手动 2:导入

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_select_type);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleView.setTitle("记账方式");
        setUmengPageText("记账方式");
        titleView.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doWithBack();
            }
        });

        // Unlike the hand row, this row checks login first and starts CreBillLeadEntryActivity
        // only for a signed-in user.
        billTypeDaoru.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (!ConfigUtils.isLogin(mContext)) {
                    toLog();
                } else {
                    umengClickEvent("BILLTYPE_AUTO");
                    addType = 2;
                    startActivityForResult(new Intent(BillSelectTypeActivity.this, CreBillLeadEntryActivity.class), BILL_ADD_TYP_AUTO);
                }
            }
        });
        billTypeHand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                umengClickEvent("BILLTYPE_HAND");
                Intent intent = new Intent(BillSelectTypeActivity.this, BillTypeHandActivity.class);
                startActivityForResult(intent, BILL_ADD_TYP_HAND);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both cases act the same. A non-OK result leaves this screen open, and RESULT_OK forwards
        // the child's Intent unchanged to this screen's caller. Any other request code goes
        // straight to super.
        switch (requestCode) {
            case BILL_ADD_TYP_HAND: {
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK, data);
                    doWithBack();
                }
            }
            break;
            case BILL_ADD_TYP_AUTO: {
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK, data);
                    doWithBack();
                }
            }
            break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void toLog() {
        // The success callback is empty, so a successful login does not open the import screen;
        // the user must tap the row again.
        QuickLoginUtil util = QuickLoginUtil.createLoginOnlyDialog(mContext, new QuickLoginUtil.LoginCallback() {
            @Override
            public void success(String s) {

            }
        });
        // The dialog is shown only while the activity is not finishing.
        if (!isFinishing()) {
            util.showDialog();
        }
    }
}
