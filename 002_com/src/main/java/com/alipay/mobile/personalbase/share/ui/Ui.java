/*
 * Serializable wrapper around a single Style, which stays null until set. The field is public, so
 * the accessors are optional.
 */
package com.alipay.mobile.personalbase.share.ui;

import java.io.Serializable;

public class Ui implements Serializable {
    private static final long serialVersionUID = 4843323747772314906L;
    public Style style;

    public Style getStyle() {
        return style;
    }

    public void setStyle(Style style) {
        this.style = style;
    }
}
