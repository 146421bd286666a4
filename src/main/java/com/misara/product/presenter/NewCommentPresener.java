package com.misara.product.presenter;

import android.content.Intent;

import com.misara.entity.CommentListBean;
import com.misara.entity.ThumbsUpEntity;
import com.misara.home.MBasePresenter;
import com.misara.product.entity.ProductCommentCountAndScoreRequestEntity;
import com.zhy.http.okhttp.request.RequestCall;

/**
 * Comment-page presenter. The comment lists report errors and failure codes through hasNoMoreData.
 * addNetToQueue receives the full-list request that follows a hot-comment response.
 */
public interface NewCommentPresener extends MBasePresenter {
    /**
     * 保存intent携带的数据
     * @param intent
     */
    void saveData(Intent intent);

    /**
     * 添加网络请求到队列中
     * @param call
     */
    void addNetToQueue(RequestCall call);

    /**
     * 刷新事件处理
     */
    void refreshData();

    /**
     * 加载更多事件处理
     */
    void loadNextPage();

    /**
     * 没有更多数据
     */
    void hasNoMoreData();

    /**
     * 加载评论头部数据成功
     * @param dataBean
     */
    void switchCommentHeaderData(ProductCommentCountAndScoreRequestEntity.DataBean dataBean);

    /**
     * 加载所有评论数据成功
     * @param dataBean
     */
    void swtichAllCommentData(CommentListBean.DataBean dataBean);

    /**
     * 加载热门评论数据成功
     * @param dataBean
     */
    void swtichHotCommentData(CommentListBean.DataBean dataBean);

    /**
     * 点赞成功
     */
    void switchLikeCommentByIdData(ThumbsUpEntity dataBean);

    /**
     * 标签的点击事件处理
     */
    void tagClickEventDeal(int sortType);

    /**
     * 输入完评论提交
     * @param productId
     * @param commentContent
     */
    void submitContent(int productId, String commentContent);

    /**
     * 回复成功后的处理
     * @param commentId
     * @param content
     */
    void replySuccess(int commentId, String content);

    /**
     * 赞的点击事件
     */
    void clickZanEventDeal(int position, int clickType);
}
