/*
 * Reads launch parameters from a Bundle into fields and then opens one of three search activities,
 * passing those fields as Intent extras. onCreate only loads parameters. onStart and onRestart
 * both launch, and onRestart skips a launch that comes within 1000 ms of the previous one, timed
 * through the static lastStartTime. loadParams must run before startSearchActivity because the
 * launch reads only the fields. Bundle keys that loadParams does not consume are packed into a
 * JSON string and forwarded as extParams.
 */
package com.alipay.android.phone.businesscommon.globalsearch.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchActivity;
import com.alipay.android.phone.businesscommon.globalsearch.ui.IndexSearchActivity;
import com.alipay.android.phone.businesscommon.globalsearch.ui.MainSearchActivity;
import com.alipay.android.phone.businesscommon.globalsearch.ui.MoreSearchActivity;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ActivityApplication;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class GlobalSearchApp extends ActivityApplication {
	
	/**
	 * Static, so the one timestamp is shared by every instance; it holds the wall-clock millis of
	 * the last launch made by onStart or onRestart.
	 */
	private static long lastStartTime = 0;

	private String actionSrc;
	private String target;
	private String extParams;
	private boolean needHistory;
	private boolean closeSuggest;
	private String queryHint;
	private String queryWord;
	private String keyword;
	private String hotWordKey;
	private String serviceType;
	private String cityCode;

	/**
	 * Bundle keys read by loadParams; the same ten names are also the ones left out of extParams.
	 * queyWordKey and hotWordUnderscoreKey are fallbacks, read only when the primary key gives an
	 * empty value.
	 */
	private final String targetKey = "target";
	private final String appIdKey = "appId";
	private final String queryHintKey = "queryHint";
	private final String queryWordKey = "queryWord";
	private final String queyWordKey = "queyWord";
	private final String hotWordKeyName = "hotWordKey";
	private final String hotWordUnderscoreKey = "hot_word_key";
	private final String keywordKey = "keyword";
	private final String needHistoryKey = "needHistoy";
	private final String closeSuggestKey = "closeSuggest";

	public GlobalSearchApp() {
		// Boolean.FALSE unboxes to false, so this body never runs; its only effect is that the
		// class refers to ClassVerifier.
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	protected void onCreate(Bundle data) {
		// No launch here; the activity is opened from onStart.
		loadParams(data);
	}

	@Override
	protected void onDestroy(Bundle data) {

	}

	@Override
	protected void onRestart(Bundle params) {
		LogCatLog.i("GlobalSearchApp", "GlobalSearchApp onRestart !");
		// Parameters are replaced before the time check, so even a restart that is ignored
		// overwrites the fields the next launch will use.
		loadParams(params);
		// Math.abs also treats a clock that moved backwards as a small gap. Example: with
		// lastStartTime 10000 and now 10600, the gap of 600 is under 1000, so the method returns.
		// lastStartTime is left unchanged, so a second restart at 11200 passes, since its gap is
		// 1200.
		try {
			// 1秒内重复启动则忽略
			if (Math.abs(System.currentTimeMillis() - lastStartTime) < 1000) {
				LogCatLog.i("GlobalSearchApp", "onRestart laststarttime < 1000");
				return;
			}
		} catch (Throwable ex) {
			LogCatLog.printStackTraceAndMore(ex);
		}
		// The time is recorded before launching, so a restart that arrives during the launch is
		// measured from here.
		lastStartTime = System.currentTimeMillis();
		startSearchActivity();
	}

	@Override
	protected void onStart() {
		LogCatLog.i("GlobalSearchApp", "GlobalSearchApp onStart !");
		// onStart launches unconditionally, but it still records the time, so a restart within the
		// next second is ignored.
		lastStartTime = System.currentTimeMillis();
		startSearchActivity();
	}

	/**
	 * An empty or null target opens MainSearchActivity with four extras. Otherwise
	 * MoreSearchActivity is opened when the top activity is a SearchActivity, and
	 * IndexSearchActivity when it is not, including when it is null. Both of those receive the
	 * full set of extras.
	 */
	private void startSearchActivity() {

		MicroApplicationContext microContext = AlipayApplication.getInstance()
				.getMicroApplicationContext();
		Application context = microContext.getApplicationContext();

		Activity activity = (Activity) microContext.getTopActivity().get();
		
		Intent intent = new Intent();
		if (TextUtils.isEmpty(target)) {
			intent.setClass(context, MainSearchActivity.class);
			intent.putExtra("actionSrc", actionSrc);
			intent.putExtra("extParams", extParams);
			intent.putExtra("queryHint", queryHint);
			intent.putExtra("queryWord", queryWord);
		} else {
			if (activity != null && activity instanceof SearchActivity) {
				intent.setClass(context, MoreSearchActivity.class);
				intent.putExtra("actionSrc", actionSrc);
			} else {
				intent.setClass(context, IndexSearchActivity.class);
				intent.putExtra("actionSrc", actionSrc);
			}
			intent.putExtra("extParams", extParams);
			// target is forwarded under the extra name groupId.
			intent.putExtra("groupId", target);
			intent.putExtra("needFoucs", true);
			intent.putExtra("keyword", keyword);
			intent.putExtra("queryHint", queryHint);
			intent.putExtra("queryWord", queryWord);
			intent.putExtra("hot_word_key", hotWordKey);
			intent.putExtra("needHistory", needHistory);
			intent.putExtra("closeSuggest", closeSuggest);
			// serviceType goes out as content_type, and cityCode as city_code.
			intent.putExtra("content_type", serviceType);
			intent.putExtra("city_code", cityCode);
		}
		// Started through the micro-application context, with the top running app as the launching
		// app and not the Application context.
		AlipayApplication.getInstance().getMicroApplicationContext()
				.startActivity(
						microContext.findTopRunningApp(), intent);
	}

	private void loadParams(Bundle params) {
		// A null bundle resets actionSrc, target, queryHint, queryWord and extParams; every other
		// field keeps the value from the previous call.
		if (params == null) {
			actionSrc = "homeTab";
			target = null;
			queryHint = null;
			queryWord = null;
			extParams = null;
		} else {
			// A missing or empty actionSrc falls back to "homeTab", the same value used for a null
			// bundle.
			actionSrc = params.getString("actionSrc");
			if (TextUtils.isEmpty(actionSrc)) {
				actionSrc = "homeTab";
			}
			target = params.getString(targetKey);
			queryHint = params.getString(queryHintKey);
			queryWord = params.getString(queryWordKey);
			if (TextUtils.isEmpty(queryWord)) {
				queryWord = params.getString(queyWordKey);
			}

			hotWordKey = params.getString(hotWordKeyName);
			if (TextUtils.isEmpty(hotWordKey)) {
				hotWordKey = params.getString(hotWordUnderscoreKey);
			}

			keyword = params.getString(keywordKey);
			
			serviceType = params.getString("serviceType");
			cityCode = params.getString("city_code");

			// Only a case-insensitive "true" sets the flag. A missing key gives false, because
			// equalsIgnoreCase(null) returns false.
			needHistory = "true".equalsIgnoreCase(params
					.getString(needHistoryKey));

			closeSuggest = "true".equalsIgnoreCase(params
					.getString(closeSuggestKey));

			// 其余参数作为extParams透传
			Map<String, String> kv = new HashMap<String, String>();
			// actionSrc, serviceType and city_code are not in the exclusion list, so they reach
			// extParams as well. Example: a bundle {target:"a", actionSrc:"x", foo:1} gives
			// extParams {"actionSrc":"x","foo":"1"}. Keys with null values are dropped, and every
			// other value is turned into a string with String.valueOf.
			Set<String> keyset = params.keySet();
			for (String key : keyset) {
				if (TextUtils.equals(targetKey, key)
						|| TextUtils.equals(appIdKey, key)
						|| TextUtils.equals(queryHintKey, key)
						|| TextUtils.equals(queryWordKey, key)
						|| TextUtils.equals(queyWordKey, key)
						|| TextUtils.equals(hotWordKeyName, key)
						|| TextUtils.equals(hotWordUnderscoreKey, key)
						|| TextUtils.equals(keywordKey, key)
						|| TextUtils.equals(needHistoryKey, key)
						|| TextUtils.equals(closeSuggestKey, key))
					continue;
				Object o = params.get(key);
				if (o == null) {
					continue;
				}
				kv.put(key, String.valueOf(o));
			}
			// An empty result is "{}". With a null bundle extParams is set to null.
			extParams = new JSONObject(kv).toString();
		}
	}

	@Override
	protected void onStop() {

	}

	@Override
	public String getEntryClassName() {
		return null;
	}
}
