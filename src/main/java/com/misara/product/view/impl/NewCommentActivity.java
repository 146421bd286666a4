/*
 * Screen showing a product's comments in a sticky-header RecyclerView, with swipe refresh, delayed
 * paging and an inline reply box. onCreate binds views, builds the adapter, attaches listeners to
 * it, and then creates the presenter, which returns data through the NewCommentView callbacks.
 * Keyboard visibility is recomputed on every global layout and decides whether the back and edit
 * buttons only close the keyboard. commentId carries the comment chosen in commentBtnClick through
 * to the submit click. Returning from a started screen with a matching result clears the list and
 * refreshes it.
 */
package com.misara.product.view.impl;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.misara.application.BaseApplication;
import com.misara.base.BaseActivity;
import com.misara.comment.impl.MCommentActivity;
import com.misara.entity.CommentListBean;
import com.misara.product.adapter.NewCommentAdapter;
import com.misara.product.callback.OnCommentItemClickListener;
import com.misara.product.entity.ProductCommentCountAndScoreRequestEntity;
import com.misara.product.listener.OnLoadMoreListener;
import com.misara.product.listener.ReplyLayoutTextChangeListener;
import com.misara.product.presenter.NewCommentPresener;
import com.misara.product.presenter.impl.NewCommentPresenerImpl;
import com.misara.product.view.NewCommentView;
import com.misara.sdzj.R;
import com.misara.utils.ConfigUtils;
import com.misara.utils.QuickLoginUtil;
import com.misara.utils.TextInputFilter;
import com.zhy.http.okhttp.request.RequestCall;

public class NewCommentActivity extends BaseActivity implements View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener, OnCommentItemClickListener, NewCommentView {

    @BindView(R.id.left_back)
    ImageView leftBack;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.icon_edit)
    ImageView iconEdit;
    @BindView(R.id.edit_reply)
    EditText editReply;
    @BindView(R.id.hint_text)
    TextView hintText;
    @BindView(R.id.reply_submit)
    TextView replySubmit;
    @BindView(R.id.reply_layout)
    LinearLayout replyLayout;
    /**
     * 判断软键盘是否显示
     */
    private boolean isShowSoftKeyBoard = false;
    /**
     * Created in initView, so initListener and every data callback depend on initView having run
     * first.
     */
    private NewCommentAdapter adapter;
    private NewCommentPresener presener;

    /**
     * Posted on the RecyclerView rather than run at once, so load-more requests are delayed and
     * can be cancelled.
     */
    private Runnable loadMoreCommentRunnable = new Runnable() {
        @Override
        public void run() {
            presener.loadNextPage();
        }
    };
    private String mProductId;
    /**
     * Becomes true once header data has arrived; the presenter reads it through isHasHead.
     */
    private boolean hasHead = false;
    /**
     * 获取窗口对象
     */
    private View decorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        mProductId = getIntent().getStringExtra("product_id");
        // Binding must come before initView and initListener, which use the bound views.
        ButterKnife.bind(this);
        initSoft();
        initView();
        initListener();
        // The presenter is created last, so the adapter and listeners already exist when start()
        // begins pushing data back.
        presener = new NewCommentPresenerImpl(this, mProductId);
        presener.saveData(getIntent());
        presener.start();
    }

    private void initSoft() {
        //获取窗口对象
        decorView = getWindow().getDecorView();
        //注册事件
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /**
     * Does nothing unless onGlobalLayout last judged the keyboard to be open; it also hides the
     * reply box and clears its hint.
     */
    public void closeSoftInput() {

        //如果软键盘显示的话 就关闭
        if (isShowSoftKeyBoard) {
            //输入框隐藏
            replyLayout.setVisibility(View.GONE);
            //输入框提示文字重置
            editReply.setHint("");

            //隐藏软键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Any previous draft is cleared each time the box opens. commentBtnClick passes an empty name,
     * so the hint is just "回复 ".
     */
    public void showSoftInput(String username) {

        //点击回复框的时候，重置输入框跟显示
        editReply.setText("");
        editReply.setHint("回复 " + username);
        //设置输入框显示
        replyLayout.setVisibility(View.VISIBLE);
        editReply.requestFocus();


        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(editReply, 0);
    }

    @Override
    public void onGlobalLayout() {
        //判断窗口可见区域大小
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        //如果Window可见区域高度小于整个窗口高度的80%，则表示软键盘显示中，否则软键盘为隐藏状态。
        int heightDifference = rect.bottom - rect.top;
        // Example: a visible frame of 1500 px in a 2000 px window gives 0.75, which is below 0.8,
        // so the keyboard counts as shown. A frame of 1900 px gives 0.95, so it counts as hidden.
        double rate = (double) heightDifference / decorView.getHeight();
        isShowSoftKeyBoard = rate < 0.8;
    }

    private void initListener() {

        //文字实时监听----文字改变时的监听事件
        editReply.addTextChangedListener(new ReplyLayoutTextChangeListener(hintText, replySubmit));

        //下拉刷新
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing first stops the refreshed first page from being appended after the old
                // rows.
                adapter.clear();
                presener.refreshData();
            }
        });
        //自动加载更多
        adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Removing any pending post before reposting turns a burst of triggers into a
                // single loadNextPage one second after the last one.
                recycle.removeCallbacks(loadMoreCommentRunnable);
                recycle.postDelayed(loadMoreCommentRunnable, 1 * 1000);
            }
        });
        //评论列表点击
        adapter.setOnItemClickListener(this);


    }

    private void initView() {
        recycle.setOnTouchListener(this);
        adapter = new NewCommentAdapter(this, recycle);
        initStatus();
        recycle.setAdapter(adapter);
        //粘性头部
        StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(adapter);
        recycle.addItemDecoration(headersDecor);
        //设置特殊符合不可输入
        //设置输入框长度限制为200
        editReply.setFilters(new InputFilter[]{new TextInputFilter(), new InputFilter.LengthFilter(200)});
    }

    @Override
    public void initStatus() {
        // Resets paging: more pages are expected and the end-of-list footer is hidden.
        adapter.setLoadMore(true);
        //设置是否显示加载更多
        adapter.changeFooterViewStatue(false);
    }

    @Override
    public void showCommentHeaderData(ProductCommentCountAndScoreRequestEntity.DataBean entity) {
        if (refresh != null) {
            refresh.setRefreshing(false);
        }

        adapter.setHeaderData(entity);
        hasHead = true;
    }

    @Override
    public void dataLoadFinish() {

        if (refresh != null) {
            refresh.setRefreshing(false);
        }
        // Called when there are no more pages; paging stops and the footer is shown.
        adapter.reSetLoad();
        //设置是否显示加载更多
        adapter.setLoadMore(false);
        adapter.changeFooterViewStatue(true);
    }

    @Override
    public void showCommentData(CommentListBean.DataBean dataBean) {
        if (refresh != null) {
            refresh.setRefreshing(false);
        }

        adapter.addAll(dataBean.getList());
        adapter.reSetLoad();
    }

    @Override
    public void showHotCommentData(CommentListBean.DataBean dataBean) {
        if (refresh != null) {
            refresh.setRefreshing(false);
        }

        // Every item in this batch is flagged hot before it is added, so the adapter can tell
        // these apart from ordinary comments.
        for (int i = 0; i < dataBean.getList().size(); i++) {
            dataBean.getList().get(i).setHot(true);
        }
        adapter.addAll(dataBean.getList());
        adapter.reSetLoad();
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
    public void showMsg(String msg) {
        showShortToast(msg);
    }

    @Override
    public void addNetReqToQueue(RequestCall requestCall) {
        addToNetworkQueue(requestCall);
    }

    @Override
    public void finishView() {
        doWithBack();
    }

    @Override
    public void contentClick(int position) {

    }

    @Override
    public void zanClick(int position) {
        // The comment id and its current useful state come from the adapter row, and the presenter
        // decides the new state from them.
        int commentId = adapter.getItem(position).getPlatform_comment_id();
        int state = adapter.getItem(position).getIs_useful();
        presener.clickZanEventDeal(commentId, state);


    }

    @Override
    public void startActivityByIntentForResultInActivity(Intent intent) {
        // Request code 0 sends the result to the first branch of onActivityResult.
        startActivityForResult(intent, 0);
        ((Activity) mContext).overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }

    @Override
    public void changeZanState(int position, int state) {
        adapter.setZanDataByIndex(position, state);
    }

    @Override
    public void replySuccess(CommentListBean.DataBean.ListBean.ReplysBean bean, int position) {
        showMsg("回复成功");
        //设置清空，输入框收起
        closeSoftInput();
        replyLayout.setVisibility(View.GONE);
        editReply.setText("");
        // Resetting to -1 makes later submit clicks do nothing until another comment is chosen.
        commentId = -1;
        //数据刷新
        adapter.insertData(position, bean);
    }

    @Override
    public boolean isHasHead() {
        return hasHead;
    }

    @Override
    public void onStop() {
        super.onStop();
        recycle.removeCallbacks(loadMoreCommentRunnable);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        //请求码为0的界面回来且结果码为0时，刷新列表
        if (requestCode == 0 && resultCode == 0) {
            adapter.clear();
            presener.refreshData();
        }
        //从更多回复那里回来，结果为RESULT_OK时重新刷新列表
        if (requestCode == 1 && resultCode == RESULT_OK) {
            adapter.clear();
            presener.refreshData();
        }
        //从发表评论那里回来，发表成功时才刷新
        if (requestCode == 2 && resultCode == RESULT_OK) {
            adapter.clear();
            presener.refreshData();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 回复时评论ID
     */
    private int commentId = -1;

    @Override
    public void commentBtnClick(View v, int position) {
        // A user who is not logged in gets the login dialog, and no reply target is set.
        if (!ConfigUtils.isLogin(this)) {
            toLog();
        } else {
            showSoftInput("");
            // The id is read after the box opens, so submit sends the text to this comment.
            commentId = adapter.getItem(position).getPlatform_comment_id();
            clickReplyEventDeal(v, commentId);
        }

    }

    public int[] getReplyLayoutLocationInScreen() {
        final int[] location = new int[2];
        //获取自定义布局文件在屏幕中的左上角坐标
        replyLayout.getLocationOnScreen(location);
        return location;
    }


    /**
     * The tapped view's screen position is recorded now. The reply box is measured 500 ms later,
     * after it has been shown and laid out. dy lines the bottom of the tapped view up with the top
     * of the box. Example: view top 1200, height 100 and box top 900 give dy = 400, so the list
     * scrolls up 400 px.
     */
    public void clickReplyEventDeal(final View view, final int commentId) {
        final int[] coord = new int[2];

        if (view != null) {
            //获取指定View在屏幕中的左上角坐标
            view.getLocationOnScreen(coord);
        }
        Log.i("infozzzzzzzzzzzzzz", "view:\t" + coord[1]);

        recycle.postDelayed(new Runnable() {
            @Override
            public void run() {

                final int[] input = getReplyLayoutLocationInScreen();
                Log.i("infozzzzzzzzzzzzzz", "input:\t" + input[1]);
                //对应Recycler往上滚动的距离
                int dy = view.getHeight() + coord[1] - input[1];
                Log.i("infozzzzzzzzzzzzzz", "dy:\t" + dy);
                if (coord[1] > BaseApplication.getInstance().getScreenHeight() / 2) {
                    Log.i("infozzzzzzzzzzzzzz", "-------------------------");
                }
                recycle.smoothScrollBy(0, dy);
            }
        }, 500);

    }


    @Override
    public void tabClick(int commentPosition) {
        // The list is emptied before the presenter loads the selected tab's comments.
        adapter.clear();
        presener.tagClickEventDeal(commentPosition);
    }

    @Override
    public void checkMoreClick(int position) {
        //跳转到全部回复界面
        if (!ConfigUtils.isLogin(mContext)) {
            toLog();
        } else {
            Intent intent = new Intent(mContext, MoreReplyActivity.class);
            // The reply list receives the comment id under "commentId" and reports back with
            // request code 1.
            intent.putExtra("commentId", adapter.getItem(position).getPlatform_comment_id());
            startActivityForResult(intent, 1);
            ((Activity) mContext).overridePendingTransition(R.anim.left_out, R.anim.left_in);
        }

    }

    /**
     * Any touch on the list hides the keyboard and the reply box. Returning false lets the
     * RecyclerView still handle the touch, so scrolling keeps working.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //隐藏输入框
        //输入框输入信息清空
        editReply.setHint("");
        //第一步获取输入法管理类
        //第二步，利用管理类  隐藏键盘
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        //输入框隐藏
        replyLayout.setVisibility(View.GONE);


        return false;
    }

    private void toLog() {
        QuickLoginUtil util = QuickLoginUtil.
                createLoginOnlyDialog(mContext, new QuickLoginUtil.LoginCallback() {
                    @Override
                    public void success(String s) {
                    }
                });
        // The dialog is shown only while the activity is not finishing.
        if (!this.isFinishing()) {
            util.showDialog();
        }
    }


    @OnClick({R.id.left_back, R.id.icon_edit, R.id.reply_submit})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.left_back:
                // While the keyboard is open, back only closes it; the screen finishes only when
                // the keyboard is closed.
                if (isShowSoftKeyBoard) {
                    closeSoftInput();
                } else {
                    finishView();
                }
                break;
            case R.id.icon_edit:
                //首先检查键盘，如果处于显示当中，则只要收键盘即可
                if (isShowSoftKeyBoard) {
                    closeSoftInput();
                } else {
                    //检查是否登录
                    if (!ConfigUtils.isLogin(mContext)) {
                        toLog();
                    } else {
                        //进入发表评论的界面
                        Intent intent = new Intent(mContext, MCommentActivity.class);
                        intent.putExtra("product_id", mProductId);
                        // Request code 2 makes onActivityResult refresh the list only after the
                        // composer returns RESULT_OK.
                        startActivityForResult(intent, 2);
                        overridePendingTransition(R.anim.left_out, R.anim.left_in);
                    }
                }
                break;
            case R.id.reply_submit:
                // Submitting without a selected comment is ignored.
                if (commentId != -1) {
                    presener.submitContent(commentId, editReply.getText().toString());
                }
                break;
        }
    }
}
