/*
 * Shared helpers that reach the framework through the application's MicroApplicationContext: JSON
 * parsing that reports bad input as null, service lookup by interface, and starting an activity
 * from the app currently on top.
 */
package com.alipay.mobile.group.util;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;

public final class BaseUtil {
    public static JSONObject parseJsonObject(String jsonStr) {
        LogCatUtil.debug("BaseUtil", "getJsonObject(" + jsonStr + ")");
        // Null or empty input and malformed JSON, whose JSONException is logged, all return null,
        // so callers need only a null check.
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                return JSONObject.parseObject(jsonStr);
            } catch (JSONException e) {
                LogCatUtil.error("BaseUtil", "getJsonObject(jsonStr:" + jsonStr + ") exception", e);
            }
        }
        return null;
    }

    public static <T> T findService(Class<T> clazz) {
        // The lookup key is the interface's fully qualified name, and the result is cast to T
        // without a check.
        return (T) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(clazz.getName());
    }

    public static void startIntentActivity(Intent intent) {
        MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
        microApplicationContext.startActivity(microApplicationContext.findTopRunningApp(), intent);
    }
}
