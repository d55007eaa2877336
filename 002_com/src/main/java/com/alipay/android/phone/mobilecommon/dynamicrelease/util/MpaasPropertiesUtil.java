/*
 * Reads string values from the app's manifest meta-data, trims them and caches each result by name
 * in a static map. getAppKey reads the "appkey" entry and getMpaasApi reads the "mpaasapi" entry.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.LogCatUtil;

import java.util.HashMap;
import java.util.Map;

public final class MpaasPropertiesUtil {
    private static Map cache = new HashMap();

    public static String getAppKey(Context context) {
        return getMetaData(context, "appkey");
    }

    private static String getMetaData(Context context, String name) {
        String result = null;
        // A cached null counts as a hit, so a missing or blank entry is not looked up again.
        // Results are cached only when metaData exists.
        if (cache.containsKey(name)) {
            return (String) cache.get(name);
        }
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
        } catch (Throwable e) {
            // A failed lookup is logged and falls through with applicationInfo still null,
            // returning null without caching. It returns early only if that logging also throws.
            try {
                LoggerFactory.getTraceLogger().error("MpaasPropertiesUtil", e.toString());
            } catch (Throwable th) {
                LogCatUtil.warn("MpaasPropertiesUtil", th.toString());
                return result;
            }
        }
        if (applicationInfo == null) {
            return result;
        }
        try {
            if (applicationInfo.metaData != null) {
                String value = applicationInfo.metaData.getString(name);
                // A blank or whitespace-only value is normalised to null before caching, so
                // callers see one empty result.
                if (value == null || "".equals(value.trim())) {
                    value = null;
                } else {
                    value = value.trim();
                }
                cache.put(name, value);
                result = value;
            }
        } catch (Throwable th) {
            LogCatUtil.warn("MpaasPropertiesUtil", th.toString());
        }
        return result;
    }

    public static String getMpaasApi(Context context) {
        return getMetaData(context, "mpaasapi");
    }
}
