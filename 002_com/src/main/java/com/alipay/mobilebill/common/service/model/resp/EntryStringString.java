/*
 * Wire message holding one string key and value pair, filled by tag through fillTagValue, copied
 * by the copy constructor, and hashed and compared on both fields.
 */
package com.alipay.mobilebill.common.service.model.resp;

import com.squareup.wire.Message;

/**
 * 键值对条目
 */
@SuppressWarnings("serial")
public final class EntryStringString extends Message {

    public static final String DEFAULT_KEY = "";
    public static final String DEFAULT_VALUE = "";

    /**
     * Key is field 1 and value field 2; any other tag leaves the object unchanged.
     */
    public static final int TAG_KEY = 1;
    public static final int TAG_VALUE = 2;

    public String key;

    public String value;

    public EntryStringString() {
    }

    /**
     * A null source leaves both fields null.
     */
    public EntryStringString(EntryStringString other) {
        super();
        if (other == null) {
            return;
        }
        this.key = other.key;
        this.value = other.value;
    }

    public final EntryStringString fillTagValue(int tag, Object v) {
        switch (tag) {
        case TAG_KEY:
            key = (String)v;
            break;
        case TAG_VALUE:
            value = (String)v;
            break;
        default:
            break;
        }
        return this;
    }

    public final int hashCode() {
        int code = hashCode;
        if (code == 0) {
            // Key hash times 37 plus value hash, nulls counting 0; key null and value "a" gives
            // 0*37+97 = 97, then cached in the inherited field.
            code = ((key != null ? key.hashCode() : 0) * 37 + (value != null ? value.hashCode() : 0));
            hashCode = code;
        }
        return code;
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EntryStringString)) {
            return false;
        } else {
            EntryStringString other = (EntryStringString)o;
            return equals(key, other.key) && equals(value, other.value);
        }
    }

}
