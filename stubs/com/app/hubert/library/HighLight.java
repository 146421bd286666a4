// Stand-in for NewbieGuide (com.app.hubert, not served): a view left uncovered by the guide's dim layer, as a rectangle or a circle.
package com.app.hubert.library;

import android.view.View;

public class HighLight {
    public enum Type {
        RECTANGLE, CIRCLE
    }

    final View view;
    final Type type;

    HighLight(View view, Type type) {
        this.view = view;
        this.type = type;
    }
}
