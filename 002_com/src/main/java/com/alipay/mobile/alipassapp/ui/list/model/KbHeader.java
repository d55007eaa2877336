/*
 * Serializable wrapper around a single list-type string that is fixed at construction.
 */
package com.alipay.mobile.alipassapp.ui.list.model;

import java.io.Serializable;

public class KbHeader implements Serializable {
    private String listType;

    public KbHeader(String str) {
        this.listType = str;
    }

    public String getListType() {
        return this.listType;
    }
}
