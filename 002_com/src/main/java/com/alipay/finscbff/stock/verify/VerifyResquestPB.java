/*
 * Carries the two identifiers a verify login sends, uuid and verifyId, as a Wire message with
 * tag-based filling, copying, field equality and a cached hash.
 */
package com.alipay.finscbff.stock.verify;

import com.squareup.wire.Message;

public final class VerifyResquestPB extends Message {
    public static final String DEFAULT_UUID = "";
    public static final String DEFAULT_VERIFYID = "";
    public static final int TAG_UUID = 1;
    public static final int TAG_VERIFYID = 2;
    public String uuid;
    public String verifyId;

    public VerifyResquestPB() {
    }

    /**
     * A null source leaves both fields null.
     */
    public VerifyResquestPB(VerifyResquestPB message) {
        super();
        if (message != null) {
            this.uuid = message.uuid;
            this.verifyId = message.verifyId;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VerifyResquestPB)) {
            return false;
        }
        VerifyResquestPB other = (VerifyResquestPB) obj;
        return equals(this.uuid, other.uuid) && equals(this.verifyId, other.verifyId);
    }

    /** Sets the field identified by its protobuf tag; unknown tags are ignored. */
    public final VerifyResquestPB fillTagValue(int tag, Object value) {
        switch (tag) {
            // Tags 1 and 2 both expect String values; any other type throws ClassCastException.
            case TAG_UUID:
                this.uuid = (String) value;
                break;
            case TAG_VERIFYID:
                this.verifyId = (String) value;
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        // Worked case: with both fields null the result is 0*37+0 = 0, which looks like an empty
        // cache, so it is recomputed on every call; uuid "a" alone gives 97*37 = 3589.
        if (result == 0) {
            result = this.uuid != null ? this.uuid.hashCode() : 0;
            result = result * 37 + (this.verifyId != null ? this.verifyId.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
