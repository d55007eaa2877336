package com.alipay.mobile.beehive.compositeui.popup.model;

/**
 * One choice of a filter popup: the code handed back to the listener, the name shown, and an
 * optional extra value.
 */
public class FilterItem {
    public String code;
    public String name;
    public String extra;

    public FilterItem(String code, String name, String extra) {
        this.code = code;
        this.name = name;
        this.extra = extra;
    }
}
