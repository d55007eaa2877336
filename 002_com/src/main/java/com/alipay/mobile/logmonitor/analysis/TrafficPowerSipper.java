/*
 * Gathers CPU time, network traffic and battery drain figures and sends them as one periodic
 * "TrafficPowerReport" performance record. The singleton's report2 method runs in two stages. On
 * every call it may take a CPU-time sample, at most once per 15 minutes, and adds it to running
 * totals in MonitorSPCache. At most once per three hours it turns those totals and stored traffic
 * and power snapshots into alerts, degrade flags, thread dumps and battery events, then sends the
 * combined record. collectPowerUsage feeds the battery stage. MonitorSPCache carries state between
 * calls and across process restarts.
 */
package com.alipay.mobile.logmonitor.analysis;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alipay.android.phone.mobilesdk.monitor.handlers.PushBindMainHandler;
import com.alipay.android.phone.mobilesdk.monitor.handlers.TimeTicksHandler;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.BatteryID;
import com.alipay.mobile.common.logging.api.monitor.BatteryModel;
import com.alipay.mobile.common.logging.api.monitor.DataflowID;
import com.alipay.mobile.common.logging.api.monitor.DataflowModel;
import com.alipay.mobile.common.logging.api.monitor.Performance;
import com.alipay.mobile.common.logging.api.monitor.PerformanceID;
import com.alipay.mobile.logmonitor.analysis.power.BatterySipper;
import com.alipay.mobile.logmonitor.analysis.power.PowerDegradeManager;
import com.alipay.mobile.logmonitor.analysis.power.PowerUsageInfo;
import com.alipay.mobile.logmonitor.analysis.traffic.TrafficMonitor;
import com.alipay.mobile.logmonitor.util.MonitorSPCache;
import com.alipay.mobile.logmonitor.util.sensor.SensorDiagnosis;
import com.alipay.mobile.logmonitor.util.stacktrace.ThreadDumpHelper;
import com.alipay.mobile.monitor.analysis.power.TrafficConsumeInfo;
import com.alipay.mobile.monitor.api.MonitorFactory;
import com.alipay.mobile.monitor.util.MonitorUtils;
import com.alipay.mobile.monitor.util.TransUtils;
import com.alipay.tianyan.mobilesdk.CyclicalReportDispatcher;
import com.alipay.tianyan.mobilesdk.TimeTickTriggerDispatcher;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * 流量耗电统计上报
 */
public class TrafficPowerSipper {
    private static final String TAG = "TrafficPowerSipper";

    /**
     * 上下文
     */
    public Context context;
    // 上次采集CPU时间的时间戳
	private long lastCollectTime;

    /**
     * 上报间隔时间
     */
	public static final long reportIntervalMillis = TimeUnit.HOURS.toMillis(3);
	/**
	 * Created lazily by getInstance; whichever context arrives first is kept for the life of the
	 * process.
	 */
	private static TrafficPowerSipper instance;
	/**
	 * Formats the start and end of the traffic window for the report. It is shared through the
	 * singleton, so calls that format at the same time share one formatter.
	 */
	public SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss:SSS");

	// 解析 /proc/[pid]/stat 的字段格式
	private static final int PROC_SPACE_TERM = (int)' ';
    private static final int PROC_PARENS = 0x200;
    private static final int PROC_OUT_LONG = 0x2000;
    /**
     * Format table for Process.readProcFile over /proc/<pid>/stat: each entry ends a
     * space-separated field, and the second is parenthesised (the command name). Only the four
     * entries flagged PROC_OUT_LONG are written out, so the output array needs exactly four slots.
     * In order these are stat fields 10, 12, 14 and 15, so slots 2 and 3 receive utime and stime
     * in clock ticks.
     */
    private static final int[] statFieldFormat = { PROC_SPACE_TERM, (PROC_SPACE_TERM|PROC_PARENS), PROC_SPACE_TERM,
        PROC_SPACE_TERM, PROC_SPACE_TERM, PROC_SPACE_TERM, PROC_SPACE_TERM, PROC_SPACE_TERM,
        PROC_SPACE_TERM, PROC_SPACE_TERM|PROC_OUT_LONG, PROC_SPACE_TERM, PROC_SPACE_TERM|PROC_OUT_LONG,
        PROC_SPACE_TERM, PROC_SPACE_TERM|PROC_OUT_LONG, PROC_SPACE_TERM|PROC_OUT_LONG};

	/**
	 * Private so that instances come only from getInstance.
	 */
	private TrafficPowerSipper(Context context) {
		this.context = context;
	}

	/**
	 * Double-checked lazy init: the unsynchronized null check skips the lock once the instance
	 * exists. A context passed after the first call is ignored.
	 */
	public static TrafficPowerSipper getInstance(Context context) {
		if (instance == null) {
			synchronized (TrafficPowerSipper.class) {
				if (instance == null) {
					instance = new TrafficPowerSipper(context);
				}
			}
		}
		return instance;
	}

    /**
     * 将Bundle中的参数加入Performance
     * @param performance Performance
     * @param bundle Bundle
     */
    private static void addBundleParams(Performance performance, Bundle bundle) {
        // A null or empty bundle adds nothing. Otherwise each non-empty key is copied with
        // getString, which yields null for values that are not strings.
        if (bundle == null || bundle.size() == 0) {
            return;
        }

        final Set<String> keys = bundle.keySet();
        for (String key : keys) {
            if (!TextUtils.isEmpty(key)) {
                performance.addExtParam(key, bundle.getString(key));
            }
        }
    }

    /**
     * Runs on each trigger but gates itself twice. The CPU sample runs only if 15 minutes have
     * passed since the last in-memory sample. The full report runs only if three hours have passed
     * since the time stored under "lastTraficPowerDump". Between reports, the CPU deltas pile up
     * in "totalCpuTime" and "totalElapseTime"; the report reads and clears them. Failures in each
     * stage are caught and logged, so one failing stage does not stop later ones. The exception is
     * the early return when no earlier traffic snapshot exists.
     */
    public final void report2() {
        // lastCollectTime starts at 0 in each new process, so the first call in a process always
        // samples. Math.abs also lets a wall clock moved backwards by 15 minutes or more trigger a
        // sample.
        try{
            // 15分钟内只采集一次CPU时间
            if(Math.abs(lastCollectTime -  System.currentTimeMillis()) >= TimeUnit.MINUTES.toMillis(15)){
                // The timestamp is taken before sampling, so a sample that throws still waits out
                // the full 15 minutes.
                lastCollectTime = System.currentTimeMillis();
                SystemClock.sleep(1000);
                ApplicationInfo appInfo;
                appInfo = this.context.getApplicationInfo();
                int uid;
                uid = appInfo.uid;
                long cpuFastUserTime;
                cpuFastUserTime = 0;
                // Sums CPU time over every running process that shares this app's uid, not just
                // the calling process.
                ActivityManager am = (ActivityManager) this.context.getSystemService(Context.ACTIVITY_SERVICE);
                try {
                    List<ActivityManager.RunningAppProcessInfo> procs = am.getRunningAppProcesses();
                    for (int i=0; i<procs.size(); i++) {
                        final ActivityManager.RunningAppProcessInfo procInfo = procs.get(i);
                        if (procInfo != null && procInfo.uid == uid) {
                            long utime;
                            String pathUtime = "/proc/" + procInfo.pid + "/stat";
                            long[] procStatsArray = new long[4];
                            // A failed read counts as 0 for that process, as does a non-positive
                            // sum, so one unreadable process does not stop the others being
                            // summed.
                            if (Process.readProcFile(pathUtime, statFieldFormat, null, procStatsArray, null)) {
                                // utime plus stime, i.e. user plus kernel clock ticks for that
                                // process.
                                utime = procStatsArray[2]+procStatsArray[3];
                                if (utime <= 0) {
                                    utime = 0;
                                }
                            } else {
                                utime = 0;
                            }
                            // Ticks times 0.01 gives seconds at 100 ticks per second. The compound
                            // assignment casts back to long, so fractions are dropped: 250 ticks
                            // adds 2 seconds, not 2.5.
                            cpuFastUserTime += (utime*0.01);
                        }
                    }
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().error(TAG, "collectCpuTime", e);
                }

                // Seconds since boot. The elapsed side uses the same unit as the CPU side.
                long now = TimeUnit.MILLISECONDS.toSeconds(SystemClock.elapsedRealtime());
                long snapshotTime = MonitorSPCache.getInstance().getLong("snapshotCpuTime",-1);//原始总cpu
                long snapshotElapse = MonitorSPCache.getInstance().getLong("snapshotElapseTime",-1);//原始总时间
                // The new snapshot is stored even when no delta is taken below. A first run, where
                // the stored values are still the -1 defaults, only sets a baseline.
                MonitorSPCache.getInstance().putLong2("snapshotCpuTime",cpuFastUserTime );
                MonitorSPCache.getInstance().putLong2("snapshotElapseTime",now);
                if (snapshotTime >= 0 && snapshotElapse >= 0) {
                    long deltaCpuTime = cpuFastUserTime - snapshotTime;//计算出的实际的cpu时间
                    long deltaElapse = now - snapshotElapse;//计算出的实际的elapse时间
                    // A drop in either value is skipped, not added. This happens when counted
                    // processes have exited and the sum falls, or when elapsedRealtime has
                    // restarted after a boot. The fresh snapshot then becomes the baseline.
                    if (deltaCpuTime >= 0 && deltaElapse >= 0) {
                        long totalCpuTime = MonitorSPCache.getInstance().getLong("totalCpuTime",0);//总cpu
                        long totalElapse = MonitorSPCache.getInstance().getLong("totalElapseTime",0);//总时间
                        // Adds the delta to the running totals. Example: previous snapshot 100 s
                        // CPU at 5000 s since boot, now 160 s at 5900 s, so the totals grow by 60
                        // and 900.
                        MonitorSPCache.getInstance().putLong2("totalCpuTime",(totalCpuTime+deltaCpuTime));
                        MonitorSPCache.getInstance().putLong2("totalElapseTime",(totalElapse+deltaElapse));
                    }
                }
            }

        }catch (Throwable e){
            LoggerFactory.getTraceLogger().error(TAG, "TrafficPowerReport", e);
        }
        final long lastDump = MonitorSPCache.getInstance().getLong("lastTraficPowerDump", 0);
        final long now = System.currentTimeMillis();
        // Math.abs means a clock moved backwards by three hours or more also counts as due.
        final long elapsedSinceLastDump = Math.abs(now - lastDump);
        if (elapsedSinceLastDump < reportIntervalMillis) {
            LoggerFactory.getTraceLogger().info(TAG, "TrafficPowerReport, return by interval");
            return;
        }
        LoggerFactory.getTraceLogger().info(TAG, "TrafficPowerReport, start");
        // Recorded before any work, so a report that fails or returns early below still blocks the
        // next one for three hours.
        MonitorSPCache.getInstance().putLong2("lastTraficPowerDump", now);
    	long lastTimeLong = 0;
    	long nowTimeLong = 0L;
    	String lastTime = "";
    	String nowTime = "";
    	// Keeps the value 3 if the traffic block throws before setting it.
    	long trafficInterval = 3;
    	long wifiTxSize = 0;
    	long wifiRxSize = 0;
    	long mobileTxSize = 0;
    	long mobileRxSize = 0;
    	long totalTxSize = 0;
    	long totalRxSize = 0;
    	boolean trafficReport = false; /** 流量是否报警*/
    	String trafficStatic = null;
    	boolean trafficOverflow = false; /** 流量是否超标*/
    	String trafficOverflowDesc = null;
    	boolean trafficDegrade = false; /** 流量是否被裁剪*/
    	String trafficDegradeDesc = null;
        String deviceReboot = "";
        boolean reformElapsed = false;
        long prevPower = -1;
        String prevPowerTimeStr = "";
        long power = -1;
        String powerTimeStr = "";
        String deltaTimeStr = "";
        String deltaElapsedStr = "";
        String deltaUptimeStr = "";
        float cpuBatteryLevel = 0;
        int cpuDumpFlag = 0;
        String batteryDesc = null;
        String highestDrain = null;
        long highestDrainPower = -1;
        int consumeBatteryIndex = -1;
        float consumeBatteryLevel = -1F;
        float realConsumeBatteryLevel = -1F;
        long deltaPower=-1;
        /*
         * 耗电检测
         * 检测超过10%的电量消耗
         */
        long totalCpuTime = MonitorSPCache.getInstance().getLong("totalCpuTime",0);//总cpu
        // Read and then removed, so each report covers only the CPU time gathered since the
        // previous report.
        long totalElapseTime = MonitorSPCache.getInstance().getLong("totalElapseTime",0);//总时间
        MonitorSPCache.getInstance().remove2("totalCpuTime");
        MonitorSPCache.getInstance().remove2("totalElapseTime");
        if(totalElapseTime > 0){
            // 0.64 times CPU seconds per elapsed second, minus the 0.1 baseline, scaled to a
            // percentage and floored at 0. Example: 1800 CPU seconds over 3600 seconds gives 0.32,
            // so (0.32 − 0.1) × 100 = 22, and a thread dump follows. 900 over 3600 gives 6, with
            // no dump.
            cpuBatteryLevel = (0.64F * (totalCpuTime + 0.0F ))/totalElapseTime;
            cpuBatteryLevel  = (cpuBatteryLevel - 0.1F) * 100;//期望值为10%
            if(cpuBatteryLevel< 0){
                cpuBatteryLevel = 0;
            }
        }
        LoggerFactory.getTraceLogger().debug(TAG, "analysisCpuBatteryLevel," +
                "totalCpuTime="+totalCpuTime+","+"totalElapseTime="+totalElapseTime+",cpuBatteryLevel"+cpuBatteryLevel);
        // cpuDumpFlag records that threads were dumped, so the later CPU checks do not dump a
        // second time.
        if(cpuBatteryLevel >= 10){
            ThreadDumpHelper dumpHelper = new ThreadDumpHelper(this.context);
            dumpHelper.dumpThreads(false);
            cpuDumpFlag = 1;
        }
        // 1. 流量总数统计
        try {
            // Despite its name, currentInfo holds the snapshot stored at the previous report. Its
            // load time marks the start of the window.
            TrafficConsumeInfo currentInfo =  new TrafficConsumeInfo(this.context);
            currentInfo.readFromSP(MonitorSPCache.getInstance().prefs);
            lastTimeLong = currentInfo.getLoadSecondTime();
            lastTime = this.dateFormat.format(new Date(lastTimeLong*TrafficConsumeInfo.LOAD_TIME_SCALE));
            LoggerFactory.getTraceLogger().info(TAG, "previous TrafficConsumeInfo: "+ currentInfo);

            // lastInfo is loaded fresh and written back right away as the baseline for the next
            // report. This happens before the no-baseline check below, so even a first run leaves
            // a baseline.
            TrafficConsumeInfo lastInfo = new TrafficConsumeInfo(this.context);
            lastInfo.load(false);
            lastInfo.writeToSP(MonitorSPCache.getInstance().getEditor());
            nowTimeLong = lastInfo.getLoadSecondTime();
            nowTime = this.dateFormat.format(new Date(nowTimeLong*TrafficConsumeInfo.LOAD_TIME_SCALE));
            LoggerFactory.getTraceLogger().info(TAG, "current TrafficConsumeInfo: "+ lastInfo);

            // With no earlier snapshot there is nothing to subtract. The whole report stops here,
            // after the dump timestamp and the new baseline are saved.
            if(currentInfo.getLoadSecondTime() <= 0){
                LoggerFactory.getTraceLogger().info(TAG, "TrafficPowerReport, return by no last traffic");
                TrafficMonitor.getInstance(this.context).recordAnalysisResult("analysisTraficPower.noLastTraffic");
                return;
            }
            // Afterwards lastInfo holds the difference, i.e. the traffic and seconds for the
            // window.
            lastInfo.subtraction(currentInfo);
            LoggerFactory.getTraceLogger().info(TAG, "result TrafficConsumeInfo: "+ lastInfo);

            wifiTxSize = lastInfo.getWifiTxBytes();
            wifiRxSize = lastInfo.getWifiRxBytes();
            mobileTxSize = lastInfo.getGprsTxBytes();
            mobileRxSize = lastInfo.getGprsRxBytes();
            totalTxSize = lastInfo.getTotalTxBytes();
            totalRxSize = lastInfo.getTotalRxBytes();
            // Whole hours in the window, rounded down. 13200 seconds gives 3, and anything under
            // an hour gives 0, which skips the rate check in step 4.
            trafficInterval = (lastInfo.getLoadSecondTime()/(TimeUnit.HOURS.toSeconds(1)));
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }

        // 2. 流量报警和裁剪检测
        try{
            // Alert, overflow and degrade descriptions come from TrafficMonitor. An empty or null
            // text means the condition did not occur.
            trafficStatic = TrafficMonitor.getInstance(this.context).getReportDesc();
            if (!TextUtils.isEmpty(trafficStatic)) {
                trafficReport = true;
                LoggerFactory.getTraceLogger().error(TAG, "report: "+trafficStatic);
            }

            trafficOverflowDesc = TrafficMonitor.getInstance(this.context).getOverflowDesc();
            if (!TextUtils.isEmpty(trafficOverflowDesc)) {
                trafficOverflow = true;
                LoggerFactory.getTraceLogger().error(TAG, "overflow: "+trafficOverflowDesc);
            }

            // A degrade event takes precedence: when both degrade and overflow text exist, only
            // the degrade event is sent here.
            trafficDegradeDesc = TrafficMonitor.getInstance(this.context).getDegradeDesc();
            if (!TextUtils.isEmpty(trafficDegradeDesc)) {
            	trafficDegrade = true;
                LoggerFactory.getTraceLogger().error(TAG, "degrade: "+trafficDegradeDesc);
                DataflowModel.obtain(DataflowID.SAMPLE_STATS, "degrade", 0, 0, trafficDegradeDesc).report();
            }else if (trafficOverflow){
            	DataflowModel.obtain(DataflowID.SAMPLE_STATS, "overflow", 0, 0, trafficOverflowDesc).report();
            }
            // The records are cleared once read, so the next report sees only new ones.
            TrafficMonitor.getInstance(this.context).clearRecords();

        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        } finally {
        	// In finally, so this result is recorded even when the block above throws.
        	TrafficMonitor.getInstance(this.context).recordAnalysisResult("analysisTraficPower.normal");
        }

        // 3. 耗电数据统计
        try{
            // Also dumps this process's threads and asks the main process to collect power data.
            PowerUsageInfo powerInfo = collectPowerUsage(this.context);
            consumeBatteryIndex = powerInfo.batteryIndex;
            realConsumeBatteryLevel = powerInfo.level;
            // realConsumeBatteryLevel keeps the measured level. consumeBatteryLevel may be reset
            // to -1 further down and is the one used for alert decisions.
            consumeBatteryLevel = realConsumeBatteryLevel;
            if (null != powerInfo.topSipper){
                batteryDesc = "cpuTime--" + powerInfo.topSipper.cpuTime + "|wakelockTime--"
                        + powerInfo.topSipper.wakeLockTime + "|wifiscanningTime--"
                        + powerInfo.topSipper.wifiScanningTime
                        +"|sensorTime--"+powerInfo.topSipper.sensorTime+ "|drainDetail--"+ powerInfo.topSipper.drainDetail;
            }
            // The degrade flags live on the shared PowerDegradeManager. This method only ORs bits
            // in and never clears them, so bits set by earlier reports stay set.
            PowerDegradeManager degradeManager = PowerDegradeManager.getInstance(this.context);
            BatterySipper sipper = powerInfo.topSipper;
            // All per-source checks need a top drainer. Without one, no flags, level reset or
            // dumps happen here.
            if(sipper!= null){
                if(!(consumeBatteryLevel >= 30
                        && (sipper.wifiScanningTime >= PowerDegradeManager.SLEEP_INTERVAL)
                        && sipper.value >= 50000)){
                }else{
                    // Broadcast flag: level at least 30, Wi-Fi scanning time at least
                    // SLEEP_INTERVAL, and power value at least 50000, all together.
                    degradeManager.degradeFlags = (degradeManager.degradeFlags | PowerDegradeManager.FLAG_SEND_BROADCAST) ;
                }
                // 传感器监控
                if(!(consumeBatteryLevel >= 30)){
                }else{
                    if(!(sipper.sensorTime >= PowerDegradeManager.ONE_HOUR_MS)){
                    }else{
                        {
                            // Sensor held for an hour or more at level 30 or above sets the exit
                            // flag and runs a local sensor diagnosis.
                            degradeManager.degradeFlags = (degradeManager.degradeFlags | PowerDegradeManager.FLAG_EXIT_APP);
                            // 触发传感器诊断，并通知主进程dump传感器信息
                            SensorDiagnosis sensorDiagnosis =new SensorDiagnosis();
                            sensorDiagnosis.diagnose();
                            // The dump-sensor broadcast is sent only when the main process is
                            // running. Otherwise the case is just logged.
                            if(!LoggerFactory.getProcessInfo().isMainProcessExist()) {
                                LoggerFactory.getTraceLogger().info(PowerDegradeManager.TAG, " Wallet process in not runnning.");
                            } else {
                                Intent intent = new Intent("monitor.action.dump.sensor");
                                try {
                                    // setPackage limits delivery to this app's own package. If it
                                    // throws, the broadcast still goes out with no package set.
                                    intent.setPackage(degradeManager.context.getPackageName());
                                } catch (Throwable e) {
                                }
                                degradeManager.context.sendBroadcast(intent);
                            }
                        }
                    }
                }
                {  // cpu用电超过30分钟
                    // No-sleep flag: level at least 20 with at least 30 minutes of CPU time.
                    if(!(consumeBatteryLevel >= 20
                            && (sipper.cpuTime >= TimeUnit.MINUTES.toMillis(30)))){
                    }else{
                        degradeManager.degradeFlags = (degradeManager.degradeFlags | PowerDegradeManager.FLAG_NO_SLEEP);
                    }
                    // Any flag bit, including one left from an earlier report, leads to a warn log
                    // and a footprint naming the sipper.
                    if(degradeManager.degradeFlags > 0){
                        String desc = "degradeActionFlag is " + degradeManager.degradeFlags + " caused by " + sipper;
                        LoggerFactory.getTraceLogger().warn(PowerDegradeManager.TAG, desc);
                        LoggerFactory.getMonitorLogger().footprint(PowerDegradeManager.TAG, desc, null, null, null, null);
                    }
                }
                //各项耗电均未超标时，不计入耗电等级
                if(sipper.value < 100000 && sipper.sensorTime < 700000 && sipper.wifiScanningTime < 1000000){
                    // If value, sensor time and Wi-Fi scanning time are all below their limits,
                    // the level is set to -1. This keeps the alerts below from firing while
                    // realConsumeBatteryLevel still reports the measured value.
                    consumeBatteryLevel = -1;
                }
                // Dumps threads for more than 20 minutes of CPU time at level above 10, unless the
                // CPU-level check already dumped.
                if(consumeBatteryLevel > 10){
                    if(sipper.cpuTime > TimeUnit.MINUTES.toMillis(20)){
                        if(cpuDumpFlag == 0){
                            ThreadDumpHelper dumpHelper = new ThreadDumpHelper(this.context);
                            dumpHelper.dumpThreads(false);
                            cpuDumpFlag = 1;
                        }
                    }
                }
            }
            // Without a top sipper these stay null and -1, and the timespan -1. The persistence
            // step below then clears the stored drain.
            highestDrain = powerInfo.topSipper != null ? powerInfo.topSipper.drainName
                    : null;
            highestDrainPower = powerInfo.topSipper != null ? (long) powerInfo.topSipper.percent
                    : -1;
            long foregroundTimeSpan = powerInfo.topSipper != null ? powerInfo.topSipper.foregroundTime
                    : -1;
            // Wall-clock time, stored as "topDrainElapsed". The uptime below stops during deep
            // sleep and restarts at boot.
            long curElapse = System.currentTimeMillis();
            long curUptime = SystemClock.uptimeMillis();
            SharedPreferences.Editor editor = MonitorSPCache.getInstance().getEditor();
            // With no top drain, the stored entries are reset to empty and zero, so the next
            // report cannot pair with stale values.
            if (TextUtils.isEmpty(highestDrain)){
                editor.putString("topDrainName", "");
                editor.putLong("topDrainPower",0);
                editor.putLong("topDrainTimespan", 0);
                editor.putLong("topDrainElapsed",0);
                editor.putLong("topDrainUptime",0);
                editor.commit();
            }else{
                //查询上次电量信息
                SharedPreferences sp = MonitorSPCache.getInstance().prefs;
                // The former values are read before the editor commits the new ones, so they still
                // hold the previous report's data.
                String formerPkg = sp.getString("topDrainName", "");
                long formerPower = MonitorSPCache.getInstance().getLong("topDrainPower", 0);
                long formerTimespan = MonitorSPCache.getInstance().getLong("topDrainTimespan", 0);
                long formerElapse = MonitorSPCache.getInstance().getLong("topDrainElapsed",0);
                long formerUptime = MonitorSPCache.getInstance().getLong("topDrainUptime",0);
                //sp中保存本次电量信息
                editor.putString("topDrainName", highestDrain);
                editor.putLong("topDrainPower",highestDrainPower);
                editor.putLong("topDrainTimespan", foregroundTimeSpan);
                editor.putLong("topDrainElapsed",curElapse);
                editor.putLong("topDrainUptime",curUptime);
                editor.commit();
                //统计上次与本次的差
                long deltaTimespan = -1;
                long deltaElapse = -1;
                long deltaUptime = -1;
                power = highestDrainPower;
                // Uptime restarts at boot, so after a recent reboot the wall-clock delta is used
                // as the reference instead.
                boolean rebootRecently = MonitorFactory.getTimestampInfo().isDeviceRebootRecently();
                BatteryModel mod = null;
                // Deltas are taken only when the same drainer tops both reports and every stored
                // value is positive. A zeroed or reset record never pairs.
                if (highestDrain.equals(formerPkg) && formerPower > 0
                        && formerTimespan > 0 && formerElapse > 0 && formerUptime > 0){
                    reformElapsed = true;
                    // Example: power 40 now against 25 before gives deltaPower 15. The timespan,
                    // wall-clock and uptime deltas are worked out the same way.
                    deltaPower = highestDrainPower - formerPower;
                    deltaTimespan = foregroundTimeSpan - formerTimespan;
                    deltaElapse = curElapse - formerElapse;
                    deltaUptime = curUptime - formerUptime;
                    prevPower = formerPower;
                    //若有异常进行报警处理
                    if(consumeBatteryLevel>10){
                        mod = BatteryModel.obtain(BatteryID.STATISTIC,0,null);
                        mod.power = power;
                        long deltaStandard;
                        // deviceReboot is "1" or "0" only on this path and stays empty otherwise.
                        if (rebootRecently) {
                            deviceReboot = "1";
                            deltaStandard = deltaElapse;
                        } else {
                            deviceReboot = "0";
                            deltaStandard = deltaUptime;
                        }
                        mod.putParam("warnName","longTimeCost" );
                        mod.putParam("warnVal",highestDrain);
                        mod.putParam("deltaTimespan", String.valueOf(deltaTimespan));
                        mod.putParam("deltaStandard", String.valueOf(deltaStandard));
                    }
                }
                //构造上报
                if (mod == null) {
                    // The plain sample event is used when there was no match or the level was 10
                    // or below. The long-time-cost warning event is used only on a match with
                    // level above 10.
                    mod = BatteryModel.obtain(BatteryID.SAMPLE_STATS,0,highestDrain);
                    mod.power=power;
                }
                // Shared parameters go on whichever event was built.
                mod.putParam("cpuLevel", String.valueOf(cpuBatteryLevel));
                mod.putParam("batteryIndex", String.valueOf(consumeBatteryIndex));
                mod.putParam("batteryLevel", String.valueOf(consumeBatteryLevel));
                mod.putParam("realLevel", String.valueOf(realConsumeBatteryLevel));
                mod.putParam("batteryDesc", batteryDesc);
                powerTimeStr = MonitorUtils.formatTimespanToHHmmssSSS(foregroundTimeSpan);
                mod.putParam("deviceReboot", deviceReboot);
                mod.putParam("currPower", String.valueOf(power));
                mod.putParam("currTimespan", powerTimeStr);
                // Previous and delta fields are added only when the two reports paired.
                if (reformElapsed){
                    prevPowerTimeStr = MonitorUtils.formatTimespanToHHmmssSSS(formerTimespan);
                    deltaTimeStr = MonitorUtils.formatTimespanToHHmmssSSS(deltaTimespan);
                    deltaElapsedStr = MonitorUtils.formatTimespanToHHmmssSSS(deltaElapse);
                    deltaUptimeStr = MonitorUtils.formatTimespanToHHmmssSSS(deltaUptime);
                    mod.putParam("prevPower", String.valueOf(formerPower));
                    mod.putParam("prevTimespan", prevPowerTimeStr);
                    mod.putParam("deltaPower", String.valueOf(deltaPower));
                    mod.putParam("deltaTimespanS", deltaTimeStr);
                    mod.putParam("deltaElapsed", deltaElapsedStr);
                    mod.putParam("deltaUptime", deltaUptimeStr);
                }
                // Sent before the process-level check below, so the event goes out whether or not
                // a dump follows.
                mod.report();
                //若有异常进行进程报警处理
                if(consumeBatteryLevel>10){
                    // Dumps threads when CPU is the top drainer at level above 10, unless an
                    // earlier check already dumped.
                    if("cpu".equals(highestDrain)){
                        if(cpuDumpFlag == 0){
                            ThreadDumpHelper dumpHelper = new ThreadDumpHelper(this.context);
                            dumpHelper.dumpThreads(false);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }

        // 4. 上报总流量是否超过额定值
        if (trafficInterval > 0) {
            // Skipped when the window is under one hour, because trafficInterval is 0 then.
            boolean growthOverflow = false;
            // Byte totals are divided by 1000 to get KB and compared with per-hour limits times
            // the whole hours. Example: with 3 hours and a limit of 10000 KB per hour, 45,000,000
            // received bytes (45000 KB) is over the 30000 KB limit.
            if (((totalRxSize / 1000) > (TrafficMonitor.getInstance(this.context).maxRxKbPerHour * trafficInterval))
            		|| ((totalTxSize / 1000) > (TrafficMonitor.getInstance(this.context).maxTxKbPerHour * trafficInterval))
            		|| (((totalRxSize+totalTxSize) / 1000) > (TrafficMonitor.getInstance(this.context).maxTotalKbPerHour * trafficInterval))) {
            	growthOverflow = true;
            }

            if (growthOverflow) {
                DataflowModel.obtain(DataflowID.SAMPLE_STATS, "total_overflow", totalTxSize,
                		totalRxSize, "interval:"+trafficInterval).report();
                // Set after the DataflowModel event, so the final record also shows overflow when
                // only the growth check tripped.
                trafficOverflow = true;
            }
        }

        // 5.流量耗电上报
        // performance
        Performance performance = new Performance();
        // All the results above are gathered into one performance record. Values left at their
        // defaults (0, -1, empty or null) mean that stage found nothing or failed.
        performance.setSubType("TrafficPowerReport"); //设置子类型

        // 加入系统参数
        String romversion = LoggerFactory.getDeviceProperty().getRomVersion();
        String manufacturer = LoggerFactory.getDeviceProperty().getManufacturer();
        String phoneBrand = LoggerFactory.getDeviceProperty().getBrandName();
        String displayId = LoggerFactory.getDeviceProperty().getDisplayID();
        String phoneFinger = LoggerFactory.getDeviceProperty().getFingerPrint();
        performance.addExtParam("romVersion", romversion);
        performance.addExtParam("manufacturer", manufacturer);
        performance.addExtParam("phoneBrand", phoneBrand);
        performance.addExtParam("displayId", displayId);
        performance.addExtParam("phoneFinger", phoneFinger);
        // Device details and CPU temperature are added to every report, whatever happened in the
        // stages above.
        int cpuTemp = MonitorUtils.getCpuTemperature();
        performance.addExtParam("cpuTemp", Integer.toString(cpuTemp));

		// 加入流量统计数据
		performance.addExtParam("startTime", Long.toString(lastTimeLong));
		// Start and end are raw load times in seconds. startTimeS and endTimeS are the same
		// moments as formatted dates.
		performance.addExtParam("endTime", Long.toString(nowTimeLong));
        performance.addExtParam("startTimeS", lastTime);
		performance.addExtParam("endTimeS", nowTime);
		performance.addExtParam("wifiUploadSize", Long.toString(wifiTxSize));
        performance.addExtParam("wifiDownloadSize", Long.toString(wifiRxSize));
        performance.addExtParam("mobileUploadSize", Long.toString(mobileTxSize));
        performance.addExtParam("mobileDownloadSize", Long.toString(mobileRxSize));
        performance.addExtParam("totalUploadSize", Long.toString(totalTxSize));
        performance.addExtParam("totalDownloadSize", Long.toString(totalRxSize));
        performance.addExtParam("trafficInterval", Long.toString(trafficInterval));
        performance.addExtParam("totalSize", Long.toString(totalTxSize+totalRxSize));
        performance.addExtParam("cpuBatteryLevel", Float.toString(cpuBatteryLevel));
        performance.addExtParam("consumeBatteryIndex", Integer.toString(consumeBatteryIndex));
        performance.addExtParam("consumeBatteryLevel", Float.toString(consumeBatteryLevel));
        performance.addExtParam("consumeBatteryLevelReal", Float.toString(realConsumeBatteryLevel));
        performance.addExtParam("batteryDesc", batteryDesc);
        performance.addExtParam("highestDrain", highestDrain);
        performance.addExtParam("highestDrainPower", Long.toString(highestDrainPower));
        performance.addExtParam("trafficReport", Boolean.toString(trafficReport));
        performance.addExtParam("trafficReportDesc", trafficStatic);
        performance.addExtParam("trafficOverflow", Boolean.toString(trafficOverflow));
        performance.addExtParam("trafficOverflowDesc", trafficOverflowDesc);
        performance.addExtParam("trafficDegrade", Boolean.toString(trafficDegrade));
        performance.addExtParam("trafficDegradeDesc", trafficDegradeDesc);

        // Same rule as the battery event: reboot and timespan fields need a top drainer, and
        // previous and delta fields also need a pairing.
        if (!TextUtils.isEmpty(highestDrain)){
            performance.addExtParam("deviceReboot", deviceReboot);
            performance.addExtParam("currTimespan", powerTimeStr);
            if (reformElapsed){
                performance.addExtParam("prevPower", String.valueOf(prevPower));
                performance.addExtParam("prevTimespan", prevPowerTimeStr);
                performance.addExtParam("deltaPower", String.valueOf(deltaPower));
                performance.addExtParam("deltaTimeStr", deltaTimeStr);
                performance.addExtParam("deltaElapsed", deltaElapsedStr);
                performance.addExtParam("deltaUptime", deltaUptimeStr);
            }
        }

        // onCyclicalReport中获取的信息
        try {
            // Passes the time since the last report as the window. Each returned bundle's string
            // values are merged into the record.
            Map<String, Bundle> pushUsageMap = CyclicalReportDispatcher.onCyclicalReport(this.context, elapsedSinceLastDump);
            if  (null != pushUsageMap && pushUsageMap.size()>0) {
                final Map<String, Bundle> pushMap = pushUsageMap;
                final Set<String> pushKeys = pushMap.keySet();
                for (String key : pushKeys) {
                    Bundle bundle = pushMap.get(key);
                    addBundleParams(performance, bundle);
                }
            }
            LoggerFactory.getTraceLogger().info(TAG, "obtain by onCyclicalReport (push)");
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }

        //主进程获取的其它信息
        try {
            // Pulls extra usage bundles from the main process over the bound service. This must
            // come before the unbind below.
            List<Bundle> obtainExtraUsages = PushBindMainHandler.getInstance().obtainExtraUsages(elapsedSinceLastDump);
            if (null != obtainExtraUsages && obtainExtraUsages.size()>0) {
                final List<Bundle> pushMap2 = obtainExtraUsages;
                for (Bundle bundle : pushMap2) {
                    addBundleParams(performance, bundle);
                }
            }
            LoggerFactory.getTraceLogger().info(TAG, "obtain by obtainExtraUsages (main)");
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }

        //断开与主进程的AIDL连接
        try {
            PushBindMainHandler bindHandler = PushBindMainHandler.getInstance();
            LoggerFactory.getTraceLogger().warn("PushBindMainHandler", "disconnect");
            // Clearing service after the unbind leaves the handler in a disconnected state for
            // later callers.
            bindHandler.context.unbindService(bindHandler);
            bindHandler.service = null;
            LoggerFactory.getTraceLogger().info(TAG, "disconnect AIDL with main process");
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }

        // 上报
        LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, performance);
        // Flushes the default log and the "applog" category once the record has been logged.
        LoggerFactory.getLogContext().flush(null, false);
        LoggerFactory.getLogContext().flush("applog", false);
        // Prints the full parameter set to the trace log as one line.
        final StringBuilder sb = new StringBuilder(); // 辅助排查问题用
        // 打印一条记录，辅助排查问题用
        sb.append("TrafficPowerReport");
        MonitorUtils.fillBufferWithParams(sb, performance.getExtPramas(), null);
        LoggerFactory.getTraceLogger().info(TAG, sb.toString());
        LoggerFactory.getTraceLogger().info(TAG, "TrafficPowerReport, all end.");
        // 达到间隔时触发TimeTick分发
        TimeTicksHandler ticksHandler = TimeTicksHandler.getInstance();
        // The first call after a process start only records the time and does not dispatch.
        long tickTime = System.currentTimeMillis();
        if (ticksHandler.lastTickTime == 0) {
            ticksHandler.lastTickTime = tickTime;
        } else {
            long tickInterval;
            boolean triggerTick = false;
            // The check and update happen under the handler's lock, so two callers cannot both
            // claim the same tick. The dispatch itself runs outside the lock.
            synchronized (ticksHandler) {
                tickInterval = Math.abs(tickTime - ticksHandler.lastTickTime);
                if (tickInterval >= TimeTicksHandler.MIN_TICK_INTERVAL) {
                    ticksHandler.lastTickTime = tickTime;
                    triggerTick = true;
                }
            }
            // tickInterval is the gap since the previous tick, at least MIN_TICK_INTERVAL here.
            if (triggerTick) {
                TimeTickTriggerDispatcher.onTimeTickTrigger(ticksHandler.context, tickInterval);
            }
        }
        //上传leisure类日志
        TransUtils.uploadLeisureLogcategory(false);
    }

	/**
	 * Prepares and returns the power snapshot for report2. It first dumps the calling process's
	 * threads. When the main process is running, it broadcasts MONITOR_POWER, limited to this
	 * package where setPackage succeeds. It then refreshes PowerUsageInfo.
	 */
	private static PowerUsageInfo collectPowerUsage(Context context) {
        final String processName = LoggerFactory.getProcessInfo().getProcessName();
        final ThreadDumpHelper threadDumpHelper = new ThreadDumpHelper(context);
        threadDumpHelper.dumpProcessThreads(processName);
        if (!LoggerFactory.getProcessInfo().isMainProcessExist()) {
            LoggerFactory.getTraceLogger().info(TAG, " Wallet process in not runnning.");
        } else {
            Intent intent = new Intent("monitor.action.MONITOR_POWER");
            try {
                intent.setPackage(context.getPackageName());
            } catch (Throwable e) {
                // ignore.
            }
            context.sendBroadcast(intent);
        }

        final PowerUsageInfo info = new PowerUsageInfo(context);
        // A failed refresh is only logged. The info is still returned, so callers read whatever
        // values it holds, and topSipper may be null.
        if(!info.refresh()){
            LoggerFactory.getTraceLogger().warn(TAG, "powerInfo refresh fail");
        }
        return info;
    }
    
}
