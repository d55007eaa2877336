package com.alipay.mobile.fortunealertsdk.dmanager.util.json.path;

import com.alibaba.fastjson.JSONObject;

/**
 * Path token that selects a value from a JSON object by its key.
 */
public final class KeyToken extends PathToken {

    @Override
    public Object evaluate(final Object node) {
        // Null when the node is not an object or the key is absent.
        if (node instanceof JSONObject) {
            return ((JSONObject) node).get(key);
        }
        return null;
    }
}
