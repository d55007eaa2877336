/*
 * Chained puts into one raw HashMap, silently skipping null values; build returns that same map,
 * not a copy.
 */
package com.ali.user.mobile.util;

import java.util.HashMap;
import java.util.Map;

public class MapBuilder {
    
    private Map map = new HashMap();

    public MapBuilder put(Object key, Object value) {
        if(value != null) {
            map.put(key, value);
        }
        return this;
    }

    public Map build() {
        return map;
    }

}
