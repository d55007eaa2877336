package com.alipay.rdssecuritysdk.util;

import org.json.JSONArray;

import java.util.List;

/**
 * String and JSON helpers of the device data collection.
 */
public class CommonUtils {

    /**
     * True for null, "" and strings of white space only.
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * The list's elements, in order, as a JSON array.
     */
    public static JSONArray list2Json(List<?> list) {
        return new JSONArray(list);
    }
}
