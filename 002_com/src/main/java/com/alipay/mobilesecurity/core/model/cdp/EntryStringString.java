/*
 * Holds one pair of strings, key under tag 1 and value under tag 2, as a Wire protobuf message.
 * Both fields are filled through fillTagValue or the copy constructor. hashCode caches its result
 * in the inherited hashCode field, so key and value should not change after the first hashCode
 * call.
 */
package com.alipay.mobilesecurity.core.model.cdp;

import com.squareup.wire.Message;

public final class EntryStringString extends Message {
    public static final String DEFAULT_KEY = "";
    public static final String DEFAULT_VALUE = "";

    public static final int TAG_KEY = 1;
    public static final int TAG_VALUE = 2;

    public String key;

    public String value;

    public EntryStringString() {
    }

    /**
     * A null source leaves both fields null; otherwise both strings are taken over as they are.
     */
    public EntryStringString(EntryStringString message) {
        super();
        if (message != null) {
            this.key = message.key;
            this.value = message.value;
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EntryStringString)) {
            return false;
        }
        EntryStringString other = (EntryStringString) obj;
        return equals(this.key, other.key) && equals(this.value, other.value);
    }

    /**
     * Key hash times 37 plus value hash, with null counting as 0. For example, key null and value
     * "a" gives 0 × 37 + 97 = 97.
     */
    public final int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            int hashCode;
            if (this.key != null) {
                hashCode = this.key.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode *= 37;
            int hashCode2;
            if (this.value != null) {
                hashCode2 = this.value.hashCode();
            } else {
                hashCode2 = 0;
            }
            i = hashCode + hashCode2;
            this.hashCode = i;
        }
        return i;
    }

    /**
     * Unknown tags leave the pair unchanged. val is cast to String, so a non-string throws
     * ClassCastException.
     */
    public final EntryStringString fillTagValue(int tag, Object val) {
        switch (tag) {
            case TAG_KEY:
                this.key = (String) val;
                break;
            case TAG_VALUE:
                this.value = (String) val;
                break;
            default:
                break;
        }
        return this;
    }


}
