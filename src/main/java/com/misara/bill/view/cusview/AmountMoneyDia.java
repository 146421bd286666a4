/*
 * Bottom-anchored single-wheel picker dialog: the constructor inflates the layout, wires the OK
 * and cancel buttons and sets the layout as the dialog content, so every view is ready once
 * construction ends. Callers load options with setData or setDatalist, which refill the shared
 * nameList, give the wheel a new adapter and reset it to item 0, and then call showDia. On OK the
 * chosen string and an index go to the HomePopInterface listener. The index is the stored
 * selectedIndex when setDatalist gave one, otherwise the wheel's current item. Cancel only
 * dismisses and notifies the listener.
 */
package com.misara.bill.view.cusview;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.misara.adapter.ArrayWheelAdapter;
import com.misara.sdzj.R;
import com.misara.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

//金额
public class AmountMoneyDia {
    WheelView id_province;
    TextView title_pop, tv_cancel_chose, tv_ok_money;
    List<String> nameList;
    private Context mContext;
    private HomePopInterface listener;
    private View mView;
    /**
     * -1 means no fixed index. setDatalist stores a caller index that then replaces the wheel
     * position reported on OK, and both setData overloads reset it to -1.
     */
    int selectedIndex = -1;
    private Dialog dialog;

    public AmountMoneyDia(Context context) {
        super();
        this.mContext = context;

        // initView, setListener and initDia must run in this order, because the listeners and the
        // content view need mView and the child views found in it.
        dialog = new Dialog(mContext, R.style.Theme_Design_BottomSheetDialog);
        initView();
        setListener();
        initDia();
    }

    private void initDia() {

        dialog.setContentView(mView);

    }

    public void showDia() {
        // A visible instance is dismissed first so show starts fresh. The window is sized after
        // show: full display width, wrap-content height, pinned to the bottom.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog.show();


        Window window = dialog.getWindow();
        Display d = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        WindowManager.LayoutParams p = window.getAttributes();
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        p.width = d.getWidth();
        p.gravity = Gravity.BOTTOM;

        window.setAttributes(p);
    }

    public void setListener() {
        tv_ok_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The dialog closes before the listener runs, and nothing is sent if no listener
                // is set.
                dialog.dismiss();
                if (listener != null) {
                    // Example: after setDatalist(items, 3) and scrolling the wheel to item 1,
                    // clickOk gets items[1] and 3. After setData it would get items[1] and 1.
                    if (selectedIndex != -1) {
                        // String concatenation turns a null element into the text "null" instead
                        // of throwing.
                        listener.clickOk("" + nameList.get(id_province.getCurrentItem()), selectedIndex);
                    } else {
                        listener.clickOk("" + nameList.get(id_province.getCurrentItem()), id_province.getCurrentItem());
                    }

                }
            }
        });
        tv_cancel_chose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
                if (listener != null) {
                    listener.sexdisdpop();
                }
            }
        });
    }


    public void initView() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.amount_money_pop, null);
        // nameList is created once and reused: updatePro refills it in place, and each new adapter
        // wraps this same list.
        nameList = new ArrayList<String>();

        tv_cancel_chose = (TextView) mView.findViewById(R.id.tv_cancel_chose);
        tv_ok_money = (TextView) mView.findViewById(R.id.tv_ok_money);
        id_province = (WheelView) mView.findViewById(R.id.id_province);
        title_pop = (TextView) mView.findViewById(R.id.title_pop);


    }

    public void setTitle_pop(String msg) {
        title_pop.setText(msg);
    }

    /**
     * Replaces the options with the array's elements in order. A null array throws on its length.
     */
    public void updatePro(String[] date) {
        nameList.clear();
        for (int i = 0; i < date.length; i++) {
            nameList.add(date[i]);
        }


    }

    /**
     * addAll throws NullPointerException when dataList is null.
     */
    public void updatePro(List<String> dataList) {
        if (nameList != null) {
            nameList.clear();
            nameList.addAll(dataList);

        }
    }

    /**
     * Clears any stored index, refills the options and gives the wheel a new adapter showing six
     * rows, starting at the first item.
     */
    public void setData(String[] date) {
        selectedIndex = -1;
        updatePro(date);
        id_province.setViewAdapter(new ArrayWheelAdapter<String>(mContext, nameList));
        id_province.setVisibleItems(6);
        id_province.setCurrentItem(0);
    }

    public void setData(List<String> dataList) {
        selectedIndex = -1;
        updatePro(dataList);
        id_province.setViewAdapter(new ArrayWheelAdapter<String>(mContext, nameList));
        id_province.setVisibleItems(6);
        id_province.setCurrentItem(0);
    }

    /**
     * Same as setData except that selectedIndex is kept, so OK reports it instead of the wheel
     * position. The wheel still starts at item 0.
     */
    public void setDatalist(String[] date, int selectedIndex) {
        this.selectedIndex = selectedIndex;
        updatePro(date);
        id_province.setViewAdapter(new ArrayWheelAdapter<String>(mContext, nameList));
        id_province.setVisibleItems(6);
        id_province.setCurrentItem(0);
    }

    public void setInterfacePic(HomePopInterface listener) {
        this.listener = listener;
    }

    /**
     * clickOk receives the selected text and an index, and sexdisdpop is called when the cancel
     * button is tapped.
     */
    public interface HomePopInterface {
        public void clickOk(String name, int curentPostion);

        public void sexdisdpop();
    }

    /**
     * Call this after setData or setDatalist, since both reset the wheel to item 0.
     */
    public void setCurrentItem(int postion) {
        id_province.setCurrentItem(postion);
    }

}
