package com.misara.entity;

/**
 * One news item looked up by id: its page link and whether the user has collected it (sign).
 */
public class NewsByIdEntity {
    private String footer_img_h5_link;
    private int sign;

    public String getFooter_img_h5_link() {
        return footer_img_h5_link;
    }

    public void setFooter_img_h5_link(String footer_img_h5_link) {
        this.footer_img_h5_link = footer_img_h5_link;
    }

    public int getSign() {
        return sign;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }
}
