/*
 * Tracks two separate foreground/background states, one for the monitor and one for the framework,
 * and turns monitor changes into behaviour auto-events. onMonitorForeground and
 * onMonitorBackground act only on a real change. Each measures the time spent in the previous
 * state from paired uptime and elapsed-realtime stamps, reports a "resume" or "leavehint" event
 * enriched by addCommonParams, notifies ClientAutoEventDispatcher, MonitorBackgroundHandler and
 * AppHealthHandler, and mirrors the new state into TianyanLoggingDelegator. The framework methods
 * only keep stamps and the delegator flag. onProcessLaunch reports a separate "launch" event, and
 * createInstance must run before getInstance.
 */
package com.alipay.android.phone.mobilesdk.monitor.handlers;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alipay.android.phone.mobilesdk.apm.util.APMTimer;
import com.alipay.android.phone.mobilesdk.monitor.health.worker.BackgroundProcessAliveWorker;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.ProcessInfo;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.monitor.api.ClientMonitorAgent;
import com.alipay.mobile.monitor.api.MonitorFactory;
import com.alipay.mobile.monitor.tools.HandlerThreadFactory;
import com.alipay.mobile.monitor.util.MonitorUtils;
import com.alipay.tianyan.mobilesdk.ClientAutoEventDispatcher;
import com.alipay.tianyan.mobilesdk.TianyanLoggingDelegator;
import com.alipay.tianyan.mobilesdk.TianyanLoggingStatus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Set;

/**
 * 
 * 应用前后台切换时上报自动事件的处理类
 */
public class ClientAutoEventHandler {

	/** application context */
	private Context context;

	/** flag denotes monitor is @ background */
	private boolean monitorBackground = true;
	/** monitor background uptimeMillis */
	private long monitorBackgroundUptime = SystemClock.uptimeMillis();
	/** monitor background elapsedRealtime */
	private long monitorBackgroundElapsed = SystemClock.elapsedRealtime();
	/** monitor foreground uptimeMillis */
	private long monitorForegroundUptime = 0;
	/** monitor foreground elapsedRealtime */
	private long monitorForegroundElapsed = 0;
	/** monitor first startup */
	private boolean firstResume = true;

	/** flag denotes framework is @ background */
	private boolean frameworkBackground = true;
	/** framework background uptimeMillis */
	private long frameworkBackgroundUptime = SystemClock.uptimeMillis();
	/** framework background elapsedRealtime */
	private long frameworkBackgroundElapsed = SystemClock.elapsedRealtime();
	/** framework foreground uptimeMillis */
	private long frameworkForegroundUptime = 0;
	/** framework foreground elapsedRealtime */
	private long frameworkForegroundElapsed = 0;

	/** date format for printing client time */
	private SimpleDateFormat dateFormat;

	private static ClientAutoEventHandler instance;

	/**
	 * Both states start in background, with background stamps taken at field initialisation and
	 * foreground stamps at zero. This sets up the first foreground call to measure from object
	 * creation.
	 */
	private ClientAutoEventHandler(Context context) {
		this.context = context;
		this.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
		//to ensure the default value @ tianyan is same as monitor
		TianyanLoggingDelegator.setMonitorBackground(monitorBackground);
		// Strict and relaxed background are both seeded from the monitor flag, so all four
		// delegator flags start out true.
		TianyanLoggingDelegator.setFrameworkBackground(frameworkBackground);
		TianyanLoggingDelegator.setStrictBackground(monitorBackground);
		TianyanLoggingDelegator.setRelaxedBackground(monitorBackground);
	}

	/**
	 * add common params for both background & foreground
	 * 
	 * @param behavor
	 */
	private void addCommonParams(Behavor behavor) {
		// Shared by the leavehint, resume and launch events. It adds device properties, reboot
		// time, uid and pid, startup bundle entries, startup reason and, outside the tools
		// process, previous-launch data as ext params.
		behavor.setLoggerLevel(1);
		//add rom version
		String romVersion = LoggerFactory.getDeviceProperty().getRomVersion();
		String manufacturer = LoggerFactory.getDeviceProperty()
				.getManufacturer();
		String brand = LoggerFactory.getDeviceProperty().getBrandName();
		String displayId = LoggerFactory.getDeviceProperty().getDisplayID();
		String fingerPrint = LoggerFactory.getDeviceProperty()
				.getFingerPrint();
		behavor.addExtParam("romVersion", romVersion);
		behavor.addExtParam("manufacturer", manufacturer);
		behavor.addExtParam("phoneBrand", brand);
		behavor.addExtParam("displayId", displayId);
		behavor.addExtParam("phoneFinger", fingerPrint);
		//reboot at
		long rebootProcessTime = MonitorFactory.getTimestampInfo()
				.getDeviceCurrentRebootExactTime();
		// The reboot time is formatted with this instance's yyyy-MM-dd HH:mm:ss:SSS pattern in the
		// default time zone.
		behavor.addExtParam("reboot", dateFormat.format(new Date(
				rebootProcessTime)));
		//add user id & process id
		ProcessInfo process = LoggerFactory.getProcessInfo();
		behavor.addExtParam("uid", String.valueOf(process.getUserId()));
		behavor.addExtParam("pid", String.valueOf(process.getProcessId()));
		//add process startup bundle
		try {
			// A failure while getting the bundle is logged and skips only the bundle entries; the
			// startup reason and launch params below are still added.
			Bundle bundle = LoggerFactory.getProcessInfo().getStartupBundle();
			if (bundle != null) {
				Set<String> keys = bundle.keySet();
				for (String key : keys) {
					// Each entry becomes an "sb_"-prefixed param through String.valueOf, so a null
					// value is stored as the text "null". A failure on one key skips only that
					// key.
					try {
						Object value = bundle.get(key);
						behavor.addExtParam("sb_" + key, String.valueOf(value));
					} catch (Throwable e) {
					}
				}
			}
		} catch (Throwable t) {
			LoggerFactory.getTraceLogger().error("ClientAutoEventHandler", t);
		}
		//add process startup reason
		Map<String, String> reasonMap = LoggerFactory.getProcessInfo()
				.getStartupReason();
		// A missing key gives a null param value; the whole block is skipped when no reason map
		// exists.
		if (reasonMap != null) {
			behavor.addExtParam("sr_component", reasonMap.get("ComponentName"));
			behavor.addExtParam("sr_action", reasonMap.get("ActionName"));
			behavor.addExtParam("sr_record", reasonMap.get("RecordType"));
			behavor.addExtParam("sr_appId", reasonMap.get("TARGETAPPID"));
			behavor.addExtParam("sr_toString", reasonMap.get("toString"));
		}
		//add previous launch and launch delta
		if (!LoggerFactory.getProcessInfo().isToolsProcess()) {
			// launch_delta is current minus previous launch time. For example, launches at
			// 1,000,000 and 400,000 ms give a 600,000 ms span for formatTimespanToHHmmssSSS.
			long currentLaunchTime = MonitorFactory.getTimestampInfo()
					.getProcessCurrentLaunchNaturalTime();
			long previousLaunchTime = MonitorFactory.getTimestampInfo()
					.getProcessPreviousLaunchTime();
			String previousProcess = dateFormat.format(new Date(
					previousLaunchTime));
			String previousDelta = MonitorUtils
					.formatTimespanToHHmmssSSS(currentLaunchTime
							- previousLaunchTime);
			behavor.addExtParam("launch_previous", previousProcess);
			behavor.addExtParam("launch_delta", previousDelta);	
		}
	}

	/**
	 * The null check runs inside the class lock, so concurrent first calls build only one instance
	 * and the first context wins.
	 */
	public static ClientAutoEventHandler createInstance(Context cx) {
		synchronized (ClientAutoEventHandler.class) {
			if (instance == null) {
				instance = new ClientAutoEventHandler(cx);
			}
		}
		return instance;
	}

	/**
	 * Throws IllegalStateException until createInstance has run; the lifecycle callbacks call this
	 * on every run.
	 */
	public static ClientAutoEventHandler getInstance() {
		if (instance == null) {
			throw new IllegalStateException("need createInstance befor use");
		}
		return instance;
	}

	/**
	 * frameowrk ui background
	 */
	public void onFrameworkBackground() {
		// Acts only on a change from foreground to background. Unlike the monitor path, it reports
		// no event and only swaps stamps and updates the delegator flag.
		if (!frameworkBackground) {
			frameworkBackground = true;
			// In each pair, the stamp of the current state is non-zero and the other is zero. A
			// zero foreground stamp means none was recorded, so the error is logged and the
			// background stamp is left as it was.
			if (frameworkForegroundUptime > 0) {
				frameworkBackgroundUptime = SystemClock.uptimeMillis();
				frameworkForegroundUptime = 0;
			} else {
				LoggerFactory.getTraceLogger().error("ClientAutoEventHandler",
						"reportFrameworkBackground: uptime error");
			}
			if (frameworkForegroundElapsed > 0) {
				frameworkBackgroundElapsed = SystemClock.elapsedRealtime();
				frameworkForegroundElapsed = 0;
			} else {
				LoggerFactory.getTraceLogger().error("ClientAutoEventHandler",
						"reportFrameworkBackground: elasped error");
			}
			//downgrade to background
			TianyanLoggingDelegator.setFrameworkBackground(true);
		}
	}

	/**
	 * framework ui foreground
	 */
	public void onFrameworkForeground() {
		// Mirror of onFrameworkBackground. Here the delegator flag is cleared before the stamps
		// are swapped.
		if (frameworkBackground) {
			frameworkBackground = false;
			TianyanLoggingDelegator.setFrameworkBackground(false);
			if (frameworkBackgroundUptime > 0) {
				frameworkForegroundUptime = SystemClock.uptimeMillis();
				frameworkBackgroundUptime = 0;
			} else {
				LoggerFactory.getTraceLogger().error("ClientAutoEventHandler",
						"reportFrameworkForeground: uptime error");
			}
			if (frameworkBackgroundElapsed > 0) {
				frameworkForegroundElapsed = SystemClock.elapsedRealtime();
				frameworkBackgroundElapsed = 0;
			} else {
				LoggerFactory.getTraceLogger().error("ClientAutoEventHandler",
						"reportFrameworkForeground: elasped error");
			}
		}
	}

	/**
	 * monitor ui background
	 * 
	 * @param trigger
	 */
	public void onMonitorBackground(String trigger) {
		// Ignored while already in background, so repeated calls report only one leavehint per
		// foreground period.
		if (!monitorBackground) {
			monitorBackground = true;
			String stayTimeString = "";
			// -1 and an empty string are what the event carries when the matching foreground stamp
			// is missing.
			long stayTime = -1;
			String elaspedString = "";
			long elasped = -1;
			// stayTime uses uptimeMillis, which excludes deep sleep, while elapsed uses
			// elapsedRealtime, which includes it. For example, foreground at uptime 50,000 and
			// background at 170,000 gives stayTime 120,000.
			if (monitorForegroundUptime > 0) {
				monitorBackgroundUptime = SystemClock.uptimeMillis();
				stayTime = monitorBackgroundUptime - monitorForegroundUptime;
				stayTimeString = MonitorUtils
						.formatTimespanToHHmmssSSS(stayTime);
				monitorForegroundUptime = 0;
			} else {
				LoggerFactory.getTraceLogger().error("ClientAutoEventHandler",
						"reportMonitorBackground: uptime error");
			}
			if (monitorForegroundElapsed > 0) {
				monitorBackgroundElapsed = SystemClock.elapsedRealtime();
				elasped = monitorBackgroundElapsed - monitorForegroundElapsed;
				elaspedString = MonitorUtils
						.formatTimespanToHHmmssSSS(elasped);
				monitorForegroundElapsed = 0;
			} else {
				LoggerFactory.getTraceLogger().error("ClientAutoEventHandler",
						"reportMonitorBackground: elasped error");
			}
			//assemble params
			Behavor leaveHintBehavor = new Behavor();
			String processAlias = LoggerFactory.getProcessInfo()
					.getProcessAlias();
			leaveHintBehavor.setParam2(processAlias);
			leaveHintBehavor.setParam3("leavehint");
			leaveHintBehavor.addExtParam("stayTime", String.valueOf(stayTime));
			leaveHintBehavor.addExtParam("elapsed", String.valueOf(elasped));
			leaveHintBehavor.addExtParam("stayTimeS", stayTimeString);
			leaveHintBehavor.addExtParam("elapsedS", elaspedString);
			leaveHintBehavor.addExtParam("trigger", trigger);
			// alive status
			if (LoggerFactory.getProcessInfo().isMainProcess()) {
				String[] aliveStatusArray = MonitorFactory.getMonitorContext()
						.collectAliveStatus();
				if (aliveStatusArray != null && aliveStatusArray.length == 3) {
					leaveHintBehavor.addExtParam("autoStart",
							aliveStatusArray[0]);
					leaveHintBehavor.addExtParam("keepAlive",
							aliveStatusArray[1]);
					leaveHintBehavor.addExtParam("recentLocked",
							aliveStatusArray[2]);
				}
			}
			// report how the client was resumed
			if (ClientMonitorAgent.isResumeByStartup) {
				Map<?, ?> perfData = ClientMonitorAgent.getStartupPerfData();
				if (perfData == null) {
					leaveHintBehavor.addExtParam("resumeBy", "1");
				} else {
					// reset flag
					ClientMonitorAgent.isResumeByStartup = false;
					Object coldFlag = perfData.get("coldStart");
					if (Boolean.TRUE.equals(coldFlag)) {
						leaveHintBehavor.addExtParam("resumeBy", "2");
					} else {
						leaveHintBehavor.addExtParam("resumeBy", "3");
					}
					// String.valueOf turns an absent perf key into the text "null".
					leaveHintBehavor.addExtParam("pf_launchTime", String.valueOf(perfData.get("launchTime")));
					leaveHintBehavor.addExtParam("pf_preLaunch", String.valueOf(perfData.get("timePreLaunch")));
				}
			} else {
				leaveHintBehavor.addExtParam("resumeBy", "4");
			}
			// Common params are added after the event-specific ones, just before the event is
			// reported.
			addCommonParams(leaveHintBehavor);
			//report autoevent
			LoggerFactory.getBehavorLogger().autoEvent(leaveHintBehavor);
			StringBuilder builder = new StringBuilder();
			builder.append("reportMonitorBackground: ");
			String bizType = "leavehint";
			builder.append("auto_event @ " + bizType);
			builder.append(", process: " + processAlias);
			Map<String, String> extInfo = leaveHintBehavor.getExtParams();
			// The trace line repeats the same ext params that were just sent with the auto-event.
			MonitorUtils.fillBufferWithParams(builder, extInfo, null);
			LoggerFactory.getTraceLogger().info("ClientAutoEventHandler",
					builder.toString());
			// notify ClientAutoEventDispatcher
			ClientAutoEventDispatcher.onMonitorBackground(context, trigger,
					stayTime);
			// notify background monitor handler
			MonitorBackgroundHandler handler = MonitorBackgroundHandler
					.getInstance();
			LoggerFactory.getTraceLogger().info("MonitorBackgroundHandler",
					"onMonitorBackground, register background jobs");
			// cancel all background jobs
			handler.cancelAllJobs();
			// enable monitor background handler
			if ("true".equals(TianyanLoggingStatus.getConfigValueByKey(
					"monitor_MonitorBgDisable", ""))) {
				LoggerFactory.getTraceLogger().info("MonitorBackgroundHandler",
						"onMonitorBackground, return by config");
			} else {
				// The defaults are 0, ONE_MINUTE_MILLIS and FIVE_MINUTES_MILLIS. Each config value
				// replaces its level only if it is non-empty and parses as a long; otherwise the
				// default stays and the parse error is logged.
				long delayLevel0 = 0L;
				long delayLevel1 = MonitorBackgroundHandler.ONE_MINUTE_MILLIS;
				long delayLevel2 = MonitorBackgroundHandler.FIVE_MINUTES_MILLIS;
				String delay0 = TianyanLoggingStatus.getConfigValueByKey(
						"monitor_MonitorBgDelayTime_0", "");
				String delay1 = TianyanLoggingStatus.getConfigValueByKey(
						"monitor_MonitorBgDelayTime_1", "");
				String delay2 = TianyanLoggingStatus.getConfigValueByKey(
						"monitor_MonitorBgDelayTime_2", "");
				if (!TextUtils.isEmpty(delay0)) {
					try {
						// For example, monitor_MonitorBgDelayTime_0 = "30000" runs level 0 after
						// 30,000 ms, while levels 1 and 2 keep their defaults.
						delayLevel0 = Long.parseLong(delay0);
					} catch (Throwable t) {
						LoggerFactory.getTraceLogger().error(
								"MonitorBackgroundHandler", t);
					}
				}
				if (!TextUtils.isEmpty(delay1)) {
					try {
						delayLevel1 = Long.parseLong(delay1);
					} catch (Throwable t) {
						LoggerFactory.getTraceLogger().error(
								"MonitorBackgroundHandler", t);
					}
				}
				if (!TextUtils.isEmpty(delay2)) {
					try {
						delayLevel2 = Long.parseLong(delay2);
					} catch (Throwable t) {
						LoggerFactory.getTraceLogger().error(
								"MonitorBackgroundHandler", t);
					}
				}
				// Fresh jobs are built for each background entry and stored on the shared handler
				// before being scheduled.
				handler.jobLevel0 = new MonitorBackgroundJob(handler.context, 0);
				handler.jobLevel1 = new MonitorBackgroundJob(handler.context, 1);
				handler.jobLevel2 = new MonitorBackgroundJob(handler.context, 2);
				APMTimer.getInstance().scheduleDelayed(handler.jobLevel0, delayLevel0);
				APMTimer.getInstance().scheduleDelayed(handler.jobLevel1, delayLevel1);
				APMTimer.getInstance().scheduleDelayed(handler.jobLevel2, delayLevel2);
			}
			// notify health handler
			AppHealthHandler healthHandler = AppHealthHandler.getInstance();
			// The tick count is set to 2 on background and 1 on foreground, so a flush task is
			// posted only on the first entry into each state. The flush runs on the timer thread,
			// not the caller's thread.
			if (healthHandler.tickCount != 2) {
				// update tick count to 2
				healthHandler.tickCount = 2;
				AppHealthFlushTask flushTask = new AppHealthFlushTask(
						healthHandler, trigger);
				HandlerThreadFactory.getTimerThreadHandler().post(flushTask);
			}
			// upgrade to background
			TianyanLoggingDelegator.setMonitorBackground(true);
		}
	}

	/**
	 * monitor ui foreground
	 * 
	 * <pre>
	 * reports "startup" on the first call, then "resume" on every call
	 * </pre>
	 * 
	 * @param trigger
	 */
	public void onMonitorForeground(String trigger) {
		// Ignored while already in foreground. On the first change since creation, it reports a
		// one-time "startup" event before the "resume" event.
		if (monitorBackground) {
			monitorBackground = false;
			//check first startup, report "startup" behaviour
			if (firstResume) {
				MonitorFactory.getTimestampInfo().getClientCurrentStartupTime();
				//assemble params
				Behavor startupBehavor = new Behavor();
				String processAlias = LoggerFactory.getProcessInfo()
						.getProcessAlias();
				startupBehavor.setParam2(processAlias);
				startupBehavor.setParam3("startup");
				//add previous startup and startup delta
				long currentStartupTime = MonitorFactory.getTimestampInfo()
						.getClientCurrentStartupTime();
				long previousStartupTime = MonitorFactory.getTimestampInfo()
						.getClientPreviousStartupTime();
				String previousProcess = dateFormat.format(new Date(
						previousStartupTime));
				// startup_delta is current minus previous client startup time.
				String previousDelta = MonitorUtils
						.formatTimespanToHHmmssSSS(currentStartupTime
								- previousStartupTime);
				startupBehavor.addExtParam("startup_previous", previousProcess);
				startupBehavor.addExtParam("startup_delta", previousDelta);
				// fromLaunch is current startup minus this process's launch time. For example,
				// launch at 10,000 and startup at 12,500 give 2,500 ms.
				String fromLaunch = MonitorUtils.formatTimespanToHHmmssSSS(currentStartupTime
						- MonitorFactory.getTimestampInfo().getProcessCurrentLaunchNaturalTime());
				startupBehavor.addExtParam("fromLaunch", fromLaunch);
				addCommonParams(startupBehavor);
				//report autoevent
				LoggerFactory.getBehavorLogger().autoEvent(startupBehavor);
				StringBuilder startupBuilder = new StringBuilder();
				startupBuilder.append("reportClientStartup: ");
				String startupBizType = "startup";
				startupBuilder.append("auto_event @ " + startupBizType);
				startupBuilder.append(", process: " + processAlias);
				Map<String, String> startupInfo = startupBehavor.getExtParams();
				MonitorUtils.fillBufferWithParams(startupBuilder, startupInfo,
						null);
				LoggerFactory.getTraceLogger().info("ClientAutoEventHandler",
						startupBuilder.toString());
			}
			//upgrade to foreground
			TianyanLoggingDelegator.setMonitorBackground(false);
			// All three delegator background flags are cleared before the background jobs are
			// cancelled.
			TianyanLoggingDelegator.setStrictBackground(false);
			TianyanLoggingDelegator.setRelaxedBackground(false);
			// notify background monitor handler
			MonitorBackgroundHandler handler = MonitorBackgroundHandler
					.getInstance();
			LoggerFactory.getTraceLogger().info("MonitorBackgroundHandler",
					"onMonitorForeground, unregister background jobs");
			// cancel all background jobs
			handler.cancelAllJobs();
			//clear background flag for strict and relaxed background 
			TianyanLoggingDelegator.setStrictBackground(false);
			TianyanLoggingDelegator.setRelaxedBackground(false);
			// notify health handler, update tick count & flush pref
			AppHealthHandler healthHandler = AppHealthHandler.getInstance();
			// Mirror of the background path: the tick task is posted only when the count was not
			// already 1.
			if (healthHandler.tickCount != 1) {
				// update tick count to 1
				healthHandler.tickCount = 1;
				// flush tick count @ worker thread
				AppHealthTickTask tickTask = new AppHealthTickTask(
						healthHandler, trigger);
				HandlerThreadFactory.getTimerThreadHandler().post(tickTask);
			}
			String stayTimeString = "";
			long stayTime = -1;
			String elaspedString = "";
			long elasped = -1;
			// Measures the background duration the same way the leavehint does. Zeroing the
			// background stamps leaves the foreground stamps non-zero for the next
			// onMonitorBackground.
			if (monitorBackgroundUptime > 0) {
				monitorForegroundUptime = SystemClock.uptimeMillis();
				stayTime = monitorForegroundUptime - monitorBackgroundUptime;
				stayTimeString = MonitorUtils
						.formatTimespanToHHmmssSSS(stayTime);
				monitorBackgroundUptime = 0;
			} else {
				LoggerFactory.getTraceLogger().error("ClientAutoEventHandler",
						"reportMonitorForeground: uptime error");
			}
			if (monitorBackgroundElapsed > 0) {
				monitorForegroundElapsed = SystemClock.elapsedRealtime();
				elasped = monitorForegroundElapsed - monitorBackgroundElapsed;
				elaspedString = MonitorUtils
						.formatTimespanToHHmmssSSS(elasped);
				monitorBackgroundElapsed = 0;
			} else {
				LoggerFactory.getTraceLogger().error("ClientAutoEventHandler",
						"reportMonitorForeground: elasped error");
			}
			//assemble params
			Behavor resumeBehavor = new Behavor();
			String processAlias = LoggerFactory.getProcessInfo()
					.getProcessAlias();
			resumeBehavor.setParam2(processAlias);
			resumeBehavor.setParam3("resume");
			resumeBehavor.addExtParam("stayTime", String.valueOf(stayTime));
			resumeBehavor.addExtParam("elapsed", String.valueOf(elasped));
			resumeBehavor.addExtParam("stayTimeS", stayTimeString);
			resumeBehavor.addExtParam("elapsedS", elaspedString);
			resumeBehavor.addExtParam("trigger", trigger);
			// resume_firstly is true only on the resume paired with the startup report, because
			// firstResume is still unchanged here.
			resumeBehavor.addExtParam("resume_firstly",
					String.valueOf(firstResume));
			addCommonParams(resumeBehavor);
			//report autoevent
			LoggerFactory.getBehavorLogger().autoEvent(resumeBehavor);
			StringBuilder builder = new StringBuilder();
			builder.append("reportMonitorForeground: ");
			String bizType = "resume";
			builder.append("auto_event @ " + bizType);
			builder.append(", process: " + processAlias);
			Map<String, String> extInfo = resumeBehavor.getExtParams();
			MonitorUtils.fillBufferWithParams(builder, extInfo, null);
			LoggerFactory.getTraceLogger().info("ClientAutoEventHandler",
					builder.toString());
			// The dispatcher gets the background duration, or -1 if the background stamp was
			// missing.
			ClientAutoEventDispatcher.onMonitorForeground(context, trigger,
					stayTime);
			// Cleared last so that both the startup block and resume_firstly see the first-call
			// value.
			firstResume = false;
		}
	}

	/**
	 * process ui launch
	 */
	public void onProcessLaunch() {
		MonitorFactory.getTimestampInfo().getProcessCurrentLaunchNaturalTime();
		MonitorFactory.getTimestampInfo().getProcessCurrentLaunchElapsedTime();
		//assemble params
		Behavor launchBehavor = new Behavor();
		// Unlike the monitor events, this is sent on every call with no state check and no
		// duration params.
		String processAlias = LoggerFactory.getProcessInfo().getProcessAlias();
		launchBehavor.setParam2(processAlias);
		launchBehavor.setParam3("launch");
		launchBehavor.addExtParam("launch_firstly", String.valueOf(MonitorFactory.getTimestampInfo().isProcessLaunchFirstly()));
		
		// Only the push process adds its last alive time from BackgroundProcessAliveWorker.
		if (LoggerFactory.getProcessInfo().isPushProcess()) {
			// push process last alive time
			launchBehavor.addExtParam("pushProcessLastAlive", 
					String.valueOf(BackgroundProcessAliveWorker.getLastAliveTime()));
		}
		addCommonParams(launchBehavor);
		//report autoevent
		StringBuilder builder = new StringBuilder();
		builder.append("reportProcessLaunch: ");
		String seedId = "auto_event";
		String bizType = "launch";
		builder.append("auto_event @ " + bizType);
		builder.append(", process: " + processAlias);
		//override seedID and bizType for third party
		if (LoggerFactory.getProcessInfo().isMainProcess()
				|| LoggerFactory.getProcessInfo().isPushProcess()
				|| LoggerFactory.getProcessInfo().isLiteProcess()) {
			//master app: in process or push process
			seedId = "auto_event";
			bizType = "Push";
			builder.append(", seedID: " + seedId);
			launchBehavor.setSeedID(seedId);
			launchBehavor.setBehaviourPro(bizType);
		} else if (LoggerFactory.getProcessInfo().isExtProcess()){
			//external third-party app
			seedId = "extLaunch";
			bizType = "pedometer";
			builder.append(", seedID: " + seedId);
			builder.append(", bizType: " + bizType);
			launchBehavor.setSeedID(seedId);
			launchBehavor.setBehaviourPro(bizType);
		}
		// The launch goes through event with a null first argument rather than autoEvent, so the
		// seedID and behaviour pro set above travel with it.
		LoggerFactory.getBehavorLogger().event(null, launchBehavor);
		Map<String, String> extInfo = launchBehavor.getExtParams();
		MonitorUtils.fillBufferWithParams(builder, extInfo, null);
		LoggerFactory.getTraceLogger().info("ClientAutoEventHandler",
				builder.toString());
	}
}
