/*
 * A Wire message with two string fields, key and value, which PBMapStringStringPB collects in its
 * entries list. fillTagValue sets a field by its numeric tag. equals and hashCode both read the
 * two fields, and the hash is cached in the base class's hashCode field after the first call.
 */
package com.alipay.finscbff.finance.financialData;

import com.squareup.wire.Message;

public final class PBEntryStringStringPB extends Message {

    public static final String DEFAULT_KEY = "";
    public static final String DEFAULT_VALUE = "";
    public static final int TAG_KEY = 1;
    public static final int TAG_VALUE = 2;
    public String key;
    public String value;

    public PBEntryStringStringPB() {
        super();
    }

    /**
     * A null source leaves both fields null; otherwise the key and value references are carried
     * over.
     */
    public PBEntryStringStringPB(PBEntryStringStringPB source) {
        super();
        if (source != null) {
            this.key = source.key;
            this.value = source.value;
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof PBEntryStringStringPB)) {
            return false;
        }

        PBEntryStringStringPB v = (PBEntryStringStringPB) object;
        return (equals(key, v.key) && equals(value, v.value));
    }

    /**
     * Tag 1 sets key and tag 2 sets value, matching TAG_KEY and TAG_VALUE. Any other tag is
     * ignored, and a val that is not a String throws ClassCastException. Returns this so calls can
     * be chained.
     */
    public final PBEntryStringStringPB fillTagValue(int n, Object val) {
        switch (n) {
            case 1:
                key = (String) val;
                break;
            case 2:
                value = (String) val;
                break;

            default:
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        // A computed hash of 0 looks the same as "not yet computed", so in that case it is worked
        // out again on every call.
        if (hashCode == 0) {
            // Example: key "a" (hash 97) with a null value gives 97 * 37 + 0 = 3589.
            hashCode = (key != null ? key.hashCode() : 0) * 37 + (value != null ? value.hashCode() : 0);
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
