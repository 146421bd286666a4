package com.misara.entity;

/**
 * Like state returned after a like or unlike: is_useful 1 means liked.
 */
public class ThumbsUpEntity {
    private int is_useful;

    public int getIs_useful() {
        return is_useful;
    }

    public void setIs_useful(int is_useful) {
        this.is_useful = is_useful;
    }
}
