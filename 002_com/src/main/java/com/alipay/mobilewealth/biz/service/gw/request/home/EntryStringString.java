/*
 * Wire protobuf message holding one string key and value under tags 1 and 2. fillTagValue sets a
 * field by tag, equals compares both fields with the base class's equals helper, and hashCode
 * caches its result in the inherited hashCode field.
 */
package com.alipay.mobilewealth.biz.service.gw.request.home;

import com.squareup.wire.Message;

public final class EntryStringString extends Message {

    public static final String DEFAULT_KEY = "";
    public static final String DEFAULT_VALUE = "";

    public static final int TAG_KEY = 1;
    public static final int TAG_VALUE = 2;

    /**
     * key
     */

    public String key;
    /**
     * value
     */

    public String value;

    public EntryStringString() {
    }

    /**
     * Copy constructor; a null argument leaves both fields null.
     */
    public EntryStringString(EntryStringString param) {
        super();
        if (param != null) {
            this.key = param.key;
            this.value = param.value;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EntryStringString)) {
            return false;
        }
        EntryStringString oTmp = (EntryStringString) o;
        return equals(key, oTmp.key) && equals(value, oTmp.value);
    }

    @Override
    public final int hashCode() {
        // A cached value of 0 means not yet computed, so a pair whose hash works out to 0 is
        // recomputed on every call.
        int result = hashCode;
        if (result != 0) {
            return result;
        }
        // Example: key hash 3 and value hash 5 give 3*37+5 = 116; a null field counts as 0.
        result = (key != null ? key.hashCode() : 0) * 37 + (value != null ? value.hashCode() : 0);
        hashCode = result;
        return result;
    }

    /**
     * Unknown tags are ignored; for tags 1 and 2 the item must be a String, or the cast throws
     * ClassCastException.
     */
    public final EntryStringString fillTagValue(int tag, Object item) {
        switch (tag) {
            case 1: {
                this.key = (String) item;
                break;
            }
            case 2: {
                this.value = (String) item;
                break;
            }
            default:
                break;
        }
        return this;
    }
}
