/*
 * Reads a Map entry using the path segment as a String key, for any target that is a Map.
 */
package com.lorrezo.android.mist.core.internal;

import java.util.Map;

class MapValueResolver implements ValueResolver {
    @Override
    public boolean canResolve(Object target, Class<?> targetClass, String decodedSubExpression) {
        return target instanceof Map;
    }

    @Override
    public Object resolve(Object target, Class<?> targetClass, String decodedSubExpression) {
        Object value;
        Map map = (Map) target;
        // Keys are matched only as strings, so segment "0" misses an Integer key 0.
        if (map.containsKey(decodedSubExpression)) {
            value = map.get(decodedSubExpression);
        } else {
            value = null;
        }
        return value;
    }
}
