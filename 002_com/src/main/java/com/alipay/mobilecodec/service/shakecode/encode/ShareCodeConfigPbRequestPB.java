/*
 * Wraps a single Integer currentVersion on tag 1 in a Wire protobuf message used as a config
 * refresh request. The copy constructor, equals, fillTagValue and hashCode each deal with only
 * this one field. The hash is cached in the inherited field.
 */
package com.alipay.mobilecodec.service.shakecode.encode;

import com.squareup.wire.Message;

public final class ShareCodeConfigPbRequestPB extends Message {

    public static final int TAG_CURRENTVERSION = 1;
    public static final Integer DEFAULT_CURRENTVERSION = 0;
    public Integer currentVersion;

    public ShareCodeConfigPbRequestPB() {
    }

    public ShareCodeConfigPbRequestPB(ShareCodeConfigPbRequestPB message) {
        super();
        if (message == null) {
            return;
        }
        this.currentVersion = message.currentVersion;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ShareCodeConfigPbRequestPB)) {
            return false;
        }
        ShareCodeConfigPbRequestPB that = (ShareCodeConfigPbRequestPB) other;
        return (equals(this.currentVersion, that.currentVersion));
    }

    /**
     * Only tag 1 is recognised; any other tag leaves the message unchanged. A value that is not an
     * Integer throws ClassCastException at the cast.
     */
    public final ShareCodeConfigPbRequestPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.currentVersion = ((Integer) value);
                return this;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // The hash is cached in the inherited field; 0 means not yet computed.
        int result = this.hashCode;
        if (result == 0) {
            int currentVersionHash;
            if (this.currentVersion != null)
                currentVersionHash = this.currentVersion.hashCode();
            else
                currentVersionHash = 0;
            // Integer.hashCode is the value itself, so currentVersion 5 hashes to 5. Null or 0
            // hashes to 0 and is recomputed on every call.
            this.hashCode = currentVersionHash;
            result = this.hashCode;
        }
        return result;
    }
}
