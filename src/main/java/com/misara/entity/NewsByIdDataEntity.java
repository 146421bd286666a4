/*
 * Wraps a single NewsByIdEntity as data beside the inherited status keys; getData returns null
 * until it is set.
 */
package com.misara.entity;

/**
 * Answer carrying one news item.
 */
public class NewsByIdDataEntity extends RequestWrapEntity {

    private NewsByIdEntity data;

    public NewsByIdEntity getData() {
        return data;
    }

    public void setData(NewsByIdEntity data) {
        this.data = data;
    }
}
