package com.alipay.mobile.fortunealertsdk.dmanager.util.json.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alipay.mobile.fortunealertsdk.dmanager.util.AlertLog;
import com.alipay.mobile.fortunealertsdk.dmanager.util.json.path.PathNodeParser;
import com.alipay.mobile.fortunealertsdk.dmanager.util.json.path.PathToken;

/**
 * jsonpatch util class.
 */
public final class JsonPatchUtils {
    /**
     * Parse json object.
     * @param value you want to parse.
     * @return null for null input, JSON if parse success, else throw JsonPatchException.
     * @throws JsonPatchException if the value is not json.
     */
    public static JSON parseOnlyJson(Object value) throws JsonPatchException {
        if (value == null) {
            return null;
        } else if (value instanceof JSON) {
            return (JSON) value;
        } else {
            try {
                // Values that are not JSON are parsed from their string form. A JSON instance is
                // returned as is.
                Object obj = JSON.parse(value.toString());
                // Input that parses to a scalar, such as a number or plain string, is rejected
                // like unparseable input.
                if (obj instanceof JSON) {
                    return (JSON) obj;
                }
            } catch (Exception e) {
                AlertLog.logWarn("JsonPatchUtils", "parseOnlyJSON value,exception", e);
            }
            // Reached both on parse failure and on non-container results.
            throw new JsonPatchException("parseOnlyJSON,this value is not json，value =" + value);
        }
    }

    /**
     * Get array item from json array by index.
     * @return item, or null if the array is null or the index is out of range.
     */
    public static Object getArrayItem(int index, JSONArray array) {
        // Out-of-range indices yield null rather than throwing.
        if (array == null || index < 0 || index >= array.size()) {
            return null;
        }
        return array.get(index);
    }

    /**
     * Check version of json.
     * @param version json version.
     * @return take true as the version-1 json of JsonPath, otherwise false.
     */
    public static boolean isVersionOne(String version) {
        if (TextUtils.isEmpty(version)) {
            return false;
        }
        // Stays 0 when parsing fails, so malformed versions count as not version one.
        int subIndex = 0;
        try {
            int index = version.indexOf(46);
            // Only the text before the first separator character is compared. For example, "1"
            // gives true, while "2" and "abc" give false.
            if (index >= 0) {
                String mainVersion = version.substring(0, index);
                subIndex = Integer.parseInt(mainVersion);
            } else {
                subIndex = Integer.parseInt(version);
            }
        } catch (NumberFormatException e) {
            AlertLog.logWarn("JsonPatchUtils", "parse jsonpath version,exception", e);
        }
        if (1 == subIndex) {
            return true;
        }
        return false;
    }

    /**
     * Create path node with the first parser that accepts it.
     * @return path node, or null if no parser accepts it.
     * @throws JsonPatchException if the path node is null.
     */
    public static PathToken createPathNode(String pathNode) throws JsonPatchException{
        PathToken pathNode2 = null;
        if (pathNode == null) {
            throw new JsonPatchException("createPathNode exception,this path node is null");
        }
        // Parsers are tried in declaration order and the first non-null result wins, so reordering
        // the parsers changes which token is built.
        PathNodeParser[] values = PathNodeParser.values();
        for (PathNodeParser parser : values) {
            if ((pathNode2 = parser.parse(pathNode)) != null) {
                break;
            }
        }
        return pathNode2;
    }

    /**
     * Parse string value to object.
     * @return parsed object, or the original string if it is empty or cannot be parsed.
     */
    public static Object parseValue(String value) {
        Object parseObject = value;
        // Null and empty strings are returned without parsing.
        if (TextUtils.isEmpty((CharSequence) parseObject)) {
            return parseObject;
        }
        try {
            return JSON.parse((String) parseObject);
        } catch (Exception e) {
            AlertLog.logWarn("JsonPatchUtils", "parse value,exception", e);
            return parseObject;
        }
    }

}
