/*
 * Holds a save-config reply's resultStatus and memo strings as a Wire Message. Fields are set
 * directly, by tag number through fillTagValue, or copied from another instance. equals compares
 * both fields, and hashCode caches its result in the inherited hashCode field.
 */
package com.alipay.mcomment.rpc.resp.protobuf;

import com.squareup.wire.Message;

public final class SaveConfigResp extends Message {
    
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
    
    
    public SaveConfigResp() {
    }
    
    
    public SaveConfigResp(SaveConfigResp builder) {
        super();
        if (builder == null)
            return;
        this.resultStatus = builder.resultStatus;
        this.memo = builder.memo;
    }

    /**
     * Unknown tags are ignored, a non-String value throws ClassCastException, and a null value
     * clears the field. Returning this lets calls chain.
     */
    public final SaveConfigResp fillTagValue(int tag, Object tagValue) {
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

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SaveConfigResp))
            return false;
        SaveConfigResp other = (SaveConfigResp) obj;
        return (equals(this.resultStatus, other.resultStatus)) &&
                (equals(this.memo, other.memo));
    }
    
    /**
     * Zero means the hash has not been computed yet. Example: resultStatus "a" (hash 97) and a
     * null memo give 97 * 37 + 0 = 3589, which is then stored for later calls.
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
