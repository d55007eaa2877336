/*
 * Base message type holding a single identifier string, read and written through its getter and
 * setter.
 */
package com.alipay.android.phone.o2o.o2ocommon.model;

public class BaseRouteMessage {
    protected String mIdentifier;

    public String getIdentifier() {
        return this.mIdentifier;
    }

    public void setIdentifier(String str) {
        this.mIdentifier = str;
    }
}
