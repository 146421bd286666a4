/*
 * Shows one comment with its replies in a paged list and a reply box, and passes user actions to a
 * MoreReplyPresenter, which answers through the MoreReplyView methods. onCreate binds the views,
 * builds the adapter, wires the listeners and only then creates the presenter, which reads the
 * launching Intent before start. A global layout listener tracks whether the soft keyboard is up;
 * while it is, taps on replies, likes or sort only hide the keyboard. Sent replies, like changes
 * and reply count changes set RESULT_OK for the caller.
 */
package com.misara.product.view.impl;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misara.base.BaseActivity;
import com.misara.entity.CommentApplysEntity;
import com.misara.product.adapter.ReplyAdapter;
import com.misara.product.listener.LikeZanInterface;
import com.misara.product.listener.OnLoadMoreListener;
import com.misara.product.listener.ReplyInterface;
import com.misara.product.presenter.MoreReplyPresenter;
import com.misara.product.presenter.impl.MoreReplyPresenterImpl;
import com.misara.product.view.MoreReplyView;
import com.misara.sdzj.R;
import com.misara.utils.TextInputFilter;
import com.misara.widget.ReplySortSelectPop;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.List;

public class MoreReplyActivity extends BaseActivity implements MoreReplyView, ViewTreeObserver.OnGlobalLayoutListener {

    //软键盘是否显示
    private boolean isShowSoftKeyBoard = false;
    private MoreReplyPresenter presenter;

    private ReplyAdapter adapter;
    /**
     * Window decor view, stored in initListener and measured on each layout pass.
     */
    View decorView;

    /**
     * Created on the first showSortPop and reused after that.
     */
    private ReplySortSelectPop sortSelectPop;


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.reply_edit)
    EditText replyEdit;

    @BindView(R.id.hint_text)
    TextView hintText;

    @BindView(R.id.reply_submit)
    TextView replySubmit;

    @BindView(R.id.reply_layout)
    LinearLayout reply_layout;

    @BindView(R.id.back_icon)
    ImageView back;
    @BindView(R.id.mTitle)
    TextView titleView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_reply);
        // Views must be bound before initView, which uses recyclerView, and initView must run
        // before initListener, which wires the adapter.
        ButterKnife.bind(this);
        initView();
        initListener();
        // The listeners above only reach presenter when they fire, so it can be created after
        // them.
        presenter = new MoreReplyPresenterImpl(this);
        //保存数据
        presenter.saveData(getIntent());
        // start runs after saveData has read the Intent.
        presenter.start();
    }


    private void initListener() {
        decorView = getWindow().getDecorView();
        // Every layout pass of the window calls onGlobalLayout, which keeps isShowSoftKeyBoard
        // current.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doWithBack();
            }
        });
        //下拉刷新
        refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is emptied before the reload so that new rows are not added after the
                // old ones.
                adapter.clear();
                presenter.refreshData();
            }
        });
        //回复楼层主
        adapter.setReplyInterface(new ReplyInterface() {
            @Override
            public void reply(View v, int position) {
                // While the keyboard is up a tap only closes it; a second tap then starts the
                // reply.
                if (isShowSoftKeyBoard) {
                    hideReplyEditLayout();
                } else {
                    //按钮状态修改
                    presenter.replyLayoutClickedDeal(position, v, replyEdit, reply_layout, recyclerView);
                    //回复按钮点击后的内容处理
                    presenter.replyClicked(position, adapter.getItem(position));
                }
            }
        });
        //普通回复兰
        adapter.getReplyHeaderViewHolder().setReplyInterface(new ReplyInterface() {
            @Override
            public void reply(View v, int position) {
                if (isShowSoftKeyBoard) {
                    hideReplyEditLayout();
                } else {
                    presenter.replyLayoutClickedDeal(position, v, replyEdit, reply_layout, recyclerView);
                    // The header bar passes null in place of a list item.
                    presenter.replyClicked(position, null);
                }
            }
        });
        //点赞
        adapter.setLikeZanInterface(new LikeZanInterface() {
            @Override
            public void zan(View v, int position) {
                if (isShowSoftKeyBoard) {
                    hideReplyEditLayout();
                } else {
                    //点赞数据修改
                    presenter.zanClicked(position, adapter.getItem(position));
                }
            }
        });
        //楼主点赞
        adapter.getReplyHeaderViewHolder().setLikeZanInterface(new LikeZanInterface() {
            @Override
            public void zan(View v, int position) {
                if (isShowSoftKeyBoard) {
                    hideReplyEditLayout();
                } else {
                    // Passes null in place of a reply row, as the header reply does.
                    presenter.zanClicked(position, null);
                }
            }
        });
        //排序
        adapter.getReplyHeaderViewHolder().setSortClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowSoftKeyBoard) {
                    hideReplyEditLayout();
                } else {
                    showSortPop();
                }
            }
        });
        //加载更多回调
        adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                //加载下一页数据
                presenter.loadNextPageData();
            }
        });
        //回复按钮点击
        replySubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The raw text goes to the presenter, which does the checking and sending.
                presenter.replyContentCheck(replyEdit.getText().toString());
            }
        });
        //输入回复的内容限制
        replyEdit.setFilters(new InputFilter[]{
                new TextInputFilter(),
                new InputFilter.LengthFilter(200),
        });
        //输入内容变换
        replyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after the filters set above, so the presenter sees text already passed
                // through TextInputFilter and capped at 200 characters.
                presenter.inputContentDeal(s, hintText, replySubmit);
            }
        });
    }


    private void showSortPop() {
        // The popup and its listener are made once; later calls reuse them.
        if (sortSelectPop == null) {
            sortSelectPop = new ReplySortSelectPop(getContext());
            sortSelectPop.setSortSelectListener(new ReplySortSelectPop.SortSelectListener() {
                @Override
                public void timeSort() {
                    // timeSort selects type 0 and hotSort selects type 1; each empties the list
                    // and reloads it.
                    presenter.setSortType(0);
                    adapter.clear();
                    presenter.refreshData();
                }

                @Override
                public void hotSort() {
                    presenter.setSortType(1);
                    adapter.clear();
                    presenter.refreshData();
                }

                @Override
                public void windowDismiss() {
                    // The popup's dismiss callback restores the screen light dimmed before it was
                    // shown.
                    changeScreenLight();
                }
            });
        }
        if (sortSelectPop.isShowing()) {
            // A popup that is already showing is closed before it is shown again.
            sortSelectPop.dismiss();
        }
        //改变屏幕亮度
        changeScreenDark();
        // The popup marks the sort type the presenter currently holds and anchors to the header's
        // sort button.
        int sortType = presenter.getSortType();
        sortSelectPop.changeSortSelectStatus(sortType);
        sortSelectPop.show(adapter.getReplyHeaderViewHolder().getSortReplyBtn());
    }

    private void initView() {
        adapter = new ReplyAdapter(this, recyclerView);
        recyclerView.setAdapter(adapter);
        // Load-more starts on; loadDataFinish turns it off and recoverDefaultLoadSet turns it back
        // on.
        adapter.setLoadMore(true);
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
    public void showReplysData(List<CommentApplysEntity.DataBean.ReplysBean.ListBean> listBeans) {
        // Stops the pull-to-refresh spinner; a null page adds nothing, but resetLoad is still
        // called.
        refreshView.setRefreshing(false);
        if (listBeans != null) {
            adapter.addAll(listBeans);
        }
        adapter.resetLoad();
    }

    @Override
    public void loadDataFinish() {
        refreshView.setRefreshing(false);
        // No more pages: load-more is turned off and the footer is switched to its finished state.
        adapter.setLoadMore(false);
        adapter.changeFooterViewStatue(true);
    }

    @Override
    public void recoverDefaultLoadSet() {
        adapter.setLoadMore(true);
        adapter.changeFooterViewStatue(false);
    }

    @Override
    public void showCommentData(CommentApplysEntity.DataBean commentDataBean) {
        adapter.getReplyHeaderViewHolder().setDataBean(commentDataBean);
    }

    @Override
    public void setReplyInputBoxHintContent(String hintContent) {
        // A null or empty hint falls back to the default reply-to-author text.
        if (!TextUtils.isEmpty(hintContent)) {
            replyEdit.setHint(hintContent);
        } else {
            replyEdit.setHint("回复楼主");
        }
    }

    @Override
    public void replySuccess() {
        // After a sent reply the box is cleared, the list is reloaded, and RESULT_OK is set for
        // the caller.
        replyEdit.setText("");
        adapter.clear();
        presenter.refreshData();
        setResult(RESULT_OK);
    }

    @Override
    public void refreshHeaderData(int replyCount) {
        adapter.getReplyHeaderViewHolder().updateReplyCount(replyCount);
        // A changed reply count also sets RESULT_OK.
        setResult(RESULT_OK);
    }

    @Override
    public void updateReplyLikeClickStatus(int position, int likeStatus) {
        adapter.setZanDataByIndex(position, likeStatus);
        setResult(RESULT_OK);
    }

    @Override
    public void setSortType(String sortType) {
        // Only the label text is shown here; the numeric sort type stays in the presenter.
        adapter.getReplyHeaderViewHolder().getSortReplyBtn().setText(sortType);
    }

    @Override
    public void updateTitle(String title) {
        titleView.setText(title);
    }

    private void hideReplyEditLayout() {
        // Only the input method is hidden; the reply layout stays as it is, and isShowSoftKeyBoard
        // changes on the next layout pass.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        //r will be populated with the coordinates of your view that area still visible.
        decorView.getWindowVisibleDisplayFrame(r);
        // The ratio of visible height to the full decor height decides the flag, and doubles keep
        // the division from truncating. Example: a decor height of 1920 with a visible frame from
        // 72 to 1100 gives 1028 / 1920 ≈ 0.54, which is below 0.8, so the flag is true; a frame
        // from 72 to 1920 gives 1848 / 1920 ≈ 0.96, so it is false.
        double visiableHeight = r.bottom - r.top;
        double totalHeight = decorView.getHeight();
        double ratio = visiableHeight / totalHeight;
        if (ratio < 0.8) {
            isShowSoftKeyBoard = true;
        } else {
            isShowSoftKeyBoard = false;
        }
    }

}
