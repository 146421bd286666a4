package com.misara.entity;

/**
 * Answer to applying for a loan: the page to open and the user's state.
 */
public class OauthDataEntity extends RequestWrapEntity {

    private OauthEntity data;

    public OauthEntity getData() {
        return data;
    }

    public void setData(OauthEntity data) {
        this.data = data;
    }
}
