// Stand-in for NewbieGuide (com.app.hubert, not served): told when the guide is shown and when it is removed.
package com.app.hubert.library;

public interface OnGuideChangedListener {
    void onShowed(Controller controller);

    void onRemoved(Controller controller);
}
