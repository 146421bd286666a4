package com.misara.entity;

import java.io.Serializable;

/**
 * An activity (promotion) page handed to BaseWebViewActivity: its id, page link and collected sign.
 */
public class ActionEntity implements Serializable {
    private int id;
    private String footer_img_h5_link;
    private int sign;

    public int getId() {
        return id;
    }

    public String getFooter_img_h5_link() {
        return footer_img_h5_link;
    }

    public int getSign() {
        return sign;
    }
}
