/*
 * Sets up app health monitoring for the current process and reacts to its high CPU results. A
 * lazily created singleton calls init on AppHealthMonitorManager, passing 2 in the push process
 * and 1 in main or lite processes. updateConfig fills the two switch fields and the shared
 * AppHealthMonitorConfigure in one of two ways: a main process loading fresh values reads remote
 * Tianyan keys and saves them to the "HealthMonitorMultiSPCache" preferences, and every other case
 * reads those preferences back. refreshSubscriptions reads the switches, so it should run after
 * updateConfig. In the push process it starts or stops the process-alive worker and a tick
 * broadcast receiver. In main or ext processes it starts or stops the background CPU worker and
 * this subscriber. onNotify turns CPU results into string maps, reports them under a rolling
 * 24-hour cap, and logs them along with the stacks of all live threads.
 */
package com.alipay.android.phone.mobilesdk.monitor.handlers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alipay.android.phone.mobilesdk.monitor.health.AppHealthMonitorConfigure;
import com.alipay.android.phone.mobilesdk.monitor.health.AppHealthMonitorManager;
import com.alipay.android.phone.mobilesdk.monitor.health.AppHealthMonitorManager.Subscriber;
import com.alipay.android.phone.mobilesdk.monitor.health.HealthSPCache;
import com.alipay.android.phone.mobilesdk.monitor.health.util.HealthCheckReceiver;
import com.alipay.android.phone.mobilesdk.monitor.health.util.HighCpuUsageAnalyzer;
import com.alipay.mobile.common.logging.api.LogCategory;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.monitor.tools.HandlerThreadFactory;
import com.alipay.tianyan.mobilesdk.TianyanLoggingStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppHealthHandler implements Subscriber {

	private static final String TAG = "AppHealthHandler";

	/**
	 * Both switches start false, so nothing is monitored until updateConfig reads a true value
	 * from remote config or from the cache.
	 */
	boolean cpuMonitorEnabled = false; // 是否允许执行cpu监控的任务
	boolean processMonitorEnabled = false; // 是否允许执行任务存活的任务
	/**
	 * Tells refreshSubscriptions whether tickReceiver is registered, so it registers only once and
	 * unregisters only after a registration; setReceiverRegistered can also change it.
	 */
	private volatile boolean receiverRegistered = false;
	private BroadcastReceiver tickReceiver;
	long lastTickTime = 0;
	private static volatile AppHealthHandler instance;
	int tickCount = 0;


	/**
	 * Double-checked locking: the volatile field lets the unlocked read see a fully built
	 * instance, and the lock makes the constructor, which calls init on the manager, run only
	 * once.
	 */
	public static AppHealthHandler getInstance() {
		if (instance == null) {
			synchronized (AppHealthHandler.class) {
				if (instance == null) {
					instance = new AppHealthHandler();
				}
			}
		}
		return instance;
	}

	private AppHealthHandler() {
		// Ext processes skip init here, yet refreshSubscriptions still starts the CPU worker in
		// them.
		if (LoggerFactory.getProcessInfo().isPushProcess()) {
			// 推送进程
			AppHealthMonitorManager.getInstance().init(
				HandlerThreadFactory.getTimerThreadHandler(),
				2);
		}

		if (LoggerFactory.getProcessInfo().isMainProcess() || LoggerFactory.getProcessInfo().isLiteProcess()) {
			// 主进程或liteProcess进程
			AppHealthMonitorManager.getInstance().init(HandlerThreadFactory.getTimerThreadHandler(),
				1);
		}

	}

	/**
	 * 解析整数，失败时返回默认值
	 */
	static int parseInt(String value, int defaultValue) {
		// Integer.valueOf throws on null, on text such as "12a" and on values outside the int
		// range, and the catch leaves defaultValue as it was. So "12a" with a default of 30
		// returns 30.
		try {
			defaultValue = Integer.valueOf(value);
		} catch (Throwable e) {
			LoggerFactory.getTraceLogger().error(TAG, "call valueOf() error", e);
		}

		return defaultValue;
	}

	/**
	 * 解析长整数，失败时返回默认值
	 */
	private static long parseLong(String value, long defaultValue) {
		// Same fallback as parseInt, using the long range: "abc" with a default of 60000 returns
		// 60000.
		try {
			defaultValue = Long.valueOf(value);
		} catch (Throwable e) {
			LoggerFactory.getTraceLogger().error(TAG, "call valueOf() error", e);
		}

		return defaultValue;
	}

	/**
	 * 把配置的忽略线程按 "|" 分割出来
	 */
	private static String[] splitIgnoreThreads(String ignoreTheads) {
		// A null input makes split throw, and the method then returns null. "a|b||c" gives
		// {"a","b","","c"}, keeping the empty entry in the middle.
		String[] names = null;
		try {
			names = ignoreTheads.split("\\|");

		} catch (Throwable e) {
			LoggerFactory.getTraceLogger().error(TAG, "transform ignore threads error", e);
		}
		return names;
	}

	/**
	 * 根据冒号分割忽略的堆栈，每项格式为 类名/方法名/是否native
	 */
	private static StackTraceElement[] parseIgnoreStackTraces(String transforms) {
		// Example: "com.Foo/run/true:com.Bar/loop/false" gives two elements, the first with line
		// number -2, which the JDK treats as a native method, and the second with 0. An entry with
		// fewer than three parts throws inside the loop; because the array already exists, the
		// method returns it with the remaining slots null.
		StackTraceElement[] stackTraceElementse = null;
		try {
			String[] transArr = transforms.split(":");
			stackTraceElementse = new StackTraceElement[transArr.length];
			for (int i = 0; i < stackTraceElementse.length; i++) {
				String[] values = transArr[i].split("/");
				String className = values[0];
				String methodName = values[1];
				int lineNumber = 0;
				boolean isHideEnd = Boolean.parseBoolean(values[2]);
				if (isHideEnd) {
					lineNumber = -2;
				}
				stackTraceElementse[i] = new StackTraceElement(className, methodName, null, lineNumber);
			}
		} catch (Throwable e) {
			LoggerFactory.getTraceLogger().error(TAG, "transform ignore stack trace error", e);
		}
		return stackTraceElementse;
	}

	/**
	 * 更新配置：主进程可从远端配置读取并写入缓存，否则从缓存读取
	 */
	static void updateConfig(AppHealthHandler handler, boolean useCachedConfig) {
		// Processes other than push, main and lite return here without change, so their switches
		// stay false.
		if (LoggerFactory.getProcessInfo().isPushProcess() || LoggerFactory.getProcessInfo().isMainProcess() || LoggerFactory.getProcessInfo().isLiteProcess()) {
			long elapsedRealtime = SystemClock.elapsedRealtime();
			SharedPreferences multiProcessPreferences;
			String str2;
			String configValueByKey;
			try {
				String str3;
				String configValueByKey2;
				long timeGap;
				int parseInt;
				StackTraceElement[] stackTraceElementArr;
				String string2;
				// Only a main process called with useCachedConfig false reads remote keys. A main
				// process called with true takes the cache branch below. Each remote key is
				// applied and saved only when it is non-empty, so a missing key keeps both the
				// current configure value and the cached entry.
				if (LoggerFactory.getProcessInfo().isMainProcess() && !useCachedConfig) {
					multiProcessPreferences = HealthSPCache.getPrivatePreferences("HealthMonitorMultiSPCache");
					SharedPreferences.Editor edit = multiProcessPreferences.edit();
					str2 = "config_health_bg_cpu_switcher";
					configValueByKey = TianyanLoggingStatus.getConfigValueByKey(str2, null);
					if (!TextUtils.isEmpty(configValueByKey)) {
						handler.cpuMonitorEnabled = "true".equalsIgnoreCase(configValueByKey);
						edit.putBoolean("config_health_bg_cpu_switcher", handler.cpuMonitorEnabled);
					}
					str2 = "config_health_bg_process_switcher";
					configValueByKey = TianyanLoggingStatus.getConfigValueByKey(str2, null);
					if (!TextUtils.isEmpty(configValueByKey)) {
						handler.processMonitorEnabled = "true".equalsIgnoreCase(configValueByKey);
						edit.putBoolean("config_health_bg_process_switcher", handler.processMonitorEnabled);
					}
					str2 = "config_health_bg_cpu_monitor_time_gap";
					configValueByKey = TianyanLoggingStatus.getConfigValueByKey(str2, null);
					if (!TextUtils.isEmpty(configValueByKey)) {
						// A non-numeric remote value falls back to the current configure value,
						// and that value is written back and saved as well.
						timeGap = parseLong(configValueByKey, AppHealthMonitorManager.getInstance().configure.monitorBackgroundCpuTimeGap);
						AppHealthMonitorManager.getInstance().configure.monitorBackgroundCpuTimeGap = timeGap;
						edit.putLong("config_health_bg_cpu_monitor_time_gap", timeGap);
					}
					str2 = "config_health_bg_process_monitor_time_gap";
					configValueByKey = TianyanLoggingStatus.getConfigValueByKey(str2, null);
					if (!TextUtils.isEmpty(configValueByKey)) {
						timeGap = parseLong(configValueByKey, AppHealthMonitorManager.getInstance().configure.monitorProcessAliveTimeGap);
						AppHealthMonitorManager.getInstance().configure.monitorProcessAliveTimeGap = timeGap;
						edit.putLong("config_health_bg_process_monitor_time_gap", timeGap);
					}
					str2 = "config_health_bg_cpu_ignore_threads";
					str3 = TianyanLoggingStatus.getConfigValueByKey(str2, null);
					// The thread list is split again only when the remote string differs from the
					// cached one. When they match, neither the configure field nor the cache is
					// touched.
					if (!TextUtils.isEmpty(str3) && !str3.equals(multiProcessPreferences.getString("config_health_bg_cpu_ignore_threads", null))) {
						AppHealthMonitorManager.getInstance().configure.monitorBackgroundCpuIgnoreThreads = splitIgnoreThreads(str3);
						edit.putString("config_health_bg_cpu_ignore_threads", str3);
					}
					str2 = "config_health_tick_time_gap";
					configValueByKey = TianyanLoggingStatus.getConfigValueByKey(str2, null);
					if (!TextUtils.isEmpty(configValueByKey)) {
						timeGap = parseLong(configValueByKey, AppHealthMonitorManager.getInstance().configure.monitorHealthTickTimeGap);
						AppHealthMonitorManager.getInstance().configure.monitorHealthTickTimeGap = timeGap;
						edit.putLong("config_health_tick_time_gap", timeGap);
					}
					str2 = "config_health_bg_cpu_ignore_stack_traces";
					configValueByKey2 = TianyanLoggingStatus.getConfigValueByKey(str2, null);
					// Same equality check as the ignore-thread list, so an unchanged stack-trace
					// list is not parsed again.
					if (!TextUtils.isEmpty(configValueByKey2) && !configValueByKey2.equals(multiProcessPreferences.getString("config_health_bg_cpu_ignore_stack_traces", null))) {
						stackTraceElementArr = parseIgnoreStackTraces(configValueByKey2);
						AppHealthMonitorManager.getInstance().configure.monitorBackgroundCpuIgnoreStackTraces = stackTraceElementArr;
						edit.putString("config_health_bg_cpu_ignore_stack_traces", configValueByKey2);
					}
					str2 = "config_health_flush_time_gap";
					configValueByKey = TianyanLoggingStatus.getConfigValueByKey(str2, null);
					if (!TextUtils.isEmpty(configValueByKey)) {
						timeGap = parseLong(configValueByKey, AppHealthMonitorManager.getInstance().configure.monitorHealthFlushTimeGap);
						AppHealthMonitorManager.getInstance().configure.monitorHealthFlushTimeGap = timeGap;
						edit.putLong("config_health_flush_time_gap", timeGap);
					}
					str2 = "config_health_bg_high_cpu_rate_for_proc";
					configValueByKey = TianyanLoggingStatus.getConfigValueByKey(str2, null);
					if (!TextUtils.isEmpty(configValueByKey)) {
						parseInt = parseInt(configValueByKey, AppHealthMonitorManager.getInstance().configure.monitorBgHighCpuOccupancyRateForProcess);
						AppHealthMonitorManager.getInstance().configure.monitorBgHighCpuOccupancyRateForProcess = parseInt;
						edit.putInt("config_health_bg_high_cpu_rate_for_proc", parseInt);
					}
					str2 = "config_health_bg_high_cpu_rate_for_thread";
					configValueByKey = TianyanLoggingStatus.getConfigValueByKey(str2, null);
					if (!TextUtils.isEmpty(configValueByKey)) {
						parseInt = parseInt(configValueByKey, AppHealthMonitorManager.getInstance().configure.monitorBgHighCpuOccupancyRateForThread);
						AppHealthMonitorManager.getInstance().configure.monitorBgHighCpuOccupancyRateForThread = parseInt;
						edit.putInt("config_health_bg_high_cpu_rate_for_thread", parseInt);
					}
					str2 = "config_health_bg_cpu_monitor_short_time_gap";
					configValueByKey = TianyanLoggingStatus.getConfigValueByKey(str2, null);
					if (!TextUtils.isEmpty(configValueByKey)) {
						timeGap = parseLong(configValueByKey, AppHealthMonitorManager.getInstance().configure.monitorBackgroundCpuShortTimeGap);
						AppHealthMonitorManager.getInstance().configure.monitorBackgroundCpuShortTimeGap = timeGap;
						edit.putLong("config_health_bg_cpu_monitor_short_time_gap", timeGap);
					}
					str2 = "config_health_bg_cpu_monitor_sample_count";
					configValueByKey = TianyanLoggingStatus.getConfigValueByKey(str2, null);
					if (!TextUtils.isEmpty(configValueByKey)) {
						parseInt = parseInt(configValueByKey, AppHealthMonitorManager.getInstance().configure.monitorBackgroundCpuSampleCount);
						AppHealthMonitorManager.getInstance().configure.monitorBackgroundCpuSampleCount = parseInt;
						edit.putInt("config_health_bg_cpu_monitor_sample_count", parseInt);
					}
					// apply saves in the background; the configure fields above already hold the
					// new values in memory.
					edit.apply();
				} else {
					// In the main process the cache is read through the private preferences that
					// the remote branch writes to; push and lite processes read the same name
					// through the multi-process accessor.
					if (LoggerFactory.getProcessInfo().isMainProcess()) {
						multiProcessPreferences = HealthSPCache.getPrivatePreferences("HealthMonitorMultiSPCache");
					} else {
						multiProcessPreferences = HealthSPCache.getMultiProcessPreferences("HealthMonitorMultiSPCache");
					}
					// A switch missing from the cache reads as false. A missing numeric key keeps
					// the current configure value.
					handler.cpuMonitorEnabled = multiProcessPreferences.getBoolean("config_health_bg_cpu_switcher", false);
					handler.processMonitorEnabled = multiProcessPreferences.getBoolean("config_health_bg_process_switcher", false);
					AppHealthMonitorConfigure appHealthMonitorConfigure = AppHealthMonitorManager.getInstance().configure;
					appHealthMonitorConfigure.monitorBackgroundCpuTimeGap = multiProcessPreferences.getLong("config_health_bg_cpu_monitor_time_gap", appHealthMonitorConfigure.monitorBackgroundCpuTimeGap);
					appHealthMonitorConfigure.monitorProcessAliveTimeGap = multiProcessPreferences.getLong("config_health_bg_process_monitor_time_gap", appHealthMonitorConfigure.monitorProcessAliveTimeGap);
					appHealthMonitorConfigure.monitorHealthTickTimeGap = multiProcessPreferences.getLong("config_health_tick_time_gap", appHealthMonitorConfigure.monitorHealthTickTimeGap);
					String configValueByKey3 = multiProcessPreferences.getString("config_health_bg_cpu_ignore_threads", null);
					// An absent or empty cached string leaves the ignore lists as they were.
					if (!TextUtils.isEmpty(configValueByKey3)) {
						appHealthMonitorConfigure.monitorBackgroundCpuIgnoreThreads = splitIgnoreThreads(configValueByKey3);
					}
					string2 = multiProcessPreferences.getString("config_health_bg_cpu_ignore_stack_traces", null);
					if (!TextUtils.isEmpty(string2)) {
						appHealthMonitorConfigure.monitorBackgroundCpuIgnoreStackTraces = parseIgnoreStackTraces(string2);
					}
					appHealthMonitorConfigure.monitorHealthFlushTimeGap = multiProcessPreferences.getLong("config_health_flush_time_gap", appHealthMonitorConfigure.monitorHealthFlushTimeGap);
					appHealthMonitorConfigure.monitorBgHighCpuOccupancyRateForProcess = multiProcessPreferences.getInt("config_health_bg_high_cpu_rate_for_proc", appHealthMonitorConfigure.monitorBgHighCpuOccupancyRateForProcess);
					appHealthMonitorConfigure.monitorBgHighCpuOccupancyRateForThread = multiProcessPreferences.getInt("config_health_bg_high_cpu_rate_for_thread", appHealthMonitorConfigure.monitorBgHighCpuOccupancyRateForThread);
					appHealthMonitorConfigure.monitorBackgroundCpuShortTimeGap = multiProcessPreferences.getLong("config_health_bg_cpu_monitor_short_time_gap", appHealthMonitorConfigure.monitorBackgroundCpuShortTimeGap);
					appHealthMonitorConfigure.monitorBackgroundCpuSampleCount = multiProcessPreferences.getInt("config_health_bg_cpu_monitor_sample_count", appHealthMonitorConfigure.monitorBackgroundCpuSampleCount);
				}
				LoggerFactory.getTraceLogger().info(TAG, "update config switcher, isBackgroundCpuMonitorEnabled: " + handler.cpuMonitorEnabled + ", isBackgroundProcessMonitorEnabled: " + handler.processMonitorEnabled + ", processName: " + LoggerFactory.getProcessInfo().getProcessName() + ", configure: " + AppHealthMonitorManager.getInstance().configure);
			} catch (Throwable th) {
				LoggerFactory.getTraceLogger().error(TAG, "update config switcher error.", th);
			} finally {
				// Runs on both success and failure and logs the elapsed milliseconds.
				LoggerFactory.getTraceLogger().debug(TAG, "update config waste time " + (SystemClock.elapsedRealtime() - elapsedRealtime));
			}
		}
	}

	/**
	 * Changes only the flag; it neither registers nor unregisters, and leaves tickReceiver as it
	 * is.
	 */
	static void setReceiverRegistered(AppHealthHandler handler, boolean registered) {
		handler.receiverRegistered = registered;
	}

	/**
	 * 由广播触发的事件记录，仅主进程
	 */
	static void onBroadcastTrackEvent(String trigger) {
		// Runs only in the main process and passes the fixed event 3 together with the trigger.
		if (LoggerFactory.getProcessInfo().isMainProcess()) {
			LoggerFactory.getTraceLogger().info(TAG, "track event by broadcast, event: 3, trigger: " + trigger);
			AppHealthMonitorManager.getInstance().trackEventByBroadcast(3, trigger);
		}
	}

	/**
	 * 事件记录，仅主进程或ext进程
	 */
	static void onTrackEvent(String trigger, int event) {
		// Runs in main or ext processes; the trigger is only logged, and just the event goes to
		// traceEvent.
		if (LoggerFactory.getProcessInfo().isMainProcess() || LoggerFactory.getProcessInfo().isExtProcess()) {
			LoggerFactory.getTraceLogger().info(TAG, "track event, event: " + event + ", trigger: " + trigger);
			AppHealthMonitorManager.getInstance().traceEvent(event);
		}
	}

	/**
	 * 刷新监听
	 */
	final void refreshSubscriptions() {
		// The lock makes each refresh's register or unregister check and its subscriber membership
		// check happen together with the matching update, relative to other refresh calls.
		synchronized (this) {
			if (LoggerFactory.getProcessInfo().isPushProcess()) {
				// 推送进程，开启此进程存活
				if (processMonitorEnabled) {
					AppHealthMonitorManager.getInstance().startTrace(AppHealthMonitorManager.processAliveWorkerType);
				} else {
					AppHealthMonitorManager.getInstance().stopTrace(AppHealthMonitorManager.processAliveWorkerType);
				}

				// 存活数据需要接受外部的定时器通知
				if (cpuMonitorEnabled || processMonitorEnabled) {
					try {
						if (!receiverRegistered) {
							// 未注册广播，先注册一下
							Context context = LoggerFactory.getLogContext().getApplicationContext();
							IntentFilter filter = new IntentFilter();
							final String packageName = context.getPackageName();
							// Actions are the app's package name plus a fixed suffix, such as
							// "<package>.push.action.CHECK"; the three actions are matched on that
							// exact text.
							filter.addAction(packageName + ".push.action.CHECK");
							// 接受命令操作
							filter.addAction(packageName + ".monitor.command");
							filter.addAction(packageName + ".push.action.AMNET_ALARMTIMER");
							tickReceiver = new HealthCheckReceiver(AppHealthMonitorManager.getInstance());
							// 广播在定时器线程中处理
							context.registerReceiver(tickReceiver, filter, null,
								HandlerThreadFactory.getTimerThreadHandler());
							// The flag is set only after registerReceiver returns. If registration
							// throws, the flag stays false and the next refresh tries again.
							receiverRegistered = true;
							LoggerFactory.getTraceLogger().info(TAG, "register tick check receiver");
						}
					} catch (Throwable e) {
						LoggerFactory.getTraceLogger().error(TAG, e);
					}
				} else {
					try {
						if (receiverRegistered) {
							Context context = LoggerFactory.getLogContext().getApplicationContext();
							// The flag is cleared even when tickReceiver is null. If
							// unregisterReceiver throws, both fields stay set and the next refresh
							// tries again.
							if (tickReceiver != null) {
								context.unregisterReceiver(tickReceiver);
							}
							tickReceiver = null;
							receiverRegistered = false;
							LoggerFactory.getTraceLogger().info(TAG, "unregister tick check receiver");
						}
					} catch (Throwable e) {
						LoggerFactory.getTraceLogger().error(TAG, e);
					}
				}

			}

			if (LoggerFactory.getProcessInfo().isMainProcess() || LoggerFactory.getProcessInfo().isExtProcess()) {
				// 主进程或者ext进程，开启后台cpu监控
				if (cpuMonitorEnabled) {
					AppHealthMonitorManager.getInstance().startTrace(AppHealthMonitorManager.backgroundCpuWorkerType);
					AppHealthMonitorManager manager = AppHealthMonitorManager.getInstance();
					// The contains check stops repeated refreshes from adding this handler twice.
					if (!manager.subscribers.contains(this)) {
						manager.subscribers.add(this);
					}
				} else {
					AppHealthMonitorManager.getInstance().stopTrace(AppHealthMonitorManager.backgroundCpuWorkerType);
					AppHealthMonitorManager manager = AppHealthMonitorManager.getInstance();
					if (manager.subscribers.contains(this)) {
						manager.subscribers.remove(this);
					}
				}

			}
		}

	}

	/**
	 * The same constant is the only type onNotify accepts.
	 */
	@Override
	public final int getEventMask() {
		// 只能处理一种事件
		return AppHealthMonitorManager.backgroundCpuWorkerType;
	}

	@Override
	public final void onNotify(int eventType, Object eventData) {
		// 不支持的事件
		try {
			// Any other event type is logged and ignored.
			if (eventType != AppHealthMonitorManager.backgroundCpuWorkerType) {
				LoggerFactory.getTraceLogger().error(TAG, "on subscribe but beyond expert, type: " + eventType);
				return;
			}
		} catch (Throwable e) {
			LoggerFactory.getTraceLogger().error(TAG, "subscribe error", e);
			return;
		}
		// 需要处理的事件数据
		try {
			// instanceof already rejects null. The element type is not checked, so a list of other
			// objects fails in reportHighCpuUsage and the catch below logs it.
			if (eventData != null && eventData instanceof List) {
				@SuppressWarnings("unchecked")
                List<HighCpuUsageAnalyzer.AnalyzerResult> data = (List<HighCpuUsageAnalyzer.AnalyzerResult>) eventData;
				// An empty list returns before anything is reported or logged.
				if (data.size() == 0) {
					LoggerFactory.getTraceLogger().warn(TAG, "on subscribe but list is empty.");
					return;
				}
				LoggerFactory.getTraceLogger().debug(TAG, "on subscribe, type: " + eventType);

				// 处理
				reportHighCpuUsage(data);

			} else {
				LoggerFactory.getTraceLogger().warn(TAG, "on subscribe but got error data, data: " + eventData);
			}
		} catch (Throwable e) {
			LoggerFactory.getTraceLogger().error(TAG, "subscribe error", e);
		}
	}

	/**
	 * 上报高CPU使用率
	 */
	private static void reportHighCpuUsage(List<HighCpuUsageAnalyzer.AnalyzerResult> data) {
		// Each result becomes one map: threadName taken from threadId, cpuOccupancyRate,
		// cpuUsageInfoList, duration, stackFrame, and fuzzyStackFrames only when otherThreads is
		// non-null.
		List<Map<String, String>> analyzerResults = new ArrayList<Map<String, String>>(data.size());
		StringBuilder builder = null;
		for (HighCpuUsageAnalyzer.AnalyzerResult r : data) {
			Map<String, String> analyzerResult = new HashMap<String, String>(7);
			analyzerResult.put("threadName", r.threadId);
			analyzerResult.put("cpuOccupancyRate", String.valueOf(r.cpuRate));
			analyzerResult.put("cpuUsageInfoList", r.usageSamples.toString());
			analyzerResult.put("duration", String.valueOf(r.cpuTimeDelta));
			// A fresh builder for each result keeps stackFrame limited to this result's primary
			// thread; it is an empty string when primaryThread is null.
			builder = new StringBuilder();
			if (r.primaryThread != null) {
				analyzerResult.put("stackFrameThreadName", r.primaryThread.first);
				// Each sampled stack is followed by a blank line so separate samples stay apart in
				// the text.
				for (StackTraceElement[] stackTraceElements : r.primaryThread.second) {
					appendStackTrace(builder, stackTraceElements);
					builder.append('\n');
					builder.append('\n');
				}
			}

			analyzerResult.put("stackFrame", builder.toString());
			// Format: a leading newline, then for each other thread its name and a colon, then
			// each of its stacks followed by a blank line, then one more newline.
			if (r.otherThreads != null) {
				builder = new StringBuilder();
				builder.append('\n');
				for (Map.Entry<String, List<StackTraceElement[]>> entry : r.otherThreads.entrySet()) {
					builder.append(entry.getKey()).append(":\n");
					for (StackTraceElement[] stackTraceElements : entry.getValue()) {
						appendStackTrace(builder, stackTraceElements);
						builder.append('\n');
						builder.append('\n');
					}
					builder.append('\n');
				}
				analyzerResult.put("fuzzyStackFrames", builder.toString());
			}
			analyzerResults.add(analyzerResult);
		}

		// Reporting happens first, and the same maps are then logged.
		reportToMtBiz(analyzerResults);
		// print stack traces
		logStackTraces(analyzerResults);
	}

	/**
	 * 上报到mt分析，24小时内的上报次数有上限
	 */
	private static void reportToMtBiz(List<Map<String, String>> analyzerResults) {
		// The count and timestamp live in multi-process preferences. Example: with a stored count
		// of 4 inside the window and 3 results, the first two reports raise the count to 6. The
		// third sees 6 > 5, saves 6 and returns without flushing. Later calls then return at once
		// until 24 hours after that saved timestamp. Starting from 0, at most six reports go out
		// per window.
		if (!analyzerResults.isEmpty()) {
			LoggerFactory.getTraceLogger().info(TAG, "report to mt biz.");
			String reportToMtSPCacheName = "HealthMonitorMultiSPCache";
			try {
				SharedPreferences sp = HealthSPCache.getMultiProcessPreferences(reportToMtSPCacheName);
				int reportCount = sp.getInt("config_health_report_count", 0);
				long reportTimestamp = sp.getLong("config_health_report_count_timestamp", 0);
				// On the first run the stored timestamp of 0 makes the gap exceed a day, so the
				// count resets to 0. Each save stores the current time, so the window counts from
				// the latest save, not the first report.
				if (System.currentTimeMillis() - reportTimestamp > 24 * 60 * 60 * 1000) {
				    // 24hr后可用
				    reportCount = 0;
				} else if (reportCount > 5) {
					return;
				}
				final int MT_REPORT_MAX_COUNT = 5;
				for (Map<String, String> analyzerResult : analyzerResults) {
					if (reportCount > MT_REPORT_MAX_COUNT) {
                        // This early save skips the flush below.
                        sp.edit()
                            .putInt("config_health_report_count", reportCount)
                            .putLong("config_health_report_count_timestamp", System.currentTimeMillis())
                            .apply();
						return;
					}

					LoggerFactory.getMonitorLogger().mtBizReport("MTBIZ_BATTERY",
						"BACKGROUND_HIGH_CPU_USAGE_THREAD", "10001", analyzerResult);
					reportCount++;
				}

                // Flushes the key business trace category, passing true, so the reports just
                // queued are written out.
                LoggerFactory.getLogContext().flush(LogCategory.CATEGORY_KEYBIZTRACE, true);
                sp.edit()
                    .putInt("config_health_report_count", reportCount)
                    .putLong("config_health_report_count_timestamp", System.currentTimeMillis())
                    .apply();
			} catch (Throwable e) {
				// On error nothing is saved, so the count and timestamp keep their earlier values.
				LoggerFactory.getTraceLogger().error(TAG, "report to mt biz error", e);
			}

		}
    }

    private static void logStackTraces(List<Map<String, String>> analyzerResults) {
        try {
            if (!analyzerResults.isEmpty()) {
                // Entries print in HashMap iteration order. stackFrame and fuzzyStackFrames start
                // on a new line because their values span several lines.
                StringBuilder threadInfoBuilder = new StringBuilder();
                threadInfoBuilder.append("\n>>>> Print Illegal Stacktrace Start <<<<\n");
                for (Map<String, String> analyzerResult : analyzerResults) {
                    threadInfoBuilder.append("---- High Cpu Usage Start ----\n");
                    for (Map.Entry<String, String> entry : analyzerResult.entrySet()) {
                        threadInfoBuilder.append(entry.getKey());
                        if (entry.getKey().equals("stackFrame") ||
                                entry.getKey().equals("fuzzyStackFrames")) {
                            threadInfoBuilder.append(":\n");
                        } else {
                            threadInfoBuilder.append(": ");
                        }

                        threadInfoBuilder.append(entry.getValue()).append('\n');
                    }
                    threadInfoBuilder.append("\n---- High Cpu Usage End ----\n\n");
                }
                threadInfoBuilder.append(">>>> Print Illegal Stacktrace End <<<<\n\n");
                LoggerFactory.getTraceLogger().info(TAG, threadInfoBuilder.toString());

                // print all stack traces
                StringBuilder stackTraceBuilder = new StringBuilder();
                stackTraceBuilder.append("\n---- Print All Stacktrace Start ----\n");
                int i = 1;
                // Snapshots every live thread in this process, numbered from 1 in the map's
                // iteration order.
                for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
                    stackTraceBuilder.append(i++).append(". Thread(").append(entry.getKey().getName()).append("):\n");
                    // A thread with a null or empty stack gets a placeholder line instead of
                    // frames.
                    if (entry.getValue() == null || entry.getValue().length == 0) {
                        stackTraceBuilder.append("empty stack trace\n");
                    } else {
                        appendStackTrace(stackTraceBuilder, entry.getValue());
                    }
                }
                stackTraceBuilder.append('\n').append("---- Print All Stacktrace End ----\n");
                LoggerFactory.getTraceLogger().info(TAG, stackTraceBuilder.toString());
            }
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error(TAG, t);
        }
    }

	private static void appendStackTrace(StringBuilder threadBuilder, StackTraceElement[] stackTraceElements) {
		// Null or empty arrays add nothing and null elements are skipped. Each frame is written as
		// a tab, "at " and the element, like a JVM trace.
		if (stackTraceElements != null && stackTraceElements.length > 0) {
			for (StackTraceElement element : stackTraceElements) {
				if (element != null) {
					threadBuilder.append("\tat ").append(element.toString()).append('\n');
				}
			}
		}
	}

}
