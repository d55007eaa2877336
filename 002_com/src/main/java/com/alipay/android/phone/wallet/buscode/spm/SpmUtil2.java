package com.alipay.android.phone.wallet.buscode.spm;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Spm utility.
 *
 */
public final class SpmUtil2 {

    private static final String TAG = "SpmUtil";

    /**
     * Spm click for key "tag" with value tag and it will attach custom params when clicked.
     */
    public static void spmClick(Context context, String spm, String tag, String parameter) {
        // Capacity covers the at most three entries added below.
        Map<String, String> paramsMap = new HashMap(3);
        // Device time at call, in epoch milliseconds as a decimal string.
        paramsMap.put("localtimestamp", System.currentTimeMillis() + "");
        paramsMap.put("tag", tag);
        // A null or empty parameter leaves out the "text" key instead of sending it blank.
        if (!TextUtils.isEmpty(parameter)) {
            paramsMap.put("text", parameter);
        }
        SpmTracker.click(context, spm, "TRAFFIC", 2, paramsMap);

        LoggerFactory.getTraceLogger().info(TAG,
            "Spm click, spmId: " + spm + ", tag: " + tag + ", text: " + parameter);
    }

    /**
     * Spm expose for key "tag" with value tag and it will attach custom params when exposed.
     */
    public static void spmExpose(Context context, String spm, String tag, String parameter) {
        // Builds the same map as spmClick; only the tracker call differs.
        Map<String, String> paramsMap = new HashMap(3);
        paramsMap.put("localtimestamp", System.currentTimeMillis() + "");
        paramsMap.put("tag", tag);
        if (!TextUtils.isEmpty(parameter)) {
            paramsMap.put("text", parameter);
        }
        SpmTracker.expose(context, spm, "TRAFFIC", 2, paramsMap);

        LoggerFactory.getTraceLogger().info(TAG,
            "Spm expose, spmId: " + spm + ", tag: " + tag + ", text: " + parameter);
    }

}
