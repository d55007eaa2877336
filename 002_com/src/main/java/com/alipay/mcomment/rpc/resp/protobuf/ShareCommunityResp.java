/*
 * Holds a share-community reply of three strings, mockString, resultStatus and memo, as a Wire
 * Message. Values arrive by direct assignment, by tag number through fillTagValue, or by copying
 * another instance. equals compares all three fields, and hashCode folds them in declaration order
 * and caches the result in the inherited hashCode field.
 */
package com.alipay.mcomment.rpc.resp.protobuf;

import com.squareup.wire.Message;

public final class ShareCommunityResp extends Message {
    
    public static final int TAG_MOCKSTRING = 1;
    /**
     * 返回码
     */
    public static final int TAG_RESULTSTATUS = 2;
    /**
     * 状态描述
     */
    public static final int TAG_MEMO = 3;
    
    /**
     * No code here assigns these defaults, so a new instance starts with all three fields null.
     */
    public static final String DEFAULT_MOCKSTRING   = "";
    public static final String DEFAULT_RESULTSTATUS = "";
    public static final String DEFAULT_MEMO         = "";
    
    
    public String mockString;
    
    /**
     * 返回码
     */
    public String resultStatus;
    
    /**
     * 状态描述
     */
    public String memo;
    
    
    public ShareCommunityResp() {
    }
    
    
    /**
     * A null argument leaves all fields null; otherwise each of the three references is copied.
     */
    public ShareCommunityResp(ShareCommunityResp builder) {
        super();
        if (builder == null)
            return;
        this.mockString = builder.mockString;
        this.resultStatus = builder.resultStatus;
        this.memo = builder.memo;
    }

    /**
     * Unknown tags are ignored, and a non-String value throws ClassCastException. Returning this
     * lets calls chain.
     */
    public final ShareCommunityResp fillTagValue(int tag, Object tagValue) {
        switch (tag) {
            case TAG_MOCKSTRING:
                this.mockString = (String) tagValue;
                break;
            case TAG_RESULTSTATUS:
                this.resultStatus = (String) tagValue;
                break;
            case TAG_MEMO:
                this.memo = (String) tagValue;
                break;
        }
        return this;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ShareCommunityResp))
            return false;
        ShareCommunityResp other = (ShareCommunityResp) obj;
        return (equals(this.mockString, other.mockString)) &&
                (equals(this.resultStatus, other.resultStatus)) &&
                (equals(this.memo, other.memo));
    }
    
    /**
     * Example: mockString "a" (hash 97) with the other two null gives (97 * 37 + 0) * 37 + 0 =
     * 132793. A result of zero is recomputed on each call.
     */
    public final int hashCode() {
        int hashcode = this.hashCode;
        if (hashcode == 0) {
            hashcode = this.mockString != null ? this.mockString.hashCode() : 0;
            hashcode = hashcode * 37 + (this.resultStatus != null ? this.resultStatus.hashCode() : 0);
            hashcode = hashcode * 37 + (this.memo != null ? this.memo.hashCode() : 0);
            this.hashCode = hashcode;
        }
        return hashcode;
    }
}
