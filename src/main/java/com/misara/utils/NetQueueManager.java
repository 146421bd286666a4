/*
 * Tracks pending HTTP calls so they can be cancelled together. addToQueue ignores null and
 * duplicates, remove cancels and drops one tracked call, and removeAll cancels every tracked call.
 */
package com.misara.utils;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.List;

public class NetQueueManager {
    private List<RequestCall> calls = new ArrayList<>();

    public void addToQueue(RequestCall call) {
        if (call != null && !calls.contains(call)) {
            calls.add(call);
        }
    }

    public void remove(RequestCall call) {
        if (call != null && calls.contains(call)) {
            call.cancel();
            calls.remove(call);
        }
    }

    public void removeAll() {
        try {
            if (calls != null && calls.size() >= 1) {
                // Walks from the end so removing by index never shifts entries not yet visited; an
                // exception from cancel ends the loop and leaves the rest in the list.
                for (int i = calls.size() - 1; i >= 0; i--) {
                    calls.get(i).cancel();
                    calls.remove(i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
