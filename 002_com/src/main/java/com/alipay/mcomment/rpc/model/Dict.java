/*
 * Stores a general key/value pair of two nullable strings as a Wire Message. It is filled by tag 1
 * (key) or tag 2 (value), can be copied, and is compared and hashed over both fields.
 */
package com.alipay.mcomment.rpc.model;

import com.squareup.wire.Message;

/**
 * 字典，通用
 */
public final class Dict extends Message {
    /**
     * 字典.key
     * type:STRING
     */
    public String key;
    /**
     * 字典.value
     * type:STRING
     */
    public String value;

    public static final String DEFAULT_KEY = "";
    public static final String DEFAULT_VALUE = "";

    public static final int TAG_KEY = 1;
    public static final int TAG_VALUE = 2;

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
        if (equals(this.key, dict.key) && equals(this.value, dict.value)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // The hash is key's hash times 37 plus value's hash. For example, key null with value
            // "a" gives 0 + 97 = 97. With both null it gives 0, which the cache cannot hold, so
            // that case recomputes on each call.
            int keyHash = (this.key != null ? this.key.hashCode() : 0) * 37;
            hashCode = keyHash + (this.value != null ? this.value.hashCode() : 0);
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    /**
     * Tags other than 1 and 2 are ignored, and a non-String obj throws ClassCastException.
     */
    public final Dict fillTagValue(int tag, Object obj) {
        switch (tag) {
            case TAG_KEY /*1*/:
                this.key = (String) obj;
                break;
            case TAG_VALUE /*2*/:
                this.value = (String) obj;
                break;
        }
        return this;
    }
}
