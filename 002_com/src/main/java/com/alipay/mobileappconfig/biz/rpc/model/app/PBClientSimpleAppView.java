/*
 * Holds one app's id, name and description as a Wire protobuf message. Fields are set one at a
 * time by tag number through fillTagValue, or copied from another instance by the copy
 * constructor. equals compares all three fields. hashCode folds them together with a multiplier of
 * 37 and caches the result in the inherited hashCode field.
 */
package com.alipay.mobileappconfig.biz.rpc.model.app;

import com.squareup.wire.Message;

public final class PBClientSimpleAppView extends Message {
    public static final String DEFAULT_APPDESC = "";
    public static final String DEFAULT_APPID = "";
    public static final String DEFAULT_APPNAME = "";
    public static final int TAG_APPDESC = 3;
    public static final int TAG_APPID = 1;
    public static final int TAG_APPNAME = 2;
    public String appDesc;

    public String appId;

    public String appName;

    public PBClientSimpleAppView() {
    }

    /**
     * A null argument leaves all three fields null. Otherwise each string reference is taken from
     * the source instance.
     */
    public PBClientSimpleAppView(PBClientSimpleAppView builder) {
        super();
        if (builder != null) {
            this.appId = builder.appId;
            this.appName = builder.appName;
            this.appDesc = builder.appDesc;
            return;
        }
        this.appId = null;
        this.appName = null;
        this.appDesc = null;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PBClientSimpleAppView)) {
            return false;
        }
        PBClientSimpleAppView newObj = (PBClientSimpleAppView) obj;
        if (!equals(this.appId, newObj.appId) || !equals(this.appName, newObj.appName) || !equals(this.appDesc, newObj.appDesc)) {
            z = false;
        }
        return z;
    }

    /**
     * Tags 1, 2 and 3 match TAG_APPID, TAG_APPNAME and TAG_APPDESC, and any other tag is ignored.
     * A value that is not a String throws ClassCastException. The method returns this, so calls
     * can be chained.
     */
    public final PBClientSimpleAppView fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.appId = (String) value;
                break;
            case 2:
                this.appName = (String) value;
                break;
            case 3:
                this.appDesc = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int hashCode = 0;

        // A cached value of 0 is read as not yet computed, so a hash that really comes out as 0 is
        // computed again on each call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int hashCode2 = this.appId != null ? this.appId.hashCode() : 0;
        int i = hashCode2 * 37;
        if (this.appName != null) {
            hashCode = this.appName.hashCode();
        }
        // Example: with all three fields null, the result is (0*37 + 0)*37 + 0 = 0.
        int result2 = (hashCode + i) * 37;
        hashCode2 = this.appDesc != null ? this.appDesc.hashCode() : 0;
        result = result2 + hashCode2;
        this.hashCode = result;
        return result;
    }
}
