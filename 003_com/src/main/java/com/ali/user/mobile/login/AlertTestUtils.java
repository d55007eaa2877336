/*
 * Decides whether a back press on the guide screen shows an A/B-test dialog, and keeps a daily
 * per-name show count in shared preferences. onBack reads the test's config JSON (msg, ok, no,
 * action) and checks shouldAlert against its count and interval limits. It then shows the dialog,
 * logs, and records the show with haveAlerted. Three keys (GuideAlert_name, GuideAlert_time,
 * GuideAlert_count) hold the state, and only the last shown name is tracked, so a different name
 * starts fresh. Any missing or unparsable piece falls back to activity.background().
 */
package com.ali.user.mobile.login;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.ali.user.mobile.abtest.TestResolver;
import com.ali.user.mobile.abtest.TestUtils;
import com.ali.user.mobile.h5.H5Wrapper;
import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.log.LogAgent;
import com.ali.user.mobile.login.ui.AliuserGuideActivity;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class
AlertTestUtils {
    /**
     * Loaded lazily on first use; mode 0 is MODE_PRIVATE.
     */
    private static SharedPreferences preferences;

    private static SharedPreferences getPreferences() {
        if (preferences == null) {
            preferences = LauncherApplicationAgent.getInstance().getApplicationContext().getSharedPreferences("secuitySharedDataStore", 0);
        }
        return preferences;
    }

    public static void haveAlerted(String name) {
        SharedPreferences sp = getPreferences();
        SharedPreferences.Editor editor = sp.edit();
        // Edits only take effect at commit, so the getLong below still reads the previous show
        // time even though the new time is put first.
        String lastAlertName = sp.getString("GuideAlert_name", null);
        long now = System.currentTimeMillis();
        editor.putLong("GuideAlert_time", now);
        if (TextUtils.equals(lastAlertName, name)) {
            long lastTime = sp.getLong("GuideAlert_time", 0);
            int alertedCount = sp.getInt("GuideAlert_count", 0);
            // same day counted in whole days since the epoch
            if (lastTime / 86400000 == now / 86400000) {
                // Days are whole UTC days of epoch millis. Example: two shows earlier today make
                // the count 3.
                editor.putInt("GuideAlert_count", alertedCount + 1);
            } else {
                editor.putInt("GuideAlert_count", 1);
            }
        } else {
            // A new name replaces the tracked one and restarts the count at 1.
            editor.putInt("GuideAlert_count", 1);
            editor.putString("GuideAlert_name", name);
        }
        editor.commit();
    }

    public static boolean shouldAlert(JSONObject contents, String name) {
        // A missing or non-numeric "count" leaves no daily cap, and a missing "interval" means 0
        // hours.
        int maincount = Integer.MAX_VALUE;
        int interval = 0;
        try {
            maincount = Integer.valueOf(contents.getString("count"));
        } catch (Exception e) {
            AliUserLog.w("AlertTestUtils", e);
        }
        try {
            interval = Integer.valueOf(contents.getString("interval"));
        } catch (Exception e) {
            AliUserLog.w("AlertTestUtils", e);
        }
        SharedPreferences sp = getPreferences();
        String lastAlertName = sp.getString("GuideAlert_name", null);
        // Limits apply only when this name was the last one shown; any other name may always be
        // shown.
        if (TextUtils.equals(lastAlertName, name)) {
            boolean shouldAlert;
            long lastTime = sp.getLong("GuideAlert_time", 0);
            int alertCount = sp.getInt("GuideAlert_count", 0);
            long currentTime = System.currentTimeMillis();
            if (lastTime / 86400000 == currentTime / 86400000) {
                shouldAlert = alertCount < maincount;
            } else {
                // On a new day the stored count is reset to 0 even before the dialog is shown.
                sp.edit().putInt("GuideAlert_count", 0).commit();
                shouldAlert = true;
            }
            // Interval is in hours. Example: interval 24 with the last show 10 hours ago gives
            // false, and this holds across a day change too. On the same day, a count of 3 with a
            // cap of 3 also gives false.
            if (!shouldAlert || currentTime - lastTime <= ((long) interval) * 3600000) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true on every path, so the back press always counts as handled here.
     */
    public static boolean onBack(final AliuserGuideActivity activity) {
        LogAgent.logOpenPage("UC-NU-170124-04", "backPressed", null, null, null);
        JSONObject test = TestResolver.getParamsForTest("HOME_PAGE_BACK_DISPLAY");
        if (test == null) {
            activity.background();
            return true;
        }
        final String config = TestUtils.configForTest(test);
        if (TextUtils.isEmpty(config)) {
            activity.background();
            return true;
        }
        JSONObject object = null;
        try {
            object = JSON.parseObject(config);
        } catch (Throwable throwable) {
            AliUserLog.w("AlertTestUtils", throwable);
        }
        if (object == null) {
            activity.background();
            return true;
        }
        String msg = object.getString("msg");
        String ok = object.getString("ok");
        String no = object.getString("no");
        final String action = object.getString("action");
        // All four fields are required; if any is empty, no dialog is shown.
        if (TextUtils.isEmpty(msg) || TextUtils.isEmpty(ok) || TextUtils.isEmpty(no) || TextUtils.isEmpty(action)) {
            activity.background();
            return true;
        }
        final String testName = TestUtils.nameForTest(test);

        if (!shouldAlert(object, testName)) {
            activity.background();
            return true;
        }

        // The test is registered before the dialog shows and removed only when the user picks
        // "no".
        LogAgent.addTest(testName);
        activity.alert("", msg, ok, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                if (TextUtils.equals("login", action)) {
                    LogAgent.logClick("UC-NU-170124-02", "alertYes", "login", testName, null);
                    activity.goLogin(null);
                } else if (TextUtils.equals("reg", action)) {
                    LogAgent.logClick("UC-NU-170124-02", "alertYes", "reg", testName, null);
                    activity.goReg();
                } else if (TextUtils.equals("sso", action)) {
                    LogAgent.logClick("UC-NU-170124-02", "alertYes", "sso", testName, null);
                    activity.ssoBeforeLogin();
                } else {
                    // Any other action that does not start with "http" has no effect in this
                    // handler.
                    if (action.startsWith("http")) {
                        LogAgent.logClick("UC-NU-170124-02", "alertYes", "h5", testName, null);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", action);
                        H5Wrapper.startPage(bundle);
                    }
                }
            }
        }, no, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                LogAgent.logClick("UC-NU-170124-03", "alertNo", null, testName, null);
                LogAgent.removeTest(testName);
                activity.background();
            }
        }, false);
        LogAgent.logOpenPage("UC-NU-170124-01", "alertShow", null, testName, null);
        // The show is recorded as soon as the dialog is shown, whatever the user later picks.
        haveAlerted(testName);
        return true;
    }
}
