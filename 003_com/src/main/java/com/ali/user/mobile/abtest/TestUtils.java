/*
 * Pulls the "config" and "name" strings out of a test parameter object, giving an empty string for
 * a null object; a missing field still yields null.
 */
package com.ali.user.mobile.abtest;

import com.alibaba.fastjson.JSONObject;

public class TestUtils {
    public static String configForTest(JSONObject param) {
        String config = "";
        if(param != null){
            config = param.getString("config");
        }
        return config;
    }

    public static String nameForTest(JSONObject param) {
        String name = "";
        if(param != null){
            name = param.getString("name");
        }
        return name;
    }
}
