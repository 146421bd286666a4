/*
 * Base fragment that keeps the host activity as mContext. It collects OkHttp request calls and
 * cancels them in onDestroy. It also offers a toast helper, whole-window dimming, a typed
 * findViewById on the fragment's root view, and Umeng event logging.
 */
package com.misara.base;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.umeng.analytics.MobclickAgent;
import com.misara.utils.BaseAlertToast;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class MBaseFragment extends Fragment {
    public View view;
    public Activity mContext;
    public String TAG = "";
    private BaseAlertToast alertToast;

    /**
     * Holds calls added through addToNetworkQueueM. Entries are never removed, so every one is
     * cancelled when the fragment is destroyed.
     */
    private List<RequestCall> netCalls = new ArrayList<>();

    public void addToNetworkQueueM(RequestCall req) {
        netCalls.add(req);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mContext = activity;
        TAG = this.getClass().getSimpleName();
    }

    /**
     * windowLp is captured here, so changeLightDark and changeLightLight work only after
     * attachment.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = getActivity();
        windowLp = getActivity().getWindow().getAttributes();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (int i = 0; i < netCalls.size(); i++) {
            cancelCall(netCalls.get(i));
        }
    }

    /**
     * Null requests or calls are skipped, and an exception from cancel is printed rather than
     * thrown. One failure therefore does not stop the loop in onDestroy.
     */
    private void cancelCall(RequestCall req) {
        try {
            if (req != null) {
                if (req.getCall() != null) {
                    req.getCall().cancel();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void showToast(String msg) {
        if (alertToast == null) {
            alertToast = BaseAlertToast.getInstance();
        }
        alertToast.show(mContext, msg);
    }

    private WindowManager.LayoutParams windowLp;

    /**
     * Sets the host window's alpha to 0.5 by writing the shared LayoutParams back;
     * changeLightLight restores 1.
     */
    public void changeLightDark() {
        windowLp.alpha = 0.5f;
        getActivity().getWindow().setAttributes(windowLp);
    }

    /**
     * Searches the view field, which must be set before use. The result is cast unchecked to
     * whatever type the caller assigns it to.
     */
    public <T> T findViewById(int resid) {
        return (T) view.findViewById(resid);
    }

    public void changeLightLight() {
        windowLp.alpha = 1f;
        getActivity().getWindow().setAttributes(windowLp);
    }

    public void umengClickEvent(String eventId, Map<String, String> params) {
        try {
            if (!TextUtils.isEmpty(eventId)) {
                // A null params map falls back to the plain event, and an empty or null eventId
                // logs nothing.
                if (params != null) {
                    MobclickAgent.onEvent(mContext, eventId, params);
                } else {
                    umengClickEvent(eventId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void umengClickEvent(String eventId) {
        try {
            if (!TextUtils.isEmpty(eventId)) {
                MobclickAgent.onEvent(mContext, eventId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
