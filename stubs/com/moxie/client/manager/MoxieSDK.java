// Stand-in for the Moxie SDK (outside bill-import service): reports the chosen bank/mailbox task to the app server.
package com.moxie.client.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.moxie.client.model.MxParam;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The real SDK opens its own login page and its service later tells the app server how the task
 * went. This stand-in has no page: start() reports a task for the bank or mailbox named in the
 * MxParam straight to the app server's import webhook ({@code sdzj.api.host} + {@link #TASK_PATH}),
 * which then moves the import through its steps, and answers the callback on the main thread:
 * code 1 (collected) when the server took the task, -3 when it could not be reached, -1 when
 * init was never called.
 */
public class MoxieSDK {
    public static final String TASK_PATH = "v1/moxie/task";
    private static final MoxieSDK INSTANCE = new MoxieSDK();

    private Application application;
    private MoxieContext current;

    public static void init(Application application) {
        INSTANCE.application = application;
    }

    public static MoxieSDK getInstance() {
        return INSTANCE;
    }

    public void start(Activity activity, final MxParam param, final MoxieCallBack callBack) {
        final MoxieContext context = new MoxieContext();
        current = context;
        final Handler main = new Handler(Looper.getMainLooper());
        final String taskType = param.getFunction();
        if (application == null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    callBack.callback(context, new MoxieCallBackData(-1, taskType, null, null, false, "MoxieSDK not initialised"));
                }
            });
            return;
        }
        final String taskId = UUID.randomUUID().toString();
        new Thread(new Runnable() {
            @Override
            public void run() {
                int code;
                String message;
                try {
                    reportTask(taskId, param);
                    code = 1;
                    message = "task collected";
                } catch (IOException e) {
                    code = -3;
                    message = e.getMessage();
                }
                final MoxieCallBackData data = new MoxieCallBackData(code, taskType, taskId,
                        loginCode(param), code == 1, message);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (current == context) {
                            callBack.callback(context, data);
                        }
                    }
                });
            }
        }, "moxie-task").start();
    }

    void finishTask(MoxieContext context) {
        if (current == context) {
            current = null;
        }
    }

    private static String loginCode(MxParam param) {
        Map<String, String> custom = param.getLoginCustom() != null ? param.getLoginCustom() : param.getExtendParams();
        return custom != null ? custom.get("login_code") : null;
    }

    private static void reportTask(String taskId, MxParam param) throws IOException {
        String host = System.getProperty("sdzj.api.host");
        if (host == null || host.isEmpty()) {
            throw new IOException("no import service configured");
        }
        Map<String, String> form = new LinkedHashMap<>();
        form.put("task_id", taskId);
        form.put("user_id", param.getUserId());
        form.put("api_key", param.getApiKey());
        form.put("function", param.getFunction());
        Map<String, String> custom = param.getLoginCustom() != null ? param.getLoginCustom() : param.getExtendParams();
        if (custom != null) {
            form.putAll(custom);
        }
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> e : form.entrySet()) {
            if (e.getValue() == null) {
                continue;
            }
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(host + (host.endsWith("/") ? "" : "/") + TASK_PATH).openConnection();
        try {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.toString().getBytes("UTF-8"));
            }
            int status = conn.getResponseCode();
            if (status != 200) {
                throw new IOException("import service answered " + status);
            }
        } finally {
            conn.disconnect();
        }
    }
}
