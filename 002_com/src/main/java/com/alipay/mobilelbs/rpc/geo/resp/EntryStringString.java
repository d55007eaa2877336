/*
 * Holds one string key and one string value as a Wire message, for example one pair in a
 * MapStringString entry list. Fields are set directly, through the copy constructor or by tag
 * through fillTagValue, and equals and hashCode compare both fields even when either is null.
 */
package com.alipay.mobilelbs.rpc.geo.resp;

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
     * A null source leaves both fields null.
     */
    public EntryStringString(EntryStringString entryStringString) {
        super();
        if (entryStringString != null) {
            this.key = entryStringString.key;
            this.value = entryStringString.value;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        if (obj == this) {
            z = true;
        } else if (!(obj instanceof EntryStringString)) {
        } else {
            EntryStringString entryStringString = (EntryStringString) obj;
            if (equals(this.key, entryStringString.key) && equals(this.value, entryStringString.value)) {
                z = true;
            }
        }
        return z;
    }

    /**
     * Tag 1 sets key and tag 2 sets value. Other tags are ignored, and a value that is not a
     * String throws ClassCastException. Returns this so calls can be chained.
     */
    public final EntryStringString fillTagValue(int tag, Object obj) {
        switch (tag) {
            case 1:
                this.key = (String) obj;
                break;
            case 2:
                this.value = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // The hash is cached in the inherited field. A result of 0, as when both fields are null,
        // is recomputed on each call.
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        // Example: key "a" (hash 97) with a null value gives 97 * 37 = 3589.
        int hashCode2 = ((this.key != null ? this.key.hashCode() : 0) * 37) + (this.value != null ? this.value.hashCode() : 0);
        this.hashCode = hashCode2;
        return hashCode2;
    }
}
