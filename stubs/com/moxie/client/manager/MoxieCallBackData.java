// Stand-in for the Moxie SDK's task result (the outside import service can't be had).
package com.moxie.client.manager;

public class MoxieCallBackData {
    /** -1 not started, 2 running, 1 collected, 0 failed, -2/-3/-4 service errors. */
    private int code;
    private String taskType;
    private String taskId;
    private String account;
    private boolean loginDone;
    private String message;

    MoxieCallBackData(int code, String taskType, String taskId, String account, boolean loginDone, String message) {
        this.code = code;
        this.taskType = taskType;
        this.taskId = taskId;
        this.account = account;
        this.loginDone = loginDone;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getTaskType() {
        return taskType;
    }

    public boolean isLoginDone() {
        return loginDone;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "MoxieCallBackData{code=" + code + ", taskType=" + taskType + ", taskId=" + taskId
                + ", account=" + account + ", loginDone=" + loginDone + ", message=" + message + "}";
    }
}
