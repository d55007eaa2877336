/*
 * Serializable holder for an image URL, a read flag and a raw, untyped list of passes; every field
 * starts as null or false and is set only through setters, which store the given list reference as
 * is.
 */
package com.alipay.mobile.alipassapp.ui.list.model;

import java.io.Serializable;
import java.util.List;

public class KbExclusiveInfo implements Serializable {
    private List exclusivePassList;
    private boolean exclusiveRead;
    private String imageUrl;

    public List getExclusivePassList() {
        return this.exclusivePassList;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public boolean isExclusiveRead() {
        return this.exclusiveRead;
    }

    public void setExclusivePassList(List list) {
        this.exclusivePassList = list;
    }

    public void setExclusiveRead(boolean z) {
        this.exclusiveRead = z;
    }

    public void setImageUrl(String str) {
        this.imageUrl = str;
    }
}
