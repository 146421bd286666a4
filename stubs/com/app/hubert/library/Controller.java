// Stand-in for NewbieGuide (com.app.hubert, not served): lays each page's layout over the activity on a dim layer with the highlights cut out; a click turns the page, after the last page the guide is removed.
package com.app.hubert.library;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Controller {
    private final Builder builder;
    private final SharedPreferences prefs;
    private GuideLayout guideLayout;
    private int page = -1;

    Controller(Builder builder) {
        this.builder = builder;
        this.prefs = builder.activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
    }

    void show() {
        if (builder.pages.isEmpty() || (!builder.alwaysShow && prefs.getBoolean(builder.label, false))) {
            return;
        }
        guideLayout = new GuideLayout(builder.activity);
        guideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (page + 1 < builder.pages.size()) {
                    showPage(page + 1);
                    if (builder.onPageChangedListener != null) {
                        builder.onPageChangedListener.onPageChanged(page);
                    }
                } else {
                    remove();
                }
            }
        });
        ViewGroup content = (ViewGroup) builder.activity.getWindow().getDecorView();
        content.addView(guideLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showPage(0);
        prefs.edit().putBoolean(builder.label, true).apply();
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onShowed(this);
        }
    }

    private void showPage(int index) {
        page = index;
        Builder.Page p = builder.pages.get(index);
        guideLayout.removeAllViews();
        guideLayout.page = p;
        if (p.layoutRes != 0) {
            LayoutInflater.from(builder.activity).inflate(p.layoutRes, guideLayout, true);
        }
        guideLayout.invalidate();
    }

    public void remove() {
        if (guideLayout != null && guideLayout.getParent() != null) {
            ((ViewGroup) guideLayout.getParent()).removeView(guideLayout);
            if (builder.onGuideChangedListener != null) {
                builder.onGuideChangedListener.onRemoved(this);
            }
        }
    }

    private static class GuideLayout extends FrameLayout {
        Builder.Page page;
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int[] self = new int[2];
        private final int[] loc = new int[2];

        GuideLayout(Context context) {
            super(context);
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(page != null && page.fullScreen ? 0xCC000000 : 0x99000000);
            if (page == null) {
                return;
            }
            getLocationInWindow(self);
            for (HighLight h : page.highLights) {
                if (h.view == null || h.view.getWidth() == 0) {
                    continue;
                }
                h.view.getLocationInWindow(loc);
                float l = loc[0] - self[0], t = loc[1] - self[1];
                float r = l + h.view.getWidth(), b = t + h.view.getHeight();
                if (h.type == HighLight.Type.CIRCLE) {
                    canvas.drawCircle((l + r) / 2, (t + b) / 2, Math.max(r - l, b - t) / 2, clear);
                } else {
                    canvas.drawRect(l, t, r, b, clear);
                }
            }
        }
    }
}
