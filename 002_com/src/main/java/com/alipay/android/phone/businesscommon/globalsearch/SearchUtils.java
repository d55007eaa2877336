/*
 * Holds process-wide search state in static fields and offers helpers around it: random ids that
 * are created on first read and can be replaced, screen metrics that feed dp-to-pixel and
 * smallest-width math, and conversions between plain maps, the MapStringString entry list and
 * fastjson objects. No instance is needed; every caller shares the same fields, so a value set by
 * one caller is what the next one reads. initScreenMetrics must run before dipToPx or
 * getSmallestScreenDp give useful numbers.
 */
package com.alipay.android.phone.businesscommon.globalsearch;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.globalsearch.api.IndexResult;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobilesearch.biz.search.hybird.EntryStringString;
import com.alipay.mobilesearch.biz.search.hybird.MapStringString;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 搜索工具类
 */
public class SearchUtils {

    /**
     * Starts as a fixed default and is overwritten by every successful package lookup, so a failed
     * lookup returns the last good value.
     */
    private static String versionName = "9.0.0.000000";
    public static String searchText = "";

    public static int searchType = 0;

    private static String sessionId;

    private static String deviceId;

    private static String sourceTag;

    private static int screenWidth;

    private static int screenHeight;

    /**
     * Zero until initScreenMetrics runs; with density 0, dipToPx returns 0 for any input because 0
     * plus 0.5 truncates to 0.
     */
    private static float density;

    public static int dipToPx(int dpValue) {
        int pxValue = dpValue;
        try {
            // Adds 0.5 before the int cast to round: density 1.5 and 3 dp give 4.5 + 0.5 = 5 px,
            // while density 3 and 10 dp give 30.5, cut to 30.
            pxValue = (int) (dpValue * density + 0.5);
        } catch (Throwable e) {
        }
        return pxValue;
    }

    public static IndexResult getFirstResult(List<IndexResult> results) {
        return results != null && !results.isEmpty() ? results.get(0) : null;
    }

    public static MapStringString toMapStringString(Map param) {
        // An empty map yields null rather than an empty MapStringString; toHashMap turns that null
        // back into an empty map.
        return param != null && !param.isEmpty() ? transformParameter(param) : null;
    }

    /**
     * 格式转换
     */
    private static MapStringString transformParameter(Map parameter) {
        MapStringString result = new MapStringString();

        List<EntryStringString> entries = new ArrayList<EntryStringString>();

        for (Object key1 : parameter.keySet()) {
            // Each key and value is cast to String, so a map holding another type throws
            // ClassCastException; entries keep the map's key iteration order.
            String key = (String) key1;
            EntryStringString entry = new EntryStringString();
            entry.key = key;
            entry.value = (String) parameter.get(key);
            entries.add(entry);
        }

        result.entries = entries;

        return result;
    }

    /**
     * Creates a random UUID when the id is null or empty, so setSessionId with either makes the
     * next read start a new session; renewSessionId replaces it unconditionally.
     */
    public static String getSessionId() {
        if (TextUtils.isEmpty(sessionId)) {
            sessionId = UUID.randomUUID().toString();
        }
        return sessionId;
    }

    public static Map toHashMap(MapStringString param) {
        HashMap map = new HashMap();

        if (param != null && param.entries != null) {

            for (Object item : param.entries) {
                EntryStringString entry = (EntryStringString) item;
                // A later entry with the same key overwrites the earlier one; a null param or
                // entry list leaves the map empty, never null.
                map.put(entry.key, entry.value);
            }
        }

        return map;
    }

    public static void initScreenMetrics(DisplayMetrics dm) {
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        density = dm.density;
    }

    public static void setSessionId(String sessionId) {
        SearchUtils.sessionId = sessionId;
    }

    public static String regenerateDeviceId() {
        deviceId = UUID.randomUUID().toString();
        return deviceId;
    }

    public static void setSourceTag(String sourceTag) {
        SearchUtils.sourceTag = sourceTag;
    }

    public static String getDeviceId() {
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
        }
        return deviceId;
    }

    /**
     * 将 URL 中的 appId=20000003 替换为 appId=20000090
     */
    public static String replaceSearchAppId(String url) {

        if (!TextUtils.isEmpty(url) && url.contains("appId=20000003")) {
            // String.replace swaps every occurrence, not just the first, and matching is by plain
            // substring anywhere in the URL.
            url = url.replace("appId=20000003", "appId=20000090");

        }
        return url;
    }

    public static String getSourceTag() {
        return sourceTag;
    }

    public static String getVersionName() {

        // Only the package lookup and the assignment sit inside the try, while getPackageManager
        // is called before it; both catches just log, leaving the cached versionName as the
        // result.
        PackageManager packageManager = AlipayApplication.getInstance().getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    AlipayApplication.getInstance().getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogCatLog.printStackTraceAndMore(e);
        } catch (Throwable e) {
            LogCatLog.printStackTraceAndMore(e);
        }

        return versionName;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    public static int getSmallestScreenDp() {
        int smallestScreenDp = 0;
        // Uses the shorter side: 1080 by 1920 px at density 3 gives 1080 / 3 = 360; equal sides
        // take the else branch with the same result.
        if (screenHeight > screenWidth) {
            // 竖屏
            smallestScreenDp = (int) (screenWidth / density);
        } else {
            // 横屏
            smallestScreenDp = (int) (screenHeight / density);
        }
        return smallestScreenDp;
    }

    public static String getUserIdOrNologin() {

        final AuthService authService = (AuthService) AlipayApplication.getInstance()
                .getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());

        UserInfo userInfo = authService.getUserInfo();
        String userId = null;
        if (userInfo != null) {
            userId = userInfo.getUserId();
        }
        // An id that is empty or the literal text null in any letter case is treated as logged
        // out.
        if (TextUtils.isEmpty(userId) || "null".equalsIgnoreCase(userId))
            userId = "nologin";
        return userId;
    }

    public static int defaultCount = 0;
    public static String defaultText = "";
    private static String uuid;
    private static String traceId;

    public static JSONObject toJsonObject(Map<String, String> map) {
        JSONObject jo = new JSONObject();
        jo.putAll(map);
        return jo;
    }

    public static String getUuid() {
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
        }
        return uuid;
    }

    public static void setUuid(String uuid) {
        SearchUtils.uuid = uuid;
    }

    public static String renewSessionId() {
        sessionId = UUID.randomUUID().toString();
        return sessionId;
    }

    public static void setTraceId(String traceId) {
        SearchUtils.traceId = traceId;
    }

    public static String getTraceId() {
        return traceId;
    }

    /**
     * Only a string wrapped in [b64]...[/b64] is decoded. Anything else, including null, comes
     * back unchanged.
     */
    public static String decodeBase64Tag(String encode) {
        if (!TextUtils.isEmpty(encode) && encode.startsWith("[b64]") && encode.endsWith("[/b64]")) {
            // replace drops every tag occurrence, including any inside the payload; flag 0 is
            // Base64.DEFAULT, and malformed input makes decode throw IllegalArgumentException,
            // which is not caught here.
            byte[] bytes = Base64.decode(encode.replace("[b64]", "").replace("[/b64]", ""), 0);
            if (bytes != null) {
                try {
                    return new String(bytes, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    LogCatLog.printStackTraceAndMore(e);
                }
            }
        }
        return encode;
    }

    public static String getChannelType(String scene) {
        // Matches chatmsg anywhere in scene; a null scene throws NullPointerException.
        return scene.contains("chatmsg") ? "chat" : "default";
    }

}
