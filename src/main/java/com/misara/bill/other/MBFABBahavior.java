/*
 * Moves one view sideways as nested content scrolls in a CoordinatorLayout. It slides the view
 * mostly out of sight when content scrolls one way and brings it back when it scrolls the other.
 * It reacts to the scroll events of the child it is attached to.
 */
package com.misara.bill.other;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.misara.utils.ApkUtils;

public class MBFABBahavior extends CoordinatorLayout.Behavior {

    private View controlBtn;

    public MBFABBahavior() {
    }

    public MBFABBahavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only this constructor sets controlBtn, the view that onNestedPreScroll animates.
     */
    public MBFABBahavior(View controlBtn) {
        this.controlBtn = controlBtn;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout,
                                       View child, View directTargetChild,
                                       View target, int nestedScrollAxes) {
        // Accepts every nested scroll on either axis, so onNestedPreScroll runs for all of them.
        return true;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        // A positive dy shifts controlBtn right by its width less ApkUtils.dip2px of 10. For
        // example, a 120 px width and a 30 px result give 90. A zero or negative dy returns it to
        // 0, and each event starts a new 50 ms animation.
        if (dy > 0)  //向下滑动
            ViewCompat.animate(controlBtn)
                    .translationX(controlBtn.getWidth() - ApkUtils.dip2px(controlBtn.getContext(), 10))
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .setDuration(50)
                    .start();
        else
            ViewCompat.animate(controlBtn)
                    .translationX(0)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .setDuration(50)
                    .start();
    }
}
