// Stand-in for ScrollableLayout's ScrollableHelper (com.cpoopc, not served): only the container interface the app implements.
package com.cpoopc.scrollablelayoutlib;

import android.view.View;

public class ScrollableHelper {
    public interface ScrollableContainer {
        View getScrollableView();
    }
}
