/*
 * Keeps process-wide search state in static fields and offers small helpers around it. The uuid
 * and session id are created lazily from random UUIDs, while the trace id exists only once it is
 * set. Screen size and density stay zero until initScreenMetrics stores them, and the pixel and dp
 * helpers read those stored values. The remaining helpers read the app version and the logged-in
 * user from the framework, convert maps to JSON, pick a channel from a scene, and rewrite marked
 * or matching strings.
 */
package com.alipay.android.phone.businesscommon.globalsearch;

import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.globalsearch.api.IndexResult;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class SearchUtils {

    private static String uuid;
    private static String sessionUuid;
    private static String traceId;
    /**
     * Fallback returned by getAppVersion until a lookup succeeds; after that it holds the last
     * version name read.
     */
    private static String appVersion = "9.0.0.000000";
    public static int defaultCount = 0;
    public static String defaultText = "";
    private static int screenWidth = 0;
    private static int screenHeight = 0;
    private static float density = 0;

    public static JSONObject toJsonObject(Map<String, String> map) {
        JSONObject jo = new JSONObject();
        jo.putAll(map);
        return jo;
    }

    /**
     * Returns null both for a null list and for an empty one, so callers cannot tell the two
     * apart.
     */
    public static IndexResult firstResult(List<IndexResult> list) {
        if (list != null && !list.isEmpty()) {
            return list.get(0);
        }
        return null;
    }

    /**
     * Creates the id on the first call and returns the same one afterwards; setting it to null or
     * empty through setUuid makes the next call generate a fresh one.
     */
    public static String getUuid() {
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
        }
        return uuid;
    }

    public static void setUuid(String uuid) {
        SearchUtils.uuid = uuid;
    }

    /**
     * Unlike getSessionId, always replaces the session id, even when one already exists.
     */
    public static String renewSessionId() {
        sessionUuid = UUID.randomUUID().toString();
        return sessionUuid;
    }
    
    public static void setTraceId(String traceId) {
        SearchUtils.traceId = traceId;
    }

    public static String getSessionId() {
        if (TextUtils.isEmpty(sessionUuid)) {
            sessionUuid = UUID.randomUUID().toString();
        }
        return sessionUuid;
    }
    
    public static String getTraceId() {
        return traceId;
    }
    
    public static String getAppVersion() {
        PackageManager pm = AlipayApplication.getInstance().getPackageManager();
        try {
            appVersion = pm.getPackageInfo(AlipayApplication.getInstance().getPackageName(), 0).versionName;
        }catch(NameNotFoundException e) {
            LogCatLog.printStackTraceAndMore(e);
        }catch (Throwable e) {
            LogCatLog.printStackTraceAndMore(e);
        }
        return appVersion;
    }

    public static int dpToPx(int dp) {
        try{
            // Rounds to the nearest pixel: density 1.5 with 3 dp gives 4.5 + 0.5 = 5.0, so 5;
            // while density is still 0 before initScreenMetrics, the result is 0.
            return (int)(density * dp + 0.5);
        }catch (Throwable e) {
            return dp;
        }
    }
    
    public static String decodeBase64Tag(String encode) {
        // Only text wrapped as [b64]...[/b64] is decoded: both markers are removed wherever they
        // occur, the rest is read as Base64, and the bytes become UTF-8 text. Any other input, and
        // a failed charset conversion, comes back unchanged.
        if(!TextUtils.isEmpty(encode) && encode.startsWith("[b64]") && encode.endsWith("[/b64]")){
            String decoded;
            byte[] bytes = Base64.decode(encode.replace("[b64]", "").replace("[/b64]", ""), 0);
            if(bytes != null){
                try {
                    decoded = new String(bytes , "utf-8");
                    LogCatLog.d("searchRecommend", "encode = "+encode+"decode = "+decoded);
                    return decoded;
                } catch (UnsupportedEncodingException e) {
                    LogCatLog.printStackTraceAndMore(e);
                }
            }
            decoded = encode;
            LogCatLog.d("searchRecommend", "encode = "+encode+"decode error !");
            return decoded;
        }
        return encode;
    }
    
    public static String getChannelType(String scene) {
        // Any scene containing chatmsg anywhere in the string maps to chat; all others map to
        // default.
        return scene.contains("chatmsg") ? "chat" : "default";
    }
    
    public static void initScreenMetrics(DisplayMetrics sMetrics) {
        screenWidth = sMetrics.widthPixels;
        screenHeight = sMetrics.heightPixels;
        density = sMetrics.density;
    }
    
    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }
    
    public static int getSmallestWidthDp() {
        // Uses the shorter side: 1080 x 1920 pixels at density 3 gives 1080 / 3 = 360.
        if(screenHeight > screenWidth) {
            return (int) (screenWidth / density);
        }else {
            return (int) (screenHeight / density);
        }
        
    }
    
    public static String getUserId() {
        String userId;
        AuthService authService = (AuthService) AlipayApplication.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(AuthService.class.getName());
        UserInfo userInfo;
        userInfo = authService.getUserInfo();
        if (userInfo == null) {
            userId = null;
        } else {
            userId = userInfo.getUserId();
        }
        // A missing user, an empty id and the literal text null in any letter case all report
        // nologin.
        if (TextUtils.isEmpty(userId) || "null".equalsIgnoreCase(userId)) {
            return "nologin";
        }
        return userId;
    }
    
    public static final String replaceAppId(String schemaUrl) {
        String result;
        // Replaces every occurrence of the first appId with the second; any other url passes
        // through unchanged.
        if(!TextUtils.isEmpty(schemaUrl) && schemaUrl.contains("appId=20000003")) {
            result = schemaUrl.replace("appId=20000003", "appId=20000090");
            return result;
        }
        return schemaUrl;
    }
}
