/*
 * Holds a stick-feed reply's resultStatus and memo strings as a Wire Message. Fields are set
 * directly, by tag number through fillTagValue, or copied from another instance. equals compares
 * both fields, and hashCode stores its result in the inherited hashCode field for reuse.
 */
package com.alipay.mcomment.rpc.resp.protobuf;

import com.squareup.wire.Message;

public final class StickFeedResp extends Message {
    
    /**
     * 返回码
     */
    public static final int TAG_RESULTSTATUS = 1;
    /**
     * 状态描述
     */
    public static final int TAG_MEMO = 2;
    
    public static final String DEFAULT_RESULTSTATUS = "";
    public static final String DEFAULT_MEMO         = "";
    
    
    /**
     * 返回码
     */
    public String resultStatus;
    
    /**
     * 状态描述
     */
    public String memo;
    
    
    public StickFeedResp() {
    }
    
    
    /**
     * A null argument leaves both fields null, just as the no-argument constructor does.
     */
    public StickFeedResp(StickFeedResp builder) {
        super();
        if (builder == null)
            return;
        this.resultStatus = builder.resultStatus;
        this.memo = builder.memo;
    }

    public final StickFeedResp fillTagValue(int tag, Object tagValue) {
        switch (tag) {
            case TAG_RESULTSTATUS:
                this.resultStatus = (String) tagValue;
                break;
            case TAG_MEMO:
                this.memo = (String) tagValue;
                break;
        }
        return this;
    }

    /**
     * Compares field by field through the inherited two-argument equals helper. Any other type is
     * unequal, even another response class with the same fields.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StickFeedResp))
            return false;
        StickFeedResp other = (StickFeedResp) obj;
        return (equals(this.resultStatus, other.resultStatus)) &&
                (equals(this.memo, other.memo));
    }
    
    /**
     * Zero marks the cache as empty, so a hash that truly comes out as zero is recomputed on every
     * call. Example: a null resultStatus and memo "a" give 0 * 37 + 97 = 97.
     */
    public final int hashCode() {
        int hashcode = this.hashCode;
        if (hashcode == 0) {
            hashcode = this.resultStatus != null ? this.resultStatus.hashCode() : 0;
            hashcode = hashcode * 37 + (this.memo != null ? this.memo.hashCode() : 0);
            this.hashCode = hashcode;
        }
        return hashcode;
    }
}
