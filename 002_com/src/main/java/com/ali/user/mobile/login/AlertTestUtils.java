/*
 * Shows an optional dialog when the user backs out of the guide screen, driven by the
 * HOME_PAGE_BACK_DISPLAY test config. onBack either backgrounds the activity or shows the alert,
 * whose yes button runs the configured action. shouldAlert caps showings per day and enforces a
 * gap in hours, reading the name, count and time that haveAlerted stores in one private
 * SharedPreferences file.
 */
package com.ali.user.mobile.login;

import android.content.Context;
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
import com.ali.user.mobile.register.RegContext;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class AlertTestUtils {

	private static SharedPreferences prefs;

	private static SharedPreferences getPrefs() {
		if(prefs == null)
			prefs = LauncherApplicationAgent.getInstance().getApplicationContext().getSharedPreferences("secuitySharedDataStore",
					Context.MODE_PRIVATE);
		return prefs;
	}

	//记录弹窗行为为了使namefortest按天算
	public static void haveAlerted(String name) {
		SharedPreferences prefs = getPrefs();
		SharedPreferences.Editor edit = prefs.edit();
		String lastName = prefs.getString("GuideAlert_name", null);
		long currentTime = System.currentTimeMillis();
		edit.putLong("GuideAlert_time", currentTime);
		long oneDay = 1000 * 60 * 60 * 24;
		if (TextUtils.equals(lastName, name)) {
			// This is still the previous showing's time, because the put above is only staged in
			// the editor until commit.
			long lastTime = prefs.getLong("GuideAlert_time", 0);
			int count = prefs.getInt("GuideAlert_count", 0);
			// Days are whole multiples of 86,400,000 ms since the epoch, so they break at UTC
			// midnight: the times 172,799,999 and 172,800,000 fall in different days.
			boolean sameDay = (currentTime / oneDay == lastTime / oneDay);
			if (sameDay) {// 同一天
				edit.putInt("GuideAlert_count", count + 1);
			} else {
				edit.putInt("GuideAlert_count", 1);
			}
		} else {
			edit.putInt("GuideAlert_count", 1);
			edit.putString("GuideAlert_name", name);
		}
		edit.commit();
	}

	/**
	 * Always returns true, so the back press counts as handled; every path that shows no dialog
	 * sends the activity to the background instead.
	 */
	public static boolean onBack(final AliuserGuideActivity activity) {
		LogAgent.logOpenPage("UC-NU-170124-04", "backPressed", null, null, null);
		JSONObject testJson = TestResolver.getParamsForTest("HOME_PAGE_BACK_DISPLAY");
		if (testJson == null) {
			activity.background();
			return true;
		}
		String config = TestUtils.configForTest(testJson);
		if (TextUtils.isEmpty(config)) {
			activity.background();
			return true;
		}
		JSONObject json = null;
		try {
			json = JSON.parseObject(config);
		} catch (Throwable e) {
			AliUserLog.w("AlertTestUtils", e);
		}
		if (json == null) {
			activity.background();
			return true;
		}
		String msg = json.getString("msg");
		final String okBtn = json.getString("ok");
		final String noBtn = json.getString("no");
		final String action = json.getString("action");
		// All four keys msg, ok, no and action must be non-empty, else no dialog is shown.
		if (TextUtils.isEmpty(msg) || TextUtils.isEmpty(okBtn) || TextUtils.isEmpty(noBtn) || TextUtils.isEmpty(action)) {
			activity.background();
			return true;
		}
		final String name = TestUtils.nameForTest(testJson);
		if(!shouldAlert(json, name)) {
			activity.background();
			return true;
		}
		LogAgent.addTest(name);
		activity.alert("", msg, okBtn, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Action login, reg or sso starts that flow, and any value starting with http
				// opens as an H5 page; any other value runs nothing.
				if (TextUtils.equals("login", action)) {
					LogAgent.logClick("UC-NU-170124-02", "alertYes", "login", name, null);
					activity.guideToLogin(null);
				} else if (TextUtils.equals("reg", action)) {
					LogAgent.logClick("UC-NU-170124-02", "alertYes", "reg", name, null);
					RegContext.getInstance().goReg(activity, null, null);
				} else if (TextUtils.equals("sso", action)) {
					LogAgent.logClick("UC-NU-170124-02", "alertYes", "sso", name, null);
					activity.taobaoAuthBeforeLogin();
				} else if (action.startsWith("http")) {
					LogAgent.logClick("UC-NU-170124-02", "alertYes", "h5", name, null);
					Bundle data = new Bundle();
					data.putString("url", action);
					H5Wrapper.startPage(data);
				}
			}
		}, noBtn, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				LogAgent.logClick("UC-NU-170124-03", "alertNo", null, name, null);
				// Declining drops the test name that was added to LogAgent just before the dialog
				// was shown, then backgrounds the activity.
				LogAgent.removeTest(name);
				activity.background();
			}
		}, false);
		LogAgent.logOpenPage("UC-NU-170124-01", "alertShow", null, name, null);
		haveAlerted(name);
		return true;
	}

	public static boolean shouldAlert(JSONObject json, String name) {
		// A missing or non-numeric count leaves no daily limit, and a missing or non-numeric
		// interval leaves 0 hours.
		int count = Integer.MAX_VALUE;
		try {
			count = Integer.valueOf(json.getString("count"));
		} catch (Exception e) {
			AliUserLog.w("AlertTestUtils", e);
		}
		int interval = 0;
		try {
			interval = Integer.valueOf(json.getString("interval"));
		} catch (Exception e) {
			AliUserLog.w("AlertTestUtils", e);
		}
		// GuideAlert_name GuideAlert_count GuideAlert_time
		SharedPreferences prefs = getPrefs();
		String lastName = prefs.getString("GuideAlert_name", null);
		// A name different from the last shown one is never limited, not even by the interval.
		if (!TextUtils.equals(lastName, name))
			return true; // 不同name不限制
		long lastTime = prefs.getLong("GuideAlert_time", 0);
		int lastCount = prefs.getInt("GuideAlert_count", 0);
		long currentTime = System.currentTimeMillis();
		long oneDay = 1000 * 60 * 60 * 24;
		boolean sameDay = (currentTime / oneDay == lastTime / oneDay);
		if (!sameDay) { // 不同天数次减0
			// Only the stored count is reset here; countOk below does not read lastCount on a new
			// day.
			prefs.edit().putInt("GuideAlert_count", 0).commit();
		}
		boolean countOk = sameDay ? (lastCount < count) : true;
		// Hours are converted to ms after widening to long: an interval of 2 gives 7,200,000, so
		// the dialog waits more than two hours after the last showing.
		long intervalLong = (long) interval * (long) (60 * 60 * 1000);
		boolean timeOk = (currentTime - lastTime) > intervalLong;
		return countOk && timeOk;
	}

}
