/*
 * Holds a request message with a business type and a group business number, on top of the Wire
 * Message base. Fields are set directly, by numeric tag through fillTagValue, or by copying
 * another instance, and equals and hashCode cover both. The hash is cached after first use, so set
 * all fields before hashCode is called.
 */
package com.alipay.mobilebill.common.service.model.pb;

import com.squareup.wire.Message;

public final class QueryRelatedRecordReq extends Message {
    public static final String DEFAULT_BIZTYPE = "";
    public static final String DEFAULT_GROUPBIZNO = "";
    public static final int TAG_BIZTYPE = 1;
    public static final int TAG_GROUPBIZNO = 2;
    public String bizType;
    public String groupBizNo;

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof QueryRelatedRecordReq) {
            QueryRelatedRecordReq o = (QueryRelatedRecordReq) other;
            if (equals(this.bizType, o.bizType) && equals(this.groupBizNo, o.groupBizNo)) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        // Zero means the hash is not yet computed. Both fields null gives 0*37+0 = 0, so that case
        // is recomputed on every call. bizType "a" (hash 97) with a null groupBizNo caches 97*37 =
        // 3589.
        int i = 1;
        int result = this.hashCode;
        if (result == 0) {
            int hashCode;
            if (this.bizType != null) {
                hashCode = this.bizType.hashCode();
            } else {
                hashCode = 0;
            }
            int i2 = hashCode * 37;
            if (this.groupBizNo == null) {
                i = 0;
            } else {
                i = this.groupBizNo.hashCode();
            }
            result = i2 + i;
            this.hashCode = result;
        }
        return result;
    }

    /**
     * Unknown tags are ignored and the same instance is returned. A value of the wrong class
     * throws ClassCastException.
     */
    public QueryRelatedRecordReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.bizType = (String) value;
                break;
            case 2:
                this.groupBizNo = (String) value;
                break;
        }
        return this;
    }

    public QueryRelatedRecordReq() {
    }

    public QueryRelatedRecordReq(QueryRelatedRecordReq builder) {
        super();
        if (builder != null) {
            this.bizType = builder.bizType;
            this.groupBizNo = builder.groupBizNo;
        }
    }
}
