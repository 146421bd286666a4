/*
 * Plain holder for a URL string and three int flags, each read and written through a matching
 * getter and setter, with no checks.
 */
package com.misara.entity;

public class OauthEntity {


    /**
     * url : https://www.baidu.com
     * is_realname : 0
     * is_authen : 0
     * is_list : 0
     */

    private String url;
    /**
     * The three flags start at 0, so an unset flag and an explicit 0 cannot be told apart.
     */
    private int is_realname;
    private int is_authen;
    private int is_list;




    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIs_realname() {
        return is_realname;
    }

    public void setIs_realname(int is_realname) {
        this.is_realname = is_realname;
    }

    public int getIs_authen() {
        return is_authen;
    }

    public void setIs_authen(int is_authen) {
        this.is_authen = is_authen;
    }

    public int getIs_list() {
        return is_list;
    }

    public void setIs_list(int is_list) {
        this.is_list = is_list;
    }
}
