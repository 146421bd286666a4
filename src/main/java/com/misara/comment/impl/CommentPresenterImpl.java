/*
 * Presenter for the comment page that loads product defaults, validates the comment form and
 * submits it. start asks the model for defaults, which come back through switchDefaultData into
 * defaultData. submitFormData checks the inputs against the loan limits set by
 * showDefaultProductInformation. It then maps the chosen indexes to server ids through defaultData
 * before calling the model. Until the defaults arrive, the result id and platform id fall back to
 * -1 and the apply time to an empty string.
 */
package com.misara.comment.impl;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.misara.comment.CommentModel;
import com.misara.comment.CommentPresenter;
import com.misara.comment.CommentView;
import com.misara.comment.entity.CommentBeforeRequestEntity;
import com.misara.sdzj.R;
import com.misara.utils.ApkUtils;
import com.misara.utils.MTextUtils;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class CommentPresenterImpl implements CommentPresenter {

    private int productId;
    private CommentView commentView;
    private CommentModel commentModel;
    private CommentBeforeRequestEntity.DataBean defaultData;
    private int platformId;


    /**
     * Loan limits used by submitFormData; they stay at 100 and 5,000,000 until
     * showDefaultProductInformation replaces them with the product's own range.
     */
    double maxLoan =5000000, minLoan = 100;




    public CommentPresenterImpl(CommentView commentView, int productId) {
        this.commentView = commentView;
        this.productId = productId;
        // The model keeps this presenter and calls back into it from its network callbacks.
        commentModel = new CommentModelImpl(this);
    }

    @Override
    public void start() {
        //加载数据
        if (ApkUtils.isAccessNetwork(commentView.getContext())) {
            commentView.addNetToQueue(commentModel.loadData(productId));
        } else {
            // Without network no request is made, and defaultData stays null.
            commentView.showMsg("请检查网络");
        }
    }

    //设置默认产品信息
    @Override
    public void showDefaultProductInformation(ImageView logo, TextView productName, CommentBeforeRequestEntity.DataBean dataBean) {
        minLoan = dataBean.getLoan_min();
        maxLoan = dataBean.getLoan_max();
        if (!TextUtils.isEmpty(dataBean.getProduct_logo())) {  //加载产品logo
            Glide.with(commentView.getContext()).load(dataBean.getProduct_logo())
                    .error(R.mipmap.product_default)
                    .placeholder(R.mipmap.product_default)
                    .bitmapTransform(new CropCircleTransformation(commentView.getContext()))
                    .into(logo);
        }
        if (!TextUtils.isEmpty(dataBean.getPlatform_product_name())) {  //设置产品名称
            productName.setText(dataBean.getPlatform_product_name());
        }
    }

    //提交评价信息
    @Override
    public void submitFormData(int borrowState, String loanAmount, int applyTimeIndex, float satisfaction, String commentText) {
        /**借款状态处理**/
        if (borrowState == -1) {  //判断借款状态是否选择了
            this.commentView.showMsg("借款状态要选择哦!");
            return;
        }

        // State 0 (approved) needs an amount that passes MTextUtils.isDigit, while other states
        // may leave it empty or non-numeric and it is sent unchanged. Any amount that passes is
        // range-checked whatever the state, e.g. "50" fails against minLoan 100 and "3000" passes.
        if (TextUtils.isEmpty(loanAmount) || !MTextUtils.isDigit(loanAmount)) {
            if (borrowState == BORROW_STATECODE_YIHUOPI) {
                this.commentView.showMsg("请输入正确的额度数据");
                return;
            }
        } else if (Double.valueOf(loanAmount) < minLoan || Double.valueOf(loanAmount) > maxLoan) {
            this.commentView.showMsg("请输入正确的额度数据");
            return;
        }

        /*借款时间验证*/
        if (applyTimeIndex == -1
                && (borrowState == BORROW_STATECODE_YIHUOPI || borrowState == BORROW_STATECODE_REFUSE)) {
            // Apply time is demanded only for approved and refused states; pending and not-applied
            // states may leave it at -1.
            this.commentView.showMsg("审批时间要选择哦");
            return;
        }

        /*综合满意度验证*/
        if (satisfaction == 0) {
            // A rating of exactly 0 counts as not given.
            this.commentView.showMsg("请补全综合满意度哦！");
            return;
        }

        /*点评内容验证*/
        if (borrowState != BORROW_STATECODE_YIHUOPI) {  //借款状态不是已获批时，点评内容必填
            if (TextUtils.isEmpty(commentText)) {
                this.commentView.showMsg("评论将被万千用户看到，请您写一点吧！");
                return;
            }
        }
        //如果点评信息为空的话，系统将自动生成
        if (TextUtils.isEmpty(commentText)) {
            // For example, approved with amount "3000" and no text sends the template filled with
            // 3000; other states never reach here with empty text.
            commentText = String.format(CONTENT_FORNAT, loanAmount);
        }
        //开始向服务器提交评论信息,获取到借款状态的resultId值
        int resultId = getResultId(borrowState);
        String applyTime = getApplyTime(applyTimeIndex);
        int plateformId = getPlatformId();
        // satisfaction is sent as its float text, e.g. 4.5f becomes "4.5".
        commentModel.submitCommentData(commentText, productId, resultId, String.valueOf(satisfaction), loanAmount, plateformId, applyTime);
    }

    private String getApplyTime(int index) {
        // Returns an empty string when defaults are missing, the list is null, no time was chosen
        // (-1) or the chosen entry is null; otherwise the index is used directly as a list
        // position.
        if (defaultData == null || defaultData.getApply_time_list() == null || index == -1
                || defaultData.getApply_time_list().get(index) == null) {
            return "";
        }
        return (defaultData.getApply_time_list().get(index)).getValue();
    }

    @Override
    public void submitFormFinish(int errorCode, String errorMessage) {
        if (errorCode == FINISHSTATE_CODE_SUCCESS) { //评论成功
            this.commentView.showMsg("评论成功!");
            this.commentView.finishView();
        } else {
            this.commentView.showMsg(errorMessage);
        }
    }

    //按借款状态控制额度布局与其他布局的显示
    @Override
    public void commentLayoutShowControlByBorrowStateIndex(int borrowStateIndex, View amountLayout, View otherLayout) {
        // Indexes are the BORROW_STATECODE values; the default branch, reached e.g. with -1 before
        // any choice, shows both layouts like the approved state.
        switch (borrowStateIndex) {
            case BORROW_STATECODE_YIHUOPI:  //已获批
                amountLayout.setVisibility(View.VISIBLE);
                otherLayout.setVisibility(View.VISIBLE);
                break;
            case BORROW_STATECODE_REFUSE:  //被拒绝
                amountLayout.setVisibility(View.GONE);
                otherLayout.setVisibility(View.VISIBLE);
                break;
            case BORROW_STATECODE_WAITINGCHECK:  //待批
                amountLayout.setVisibility(View.GONE);
                otherLayout.setVisibility(View.GONE);
                break;
            case BORROW_STATECODE_NOAPPLY:  //未申请
                amountLayout.setVisibility(View.GONE);
                otherLayout.setVisibility(View.GONE);
                break;
            default:
                amountLayout.setVisibility(View.VISIBLE);
                otherLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public int getSelectIndexById(int id, RadioGroup radioGroup) {
        // Every child is cast to RadioButton, so the group must hold only RadioButtons; an id with
        // no match returns 0, the same as the first button.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            if (((RadioButton) radioGroup.getChildAt(i)).getId() == id) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Required by the interface; the model calls it before every result, but it does nothing here.
     */
    @Override
    public void loadFinish() {
    }

    @Override
    public void loadError(String errorMessage) {
        commentView.showMsg(errorMessage);
    }

    @Override
    public void switchDefaultData(CommentBeforeRequestEntity.DataBean dataBean) {
        // Stored so that later submissions can map indexes to result ids and apply times and can
        // read the platform id.
        this.defaultData = dataBean;
        this.commentView.showDefaultData(dataBean);
    }

    @Override
    public void commentSuccess() {
        this.commentView.showMsg("评论成功");
        Intent intent = new Intent();
        // The caller receives the product id under the key productId in the saved result intent.
        intent.putExtra("productId", productId);
        this.commentView.savePageFinishData(intent);
        this.commentView.finishView();
    }

    //获取借款状态的resultId
    public int getResultId(int index) {
        // submitFormData rejects index -1 before calling this; without loaded defaults, or with a
        // null entry, it returns -1.
        if (defaultData == null || defaultData.getResult_list() == null || defaultData.getResult_list().get(index) == null) {
            return -1;
        }
        return (defaultData.getResult_list().get(index)).getResult_id();
    }

    public int getPlatformId() {
        if (defaultData != null) {
            return defaultData.getPlatform_id();
        } else {
            return -1;
        }
    }

    /**
     * 借款状态状态码
     */
    private static final int BORROW_STATECODE_YIHUOPI = 0;
    private static final int BORROW_STATECODE_REFUSE = 1;
    private static final int BORROW_STATECODE_WAITINGCHECK = 2;
    private static final int BORROW_STATECODE_NOAPPLY = 3;

    private static final String CONTENT_FORNAT ="我已成功获得借款审批，金额%s元";

}
