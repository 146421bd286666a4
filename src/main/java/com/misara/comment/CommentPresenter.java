/*
 * Contract between the comment screen and its logic. The view triggers start and the form methods,
 * and the model reports back through loadFinish, loadError, switchDefaultData and commentSuccess.
 */
package com.misara.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.misara.comment.entity.CommentBeforeRequestEntity;

public interface CommentPresenter {
    void start();
    //默认产品信息
    void showDefaultProductInformation(ImageView logo, TextView productName, CommentBeforeRequestEntity.DataBean dataBean);

    //评论
    void submitFormData(int resultIndex, String loanAmount, int applyTimeIndex, float satisfaction, String commentText);

    //已评论
    void submitFormFinish(int errorCode, String errorMessage);

    //借款状态的监听 进行体现上状态的监听
    void commentLayoutShowControlByBorrowStateIndex(int cardIndex, View borrowTime, View nullCard);

    //RadioGroup 所签定 RadioButton ID 转换成为 index
    int getSelectIndexById(int id, RadioGroup radioGroup);


    /**
     * Called by the model before it delivers any result or error.
     */
    void loadFinish();

    void loadError(String errorMessage);

    void switchDefaultData(CommentBeforeRequestEntity.DataBean dataBean);

    void commentSuccess();

    /**
     * Result codes read by submitFormFinish: 0 shows success and closes the page, any other value
     * shows the given message.
     */
    int FINISHSTATE_CODE_SUCCESS = 0;
    int FINISHSTATE_CODE_ERROR = 1;
}
