/*
 * Carries a Wire protobuf message of two String fields, resultStatus under tag 1 and memo under
 * tag 2. fillTagValue sets them by tag, and equals and hashCode compare both in tag order so equal
 * instances hash alike.
 */
package com.alipay.mcomment.rpc.resp.protobuf;

import com.squareup.wire.Message;

public final class ForbiddenReplyResp extends Message {
    public static final String DEFAULT_MEMO = "";
    public static final String DEFAULT_RESULTSTATUS = "";
    public static final int TAG_MEMO = 2;
    public static final int TAG_RESULTSTATUS = 1;
    public String memo;
    public String resultStatus;

    public ForbiddenReplyResp() {
    }

    /**
     * A null source leaves both fields null.
     */
    public ForbiddenReplyResp(ForbiddenReplyResp message) {
        super();
        if (message != null) {
            this.resultStatus = message.resultStatus;
            this.memo = message.memo;
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ForbiddenReplyResp) {
            ForbiddenReplyResp other = (ForbiddenReplyResp) obj;
            if (equals(this.resultStatus, other.resultStatus) && equals(this.memo, other.memo)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Tags other than 1 and 2 change nothing; a value that is not a String throws
     * ClassCastException.
     */
    public final ForbiddenReplyResp fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.resultStatus = (String) value;
                break;
            case 2:
                this.memo = (String) value;
                break;
        }
        return this;
    }

    public final int hashCode() {
        int cached = this.hashCode;
        // A cached value of 0 means not yet computed, so a hash that works out to 0 is recomputed
        // each call; later field changes leave a stale cache.
        if (cached != 0) {
            return cached;
        }
        int hash;
        String str = this.resultStatus;
        int result = (str != null ? str.hashCode() : 0) * 37;
        str = this.memo;
        // Field hashes 2 and 3 give 2*37 + 3 = 77.
        hash = result + (str != null ? str.hashCode() : 0);
        this.hashCode = hash;
        return hash;
    }
}
