package com.alipay.distinguishprod.common.service.gw.result.route;

import com.squareup.wire.Message;

/**
 * One key and value of a route result's MapStringString.
 */
public final class EntryStringString extends Message {

    public static final String DEFAULT_KEY = "";
    public static final String DEFAULT_VALUE = "";

    public static final int TAG_KEY = 1;
    public static final int TAG_VALUE = 2;

    public String key;

    public String value;

    public EntryStringString() {
    }

    public EntryStringString(EntryStringString other) {
        super();
        if (other != null) {
            this.key = other.key;
            this.value = other.value;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof EntryStringString)) {
            return false;
        }
        EntryStringString o = (EntryStringString) other;
        return equals(key, o.key) && equals(value, o.value);
    }

    @Override
    public final int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
        // hash that works out to 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = key != null ? key.hashCode() : 0;
            // Key "a" with value "b" gives 97 * 37 + 98 = 3687.
            result = result * 37 + (value != null ? value.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Unknown tags are ignored, and an object of the wrong type throws ClassCastException.
     */
    public final EntryStringString fillTagValue(int tag, Object object) {
        switch (tag) {
            case TAG_KEY:
                key = (String) object;
                break;
            case TAG_VALUE:
                value = (String) object;
                break;
        }
        return this;
    }
}
