/*
 * Carries a signing request as two strings, a message and its type, in a Wire message set by tag
 * through fillTagValue, compared field by field and hashed with a cached 37-based fold. Fields
 * written after the first hashCode call do not change the cached hash.
 */
package com.alipay.distinguishprod.common.service.gw.request.sign;

import com.squareup.wire.Message;

public final class SignReqPB extends Message {

    public static final int TAG_BIZMSG = 6;
    public static final int TAG_BIZTYPE = 7;
    
    public static final String DEFAULT_BIZMSG = "";
    public static final String DEFAULT_BIZTYPE = "";
    public String bizMsg;
    public String bizType;

    public SignReqPB() {
    }

    /**
     * Copies both references from other; passing null leaves both fields null rather than failing.
     */
    public SignReqPB(SignReqPB other) {
        super();
        if (other != null) {
            this.bizMsg = other.bizMsg;
            this.bizType = other.bizType;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof SignReqPB)) {
            return false;
        } else {
            SignReqPB other = (SignReqPB) o;
            return this.equals(this.bizMsg, other.bizMsg) && this.equals(this.bizType, other.bizType);
        }
    }

    /**
     * Only tags 6 and 7 are handled; a known tag whose value is not a String throws
     * ClassCastException before the field changes. Returns this so calls can chain.
     */
    public final SignReqPB fillTagValue(int tag, Object value) {
        switch(tag) {
            case TAG_BIZMSG:
                this.bizMsg = (String) value;
                break;
            case TAG_BIZTYPE:
                this.bizType = (String) value;
                break;
        }

        return this;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // Example: bizMsg "a" (hash 97) with bizType null folds to 97*37 = 3589; both null
            // fold to 0, which is never kept as a cache hit.
            int result1 = this.bizMsg != null ? this.bizMsg.hashCode() : 0;
            result1 *= 37;
            result1 += this.bizType != null ? this.bizType.hashCode() : 0;
            result = result1;
            this.hashCode = result;
        }

        return result;
    }
}
