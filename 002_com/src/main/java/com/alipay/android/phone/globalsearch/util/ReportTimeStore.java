package com.alipay.android.phone.globalsearch.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.mobile.framework.LauncherApplicationAgent;

/**
 * Keeps, per report key, when the report was last sent, so reports can be limited to one per
 * period; kept in preferences so the limit holds across restarts.
 */
public class ReportTimeStore {

    private static SharedPreferences getPreferences() {
        return LauncherApplicationAgent.getInstance().getApplicationContext()
                .getSharedPreferences("globalsearch_report_time", Context.MODE_PRIVATE);
    }

    /** The time of the last report under the key, 0 when there was none. */
    public static long getLastTime(String key) {
        return getPreferences().getLong(key, 0);
    }

    public static void recordTime(String key) {
        getPreferences().edit().putLong(key, System.currentTimeMillis()).apply();
    }
}
