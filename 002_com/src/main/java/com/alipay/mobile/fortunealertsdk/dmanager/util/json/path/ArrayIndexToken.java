/*
 * Selects an array element by position. `setKey` parses the key as a decimal int, and `evaluate`
 * delegates to JsonPatchUtils.getArrayItem for arrays, giving null for other nodes.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.util.json.path;

import com.alibaba.fastjson.JSONArray;
import com.alipay.mobile.fortunealertsdk.dmanager.util.json.util.JsonPatchUtils;

/**
 * Path token that selects an array element by its numeric index.
 */
public final class ArrayIndexToken extends PathToken {
    public int index;

    @Override
    public Object evaluate(final Object node) {
        if (node instanceof JSONArray) {
            return JsonPatchUtils.getArrayItem(index, (JSONArray) node);
        }

        return null;
    }

    @Override
    public void setKey(String key) {
        super.setKey(key);
        // A non-numeric key such as "x" makes parseInt throw NumberFormatException.
        index = Integer.parseInt(key);
    }
}
