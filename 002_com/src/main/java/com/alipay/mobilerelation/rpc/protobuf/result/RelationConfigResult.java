/*
 * Wire message with four tagged fields (a flag, an integer and two strings). They are filled one
 * at a time through fillTagValue, cloned by the copy constructor, and compared and hashed over the
 * same fields in tag order.
 */
package com.alipay.mobilerelation.rpc.protobuf.result;

import com.squareup.wire.Message;

public final class RelationConfigResult extends Message {
    public static final String DEFAULT_PROPERTYID = "";
    public static final Integer DEFAULT_RESULTCODE;
    public static final String DEFAULT_RESULTDESC = "";
    public static final Boolean DEFAULT_SUCCESS;
    public static final int TAG_PROPERTYID = 4;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_SUCCESS = 1;
    public String propertyId;
    public Integer resultCode;
    public String resultDesc;
    public Boolean success;

    /**
     * A null source yields all-null fields; otherwise each field reference is taken as is.
     */
    public RelationConfigResult(RelationConfigResult source) {
        super();
        if (source != null) {
            this.success = source.success;
            this.resultCode = source.resultCode;
            this.resultDesc = source.resultDesc;
            this.propertyId = source.propertyId;
        }
    }

    public RelationConfigResult() {
    }

    static {
        DEFAULT_SUCCESS = false;
        DEFAULT_RESULTCODE = 0;
    }

    /**
     * Unmatched tags fall through without any change, and the same instance is returned so calls
     * can chain.
     */
    public final RelationConfigResult fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.success = (Boolean) obj;
                break;
            case 2:
                this.resultCode = (Integer) obj;
                break;
            case 3:
                this.resultDesc = (String) obj;
                break;
            case 4:
                this.propertyId = (String) obj;
                break;
        }
        return this;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RelationConfigResult)) {
            return false;
        }
        RelationConfigResult relationConfigResult = (RelationConfigResult) obj;
        // Fields are compared in tag order, stopping at the first mismatch.
        return equals(this.success, relationConfigResult.success) && equals(this.resultCode, relationConfigResult.resultCode) && equals(this.resultDesc, relationConfigResult.resultDesc) && equals(this.propertyId, relationConfigResult.propertyId);
    }

    public final int hashCode() {
        // A nonzero value in the inherited hashCode field is returned without reading the fields.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Nulls add 0, so an all-null instance, or one with only resultCode 0, hashes to 0 and is
        // recomputed on each call, since 0 marks an empty cache. With only resultCode 2:
        // (0*37+2)*37*37 = 2738.
        int hashCode = ((((((this.success != null ? this.success.hashCode() : 0) * 37) + (this.resultCode != null ? this.resultCode.hashCode() : 0)) * 37) + (this.resultDesc != null ? this.resultDesc.hashCode() : 0)) * 37) + (this.propertyId != null ? this.propertyId.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }
}
