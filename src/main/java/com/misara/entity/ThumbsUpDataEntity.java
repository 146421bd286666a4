package com.misara.entity;

/**
 * Answer to a like or unlike.
 */
public class ThumbsUpDataEntity extends RequestWrapEntity {

    private ThumbsUpEntity data;

    public ThumbsUpEntity getData() {
        return data;
    }

    public void setData(ThumbsUpEntity data) {
        this.data = data;
    }
}
