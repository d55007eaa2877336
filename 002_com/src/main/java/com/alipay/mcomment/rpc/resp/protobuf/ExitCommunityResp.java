/*
 * Carries a Wire protobuf message of two String fields, resultStatus under tag 1 and memo under
 * tag 2. Values arrive by tag through fillTagValue; equals and hashCode read the same pair in the
 * same order.
 */
package com.alipay.mcomment.rpc.resp.protobuf;

import com.squareup.wire.Message;

public final class ExitCommunityResp extends Message {
    public static final String DEFAULT_MEMO = "";
    public static final String DEFAULT_RESULTSTATUS = "";
    public static final int TAG_MEMO = 2;
    public static final int TAG_RESULTSTATUS = 1;
    public String memo;
    public String resultStatus;

    public ExitCommunityResp() {
    }

    /**
     * A null source leaves both fields null.
     */
    public ExitCommunityResp(ExitCommunityResp message) {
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
        if (obj instanceof ExitCommunityResp) {
            ExitCommunityResp other = (ExitCommunityResp) obj;
            if (equals(this.resultStatus, other.resultStatus) && equals(this.memo, other.memo)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Tags other than 1 and 2 are ignored; passing a non-String value throws ClassCastException.
     */
    public final ExitCommunityResp fillTagValue(int tag, Object value) {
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
        // Zero means not yet computed, and the cache is not cleared when a field changes, so set
        // fields before the first hashCode call.
        if (cached != 0) {
            return cached;
        }
        int hash;
        String str = this.resultStatus;
        int result = (str != null ? str.hashCode() : 0) * 37;
        str = this.memo;
        // Field hashes 4 and 1 give 4*37 + 1 = 149.
        hash = result + (str != null ? str.hashCode() : 0);
        this.hashCode = hash;
        return hash;
    }
}
