/*
 * Base type that the answer classes here extend, each adding only its own data field to these
 * shared status fields. Every member is a plain getter or setter.
 */
package com.misara.entity;

/**
 * Common answer wrapper: every server answer carries these keys; the subclasses add data. error_code 0 means success.
 */
public class RequestWrapEntity {

    private int code;
    /**
     * error_code reads 0 when unset, the same value that means success, so an object whose fields
     * were never filled reads as successful.
     */
    private int error_code;
    private String message;
    private String error_message;
    /**
     * time is kept as a String, and nothing here parses it.
     */
    private String time;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getError_message() {
        return error_message;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
