/*
 * RelativeLayout that reports touch gestures to an optional listener. A press calls
 * btnShow(false), and lifting or cancelling calls btnShow(true), while moves report nothing. Every
 * event still goes through the normal dispatch, so child views handle touches as usual.
 */
package com.misara.bill.view.cusview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class CusRelativeLayout extends RelativeLayout {
    private float point_y;

    public CusRelativeLayout(Context context) {
        super(context);
    }

    public CusRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CusRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (cusRVScrollListener != null) {
            // getAction keeps the pointer index bits, so a second finger going down or up matches
            // none of these branches.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                cusRVScrollListener.btnShow(false);
            } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                cusRVScrollListener.btnShow(true);
            }
        }
        // The result always comes from the normal dispatch, so the listener can neither consume
        // nor block an event.
        return super.dispatchTouchEvent(ev);
    }


    private CusRVScrollListener cusRVScrollListener;

    public interface CusRVScrollListener {
        void btnShow(boolean show);
    }

    public void setCusRVScrollListener(CusRVScrollListener cusRVScrollListener) {
        this.cusRVScrollListener = cusRVScrollListener;
    }
}
