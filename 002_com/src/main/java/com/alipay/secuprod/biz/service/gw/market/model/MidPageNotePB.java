/*
 * Wire protocol-buffer form of the mid-page note with the same two string fields; values are set
 * one tag at a time through fillTagValue, and equality and hashing compare both strings.
 */
package com.alipay.secuprod.biz.service.gw.market.model;

import com.squareup.wire.Message;

@SuppressWarnings("unchecked")
public final class MidPageNotePB extends Message {
    public static final String DEFAULT_MODEKEY = "";
    public static final String DEFAULT_FROMTYPE = "";
    /**
     * fromType is tag 1 and modeKey tag 2, the reverse of field order; fillTagValue uses the same
     * numbers.
     */
    public static final int TAG_MODEKEY = 2;
    public static final int TAG_FROMTYPE = 1;
    
    public String modeKey;
    public String fromType;
    
    public MidPageNotePB() {
    }
    
    /**
     * Copies both references; a null source leaves both fields null.
     */
    public MidPageNotePB(MidPageNotePB another) {
        super();
        if (another == null)
            return;
        this.modeKey = another.modeKey;
        this.fromType = another.fromType;
    }
    
    /**
     * Unknown tags are ignored and the same instance is returned so calls can be chained; a
     * non-String value throws ClassCastException.
     */
    public final MidPageNotePB fillTagValue(int tag, Object value) {
        switch (tag) {
        case 1: {
            this.fromType = (String) value;
            break;
        }
        case 2:{
            this.modeKey = (String) value;
            break;
        }
            default:
                break;
        }
        return this;
    }
    
    @Override
    public final boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof MidPageNotePB)) {
            return false;
        } else {
            MidPageNotePB other = (MidPageNotePB) o;
            return equals(fromType, other.fromType) && equals(modeKey, other.modeKey);
        }
    }
    
    @Override
    public final int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; for
        // example fromType null and modeKey "a" gives 0 * 37 + 97 = 97.
        int result = hashCode;
        if (result == 0) {
            int fromTypeHash = fromType != null ? fromType.hashCode() : 0;
            result = fromTypeHash * 37 + (modeKey != null ? modeKey.hashCode() : 0);
            hashCode = result;
        }
        
        return result;
    }
}
