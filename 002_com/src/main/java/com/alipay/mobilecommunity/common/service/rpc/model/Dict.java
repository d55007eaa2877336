/*
 * Wire protocol-buffer message holding one string key (tag 1) and one string value (tag 2). It is
 * filled by tag through fillTagValue, and equals and hashCode use both fields.
 */
package com.alipay.mobilecommunity.common.service.rpc.model;

import com.squareup.wire.Message;

public final class Dict extends Message {
    public static final String DEFAULT_KEY = "";
    public static final String DEFAULT_VALUE = "";
    public static final int TAG_KEY = 1;
    public static final int TAG_VALUE = 2;
    public String key;
    public String value;

    public Dict() {
    }

    public Dict(Dict dict) {
        super();
        if (dict != null) {
            this.key = dict.key;
            this.value = dict.value;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Dict)) {
            return false;
        }
        Dict dict = (Dict) obj;
        return equals(this.key, dict.key) && equals(this.value, dict.value);
    }

    /**
     * Tags other than 1 and 2 are ignored, and a non-String obj throws ClassCastException.
     */
    public final Dict fillTagValue(int i, Object obj) {
        switch (i) {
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
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // The key's hash times 37 plus the value's hash, with nulls counting as 0. For key null
        // and value "a" that is 0*37 + 97 = 97, which is then cached.
        int hashCode = ((this.key != null ? this.key.hashCode() : 0) * 37) + (this.value != null ? this.value.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }
}
