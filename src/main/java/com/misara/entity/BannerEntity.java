package com.misara.entity;

/**
 * One banner as the server lists it: picture (src), name, link (app_url) and its nid.
 */
public class BannerEntity {
    private String name;
    private String src;
    private String app_url;
    private String nid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getApp_url() {
        return app_url;
    }

    public void setApp_url(String app_url) {
        this.app_url = app_url;
    }

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }
}
