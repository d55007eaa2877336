/*
 * Reports AR-envelope events to the EdgeRiskAnalyzer obtained with the application context.
 * scanSecure asks synchronously for a risk result under the ar_scan scene, while the three post
 * methods send user actions for the gift result, opening the map and moving on the map. Each call
 * catches Throwable and only logs it, so errors never reach the caller.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.text.TextUtils;

import com.alipay.edge.face.EdgeRiskAnalyzer;
import com.alipay.edge.face.EdgeRiskResult;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Edge风控工具类
 */
public class EdgeUtils {
    private static final String TAG = "EdgeUtils";

    private static final String KEY_USERID = "userId";
    private static final String KEY_RESULT = "result";
    private static final String KEY_LATITUDE = "latitude";
    private static final String KEY_LONGITUDE = "longitude";

    /**
     * 扫码时Edge风控检查，需要同步返回结果
     */
    public static EdgeRiskResult scanSecure(String latitude, String longitude) {
        Map<String, String> map = new HashMap<String, String>();
        // Location goes into the map only when latitude is non-empty; longitude is then added
        // unchecked, and with no latitude the map is sent empty.
        if (!TextUtils.isEmpty(latitude)) {
            map.put(KEY_LATITUDE, latitude);
            map.put(KEY_LONGITUDE, longitude);
        }
        EdgeRiskResult result = null;
        try {
            result = EdgeRiskAnalyzer.getInstance(AlipayApplication.getInstance().getApplicationContext()).getRiskResult("ar_scan", map, 0);
        } catch (Throwable e) {
            LogCatLog.e(TAG, "scanSecure error:" + e.getMessage());
        }
        // Null when the analyzer call threw, so callers must handle a null result.
        return result;
    }

    /**
     * @param success 是否发放红包成功
     */
    public static void postOpenGiftResultAction(String userId, String latitude, String longitude, boolean success) {
        // Values are stored without checks; HashMap accepts null values, so missing fields are
        // passed on as null.
        Map<String, String> map = new HashMap<String, String>();
        map.put(KEY_USERID, userId);
        map.put(KEY_LATITUDE, latitude);
        map.put(KEY_LONGITUDE, longitude);
        // The flag is sent as the string success or fail.
        map.put(KEY_RESULT, success ? "success" : "fail");
        try {
            EdgeRiskAnalyzer.getInstance(AlipayApplication.getInstance().getApplicationContext()).postUserAction("ar_redpack_result", map);
        } catch (Throwable e) {
            LogCatLog.e(TAG, "postOpenGiftResultAction error:" + e.getMessage());
        }
    }

    /**
     * Sends the same latitude and longitude keys as postMoveMapAction; only the action name
     * differs.
     */
    public static void postOpenMapAction(String latitude, String longitude) {
        Map<String, String> map = new HashMap<String, String>();
        map.put(KEY_LATITUDE, latitude);
        map.put(KEY_LONGITUDE, longitude);
        try {
            EdgeRiskAnalyzer.getInstance(AlipayApplication.getInstance().getApplicationContext()).postUserAction("ar_open_map", map);
        } catch (Throwable e) {
            LogCatLog.e(TAG, "postOpenMapAction error:" + e.getMessage());
        }
    }

    public static void postMoveMapAction(String latitude, String longitude) {
        Map<String, String> map = new HashMap<String, String>();
        map.put(KEY_LATITUDE, latitude);
        map.put(KEY_LONGITUDE, longitude);
        try {
            EdgeRiskAnalyzer.getInstance(AlipayApplication.getInstance().getApplicationContext()).postUserAction("ar_move", map);
        } catch (Throwable e) {
            LogCatLog.e(TAG, "postMoveMapAction error:" + e.getMessage());
        }
    }
}
