/*
 * Wire protobuf message holding a single string key/value pair, used as the extension entry of
 * other messages. It follows the same pattern as its siblings: fillTagValue sets key (tag 1) or
 * val (tag 2), and the copy constructor copies both references. equals compares both fields, and
 * hashCode caches key hash * 37 + val hash.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.merchant;

import com.squareup.wire.Message;

/**
 * 业务扩展字段k-v结构
 * 
 */
public final class O2OMap extends Message {

    public static final String DEFAULT_KEY = "";
    public static final String DEFAULT_VAL = "";
    public static final int TAG_KEY = 1;
    public static final int TAG_VAL = 2;

    /**
     * 参数key
     */
    public String key;

    /**
     * 参数value
     */
    public String val;

    public O2OMap() {
    }

    public O2OMap(O2OMap map) {
        super();
        if (map != null) {
            this.key = map.key;
            this.val = map.val;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof O2OMap)) {
            return false;
        }
        O2OMap map = (O2OMap)obj;
        return (equals(this.key, map.key)) && (equals(this.val, map.val));
    }

    public final O2OMap fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.key = ((String)obj);
                break;
            case 2:
                this.val = ((String)obj);
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // Holds val's hash, staying 0 when val is null.
        int i = 0;
        int result = this.hashCode;
        // 0 marks "not computed", so a pair that hashes to 0, such as both fields null, is
        // recomputed every time.
        if (result != 0) {
            return result;
        }
        int keyHash = this.key != null ? this.key.hashCode() : 0;
        // For example, key "a" with val null gives 97*37 + 0 = 3589, while key null with val "a"
        // gives 0 + 97 = 97.
        result = keyHash * 37;
        if (this.val != null) {
            i = this.val.hashCode();
        }
        this.hashCode = (i + result);
        return this.hashCode;
    }
}
