/*
 * Pairs an app id (tag 1) with a version string (tag 2). fillTagValue or the copy constructor
 * fills it, and equals and hashCode compare and combine the two fields in that order, with the
 * hash cached in the inherited hashCode field.
 */
package com.alipay.mobileappconfig.core.model.v96;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBAppVersion extends Message {
    public static final String DEFAULT_APPID = "";
    public static final String DEFAULT_VERSION = "";
    public static final int TAG_APPID = 1;
    public static final int TAG_VERSION = 2;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String appId;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String version;

    public PBAppVersion() {
    }

    /**
     * Both fields are immutable Strings, so a reference copy is enough. A null source leaves them
     * null.
     */
    public PBAppVersion(PBAppVersion source) {
        super();
        if (source == null) {
            return;
        }
        this.appId = source.appId;
        this.version = source.version;
    }

    @Override
    public final boolean equals(Object other) {
        if (other != this) {
            if (!(other instanceof PBAppVersion)) {
                return false;
            }
            PBAppVersion that = (PBAppVersion) other;
            if (!equals(this.appId, that.appId) || !equals(this.version, that.version)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Unknown tags are ignored. A non-String value throws ClassCastException. Returns this for
     * chaining.
     */
    public final PBAppVersion fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.appId = (String) value;
                break;
            case 2:
                this.version = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        // A real hash of 0, as when both fields are null, is never cached and is recomputed on
        // every call.
        if (result == 0) {
            String appIdValue = this.appId;
            int versionHash = 0;
            int hashCode = (appIdValue != null ? appIdValue.hashCode() : 0) * 37;
            String versionValue = this.version;
            if (versionValue != null) {
                versionHash = versionValue.hashCode();
            }
            // For example, appId "a" and version "b" give 97 * 37 + 98 = 3687.
            result = hashCode + versionHash;
            this.hashCode = result;
        }
        return result;
    }
}
