/*
 * Wire protobuf message with one string field, passId, at tag 1. Its equality and hash depend on
 * that field alone.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

public final class MdcodeRequest extends Message {
    public static final String DEFAULT_PASSID = "";
    public static final int TAG_PASSID = 1;
    public String passId;

    public MdcodeRequest() {
    }

    public MdcodeRequest(MdcodeRequest message) {
        super();
        if (message != null) {
            passId = message.passId;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof MdcodeRequest) {
            return equals(this.passId, ((MdcodeRequest) obj).passId);
        }
        return false;
    }

    // Assigns a decoded field value by its protobuf tag.
    public final MdcodeRequest fillTagValue(int tag, Object tagValue) {
        switch (tag) {
            case 1:
                // A value that is not a String throws ClassCastException; any other tag is
                // ignored.
                passId = (String) tagValue;
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        // The hash is passId's own String hash. A null passId yields 0, which leaves the cache
        // looking empty, so it is recomputed on each call.
        if (hashCode == 0) {
            if (this.passId != null) {
                hashCode = this.passId.hashCode();
            } else {
                hashCode = 0;
            }
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
