/*
 * Carries a Wire protobuf message of two String fields, resultStatus under tag 1 and memo under
 * tag 3. fillTagValue routes values by those tags; equals and hashCode read both fields in the
 * same order.
 */
package com.alipay.mcomment.rpc.resp.protobuf;

import com.squareup.wire.Message;

public final class DeletFeedResp extends Message {
    public static final String DEFAULT_MEMO = "";
    public static final String DEFAULT_RESULTSTATUS = "";
    public static final int TAG_MEMO = 3;
    public static final int TAG_RESULTSTATUS = 1;
    public String memo;
    public String resultStatus;

    public DeletFeedResp() {
    }

    /**
     * A null source leaves both fields null.
     */
    public DeletFeedResp(DeletFeedResp message) {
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
        if (obj instanceof DeletFeedResp) {
            DeletFeedResp other = (DeletFeedResp) obj;
            if (equals(this.resultStatus, other.resultStatus) && equals(this.memo, other.memo)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only tags 1 and 3 set a field: a value sent under tag 2 is dropped, and a non-String value
     * throws ClassCastException.
     */
    public final DeletFeedResp fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.resultStatus = (String) value;
                break;
            case 3:
                this.memo = (String) value;
                break;
        }
        return this;
    }

    public final int hashCode() {
        int cached = this.hashCode;
        // The hash is cached in the inherited field with 0 meaning not yet computed; changes made
        // after caching are not reflected.
        if (cached != 0) {
            return cached;
        }
        int hash;
        String str = this.resultStatus;
        int result = (str != null ? str.hashCode() : 0) * 37;
        str = this.memo;
        // Field hashes 1 and 0 (memo null) give 1*37 + 0 = 37.
        hash = result + (str != null ? str.hashCode() : 0);
        this.hashCode = hash;
        return hash;
    }
}
