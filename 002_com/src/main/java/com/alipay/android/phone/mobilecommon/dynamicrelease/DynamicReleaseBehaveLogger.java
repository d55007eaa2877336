/*
 * Builds behaviour events under the "dynamicrelease" business code, sends each one to the
 * behaviour logger and writes a matching trace line. writeLog fills in the seed, the user case and
 * three parameters, then stamps the current value of the static when field as an ext param. If a
 * Throwable is given, it attaches the stack and message and logs the trace line at warn instead of
 * info. writeDiffLog is writeLog with a suffixed seed, while writeExceptionLog and
 * writeCoverageLog use the fixed EXCEPTION and COVERAGE seeds. Because when is public and static,
 * whatever value was last assigned to it is stamped on every later writeLog event.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease;

import android.util.Log;

import com.alipay.android.phone.mobilecommon.dynamicrelease.strategy.StartTiming;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.quinox.utils.StringUtil;

import java.util.Iterator;
import java.util.Map;

public class DynamicReleaseBehaveLogger {
	public static final String BIZ_CODE = "dynamicrelease";
	public static final String START = "Start";
	/**
	 * Result keys are pipe-joined step paths, so a deeper failure extends a shorter path; for
	 * example START_DOWNLOAD_VERIFY_FAIL_MERGE is the Start|Download|Verify path ending in
	 * Fail_Merge.
	 */
	public static final String START_SUCCESS = "Start|Success";
	public static final String START_FAIL = "Start|Fail";
	public static final String START_FAIL_IO = "Start|Fail_IO";
	public static final String START_FAIL_REMOTE = "Start|Fail_Remote";
	public static final String START_FAIL_SERVER = "Start|Fail_Server";
	public static final String START_FAIL_DATABASE = "Start|Fail_Database";
	public static final String START_FAIL_DOWNLOAD = "Start|Fail_Download";
	public static final String START_DOWNLOAD_VERIFY_FAIL_MERGE = "Start|Download|Verify|Fail_Merge";
	public static final String START_DOWNLOAD_VERIFY_FAIL_REMOTE = "Start|Download|Verify|Fail_Remote";
	public static final String START_DOWNLOAD_VERIFY_FAIL = "Start|Download|Verify|Fail";
	public static final String START_DOWNLOAD_VERIFY_SUCCESS = "Start|Download|Verify|Success";
	public static final String START_DOWNLOAD_VERIFY_FAIL_DATABASE = "Start|Download|Verify|Fail_Database";
	public static final String START_DOWNLOAD_FAIL_VERIFY = "Start|Download|Fail_Verify";
	
	/**
	 * Seed ID that writeExceptionLog puts on every event it sends.
	 */
	public static final String EXCEPTION = "Exception";
	
	/**
	 * Seed ID that writeCoverageLog puts on every event it sends.
	 */
	public static final String COVERAGE = "Coverage";

	public static final String SUCCESS 	= "Success";
	public static final String FAIL 	= "Fail";
	
	/**
	 * Passes a null throwable, so the event carries no exception or error ext params and the trace
	 * line is logged at info.
	 */
	public static void writeLog(String seedID, String param1, String param2, int param3, String userCaseID) {
		writeLog(seedID, param1, param2, param3, userCaseID, null);
	}
	
	public static void writeLog(String seedID, String param1, String param2, int param3, String userCaseID, Throwable t) {
		Behavor behavor = new Behavor(); 
		behavor.setBehaviourPro(BIZ_CODE);  
		behavor.setSeedID(seedID); 
		behavor.setUserCaseID(userCaseID); 
		behavor.setParam1(param1); 
		behavor.setParam2(param2);
		// The int is turned into decimal text because Behavor params are strings, so 3 becomes
		// "3".
		behavor.setParam3(String.valueOf(param3));
		// Start and result events use level 2, while coverage events use level 3.
		behavor.setLoggerLevel(2);
		// when is read at call time rather than captured once, so an event shows the WHEN_UNKNOW
		// value until some code reassigns the field.
		behavor.addExtParam("when", Integer.toString(when));
		String msg = new StringBuilder().append("writeLog(").append(seedID).append(",")
				.append(param1).append(",")
				.append(param2).append(",")
				.append(param3).append(",")
				.append(userCaseID).append(")")
				.toString();
		if (t == null) {
			LoggerFactory.getTraceLogger().info("DynamicRelease", msg);
		} else {
			// t.getMessage() can be null, and in that case the error ext param is null while the
			// stack text is still set.
			behavor.addExtParam("exception", Log.getStackTraceString(t));
			behavor.addExtParam("error", t.getMessage());
			LoggerFactory.getTraceLogger().warn("DynamicRelease", msg, t);
		}
		// The behaviour event is sent on both branches, after the trace line.
		LoggerFactory.getBehavorLogger().event(null, behavor); 
	}
	
	/**
	 * Although it is declared below the methods, this static initializer runs during class
	 * initialization, before any static method can run, so writeLog never sees an unset value.
	 */
	public static int when = StartTiming.WHEN_UNKNOW.getValue();
	
	/**
	 * The caller's map becomes the event's ext params as a whole rather than entry by entry, and
	 * the same map is rendered into the trace line.
	 */
	public static void writeExceptionLog(String param1, String param2, Map extParam) {
		Behavor behavor = new Behavor(); 
		behavor.setBehaviourPro(BIZ_CODE);  
		behavor.setSeedID(EXCEPTION);
		behavor.setParam1(param1); 
		behavor.setParam2(param2);
		behavor.setExtParam(extParam);
		LoggerFactory.getBehavorLogger().event(null, behavor); 
		LoggerFactory.getTraceLogger().info("DynamicRelease", 
				new StringBuilder().append("writeExceptionLog(").append(param1).append(",")
				.append(param2).append(",")
				.append(StringUtil.map2String(extParam)).append(")").toString());
	}
	
	/**
	 * A null or empty extParams returns without sending an event or writing a trace line.
	 */
	public static void writeCoverageLog(Map extParams, boolean isCoverage, String clientVer, String bizCode) {
		if (extParams != null && !extParams.isEmpty()) {
			Behavor behavor = new Behavor(); 
			behavor.setBehaviourPro(BIZ_CODE);  
			behavor.setSeedID(COVERAGE); 
			behavor.setLoggerLevel(3);
			behavor.setParam1(clientVer); 
			behavor.setParam2(bizCode);
			behavor.setParam3(Boolean.toString(isCoverage));
			for(Iterator iter=extParams.entrySet().iterator();iter.hasNext();) {
				Map.Entry entry = (Map.Entry) iter.next();
				// Each key and value is cast to String, so a non-String entry throws
				// ClassCastException before the event is sent.
				behavor.addExtParam((String)entry.getKey(), (String)entry.getValue());
			}
			LoggerFactory.getBehavorLogger().event(null, behavor); 
			LoggerFactory.getTraceLogger().info("DynamicRelease", 
					new StringBuilder().append("writeCoverageLog(").append(StringUtil.map2String(extParams)).append("), isCoverage=")
					.append(isCoverage).append(",")
					.append("bizCode=").append(bizCode)
					.toString());
		}
	}

	/**
	 * Appends "_DIFF" to the seed, so "Start" is logged as "Start_DIFF"; everything else goes
	 * through writeLog unchanged.
	 */
	public static void writeDiffLog(String origSeedID, String param1,
			String param2, int param3, String userCaseID, Throwable exception) {
		writeLog(origSeedID + "_DIFF", param1, param2, param3, userCaseID, exception);
	}

}
