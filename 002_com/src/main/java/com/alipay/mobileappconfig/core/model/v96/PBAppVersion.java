/*
 * Pairs an app id with a version string as a Wire message. fillTagValue sets the field for tag 1
 * or tag 2, the copy constructor duplicates both, and equals and hashCode cover both fields, with
 * the hash cached in the inherited hashCode field.
 */
package com.alipay.mobileappconfig.core.model.v96;

import com.squareup.wire.Message;

public final class PBAppVersion extends Message {
    public static final String DEFAULT_APPID = "";
    public static final String DEFAULT_VERSION = "";
    public static final int TAG_APPID = 1;
    public static final int TAG_VERSION = 2;
    public String appId;
    public String version;

    public PBAppVersion() {
    }

    /**
     * A null argument leaves both fields null.
     */
    public PBAppVersion(PBAppVersion appVersion) {
        super();
        if (appVersion != null) {
            this.appId = appVersion.appId;
            this.version = appVersion.version;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PBAppVersion)) {
            return false;
        }
        PBAppVersion other = (PBAppVersion) obj;
        if (!equals(this.appId, other.appId) || !equals(this.version, other.version)) {
            return false;
        }
        return true;
    }

    /**
     * Any tag other than 1 or 2 is ignored. A non-String value throws ClassCastException.
     */
    public final PBAppVersion fillTagValue(int tag, Object obj) {
        switch (tag) {
            case 1:
                this.appId = (String) obj;
                break;
            case 2:
                this.version = (String) obj;
                break;
        }
        return this;
    }

    /**
     * Computes appIdHash * 37 + versionHash, with null fields counting as 0. For example, appId
     * "a" (hash 97) with a null version gives 3589. With both fields null the result is 0, which
     * is never cached.
     */
    @Override
    public final int hashCode() {
        int versionHash = 0;
        // computed once and cached in the inherited hashCode field
        int result = this.hashCode;
        if (result == 0) {
            int appIdHash;
            if (this.appId != null) {
                appIdHash = this.appId.hashCode();
            } else {
                appIdHash = 0;
            }
            appIdHash *= 37;
            if (this.version != null) {
                versionHash = this.version.hashCode();
            }
            result = appIdHash + versionHash;
            this.hashCode = result;
        }
        return result;
    }
}
