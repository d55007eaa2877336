/*
 * Represents one string key/value pair as a Wire message with tags 1 and 2. It offers copying,
 * tag-based filling, and equality on both strings.
 */
package com.alipay.mrp.biz.service.recommend.community.pb;

import com.squareup.wire.Message;

public final class MapConstructorPB extends Message {

    public static final String DEFAULT_KEY          = "";
    public static final String DEFAULT_VALUE        = "";
    public static final int    TAG_KEY              = 1;
    public static final int    TAG_VALUE            = 2;

    /**
     * 键
     */
    public String              key;

    /**
     * 值
     */
    public String              value;

    public MapConstructorPB() {
    }

    public MapConstructorPB(MapConstructorPB mapConstructor) {
        super();
        if (mapConstructor != null) {
            this.key = mapConstructor.key;
            this.value = mapConstructor.value;
        }
    }

    /**
     * Tag 1 sets key and tag 2 sets value, and both casts expect a String. Any other tag is a
     * no-op, and this is returned.
     */
    public final MapConstructorPB fillTagValue(int tag, Object obj) {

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
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof MapConstructorPB)) {
            return false;
        }

        MapConstructorPB that = (MapConstructorPB) obj;
        return equals(key, that.key) && equals(value, that.value);
    }

    @Override
    public final int hashCode() {
        // For key "a" and value null the hash is 97*37+0 = 3589. When the result is 0, as with
        // both fields null or both empty, nothing is cached and the hash is recomputed on every
        // call.
        int _hashCode = hashCode;
        if (_hashCode == 0) {
            _hashCode = (key != null ? key.hashCode() : 0);
            _hashCode = _hashCode * 37 + (value != null ? value.hashCode() : 0);
            hashCode = _hashCode;
        }
        return _hashCode;
    }
}
