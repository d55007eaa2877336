/*
 * Wire message pairing a String key and value under tags 1 and 2; equals and hashCode cover both
 * fields, and fillTagValue sets one of them by tag.
 */
package com.alipay.bis.common.service.facade.gw.model.papers;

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
     * Copies both references from the source; a null source leaves both fields null.
     */
    public EntryStringString(EntryStringString entry) {
        super();
        if (entry != null) {
            key = entry.key;
            value = entry.value;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean flag = false;
        if (obj == this) {
            flag = true;
        } else if (obj instanceof EntryStringString) {
            EntryStringString entry = (EntryStringString) obj;
            // Returns early only when both fields match; every other non-identical case returns
            // the initial false.
            if (equals(key, entry.key) && equals(value, entry.value)) {
                return true;
            }
        }
        return flag;
    }

    /**
     * Tags other than 1 and 2 are ignored; a non-String value throws ClassCastException.
     */
    public final EntryStringString fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                key = (String) obj;
                break;

            case 2:
                value = (String) obj;
                break;

            default:
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int valueHash = 0;
        int result = hashCode;
        if (result == 0) {
            int keyHash;
            if (key != null)
                keyHash = key.hashCode();
            else
                keyHash = 0;
            if (value != null)
                valueHash = value.hashCode();
            // A null field counts as 0; for key "a" and value "b" this gives 97*37 + 98 = 3687,
            // which is then kept in the inherited cache field.
            result = keyHash * 37 + valueHash;
            hashCode = result;
        }
        return result;
    }
}
