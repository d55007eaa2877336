/*
 * Holds one string key and one string value as a Wire message. The fields can be set directly or
 * by tag number through fillTagValue. equals and hashCode both cover exactly these two fields, and
 * hashCode stores its result in the hashCode field inherited from Message.
 */
package com.alipay.mrp.biz.service.recommend.pb;

import com.squareup.wire.Message;

public final class MapConstructorPB extends Message {

    public static final String DEFAULT_KEY = "";
    public static final String DEFAULT_VALUE = "";
    public static final int TAG_KEY = 1;
    public static final int TAG_VALUE = 2;
    public String key;
    public String value;

    public MapConstructorPB() {
    }

    /**
     * A null source leaves both fields null.
     */
    public MapConstructorPB(MapConstructorPB parbundle) {
        super();
        if (parbundle != null) {
            key = parbundle.key;
            value = parbundle.value;
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MapConstructorPB)) {
            return false;
        } else {
            MapConstructorPB maconspb = (MapConstructorPB) obj;
            return equals(key, maconspb.key) && equals(value, maconspb.value);
        }
    }

    /**
     * Tag 1 sets key and tag 2 sets value, and any other tag is ignored. A non-String obj throws
     * ClassCastException.
     */
    public final MapConstructorPB fillTagValue(int i, Object obj) {
        switch (i) {
            case TAG_KEY:
                key = (String) obj;
                break;
            case TAG_VALUE:
                value = (String) obj;
                break;
        }
        return this;
    }

    /**
     * Example: key "a" (hash 97) and value "b" (hash 98) give 97*37 + 98 = 3687. When both fields
     * are null the result is 0, which is never cached and is recomputed on every call.
     */
    public final int hashCode() {
        int i = hashCode;
        if (i == 0) {
            int i1;
            if (key != null) {
                i1 = key.hashCode();
            } else {
                i1 = 0;
            }
            int j = i1 * 37;
            if (value != null) {
                i = value.hashCode();
            } else {
                i = 0;
            }
            i += j;
            hashCode = i;
        }
        return i;
    }
}
