// Stand-in for the Moxie SDK's page context (the outside import service can't be had).
package com.moxie.client.manager;

public class MoxieContext {
    MoxieContext() {
    }

    /** Closes the import session; the stand-in shows no page of its own, so this ends its task. */
    public void finish() {
        MoxieSDK.getInstance().finishTask(this);
    }
}
