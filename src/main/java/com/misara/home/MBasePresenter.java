/*
 * Presenter callbacks for starting work and for a load finishing or failing with a string tag.
 */
package com.misara.home;

public interface MBasePresenter {
    void start();
    void loadFinish();
    void loadFailure(String tag);
}
