/*
 * Collects periodic memory samples for the app, turns them into a health Bundle on request, and
 * reports leak and large-heap events through APMUtil.report. The singleton starts itself on first
 * getInstance, which registers component callbacks. onUserResume then registers activity lifecycle
 * callbacks and schedules a MemoryUsageJob on APMTimer, and onUserLeave undoes both. Each sample
 * passes through recordStats into healthScores, the per-metric lists in statsMap and the min/max
 * PSS pair, and buildHealthBundle averages these and clears them. runDetecting treats a cleared
 * soft reference as a sign that GC ran before it checks detectedEntities.
 */
package com.alipay.android.phone.mobilesdk.apm.memory;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;

import com.alipay.android.phone.mobilesdk.apm.util.APMTimer;
import com.alipay.android.phone.mobilesdk.apm.util.APMUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class MemoryMonitor {
    /**
     * The sampling job waits 60 s before its first run and then repeats every 60 s; APMTimer
     * receives both values in milliseconds (60000).
     */
    private static final long SAMPLING_DELAY = TimeUnit.SECONDS.toMillis(60);
    private static final long SAMPLING_PERIOD = TimeUnit.SECONDS.toMillis(60);
    /**
     * ICE_CREAM_SANDWICH is API 14, the level that added activity lifecycle callbacks; GC
     * detection, activity tracking and lifecycle registration are only set up at or above it.
     */
    static final boolean SDK_SUPPORTED = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    /**
     * volatile lets the unlocked null check in getInstance see a fully constructed instance.
     */
    private static volatile MemoryMonitor sInstance;
    /**
     * Holds one Float health score per sample, locked on the list itself; start creates it,
     * buildHealthBundle empties it and stop sets it to null.
     */
    ArrayList healthScores;
    private Object lifecycleCallback;
    private ComponentCallbacksImpl componentCallback;
    /**
     * Soft reference to an Object nothing else holds; once the collector clears it, runDetecting
     * treats that as a completed GC and installs a fresh one.
     */
    Reference gcDetectorRef;
    /**
     * Values are DetectedEntity records; start and stop set it to null, and runDetecting skips it
     * while it is null.
     */
    HashMap detectedEntities;
    /**
     * Maps a String key to a WeakReference<Activity>; a cleared reference means that activity was
     * collected. stop leaves this map in place.
     */
    HashMap activityDestroyEntities;
    /**
     * Maps a metric name such as "memoryTotalPss" to an ArrayList of Float samples, locked on the
     * map itself.
     */
    private HashMap statsMap;
    private MemoryUsageJob samplingTask;
    private boolean resumed;
    private boolean started;
    /**
     * Long.MAX_VALUE and Long.MIN_VALUE act as markers for "no sample yet", and buildHealthBundle
     * checks for them before it prints a range.
     */
    private long minPss;
    private long maxPss;

    /**
     * Calls start, so the first getInstance already registers the component callbacks.
     */
    private MemoryMonitor() {
        LoggerFactory.getTraceLogger().info("MemoryMonitor", "MemoryMonitor");
        start();
    }

    /**
     * Double-checked locking creates exactly one instance even when the first calls race.
     */
    public static MemoryMonitor getInstance() {
        if (sInstance == null) {
            synchronized (MemoryMonitor.class) {
                if (sInstance == null) {
                    sInstance = new MemoryMonitor();
                }
            }
        }
        return sInstance;
    }

    /**
     * Returns false once more than 60 scores are buffered. With 60-second sampling this allows
     * roughly an hour of samples between bundle builds.
     */
    final boolean hasSampleCapacity() {
        synchronized (this.healthScores) {
            if (this.healthScores.size() > 60) {
                return false;
            }
            return true;
        }
    }

    /**
     * When the buffer is full, the sample is dropped and only logged. Otherwise a non-detail
     * MemoryStats is taken and recorded.
     */
    static void runSampling(MemoryMonitor monitor) {
        LoggerFactory.getTraceLogger().info("MemoryMonitor", "runSampling");
        if (!monitor.hasSampleCapacity()) {
            LoggerFactory.getTraceLogger().info("MemoryMonitor", "runSampling in MAX : " + monitor.healthScores.size());
        } else {
            monitor.recordStats(new MemoryStats(false));
        }
    }

    // A cleared soft reference means a GC has run; only then are the entities checked for leaks.
    static void runDetecting(MemoryMonitor monitor) {
        if (SDK_SUPPORTED && !APMUtil.isDetectionDisabled()) {
            if (monitor.gcDetectorRef.get() != null) {
                LoggerFactory.getTraceLogger().warn("MemoryMonitor", "runDetecting: no GC detected");
            } else {
                LoggerFactory.getTraceLogger().warn("MemoryMonitor", "runDetecting: GC occured !");
                monitor.gcDetectorRef = new SoftReference(new Object());
                if (monitor.detectedEntities != null) {
                    synchronized (monitor.detectedEntities) {
                        ArrayList leaks = null;
                        for (DetectedEntity entity : (Collection<DetectedEntity>) monitor.detectedEntities.values()) {
                            // The expected live count is creations minus destructions. For
                            // example, 3 created and 2 destroyed gives 1.
                            entity.expectedCount = entity.createCount - entity.destroyCount;
                            LoggerFactory.getTraceLogger().info(DetectedEntity.TAG, "detectLeak: " + entity);
                            boolean leaked;
                            // The entity whose class name equals this literal is never treated as
                            // leaked.
                            if ("com.eg.android.AlipayGphone.AlipayLogin".equals(entity.className)) {
                                leaked = false;
                            } else if (entity.expectedCount < 0) {
                                LoggerFactory.getTraceLogger().error(DetectedEntity.TAG, "detectLeak: expect < 0, errors occurred.");
                                leaked = false;
                            } else if (entity.expectedCount > 0) {
                                entity.zeroSince = 0L;
                                leaked = false;
                            } else {
                                // When the expected count is zero, the first GC only records a
                                // timestamp. A later GC at least DETECT_DELAY after that timestamp
                                // is needed before the counts are compared.
                                long uptimeMillis = SystemClock.uptimeMillis();
                                if (entity.zeroSince == 0L) {
                                    entity.zeroSince = uptimeMillis;
                                    leaked = false;
                                } else if (uptimeMillis - entity.zeroSince < DetectedEntity.DETECT_DELAY) {
                                    leaked = false;
                                } else {
                                    entity.actualCount = -1;
                                    LoggerFactory.getTraceLogger().info(DetectedEntity.TAG, "detectLeak: actual = " + entity.actualCount);
                                    // A negative actual count is never reported; a leak needs a
                                    // non-negative actual count that differs from the expected
                                    // one.
                                    if (entity.actualCount < 0L) {
                                        leaked = false;
                                    } else if (entity.actualCount == entity.expectedCount) {
                                        leaked = false;
                                    } else {
                                        leaked = true;
                                    }
                                }
                            }
                            if (leaked) {
                                // The list is created lazily, so a pass with no leaks allocates
                                // nothing.
                                if (leaks == null) {
                                    leaks = new ArrayList();
                                }
                                leaks.add(entity);
                            }
                        }
                        if (leaks != null) {
                            for (DetectedEntity entity : (ArrayList<DetectedEntity>) leaks) {
                                String name = entity.className;
                                String count = String.valueOf(entity.actualCount);
                                String reason = entity.toString();
                                // Each leaked entity is reported on its own, with its class name,
                                // actual count and toString text as "reason".
                                HashMap dataMap = new HashMap();
                                dataMap.put("memVC", name);
                                dataMap.put("count", count);
                                dataMap.put("reason", reason);
                                LoggerFactory.getTraceLogger().info("MemoryMonitor", "runDetecting: " + reason);
                                APMUtil.report("memory", "leak", dataMap);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Guarded by started, so repeated calls do nothing. It resets the min/max markers and buffers,
     * and it reuses one ComponentCallbacksImpl across restarts.
     */
    public void start() {
        if (!this.started) {
            this.started = true;
            LoggerFactory.getTraceLogger().info("MemoryMonitor", "start");
            this.minPss = Long.MAX_VALUE;
            this.maxPss = Long.MIN_VALUE;
            this.healthScores = new ArrayList();
            this.statsMap = new HashMap();
            if (SDK_SUPPORTED) {
                this.gcDetectorRef = new SoftReference(new Object());
                this.detectedEntities = null;
                this.activityDestroyEntities = new HashMap();
            }
            if (this.componentCallback ==null) {
                this.componentCallback =new ComponentCallbacksImpl();
            }
            APMUtil.application.registerComponentCallbacks(this.componentCallback);
        }
    }

    /**
     * Calls onUserLeave first, which cancels sampling and the lifecycle callbacks while those
     * fields are still set. Only then are the buffers set to null and the component callbacks
     * unregistered.
     */
    public void stop() {
        if (this.started) {
            this.started = false;
            LoggerFactory.getTraceLogger().info("MemoryMonitor", "stop");
            onUserLeave();
            this.minPss = 0L;
            this.maxPss = 0L;
            this.healthScores = null;
            this.statsMap = null;
            if (SDK_SUPPORTED) {
                this.gcDetectorRef = null;
                this.detectedEntities = null;
            }
            if (this.componentCallback != null) {
                APMUtil.application.unregisterComponentCallbacks(this.componentCallback);
            }
        }
    }

    /**
     * Synchronized on this. It requires started, and the resumed flag stops a second call from
     * registering callbacks twice. The samplingTask null check keeps one job scheduled at a time.
     * Any failure is logged, not thrown, and resumed stays true.
     */
    public void onUserResume() {
        synchronized (this) {
            if (this.started && !this.resumed) {
                this.resumed = true;
                LoggerFactory.getTraceLogger().info("MemoryMonitor", "onUserResume");
                try {
                    if (SDK_SUPPORTED) {
                        if (this.lifecycleCallback == null) {
                            this.lifecycleCallback = new LifecycleCallback();
                        }
                        APMUtil.application.registerActivityLifecycleCallbacks((LifecycleCallback) this.lifecycleCallback);
                    }
                    if (this.samplingTask == null) {
                        this.samplingTask = new MemoryUsageJob(this);
                        APMTimer.getInstance().schedule(this.samplingTask, SAMPLING_DELAY, SAMPLING_PERIOD);
                    }
                } catch (Throwable th) {
                    LoggerFactory.getTraceLogger().error("MemoryMonitor", "onUserResume", th);
                }
            }
        }
    }

    /**
     * Removing the job and setting samplingTask to null lets the next onUserResume schedule a
     * fresh one.
     */
    public void onUserLeave() {
        if (this.resumed) {
            this.resumed = false;
            LoggerFactory.getTraceLogger().info("MemoryMonitor", "onUserLeave");
            try {
                if (this.samplingTask != null) {
                    APMTimer.getInstance().remove(this.samplingTask);
                    this.samplingTask = null;
                }
                if (SDK_SUPPORTED) {
                    APMUtil.application.unregisterActivityLifecycleCallbacks((LifecycleCallback) this.lifecycleCallback);
                }
            } catch (Throwable th) {
                LoggerFactory.getTraceLogger().error("MemoryMonitor", "onUserLeave", th);
            }
        }
    }

    /**
     * Returns the field itself, which is null after start or stop.
     */
    public Map getDetectedEntities() {
        return this.detectedEntities;
    }

    public Map getActivityDestroyEntities(){return this.activityDestroyEntities;}

    /**
     * Passes logOnly=true, so destroyed activities are only logged and none are removed.
     */
    public void handleDestroyActivities(){
        removeDestroyedActivities(true);
    }

    /**
     * The caller's map is reported unchanged under the "canary" event.
     */
    public void notifyLeak(Map map) {
        LoggerFactory.getTraceLogger().info("MemoryMonitor", "notifyLeak");
        APMUtil.report("memory", "canary", map);
    }

    /** Reports the class names a caller found leaked as one leak record, as notifyLeak does. */
    public static void noteMemoryLeak(java.util.List<String> classNames) {
        if (classNames == null || classNames.isEmpty()) {
            return;
        }
        HashMap<String, String> params = new HashMap<String, String>();
        // Joins the names with commas; for example ["A","B"] becomes "A,B".
        params.put("leakClasses", android.text.TextUtils.join(",", classNames));
        getInstance().notifyLeak(params);
    }
    
    /**
     * Updates the PSS range, stores the score and the five metric values, then checks the recent
     * Dalvik allocations against fractions of the large-memory limit.
     */
    private void recordStats(MemoryStats memoryStats) {
        long j = memoryStats.totalPss;
        float f = memoryStats.healthScore;
        this.minPss = Math.min(this.minPss, j);
        this.maxPss = Math.max(this.maxPss, j);
        synchronized (this.healthScores) {
            this.healthScores.add(Float.valueOf(f));
        }
        synchronized (this.statsMap) {
            addStatValue("memoryTotalPss", memoryStats.totalPss);
            addStatValue("memoryDalvikHeapAlloc", memoryStats.dalvikHeapAlloc);
            addStatValue("memoryDalvikPss", memoryStats.dalvikPss);
            addStatValue("memoryNativePss", memoryStats.nativePss);
            addStatValue("memoryOtherPss", memoryStats.otherPss);
            boolean largeMemoryTag=true;
            // Uses 30% of the limit; for example a limit of 524288 gives 157286.4.
            float largeMemoryLimit = MemoryStats.getLargeMemoryLimit() * 0.3F;
            ArrayList dalvikList=(ArrayList)this.statsMap.get("memoryDalvikHeapAlloc");
            int count=dalvikList.size();
            // Needs at least six samples. It walks the newest six from last to first and reports
            // only if none of them is below the 30% limit.
            if(count>=6) {
                StringBuilder builder = new StringBuilder();

                for (int i = count - 1; i >= count - 6; i--) {
                    if((float)dalvikList.get(i) < largeMemoryLimit){
                        largeMemoryTag=false;
                        break;
                    }else{
                        // Each older value is inserted at the front, so the text reads oldest
                        // first, joined by "&", such as "160000&161000&…".
                        if(builder.length()==0)
                            builder.append(dalvikList.get(i));
                        else{
                            builder.insert(0,"&");
                            builder.insert(0,dalvikList.get(i));
                        }
                    }
                }
                if(largeMemoryTag){
                    HashMap dataMap =new HashMap();
                    // The activity stack joined by "&" is followed by the six values in
                    // parentheses.
                    dataMap.put("memoryActivityStack",APMUtil.getActivityStack(APMUtil.application, "&")+"("+builder+")");
                    APMUtil.report("memory","largeMemory",dataMap);
                }
            }
        }
        // Above 80% of the limit (419430.4 when the limit is 524288), entries whose activity has
        // been collected are pruned.
        if (memoryStats.dalvikHeapAlloc > ((double) MemoryStats.getLargeMemoryLimit()) * 0.8d) {
            LoggerFactory.getTraceLogger().warn("MemoryMonitor", "current : " + memoryStats.dalvikHeapAlloc + " max : " + MemoryStats.getLargeMemoryLimit());
            removeDestroyedActivities(false);
        }
    }

    /**
     * Creates a metric's list on its first value. Callers hold the statsMap lock.
     */
    private void addStatValue(String str, float f) {
        ArrayList arrayList = (ArrayList) this.statsMap.get(str);
        if (arrayList != null) {
            arrayList.add(Float.valueOf(f));
            return;
        }
        ArrayList arrayList2 = new ArrayList();
        arrayList2.add(Float.valueOf(f));
        this.statsMap.put(str, arrayList2);
    }

    /**
     * Logs each key with "1" if its activity was collected and "0" if it is still reachable. Keys
     * are removed after the loop, not while the map is being iterated. Errors are logged and
     * swallowed.
     */
    private void removeDestroyedActivities(boolean logOnly){
        try{
            ArrayList<String> keys=new ArrayList<String>();
            for(Map.Entry entry:(Set<Map.Entry>)this.activityDestroyEntities.entrySet()){
                String key=(String)entry.getKey();
                Activity activity=((WeakReference<Activity>)entry.getValue()).get();
                LoggerFactory.getTraceLogger().warn("MemoryMonitor",key+":"+(activity==null?"1":"0"));
                if(!logOnly&&activity==null)
                    keys.add(key);
            }
            if(!logOnly)
                for(String key:keys)
                    this.activityDestroyEntities.remove(key);
        }catch(Throwable throwable){
            LoggerFactory.getTraceLogger().error("MemoryMonitor", throwable);
        }

    }

    /**
     * Returns null and logs the error if building the bundle throws.
     */
    public Bundle getHealthThenReset() {
        try {
            LoggerFactory.getTraceLogger().info("MemoryMonitor", "getHealthThenReset");
            return buildHealthBundle();
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error("MemoryMonitor", "getHealthThenReset", th);
            return null;
        }
    }

    /**
     * Returns null unless the monitor has started. It first records one more detailed sample, so
     * the latest memory state is included before all buffers are summarised and reset.
     */
    private Bundle buildHealthBundle() {
        if (!this.started) {
            return null;
        }
        LoggerFactory.getTraceLogger().info("MemoryMonitor", "getHealthThenReset");
        recordStats(new MemoryStats(true));
        String str = "";
        StringBuilder sb = new StringBuilder();
        if (this.healthScores != null && this.healthScores.size() > 0) {
            float f = 0.0f;
            synchronized (this.healthScores) {
                Iterator it = this.healthScores.iterator();
                while (it.hasNext()) {
                    f += ((Float) it.next()).floatValue();
                }
                if (f != 0.0f) {
                    f /= this.healthScores.size();
                }
                this.healthScores.clear();
            }
            // The average is clamped to the range 0 to 1 and logged when it falls outside. It is
            // then shown as a percentage with two decimals; for example 0.873 becomes "87.30",
            // with the decimal separator taken from the default locale.
            if (f < 0.0f) {
                LoggerFactory.getMonitorLogger().footprint("MemoryMonitor", "getHealthThenReset", "average: " + f, null, null, null);
                LoggerFactory.getTraceLogger().error("MemoryMonitor", "getHealthThenReset, average: " + f);
                f = 0.0f;
            }
            if (f > 1.0f) {
                LoggerFactory.getMonitorLogger().footprint("MemoryMonitor", "getHealthThenReset", "average: " + f, null, null, null);
                LoggerFactory.getTraceLogger().error("MemoryMonitor", "getHealthThenReset, average: " + f);
                f = 1.0f;
            }
            String format = String.format(Locale.getDefault(), "%.2f", Float.valueOf(f * 100.0f));
            // The range is shown in MB by integer division; for example 204800 and 307200 give
            // "200~300".
            if (this.minPss != Long.MAX_VALUE && this.maxPss != Long.MIN_VALUE) {
                str = (this.minPss / 1024) + "~" + (this.maxPss / 1024);
            }
            Bundle bundle = new Bundle();
            bundle.putString("memoryHealth", format);
            bundle.putString("memoryHealthDesc", str);
            LoggerFactory.getTraceLogger().info("MemoryMonitor", "memoryHealth:" + format);
            LoggerFactory.getTraceLogger().info("MemoryMonitor", "memoryHealthDesc:" + str);
            if (this.statsMap != null && this.statsMap.size() > 0) {
                synchronized (this.statsMap) {
                    HashMap<String, ArrayList> hashMap = this.statsMap;
                    for (Map.Entry<String, ArrayList> entry : hashMap.entrySet()) {
                        String key = entry.getKey();
                        ArrayList<Float> value = entry.getValue();
                        boolean z = false;
                        // The five known metrics are also written into memoryDetail. Any other key
                        // only gets its average in the bundle.
                        if (key.equals("memoryTotalPss")) {
                            sb.append("pss:");
                            z = true;
                        } else if (key.equals("memoryDalvikHeapAlloc")) {
                            sb.append("dalvikAlloc:");
                            z = true;
                        } else if (key.equals("memoryDalvikPss")) {
                            sb.append("dalvikPss:");
                            z = true;
                        } else if (key.equals("memoryNativePss")) {
                            sb.append("nativePss:");
                            z = true;
                        } else if (key.equals("memoryOtherPss")) {
                            sb.append("otherPss:");
                            z = true;
                        }
                        float f2 = 0.0f;
                        boolean z2 = true;
                        int i = 0;
                        for (Float f3 : value) {
                            // Only positive values count toward the average, so zero readings do
                            // not pull it down. The detail text still lists every value, divided
                            // by 1024 and truncated. For example, 204800 and 0 give "pss:200&0|"
                            // and an average of 204800.00.
                            if (f3.floatValue() > 0.0f) {
                                f2 += f3.floatValue();
                                i++;
                            }
                            if (z) {
                                if (z2) {
                                    sb.append((long) (f3.floatValue() / 1024.0f));
                                    z2 = false;
                                } else {
                                    sb.append("&").append((long) (f3.floatValue() / 1024.0f));
                                }
                            }
                        }
                        if (z) {
                            sb.append("|");
                        }
                        if (i > 0) {
                            f2 /= i;
                        }
                        value.clear();
                        String format2 = String.format(Locale.getDefault(), "%.2f", Float.valueOf(f2));
                        bundle.putString(key, format2);
                        LoggerFactory.getTraceLogger().info("MemoryMonitor", key + ":" + format2);
                    }
                    // The map is emptied after each list is cleared, so the next window starts
                    // with no metrics.
                    this.statsMap.clear();
                }
            }
            // The limit is appended as stored, without the division by 1024 used for the samples.
            sb.append("dalvikTotalAvailable:").append(MemoryStats.getLargeMemoryLimit());
            bundle.putString("memoryDetail", sb.toString());
            LoggerFactory.getTraceLogger().info("MemoryMonitor", "memoryDetail:" + sb.toString());
            // Trim levels gathered by ComponentCallbacksImpl go into the bundle only when there
            // are any, and they are cleared after reading.
            if (ComponentCallbacksImpl.getTrimLevels().size() > 0) {
                bundle.putString("memoryTrimLevel", ComponentCallbacksImpl.getTrimLevelDesc());
                LoggerFactory.getTraceLogger().info("MemoryMonitor", "memoryTrimLevel:" + ComponentCallbacksImpl.getTrimLevelDesc());
                ComponentCallbacksImpl.clearTrimLevels();
            }
            // Resetting the markers makes the next bundle's range cover only new samples.
            this.maxPss = Long.MIN_VALUE;
            this.minPss = Long.MAX_VALUE;
            return bundle;
        }
        return null;
    }
}
