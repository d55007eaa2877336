/*
 * Carries one string key k, one string value v and a type string as a Wire Message, set by tags 1,
 * 2 and 3 through fillTagValue. equals compares all three fields. hashCode combines them with
 * factor 37 and caches the result.
 */
package com.alipay.mfinquotationprod.biz.service.gw.quotation.model;

import com.squareup.wire.Message;

public final class StrKeyValuePB extends Message {
    public static final String DEFAULT_K = "";
    public static final String DEFAULT_TYPE = "";
    public static final String DEFAULT_V = "";
    public static final int TAG_K = 1;
    public static final int TAG_TYPE = 3;
    public static final int TAG_V = 2;
    public String k;
    public String type;
    public String v;

    public StrKeyValuePB() {
    }

    /**
     * Copies the three String references. A null message leaves all three fields null.
     */
    public StrKeyValuePB(StrKeyValuePB message) {
        super();
        if (message != null) {
            this.k = message.k;
            this.v = message.v;
            this.type = message.type;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StrKeyValuePB)) {
            return false;
        }
        StrKeyValuePB o = (StrKeyValuePB) obj;
        if (!equals(this.k, o.k) || !equals(this.v, o.v) || !equals(this.type, o.type)) {
            z = false;
        }
        return z;
    }

    /**
     * Tags 1 to 3 need a String value, or the cast throws ClassCastException. Any other tag
     * changes nothing.
     */
    public final StrKeyValuePB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.k = (String) value;
                break;
            case 2:
                this.v = (String) value;
                break;
            case 3:
                this.type = (String) value;
                break;
            default:
                break;
        }
        return this;
    }

    /**
     * Example: k "a" (hash 97) with v and type null gives 97 * 37 = 3589, then 3589 * 37 = 132793,
     * plus 0, so 132793 is cached and returned.
     */
    @Override
    public final int hashCode() {
        int hashCode;
        int hashCode2;
        int hashCode3;
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        if (this.k != null) {
            hashCode = this.k.hashCode();
        } else {
            hashCode = 0;
        }
        int result2 = hashCode * 37;
        if (this.v != null) {
            hashCode2 = this.v.hashCode();
        } else {
            hashCode2 = 0;
        }
        int result3 = (result2 + hashCode2) * 37;
        if (this.type != null) {
            hashCode3 = this.type.hashCode();
        } else {
            hashCode3 = 0;
        }
        int result4 = result3 + hashCode3;
        this.hashCode = result4;
        return result4;
    }
}
