/*
 * Draws five stars side by side, each first in the empty paint and then in the fill paint, clipped
 * from its left edge to the filled fraction. setStarMark clamps the mark, optionally rounds it up,
 * stores it and redraws. When touch is enabled, the finger's x position is mapped to a mark
 * through the same setter. The height sets the star size, and the width comes from that size plus
 * gaps unless the parent fixes it.
 */
package com.misara.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five stars filled up to the mark. With is_change a touch sets the mark; with integerMark
 * the mark is rounded up to whole stars.
 */
public class StarBar extends View {
    private static final int STAR_COUNT = 5;
    private float starMark = 0f;
    private boolean integerMark = false;
    private boolean is_change = false;
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        emptyPaint.setColor(Color.parseColor("#DDDDDD"));
        fillPaint.setColor(Color.parseColor("#FFB400"));
    }

    /**
     * The flag is applied when a mark is set, so call it before setStarMark; a mark already stored
     * stays unrounded.
     */
    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    public void setIs_change(boolean is_change) {
        this.is_change = is_change;
    }

    public void setStarMark(float mark) {
        // The mark is clamped to 0..5, then ceil applies under integerMark: 2.1 becomes 3, and 3.0
        // stays 3.
        float m = Math.max(0f, Math.min(STAR_COUNT, mark));
        starMark = integerMark ? (float) Math.ceil(m) : m;
        invalidate();
    }

    public float getStarMark() {
        return starMark;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without an exact height, the stars are 14 dp tall.
        int size = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec)
                : (int) (14 * getResources().getDisplayMetrics().density);
        // Five stars plus four gaps of a quarter size each: a size of 40 gives 200 + 10*4 = 240.
        int width = size * STAR_COUNT + size / 4 * (STAR_COUNT - 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = getHeight();
        // Each star gets a fifth of the actual width, so the gaps follow whatever width the layout
        // gave.
        float step = getWidth() / (float) STAR_COUNT;
        for (int i = 0; i < STAR_COUNT; i++) {
            buildStar(i * step, size);
            canvas.drawPath(starPath, emptyPaint);
            // For a mark of 2.5, stars 0 and 1 get 1 and star 2 gets 0.5; stars 3 and 4 go
            // negative and stay empty.
            float fill = Math.min(1f, starMark - i);
            if (fill > 0) {
                canvas.save();
                // The clip width is size*fill, measured on the star's own width rather than the
                // step.
                canvas.clipRect(i * step, 0, i * step + size * fill, size);
                canvas.drawPath(starPath, fillPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, int size) {
        starPath.reset();
        float cx = left + size / 2f, cy = size / 2f, r = size / 2f, ri = r * 0.4f;
        // Ten points alternate between the outer radius and the inner radius of 0.4r, 36 degrees
        // apart, starting straight up at pi/2; y is subtracted because screen y grows downward.
        for (int k = 0; k < 10; k++) {
            double a = Math.PI / 2 + k * Math.PI / 5;
            float rr = k % 2 == 0 ? r : ri;
            float x = cx + (float) (rr * Math.cos(a)), y = cy - (float) (rr * Math.sin(a));
            if (k == 0) starPath.moveTo(x, y); else starPath.lineTo(x, y);
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!is_change) {
            return super.onTouchEvent(event);
        }
        float step = getWidth() / (float) STAR_COUNT;
        if (step > 0) {
            // A step of 48 and x of 100 give 2.08, which integerMark rounds to 3; an x beyond the
            // view is clamped by setStarMark.
            setStarMark(event.getX() / step);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        // Consumes the whole gesture so that move events keep arriving.
        return true;
    }
}
