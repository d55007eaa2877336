/*
 * Models a type/value string pair as a Wire message. It is set field by field through fillTagValue
 * or cloned through the copy constructor. equals and hashCode use the same two fields, so
 * instances that compare equal also produce the same hash.
 */
package com.alipay.distinguishprod.common.service.gw.request.route;

import com.squareup.wire.Message;

public final class IdentifyFactorReqPB extends Message {

    public static final int TAG_TYPE = 6;
public static final int TAG_VALUE = 7;
   public static final String DEFAULT_TYPE  = "";
   public static final String DEFAULT_VALUE = "";
    public String type;
public String value;
    
    public IdentifyFactorReqPB() {
    }
    
    /**
     * With a null source both fields stay null.
     */
    public IdentifyFactorReqPB(IdentifyFactorReqPB parbundle) {
        super();
        if (parbundle != null) {
            type = parbundle.type;
            value = parbundle.value;
        }
    }
    
    @Override
    public final boolean equals(Object obj) {
        boolean equal = true;
        if (obj != this) {
            if (!(obj instanceof IdentifyFactorReqPB)) {
                equal = false;
            } else {
                IdentifyFactorReqPB other = (IdentifyFactorReqPB) obj;
                if (!equals(type, other.type) || !equals(value, other.value)) {
                    equal = false;
                }
            }
        }
        return equal;
    }
    
    /**
     * Tag 6 is type and tag 7 is value. Unknown tags are skipped, and the same instance is
     * returned for chaining. A non-String value throws ClassCastException.
     */
    public final IdentifyFactorReqPB fillTagValue(int tag, Object obj) {
        switch (tag) {
            case TAG_TYPE:
                type = (String) obj;
                break;
            case TAG_VALUE:
                value = (String) obj;
                break;
        }
        return this;
    }
    
    @Override
    public final int hashCode() {
        int result = 0;
        // hashCode is the cached value held by Message; 0 means not yet computed
        int hash = hashCode;
        if (hash == 0) {
            // Example: type "a" (97) and value null give 97*37+0 = 3589, which is then cached. If
            // both fields are null the hash is 0 and is recomputed on every call.
            hash = (type != null ? type.hashCode() : 0) * 37 + (value != null ? value.hashCode() : result);
            hashCode = hash;
            hashCode = hash;
        }
        return hash;
    }
}
