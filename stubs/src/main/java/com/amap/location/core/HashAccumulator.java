// Stand-in for the map SDK's hash-code builder (com.amap.location.core, outside SDK, not served by
// any public registry). Only the members the project calls: values are added in turn (arrays by
// their elements, null as 0) and folded into one hash code.
package com.amap.location.core;

import java.util.Arrays;

public final class HashAccumulator {
    private int hash = 17;

    public HashAccumulator add(Object value) {
        int code;
        if (value instanceof Object[]) {
            code = Arrays.deepHashCode((Object[]) value);
        } else {
            code = value == null ? 0 : value.hashCode();
        }
        hash = hash * 37 + code;
        return this;
    }

    public int toHash() {
        return hash;
    }
}
