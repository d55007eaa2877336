/*
 * Sends behaviour logs for clicks, page opens and slides, plus performance points, through the
 * mobile logging API. Behaviour logs are gated by a switch string kept in
 * SpmMonitorWrap.mSpmMonitorSwitch and loaded lazily from GlobalConfigHelper; the static
 * performance methods skip that gate. Each behaviour call fills a Behavor.Builder with page id,
 * seed id, logger level 2, the MonitorUtil.BIZ_CODE behaviour pro, up to three params and optional
 * extra parameters. The instance method logFuncSuc sends at most one performance point per object.
 */
package com.alipay.android.phone.o2o.o2ocommon.util;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.logging.api.monitor.Performance;
import com.alipay.mobile.common.logging.api.monitor.PerformanceID;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class MonitorLogWrap {
	/**
	 * Per instance, so each MonitorLogWrap object gets its own single logFuncSuc report.
	 */
	private boolean mIsFirstResume = true;
	public static final String MONITOR_DYNAMIC_FUNC_ID = "dynamic_func_suc";
	public static final String MONITOR_DYNAMIC_ENTRY_ID = "dynamic_func_entry";

    public static void behavorClick(String pageId, String spm, Map<String, String> extParam, String... params) {
		if (!isMonitorAllowed()) {
			return;
		}
    	// pageId becomes the user case id and spm the seed id of the builder.
    	Behavor.Builder behavorBuilder = new Behavor.Builder(pageId).setSeedID(spm);
    	behavorBuilder.setLoggerLevel(2);
    	behavorBuilder.setBehaviourPro(MonitorUtil.BIZ_CODE); //behaviorPro为"LORREZO"

    	// Only the first three varargs are used; ("a","b","c","d") sets param1 to "a", param2 to
    	// "b" and param3 to "c", and "d" is dropped. With no varargs all three stay unset.
    	if (params != null && params.length != 0) {
    		if (1 <= params.length) {
    			behavorBuilder.setParam1(params[0]);
    		}
    		if (2 <= params.length) {
    			behavorBuilder.setParam2(params[1]);
    		}
    		if (3 <= params.length) {
    			behavorBuilder.setParam3(params[2]);
    		}
    	}

    	// Every map entry is copied as an extra parameter; a null map adds none.
    	if (extParam != null) {
    		Iterator<String> it = extParam.keySet().iterator();
			while(it.hasNext()) {
				String key = it.next();
				behavorBuilder.addExtParam(key, extParam.get(key));
			}
    	}

    	behavorBuilder.click();
    }

    public static void behavorClick(String pageId, String spm, String... params) {
    	behavorClick(pageId, spm, null, params);
    }

    /**
     * Uses the fixed page id MonitorUtil.UC_KB and no extra parameters.
     */
    public static void behavorClick2(String spm, String... params) {
    	behavorClick(MonitorUtil.UC_KB, spm, null, params);
    }

    /**
     * Same building steps as behavorClick, but the builder finishes with openPage instead of
     * click.
     */
    public static void behavorOpenPage(String nextPageId, String nextSpm, Map<String, String> extParam, String... params) {
		if (!isMonitorAllowed()) {
			return;
		}

    	Behavor.Builder behavorBuilder = new Behavor.Builder(nextPageId).setSeedID(nextSpm);
    	behavorBuilder.setLoggerLevel(2);
    	behavorBuilder.setBehaviourPro(MonitorUtil.BIZ_CODE); //behaviorPro为"LORREZO"

    	if (params != null && params.length != 0) {
    		if (1 <= params.length) {
    			behavorBuilder.setParam1(params[0]);
    		}
    		if (2 <= params.length) {
    			behavorBuilder.setParam2(params[1]);
    		}
    		if (3 <= params.length) {
    			behavorBuilder.setParam3(params[2]);
    		}
    	}

    	if (extParam != null) {
    		Iterator<String> it = extParam.keySet().iterator();
			while(it.hasNext()) {
				String key = it.next();
				behavorBuilder.addExtParam(key, extParam.get(key));
			}
    	}

    	behavorBuilder.openPage();
    }

    public static void behavorOpenPage(String nextPageId, String nextSpm, String... params) {
    	behavorOpenPage(nextPageId, nextSpm, null, params);
    }

    /**
     * Uses the fixed page id MonitorUtil.UC_KB for the page being opened.
     */
    public static void behavorOpenPage2(String nextSpm, String... params) {
    	behavorOpenPage(MonitorUtil.UC_KB, nextSpm, null, params);
    }

    /**
     * @param extParam 业务自定义参数
     * @param params spm里param1~param3，最多支持3个参数
     */
    public static void behavorSlide(String pageId, String spm, Map<String, String> extParam, String... params) {
		if (!isMonitorAllowed()) {
			return;
		}

    	Behavor.Builder behavorBuilder = new Behavor.Builder(pageId).setSeedID(spm);
    	behavorBuilder.setLoggerLevel(2);
    	behavorBuilder.setBehaviourPro(MonitorUtil.BIZ_CODE); //behaviorPro为"LORREZO"

    	if (params != null && params.length != 0) {
    		if (1 <= params.length) {
    			behavorBuilder.setParam1(params[0]);
    		}
    		if (2 <= params.length) {
    			behavorBuilder.setParam2(params[1]);
    		}
    		if (3 <= params.length) {
    			behavorBuilder.setParam3(params[2]);
    		}
    	}

    	if (extParam != null) {
    		Iterator<String> it = extParam.keySet().iterator();
			while(it.hasNext()) {
				String key = it.next();
				behavorBuilder.addExtParam(key, extParam.get(key));
			}
    	}

    	behavorBuilder.slide();
    }

    public static void behavorSlide(String pageId, String spm, String... params) {
    	behavorSlide(pageId, spm, null, params);
    }

    /**
     * "-1" marks a switch that has not been loaded yet, so only then is the config read. If the
     * config also returns "-1", the read repeats on the next call.
     */
    private static boolean isMonitorAllowed() {
    	if ("-1".equals(SpmMonitorWrap.mSpmMonitorSwitch)) {
    		SpmMonitorWrap.mSpmMonitorSwitch = GlobalConfigHelper.getConfigValue("SWITCH_SPM_MONITOR");
    	}
    	
    	if (CommonUtils.isDebug) {
			LogCatLog.d("O2OBehaviour_Old", "MonitorLogWrap switchValue:" + SpmMonitorWrap.mSpmMonitorSwitch);
		}
    	// Only "1" and "3" allow logging; any other value, null included, blocks every behaviour
    	// method and logFuncSuc.
    	if ("1".equals(SpmMonitorWrap.mSpmMonitorSwitch) || "3".equals(SpmMonitorWrap.mSpmMonitorSwitch)) {
    		return true;
    	}
    	return false;
    }

	/**
	 * Needs a non-empty page and success value; auxiliary may be empty or null and is still sent
	 * as param3.
	 */
	public static void performance(String page, String success, String auxiliary) {
		if (TextUtils.isEmpty(page) || TextUtils.isEmpty(success) ) {
			return;
		}
		
        new Performance.Builder().setSubType("O2O_Lorrezo").setParam1(page).setParam2(success).setParam3(auxiliary).performance(PerformanceID.MONITORPOINT_PERFORMANCE);
    }
    
    
	/**
	 * Builds the same point as performance, but through a Performance object so that one extra
	 * parameter can be attached.
	 */
	public static void performanceExt(String page, String success, String auxiliary, String extKey, String extValue) {
		if (TextUtils.isEmpty(page) || TextUtils.isEmpty(success) ) {
			return;
		}
		Performance performance = new Performance();
		performance.setSubType("O2O_Lorrezo");
		performance.setParam1(page);
		performance.setParam2(success);
		performance.setParam3(auxiliary);
        
		// The extra pair is added only when both key and value are non-empty; otherwise the point
		// is sent without it.
		if (!TextUtils.isEmpty(extKey) && !TextUtils.isEmpty(extValue)) {
			performance.addExtParam(extKey, extValue);
		}
		LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, performance);
    }
	
	/**
	 * Writes a built behaviour's ids, params and extra parameters to logcat in debug builds only.
	 */
	private static void printBehaviour(Behavor.Builder behavorBuilder, String tag) {
		if (CommonUtils.isDebug) {
			Behavor behavor = behavorBuilder.build();
			StringBuilder logBuilder = new StringBuilder(tag);
			logBuilder.append(":");
			logBuilder.append("[userCaseId] ").append(behavor.getUserCaseID()).append(", ");
			logBuilder.append("[seedId] ").append(behavor.getSeedID()).append(", ");
			logBuilder.append("[param1] ").append(behavor.getParam1()).append(", ");
			logBuilder.append("[param2] ").append(behavor.getParam2()).append(", ");
			logBuilder.append("[param3] ").append(behavor.getParam3()).append(", ");
			Map<String, String> extParam = behavor.getExtParams();
	    	Iterator<Entry<String, String>> it = extParam.entrySet().iterator();
			while(it.hasNext()) {
				Entry<String, String> entry = it.next();
				String key = entry.getKey();
				String value = entry.getValue();
				logBuilder.append("[").append(key).append("] ");
				logBuilder.append(value).append(", ");
			}
			LogCatLog.d("O2OBehaviour", logBuilder.toString());
		}
	}
	
	/**
	 * 功能函数记录监控，仅首次调用时上报
	 */
	public void logFuncSuc (String extkey, String bundleVersion, String extValue) {
		// The switch check comes before the first-call flag, so calls made while logging is off do
		// not use up the single report.
		if (!isMonitorAllowed()) {
			return;
		}
		// Any allowed call clears the flag, even one that then returns on an empty extkey or
		// bundleVersion, so that call uses up the report.
		if (mIsFirstResume == true) {
			mIsFirstResume = false;
		} else {
			return;
		}
		if (TextUtils.isEmpty(extkey) || TextUtils.isEmpty(bundleVersion) ) {
			return;
		}
		// extkey becomes param1, MONITOR_DYNAMIC_FUNC_ID param2 and extValue param3, with
		// bundleVersion attached as the "bundleVersion" extra parameter.
		performanceExt(extkey, MONITOR_DYNAMIC_FUNC_ID, extValue, "bundleVersion", bundleVersion);
	}
}
