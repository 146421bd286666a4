// Stand-in for the Moxie SDK's import task parameters (the outside import service can't be had).
package com.moxie.client.model;

import java.util.HashMap;

public class MxParam {
    private String userId;
    private String apiKey;
    private String function;
    private HashMap<String, String> extendParams;
    private HashMap<String, String> loginCustom;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setCacheDisable(String cacheDisable) {
    }

    public void setQuitDisable(boolean quitDisable) {
    }

    /** "bank", "email" or "carrier". */
    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public HashMap<String, String> getExtendParams() {
        return extendParams;
    }

    public void setExtendParams(HashMap<String, String> extendParams) {
        this.extendParams = extendParams;
    }

    /** Preset login data, e.g. login_code (the bank or mailbox chosen) and login_type. */
    public HashMap<String, String> getLoginCustom() {
        return loginCustom;
    }

    public void setLoginCustom(HashMap<String, String> loginCustom) {
        this.loginCustom = loginCustom;
    }
}
