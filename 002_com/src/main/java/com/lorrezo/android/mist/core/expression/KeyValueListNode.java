package com.lorrezo.android.mist.core.expression;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The "key: value" pairs of an object literal, in source order.
 */
public class KeyValueListNode {

    Map map = new LinkedHashMap();

    KeyValueListNode() {
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Object o : map.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(entry.getKey()).append(": ").append(entry.getValue());
        }
        return sb.toString();
    }
}
