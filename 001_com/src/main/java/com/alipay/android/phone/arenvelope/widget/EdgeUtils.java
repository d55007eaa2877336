/*
 * Reports AR-related user actions with map coordinates to a risk analyzer, and asks it for a risk
 * verdict when scanning. Each method builds a string map, gets the analyzer singleton from the
 * application context, and either posts a named action or requests a result. Any Throwable from
 * that lookup or call is logged and swallowed, so callers never see the failure.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.text.TextUtils;

import com.alipay.edge.face.EdgeRiskAnalyzer;
import com.alipay.edge.face.EdgeRiskResult;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.HashMap;
import java.util.Map;

public class EdgeUtils {

    private static final String TAG = "EdgeUtils";
    private static final String KEY_USERID = "userId";
    private static final String KEY_LATITUDE = "latitude";
    private static final String KEY_LONGITUDE = "longitude";
    private static final String KEY_RESULT = "result";

    public static void postMoveMapAction(String latitude, String longitude) {
        // Values go into the map as given, so a null latitude or longitude is stored as a null
        // value.
        Map map = new HashMap<String, String>();
        map.put(KEY_LATITUDE, latitude);
        map.put(KEY_LONGITUDE, longitude);
        try {
            EdgeRiskAnalyzer instance = EdgeRiskAnalyzer.getInstance(AlipayApplication.getInstance().getApplicationContext());
            instance.postUserAction("ar_move", map);
        } catch (Throwable throwable) {
            LogCatLog.e(TAG, "postMoveMapAction error:" + throwable.getMessage());
        }
    }

    public static void postOpenMapAction(String latitude, String longitude) {
        Map map = new HashMap<String, String>();
        map.put(KEY_LATITUDE, latitude);
        map.put(KEY_LONGITUDE, longitude);
        try {
            EdgeRiskAnalyzer instance = EdgeRiskAnalyzer.getInstance(AlipayApplication.getInstance().getApplicationContext());
            instance.postUserAction("ar_open_map", map);
        } catch (Throwable throwable) {
            LogCatLog.e(TAG, "postOpenMapAction error:" + throwable.getMessage());
        }
    }

    public static EdgeRiskResult scanSecure(String latitude, String longitude) {
        Map map = new HashMap<String, String>();
        // Only latitude is checked. When it is null or empty, neither coordinate is sent and the
        // analyzer gets an empty map, even if longitude is set.
        if(!TextUtils.isEmpty(latitude)) {
            map.put(KEY_LATITUDE, latitude);
            map.put(KEY_LONGITUDE, longitude);
        }
        try {
            EdgeRiskAnalyzer instance = EdgeRiskAnalyzer.getInstance(AlipayApplication.getInstance().getApplicationContext());
            return instance.getRiskResult("ar_scan", map,0);
        } catch (Throwable throwable) {
            LogCatLog.e(TAG, "scanSecure error:" + throwable.getMessage());
        }
        // This is reached only when the analyzer lookup or call throws, so callers must handle a
        // null result.
        return null;
    }

    public static void postOpenGiftResultAction(String userId, String latitude, String longitude, boolean result) {
        Map map = new HashMap<String, String>();
        map.put(KEY_USERID, userId);
        map.put(KEY_LATITUDE, latitude);
        map.put(KEY_LONGITUDE, longitude);
        // The boolean is sent as the string "success" or "fail", not as a boolean value.
        map.put(KEY_RESULT, result ? "success" : "fail");
        try {
            EdgeRiskAnalyzer instance = EdgeRiskAnalyzer.getInstance(AlipayApplication.getInstance().getApplicationContext());
            instance.postUserAction("ar_redpack_result", map);
        } catch (Throwable throwable) {
            LogCatLog.e(TAG, "postOpenGiftResultAction error:" + throwable.getMessage());
        }
    }
}
