// Stand-in for the Moxie SDK's task callback (the outside import service can't be had).
package com.moxie.client.manager;

public abstract class MoxieCallBack {
    /** Called on the main thread with the task's state; return true when the result was handled. */
    public abstract boolean callback(MoxieContext moxieContext, MoxieCallBackData result);
}
