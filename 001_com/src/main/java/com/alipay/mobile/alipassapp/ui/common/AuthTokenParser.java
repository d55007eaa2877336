/*
 * Gets the token from a cashier memo: it URL-decodes the memo as UTF-8, drops its first and last
 * characters and parses the rest as JSON. An empty memo gives null, and any failure gives an empty
 * string.
 */
package com.alipay.mobile.alipassapp.ui.common;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.utils.StringUtils;

import java.net.URLDecoder;

public final class AuthTokenParser {
    public static String parseToken(String memo) {
        if (StringUtils.isEmpty(memo)) {
            return null;
        }
        try {
            memo = URLDecoder.decode(memo, "UTF-8");
            JSONObject object = JSON.parseObject(memo.substring(1, memo.length() - 1));
            return object.getString("token");
        } catch (Exception e) {
            return "";
        }
    }    
}
