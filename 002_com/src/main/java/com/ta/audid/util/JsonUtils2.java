/*
 * Parses a JSON object string into a flat map of key to string value; getString coerces non-string
 * values to text, and malformed input throws JSONException to the caller.
 */
package com.ta.audid.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils2 {


    public static Map jsonToMap(String str) throws JSONException {
        JSONObject temp = new JSONObject(str);
        Iterator iterator = temp.keys();
        Map maps = new HashMap();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            maps.put(key, temp.getString(key));
        }
        return maps;
    }
}
