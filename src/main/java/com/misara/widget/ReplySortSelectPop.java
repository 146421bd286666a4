/*
 * Shows a drop-down popup with time and hot sort options and reports the choice through
 * SortSelectListener. The constructor inflates and binds the two TextViews, then installs a
 * dismiss listener; show anchors the popup below a given view. A click on an option dismisses the
 * popup, reports windowDismiss, then calls timeSort or hotSort depending on the clicked id.
 * changeSortSelectStatus only recolors the two options and does not notify the listener.
 */
package com.misara.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misara.sdzj.R;

/**
 * 类描述：评论排序弹框
 *
 */
public class ReplySortSelectPop extends PopupWindow {

    private Context context;
    @BindView(R.id.sort_time)
    TextView sortTime;
    @BindView(R.id.sort_hot)
    TextView sortHot;

    private SortSelectListener sortSelectListener;

    public ReplySortSelectPop(Context context) {
        super(context);
        this.context = context;
        initView();
        initListener();
    }

    /**
     * 初始化监听事件
     */
    private void initListener() {
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // The listener is read when the popup closes, so one set after construction still
                // receives windowDismiss.
                if(sortSelectListener != null){
                    sortSelectListener.windowDismiss();
                }
            }
        });
    }

    /**
     * 初始化view
     */
    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_sortselect, null);
        // sortTime and sortHot stay null until this bind, and changeSortSelectStatus relies on it
        // having run.
        ButterKnife.bind(this, view);
        setContentView(view);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with outside-touchable and focusable lets an outside
        // touch or the back key close the popup.
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());

    }


    /**
     * 点击排序按钮
     *
     * @param view
     */
    @OnClick({R.id.sort_time, R.id.sort_hot})
    public void onViewClicked(View view) {
        dismiss();
        if(sortSelectListener != null){
            sortSelectListener.windowDismiss();
        }
        // The sort callbacks run after the popup has already been dismissed.
        switch (view.getId()) {
            case R.id.sort_time:
                if (sortSelectListener != null) {
                    sortSelectListener.timeSort();
                }
                break;
            case R.id.sort_hot:
                if (sortSelectListener != null) {
                    sortSelectListener.hotSort();
                }
                break;
        }
    }

    /**
     * 设置排序选择监听
     *
     * @param sortSelectListener
     */
    public void setSortSelectListener(SortSelectListener sortSelectListener) {
        this.sortSelectListener = sortSelectListener;
    }

    /**
     * 展示弹框
     *
     * @param view
     */
    public void show(View view) {
        showAsDropDown(view);
    }

    /**
     * 改变选择状态
     *
     * @param type 0为时间排序
     */
    public void changeSortSelectStatus(int type) {
        // Only 0 highlights the time option. Any other value, such as 1 or -1, highlights the hot
        // option and gives the time option the plain color.
        if (type == 0) {
            sortTime.setTextColor(Color.parseColor("#FF4927"));
            sortHot.setTextColor(Color.parseColor("#404040"));
        } else {
            sortTime.setTextColor(Color.parseColor("#404040"));
            sortHot.setTextColor(Color.parseColor("#FF4927"));
        }
    }

    /**
     * 类描述：排序方式选择监听
     *
     */
    public interface SortSelectListener {
        //时间排序
        void timeSort();

        //热度排序
        void hotSort();

        //关闭弹框
        void windowDismiss();
    }
}
