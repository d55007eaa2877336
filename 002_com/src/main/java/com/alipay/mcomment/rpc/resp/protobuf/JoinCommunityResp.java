/*
 * Carries a Wire protobuf message of four String fields under tags 1 to 4. fillTagValue sets one
 * field per tag, and the copy constructor copies all four. equals and hashCode walk the fields in
 * tag order, so instances that compare equal produce the same hash.
 */
package com.alipay.mcomment.rpc.resp.protobuf;

import com.squareup.wire.Message;

public final class JoinCommunityResp extends Message {
    public static final String DEFAULT_ACTIONTEXT = "";
    public static final String DEFAULT_ACTIONURL = "";
    public static final String DEFAULT_MEMO = "";
    public static final String DEFAULT_RESULTSTATUS = "";
    public static final int TAG_ACTIONTEXT = 4;
    public static final int TAG_ACTIONURL = 3;
    public static final int TAG_MEMO = 2;
    public static final int TAG_RESULTSTATUS = 1;
    public String actionText;
    public String actionUrl;
    public String memo;
    public String resultStatus;

    public JoinCommunityResp() {
    }

    /**
     * A null source leaves all four fields null.
     */
    public JoinCommunityResp(JoinCommunityResp message) {
        super();
        if (message != null) {
            this.resultStatus = message.resultStatus;
            this.memo = message.memo;
            this.actionUrl = message.actionUrl;
            this.actionText = message.actionText;
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof JoinCommunityResp) {
            JoinCommunityResp other = (JoinCommunityResp) obj;
            if (equals(this.resultStatus, other.resultStatus) && equals(this.memo, other.memo) && equals(this.actionUrl, other.actionUrl) && equals(this.actionText, other.actionText)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Tag 3 fills actionUrl and tag 4 fills actionText; any other tag changes nothing. A
     * non-String value throws ClassCastException, and returning this lets calls chain.
     */
    public final JoinCommunityResp fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.resultStatus = (String) value;
                break;
            case 2:
                this.memo = (String) value;
                break;
            case 3:
                this.actionUrl = (String) value;
                break;
            case 4:
                this.actionText = (String) value;
                break;
        }
        return this;
    }

    public final int hashCode() {
        int cached = this.hashCode;
        // The hash is cached in the field inherited from Message, with 0 meaning not yet computed;
        // fields changed after the first call are not reflected.
        if (cached != 0) {
            return cached;
        }
        int hash;
        String str = this.resultStatus;
        // The running total is multiplied by 37 before each later field is added, and a null field
        // counts as 0.
        int result = (str != null ? str.hashCode() : 0) * 37;
        str = this.memo;
        result = (result + (str != null ? str.hashCode() : 0)) * 37;
        str = this.actionUrl;
        result = (result + (str != null ? str.hashCode() : 0)) * 37;
        str = this.actionText;
        // With field hashes 1, 2, 3 and 4: ((1*37 + 2)*37 + 3)*37 + 4 = 53506.
        hash = result + (str != null ? str.hashCode() : 0);
        this.hashCode = hash;
        return hash;
    }
}
