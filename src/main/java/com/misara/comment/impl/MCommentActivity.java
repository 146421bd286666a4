/*
 * Shows a form for adding or editing a comment on one product. The form has a borrow-result
 * choice, an amount, an approval-time tag grid, a star rating and free text, and the presenter
 * supplies the starting data through showDefaultData. onCreate builds the presenter from the
 * product id in the launching Intent, binds the views, sets up widgets and listeners, and then
 * starts the presenter. Any change of borrow result tells the presenter which section layouts to
 * show and clears every input. Submit hides the keyboard and, after a short delay, passes the
 * collected values to the presenter's submitFormData.
 */
package com.misara.comment.impl;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misara.adapter.MTagAdapter;
import com.misara.base.BaseActivity;
import com.misara.comment.CommentPresenter;
import com.misara.comment.CommentView;
import com.misara.comment.entity.CommentBeforeRequestEntity;
import com.misara.sdzj.R;
import com.misara.utils.DigitFilter;
import com.misara.utils.TextInputFilter;
import com.misara.widget.MyGridView;
import com.misara.widget.PublicTitleView;
import com.misara.widget.StarBar;
import com.zhy.http.okhttp.request.RequestCall;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MCommentActivity extends BaseActivity implements CommentView {

    @BindView(R.id.title_view)
    PublicTitleView titleView;
    @BindView(R.id.product_icon)
    ImageView productIcon;
    @BindView(R.id.product_name)
    TextView productName;
    @BindView(R.id.borrow_state_radiogroup)
    android.widget.RadioGroup borrowStateRadiogroup;
    @BindView(R.id.quotaEt)
    EditText quotaEt;
    @BindView(R.id.quoTaLayout)
    LinearLayout quoTaLayout;
    @BindView(R.id.approvalTimeGridView)
    MyGridView approvalTimeGridView;
    @BindView(R.id.approvalTimeLayout)
    LinearLayout approvalTimeLayout;
    @BindView(R.id.degreeStar)
    StarBar degreeStar;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.content_length)
    TextView contentLength;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.amount_layout)
    View amountLayout;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    private CommentPresenter presenter;
    /**
     * Created in initViews before any listener can fire, because the radio-group listener's reset
     * uses it.
     */
    private MTagAdapter approvalTimeAdapter;

    private String mProductId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcomment);
        // The id is read as a string but must parse as an integer for the presenter. A missing or
        // non-numeric value makes Integer.valueOf throw, and the catch below only prints the
        // error.
        mProductId = getIntent().getStringExtra("product_id");

        try {
            presenter = new CommentPresenterImpl(this, Integer.valueOf(mProductId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Binding must come before initViews, initListener and initData, since all three use the
        // annotated fields.
        ButterKnife.bind(this);
        initViews();
        // Listeners are attached before initData checks the first radio button, so that check
        // already runs the layout control and reset logic for index 0.
        initListener();
        initData();
        presenter.start();
    }

    private void initViews() {
        approvalTimeAdapter = new MTagAdapter(this);
        approvalTimeGridView.setAdapter(approvalTimeAdapter);
        titleView.setBackImage(R.mipmap.left_back_black);
        titleView.setTextNameColor(getResources().getColor(R.color.black));
        titleView.setScoreBG(R.drawable.bg_white_title);
    }

    private void initData() {
        // Assumes the group already holds at least one RadioButton from the inflated layout,
        // because showDefaultData has not yet supplied its own buttons.
        RadioButton radioButton = (RadioButton) borrowStateRadiogroup.getChildAt(0);
        radioButton.setChecked(true);
        approvalTimeAdapter.setSelectedBackground(R.drawable.comment_checkstate);
        approvalTimeAdapter.setUnselectedBackground(R.drawable.comment_nocheckstate);
        approvalTimeAdapter.setNormalTextColor(getResources().getColor(R.color.text_90));
        approvalTimeAdapter.setSelectedTextColor(getResources().getColor(R.color.app_primary_color));

        degreeStar.setIntegerMark(true);
        degreeStar.setIs_change(true);

        // The amount field is capped at 8 characters and the comment at 140. The 140 matches the
        // counter text shown in afterTextChanged.
        quotaEt.setFilters(new InputFilter[]{new DigitFilter(), new InputFilter.LengthFilter(8)});
        content.setFilters(new InputFilter[]{new TextInputFilter(), new InputFilter.LengthFilter(140)});
    }

    private void initListener() {
        titleView.setBackLeft(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishView();
            }
        });

        borrowStateRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Converts the checked view id into a child position, because the presenter works
                // with positions, not ids.
                for (int i = 0; i < group.getChildCount(); i++) {
                    RadioButton rb = (RadioButton) group.getChildAt(i);
                    if (rb.getId() == checkedId) {
                        presenter.commentLayoutShowControlByBorrowStateIndex(i, amountLayout, approvalTimeLayout);
                    }
                }
                // Every change of borrow result wipes the amount, approval time, stars and text,
                // so earlier answers never carry over to a different result.
                setDefaultData();
            }
        });

        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // For example, 12 typed characters display as "12/140".
                    contentLength.setText(s.toString().length() + "/" + 140);
                }
            }
        });
    }

    /**
     * Resets the inputs without touching the borrow-result selection. Rows removed from the tag
     * adapter's selection are redrawn by notifyDataSetChanged.
     */
    private void setDefaultData() {
        quotaEt.setText("");
        approvalTimeAdapter.clearSelection();
        approvalTimeAdapter.notifyDataSetChanged();
        degreeStar.setStarMark(0);
        content.setText("");
    }

    /**
     * Fills the form from the server bean. Radio buttons are checked before the amount, approval
     * time, stars and content are set, because checking fires the listener's reset, which would
     * otherwise erase those prefilled values.
     */
    @Override
    public void showDefaultData(CommentBeforeRequestEntity.DataBean bean) {
        presenter.showDefaultProductInformation(productIcon, productName, bean);

        double loan_min = bean.getLoan_min();
        double loan_max = bean.getLoan_max();
        // The hint shows the allowed loan range, formatted by getTextByDivide.
        quotaEt.setHint(getTextByDivide(loan_min, loan_max));
        if (bean.getResult_list() != null && bean.getResult_list().size() > 0) {
            // The buttons from the layout are replaced by one inflated button per result entry, in
            // list order, so a child's position equals its index in result_list.
            borrowStateRadiogroup.removeAllViews();
            for (int i = 0; i < bean.getResult_list().size(); i++) {
                RadioButton rb = (RadioButton) getLayoutInflater().inflate(R.layout.radiobutton_borrowmoney, borrowStateRadiogroup, false);
                rb.setText(bean.getResult_list().get(i).getResult_name());
                borrowStateRadiogroup.addView(rb);
            }
        }
        if (bean.getApply_time_list() != null && bean.getApply_time_list().size() > 0) {
            approvalTimeAdapter.addAll(getStrList(bean.getApply_time_list()));
        }
        // A result of 0 means no earlier comment exists: the screen becomes "add" mode and the
        // first option is selected. Any other value enters edit mode and restores the saved
        // answers.
        if (bean.getResult() == 0) {
            titleView.setTitleName("添加评论");
            submit.setText("添加评论");

            if (borrowStateRadiogroup.getChildCount() > 0) {
                RadioButton radioButton = (RadioButton) borrowStateRadiogroup.getChildAt(0);
                radioButton.setChecked(true);
            }
        } else {
            titleView.setTitleName("修改评论");
            submit.setText("修改评论");

            if (bean.getResult_list() != null) {
                for (int i = 0; i < bean.getResult_list().size(); i++) {
                    // Finds the button whose result entry has the saved result id. This works
                    // because the buttons were added in the same order as result_list.
                    if (bean.getResult_list().get(i).getResult_id() == bean.getResult()) {
                        RadioButton radioButton = (RadioButton) borrowStateRadiogroup.getChildAt(i);
                        radioButton.setChecked(true);
                    }
                }
            }
            if (!TextUtils.isEmpty(bean.getLoan_money())) {
                quotaEt.setText(bean.getLoan_money());
            }
            if (bean.getApply_time_list() != null && !TextUtils.isEmpty(bean.getApply_time())) {
                for (int i = 0; i < bean.getApply_time_list().size(); i++) {
                    // Matches on the saved apply_time value rather than on the display name, and
                    // selects the tag at that list index.
                    if (bean.getApply_time_list().get(i).getValue().equals(bean.getApply_time())) {
                        approvalTimeAdapter.selectPosition(i);
                    }
                }
            }
            degreeStar.setStarMark(bean.getExperience());

            if (!TextUtils.isEmpty(bean.getContent())) {
                content.setText(bean.getContent());
            }
        }

    }

    /**
     * Shortens amounts of at least 10000 to units of 万, with at most one decimal place. For
     * example, min 5000 and max 15000 give "5000-1.5万", and 12345 becomes "1.2万".
     */
    private String getTextByDivide(double loan_min, double loan_max) {
        DecimalFormat df = new DecimalFormat("0.#");
        StringBuilder sb = new StringBuilder();
        if (loan_min >= 10000) {
            sb.append(df.format(loan_min / 10000)).append("万");
        } else {
            sb.append(df.format(loan_min));
        }
        sb.append("-");
        if (loan_max >= 10000) {
            sb.append(df.format(loan_max / 10000)).append("万");
        } else {
            sb.append(df.format(loan_max));
        }

        return sb.toString();
    }

    /**
     * Keeps only the display names, in list order, so adapter positions line up with the indexes
     * of the apply-time list.
     */
    private Collection<? extends String> getStrList(List<CommentBeforeRequestEntity.DataBean.ApplyTimeListBean> list) {
        List<String> strList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            strList.add(list.get(i).getName());
        }
        return strList;
    }

    @Override
    public void showMsg(String msg) {
        showShortToast(msg);

    }

    @Override
    public void finishView() {
        doWithBack();
    }

    @Override
    public void showLoding() {

    }

    @Override
    public void hideLoging() {

    }

    @Override
    public void addNetToQueue(RequestCall call) {
        addToNetworkQueue(call);
    }

    /**
     * Sets the result passed back to the launching activity as RESULT_OK with the given intent.
     */
    @Override
    public void savePageFinishData(Intent intent) {
        setResult(RESULT_OK, intent);
    }


    /**
     * Bound to the amount field, the content field and submit, but only submit does anything. The
     * other two fall through to the default case.
     */
    @OnClick({R.id.content, R.id.quotaEt, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit:
                // btn点击立马隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null)
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                if (submit != null) {
                    // The form is read 200 ms after the keyboard hide request, and only if submit
                    // is still bound.
                    submit.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int approvalTimeId = -1;
                            // Takes the last position the iteration yields, or -1 if no tag is
                            // selected, so the grid is treated as single-choice.
                            for (Integer num : approvalTimeAdapter.getSelectedPositions()) {
                                approvalTimeId = num;
                            }
                            // The checked button's view id is turned into a borrow-result id by
                            // the presenter, which gets the group itself in order to do the
                            // lookup.
                            int resultId = presenter.getSelectIndexById(borrowStateRadiogroup.getCheckedRadioButtonId(), borrowStateRadiogroup);
                            presenter.submitFormData(resultId, quotaEt.getText().toString(), approvalTimeId, degreeStar.getStarMark(), content.getText().toString());

                        }
                    }, 200);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Scrolls so that the bottom of clickView lines up with the top of submit. The clicked view's
     * position is captured now, and submit's position is measured 500 ms later.
     */
    private void scrollViewToAvalPos(View clickView) {
        final int[] clickViewPos = new int[2];
        clickView.getLocationOnScreen(clickViewPos);
        final int span = clickView.getHeight();
        titleView.postDelayed(new Runnable() {
            @Override
            public void run() {
                int[] submitVPos = new int[2];
                submit.getLocationOnScreen(submitVPos);
                int bottom = clickViewPos[1] + span;
                int top = submitVPos[1];
                // For example, a view at y=800 with height 100 and submit at y=700 give dis = 900
                // - 700 = 200, which scrolls down 200 px. A negative dis scrolls up.
                int dis = bottom - top;
                scrollView.smoothScrollBy(0, dis);
            }
        }, 500);
    }

}
