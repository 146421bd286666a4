/*
 * A bottom popup with a single wheel of strings, an OK button and a cancel button. The caller
 * fills the wheel with setData or setDatalist and registers a HomePopInterface with
 * setInterfacePic. OK then reports the chosen text with an index. Both buttons and the dismiss
 * listener call interface1 without a null check, so setInterfacePic must come before the popup can
 * be closed.
 */
package com.misara.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.misara.adapter.ArrayWheelAdapter;
import com.misara.sdzj.R;

import java.util.ArrayList;
import java.util.List;

public class AmountMoneyPop extends PopupWindow implements OnWheelChangedListener {
    TextView tv_cancel_chose, tv_ok_money, title_pop;
    Context mContext;
    View mView;
    WheelView id_province;
    /**
     * The adapter is built over this same list. updatePro therefore replaces its contents in place
     * and keeps the reference.
     */
    List<String> nameList;//金额列表
    HomePopInterface interface1;
    /**
     * -1 means no external index. setDatalist sets it and setData clears it.
     */
    int selectedIndex = -1;

    /**
     * Order matters here. mView must be inflated before initConfig calls setContentView, and
     * initView must find the views before setListener attaches click handlers to them.
     */
    public AmountMoneyPop(Context context) {
        super();
        mContext = context;
        mView = LayoutInflater.from(mContext).inflate(R.layout.amount_money_pop, null);
        initConfig();
        initView();
        setListener();
    }

    public void setListener() {
        tv_ok_money.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // dismiss fires the OnDismissListener set in initConfig, so sexdisdpop is called
                // before clickOk.
                dismiss();
                // The text always comes from the wheel position, but an index given to setDatalist
                // replaces the reported index. After setDatalist(arr, 3), choosing row 0 reports
                // (arr[0], 3).
                if (selectedIndex != -1) {
                    interface1.clickOk("" + nameList.get(id_province.getCurrentItem()), selectedIndex);

                } else {
                    interface1.clickOk("" + nameList.get(id_province.getCurrentItem()), id_province.getCurrentItem());
                }

            }
        });
        tv_cancel_chose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                interface1.sexdisdpop();

            }
        });
    }

    public void initView() {
        nameList = new ArrayList<String>();
        tv_cancel_chose = (TextView) mView.findViewById(R.id.tv_cancel_chose);
        tv_ok_money = (TextView) mView.findViewById(R.id.tv_ok_money);
        id_province = (WheelView) mView.findViewById(R.id.id_province);
        title_pop = (TextView) mView.findViewById(R.id.title_pop);

    }

    public void setTitle_pop(String title) {
        title_pop.setText(title);
    }

    /**
     * The array overload clears without a null check. nameList is non-null once initView has run
     * in the constructor.
     */
    public void updatePro(String[] dataArrays) {
        nameList.clear();
        for (int i = 0; i < dataArrays.length; i++) {
            nameList.add(dataArrays[i]);
        }
    }

    public void updatePro(List<String> dataArrays) {
        if (nameList != null) {
            nameList.clear();
            nameList.addAll(dataArrays);
        }
    }

    public void setData(String[] dataArrays) {
        selectedIndex = -1;
        updatePro(dataArrays);
        // Each setData call builds a fresh adapter, shows 6 rows and resets the selection to the
        // first item.
        id_province.setViewAdapter(new ArrayWheelAdapter<String>(mContext, nameList));
        id_province.setVisibleItems(6);
        id_province.setCurrentItem(0);
    }

    public void setData(List<String> dataArrays) {
        selectedIndex = -1;
        updatePro(dataArrays);
        id_province.setViewAdapter(new ArrayWheelAdapter<String>(mContext, nameList));
        id_province.setVisibleItems(6);
        id_province.setCurrentItem(0);
    }

    public void setDatalist(String[] dataArrays, int index) {
        selectedIndex = index;
        updatePro(dataArrays);
        id_province.setViewAdapter(new ArrayWheelAdapter<String>(mContext, nameList));
        id_province.setVisibleItems(6);
        id_province.setCurrentItem(0);
    }

    public void initConfig() {

        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);// 设置pw中的组件能否获得焦点
        setTouchable(true); // 设置popupwindow可点击
        // A background drawable is set so that outside touches can dismiss the window together
        // with setOutsideTouchable.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.AnimBottompop);// 退出,进入动画
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                interface1.sexdisdpop();
            }
        });

    }

    /**
     * 弹窗回调
     */
    public interface HomePopInterface {
        void sexdisdpop();//弹窗关闭

        void clickOk(String chose, int choseId);//确定选择


    }

    public void setInterfacePic(HomePopInterface inter) {
        interface1 = inter;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {

    }


    /**
     * setData and setDatalist both reset the wheel to item 0, so call this afterwards to preselect
     * another row.
     */
    public void setCurrentItem(int i) {
        id_province.setCurrentItem(i);
    }
}
