/*
 * Holds the result of a personal card list request, including a relation type string.
 */
package com.alipay.mobile.socialcardwidget.base.model;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalCardData {
    public Map accountMap = new HashMap();
    public List baseCardList;
    public Exception e;
    public boolean hasMore;
    public String memeo;
    public String relationType;
    public int resultCode;

    /**
     * True only for the exact value STRANGER; a null relation type gives false.
     */
    public boolean isStranger() {
        return TextUtils.equals(this.relationType, "STRANGER");
    }
}
