/*
 * Draws a grey ring, then a progress arc that starts at the top and runs clockwise, then a hint
 * text centred in the ring. setValue, setHint and setGradientColors each store their input and
 * call invalidate, and onDraw reads all three on every pass, so the setters can be called in any
 * order.
 */
package com.misara.product_detail.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring with a progress arc and a hint text in its centre. A value of 50 fills the ring, since
 * callers pass half of a 0-100 width.
 */
public class CircleProgress extends View {
    /**
     * The value at which the arc closes the full circle.
     */
    private static final float MAX_VALUE = 50f;
    private float value;
    private String hint = "";
    private int[] gradientColors = {Color.parseColor("#4C86F5"), Color.parseColor("#7FA9FF")};
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(4 * density);
        ringPaint.setColor(Color.parseColor("#E8E8E8"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(4 * density);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(Color.parseColor("#303030"));
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setValue(float value) {
        // Clamped to 0..50, so 80 draws a full ring and -5 draws no arc.
        this.value = Math.max(0f, Math.min(MAX_VALUE, value));
        invalidate();
    }

    public void setHint(String hint) {
        this.hint = hint == null ? "" : hint;
        invalidate();
    }

    public void setGradientColors(int[] gradientColors) {
        // One colour draws a solid arc, and two or more draw a sweep gradient.
        this.gradientColors = gradientColors;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting the oval by half the stroke width keeps the 4 dp stroke fully inside the view.
        float half = ringPaint.getStrokeWidth() / 2;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        // The shader is rebuilt on every draw around the current centre. A null or empty array
        // leaves the paint as the last draw set it.
        if (gradientColors != null && gradientColors.length > 1) {
            arcPaint.setShader(new SweepGradient(getWidth() / 2f, getHeight() / 2f, gradientColors, null));
        } else if (gradientColors != null && gradientColors.length == 1) {
            arcPaint.setShader(null);
            arcPaint.setColor(gradientColors[0]);
        }
        // The sweep is 360 * value / 50, so a value of 25 gives 180 degrees, running from the top
        // to the bottom.
        canvas.drawArc(oval, -90, 360 * value / MAX_VALUE, false, arcPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Subtracting half of (ascent + descent) from the centre moves the baseline down, so the
        // middle of the text sits on the centre of the ring.
        canvas.drawText(hint, getWidth() / 2f, getHeight() / 2f - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
