// Stand-in for NewbieGuide (com.app.hubert, not served): told when the guide turns to another page.
package com.app.hubert.library;

public interface OnPageChangedListener {
    void onPageChanged(int page);
}
