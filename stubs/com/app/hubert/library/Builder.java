// Stand-in for NewbieGuide (com.app.hubert, not served): collects the guide pages (layout, highlights, full screen), each closed by asPage().
package com.app.hubert.library;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class Builder {
    final Activity activity;
    String label;
    boolean alwaysShow;
    OnGuideChangedListener onGuideChangedListener;
    OnPageChangedListener onPageChangedListener;
    final List<Page> pages = new ArrayList<>();
    private Page current = new Page();

    Builder(Activity activity) {
        this.activity = activity;
    }

    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    public Builder setOnGuideChangedListener(OnGuideChangedListener listener) {
        this.onGuideChangedListener = listener;
        return this;
    }

    public Builder setOnPageChangedListener(OnPageChangedListener listener) {
        this.onPageChangedListener = listener;
        return this;
    }

    public Builder alwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    public Builder addHighLight(View view) {
        return addHighLight(view, HighLight.Type.RECTANGLE);
    }

    public Builder addHighLight(View view, HighLight.Type type) {
        current.highLights.add(new HighLight(view, type));
        return this;
    }

    public Builder setLayoutRes(int layoutRes) {
        current.layoutRes = layoutRes;
        return this;
    }

    public Builder fullScreen(boolean fullScreen) {
        current.fullScreen = fullScreen;
        return this;
    }

    public Builder asPage() {
        pages.add(current);
        current = new Page();
        return this;
    }

    public Controller show() {
        if (current.layoutRes != 0 || !current.highLights.isEmpty()) {
            asPage();
        }
        Controller controller = new Controller(this);
        controller.show();
        return controller;
    }

    static class Page {
        int layoutRes;
        boolean fullScreen;
        final List<HighLight> highLights = new ArrayList<>();
    }
}
