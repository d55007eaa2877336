package com.ali.user.mobile.report;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ali.user.mobile.log.AliUserLog;

/**
 * The report config the server hands back with each report answer, kept per report kind in the
 * app's preferences. The config is the least number of seconds between two reports of that kind;
 * with none kept (or 0) every report goes out.
 */
public final class ReportConfig {

    private static ReportConfig instance;
    private final SharedPreferences preferences;

    private ReportConfig(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("aliuser_report_config",
            Context.MODE_PRIVATE);
    }

    public static ReportConfig getInstance(Context context) {
        synchronized (ReportConfig.class) {
            if (instance == null) {
                instance = new ReportConfig(context);
            }
        }
        return instance;
    }

    /**
     * Whether a report of this kind may go out now; when it may, now is kept as its last report
     * time.
     */
    public boolean checkReportConfig(String name, String prefix) {
        String key = prefix + name;
        long interval = 0;
        try {
            String config = preferences.getString(key, null);
            if (!TextUtils.isEmpty(config)) {
                interval = Long.parseLong(config.trim());
            }
        } catch (NumberFormatException e) {
            AliUserLog.w("ReportConfig", e);
        }
        long now = System.currentTimeMillis() / 1000;
        long last = preferences.getLong(key + ".last", 0);
        if (interval > 0 && now - last < interval) {
            return false;
        }
        preferences.edit().putLong(key + ".last", now).commit();
        return true;
    }

    /**
     * Keeps the config the server answered with; a null or empty one leaves the kept one as it is.
     */
    public void setReportConfig(String name, String prefix, String config) {
        if (TextUtils.isEmpty(config)) {
            return;
        }
        preferences.edit().putString(prefix + name, config).commit();
    }
}
