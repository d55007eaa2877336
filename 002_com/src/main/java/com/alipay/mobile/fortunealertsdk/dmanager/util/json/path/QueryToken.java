/*
 * Picks an array element by content. The key is parsed as a Uri, and `findIndex` returns the
 * position of the first JSONObject whose fields, read with getString, equal every query parameter.
 * It returns -1 when there is no array, no query or no match. `evaluate` maps that index through
 * JsonPatchUtils.getArrayItem.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.util.json.path;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.fortunealertsdk.dmanager.util.json.util.JsonPatchUtils;

import java.util.Set;

/**
 * Path token that selects the first array element whose fields match all query parameters of the key.
 */
public final class QueryToken extends PathToken {

    private Uri uri;

    public int findIndex(JSONArray array) {
        int ret = -1;
        if (null == array) {
            return ret;
        }

        // A key with no query part, such as "items", never matches anything.
        if (null == uri || TextUtils.isEmpty(uri.getQuery()))
            return ret;

        Set<String> keys = uri.getQueryParameterNames();
        if (null == keys || keys.isEmpty())
            return ret;

        final int size = array.size();
        for (int i = 0; i < size; i++) {
            Object o = array.get(i);
            if (o instanceof JSONObject) {
                JSONObject item = (JSONObject) o;
                boolean isMatchAll = true;
                // All parameters must match. "?id=7&type=a" matches {"id":7,"type":"a"} because
                // getString turns 7 into "7".
                for (String k : keys) {
                    String v = uri.getQueryParameter(k);
                    String itemV = item.getString(k);
                    // An item that lacks the field never matches, even when the parameter value is
                    // empty.
                    if (null == itemV || !TextUtils.equals(itemV, v)) {
                        isMatchAll = false;
                        break;
                    }
                }

                if (isMatchAll) {
                    // Only the first match counts, so later duplicates are never selected.
                    return i;
                }
            }
        }
        return ret;
    }

    @Override
    public Object evaluate(final Object node) {
        if (node instanceof JSONArray) {
            JSONArray array = (JSONArray) node;
            int index = findIndex(array);
            return JsonPatchUtils.getArrayItem(index, array);
        }

        return null;
    }

    @Override
    public void setKey(String key) {
        super.setKey(key);
        // Cleared first, so an empty key leaves no Uri from an earlier call.
        uri = null;
        if (!TextUtils.isEmpty(key)) {
            uri = Uri.parse(key);
        }
    }
}
