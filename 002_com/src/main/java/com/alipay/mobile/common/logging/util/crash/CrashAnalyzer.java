package com.alipay.mobile.common.logging.util.crash;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the history of earlier crashes, kept as a JSON array under "crash_history" in the
 * logging's "logging_sp_cache" preferences, one object a crash with its "crashType" and
 * "productVersion".
 */
public class CrashAnalyzer {
    private static final String TAG = "CrashAnalyzer";

    public static List<CrashInfoDO> getHistoryCrashTypes(Context context) {
        List<CrashInfoDO> crashList = new ArrayList<CrashInfoDO>();
        try {
            String history = context.getSharedPreferences("logging_sp_cache", Context.MODE_PRIVATE)
                    .getString("crash_history", null);
            if (TextUtils.isEmpty(history)) {
                return crashList;
            }
            JSONArray array = new JSONArray(history);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                crashList.add(new CrashInfoDO(item.optInt("crashType"), item.optString("productVersion", null)));
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().warn(TAG, e);
        }
        return crashList;
    }
}
