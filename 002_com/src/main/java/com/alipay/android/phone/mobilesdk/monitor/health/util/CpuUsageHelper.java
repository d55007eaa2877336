/*
 * Reads Linux /proc files to measure CPU time for one process and its threads, and links those
 * threads to Java thread stacks. sampleProcessUsage reads the device total from /proc/stat, then
 * the process stat and each task stat, and returns a tree of ProcessUsageInfo and ThreadUsageInfo
 * sharing one timestamp; sampleOnce returns a compact CpuSamplePoint instead. glueJavaThreadInfos
 * must run on that tree before sampleCrazyJavaThreads, which works only on threads that already
 * have javaThreadInfos. All reads go through readFile and its one static buffer, and all stat
 * lines go through parseStat.
 */
package com.alipay.android.phone.mobilesdk.monitor.health.util;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alipay.android.phone.mobilesdk.monitor.health.info.CpuUsageInfo;
import com.alipay.android.phone.mobilesdk.monitor.health.info.ProcessUsageInfo;
import com.alipay.android.phone.mobilesdk.monitor.health.info.ThreadUsageInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The CPU usage helper.
 */
public class CpuUsageHelper {


    public boolean running = false;
    public Handler handler;
    public CpuUsageHelper.Callback callback;


    /**
     * Used to build /proc paths, and in glueJavaThreadInfos to spot the main thread's row.
     */
    private int pid;

    CpuSamplePoint lastSample;

    public Runnable sampleRunnable = new CpuSamplingTask(this);
    Runnable javaSampleRunnable = new CpuSampleEndTask(this);
    /**
     * milliseconds.
     */
    int intervalMillis = 1000;


    /**
     * Static, so every readFile call of every instance reads through this one array in chunks of
     * up to 1024 bytes.
     */
    private static byte[] buffer = new byte[1024];


    public CpuUsageHelper(int pid, Handler handler){
        this.handler = handler;
        this.pid = pid;
    }


    /**
     * Marks the helper as running.
     */
    static boolean markRunning(CpuUsageHelper helper) {
        helper.running = true;
        return true;
    }


    /**
     * Get current device + process + threads usage.
     */
    public final ProcessUsageInfo sampleProcessUsage() {
        // Read first, so a failed device read (-1) returns null before any process file is
        // touched. The same value later becomes the denominator for the process and every kept
        // thread.
        final long deviceTotalTime = readDeviceTotalTime();
        if (deviceTotalTime == -1) {
            return null;
        }

        final File processDir = new File("/proc/" + pid);
        ProcessUsageInfo processUsageInfo = new ProcessUsageInfo();
        if (fillProcessUsageInfo(processUsageInfo, processDir)) {
            // Wall time and uptime are taken once and copied to every thread below, so all records
            // in one sample share identical timestamps.
            processUsageInfo.captureTime = System.currentTimeMillis();
            processUsageInfo.deviceUptimeMillis = SystemClock.uptimeMillis();
            processUsageInfo.cpuUsageInfo.captureTime = processUsageInfo.captureTime;
            processUsageInfo.cpuUsageInfo.deviceUptimeMillis = processUsageInfo.deviceUptimeMillis;
        } else {
            processUsageInfo = null;
        }

        if (processUsageInfo != null) {
            File[] threadDirs = new File(processDir.getAbsoluteFile() + "/task").listFiles();
            // A null listing (unreadable directory) or an empty one discards the process record
            // and makes the method return null.
            if (threadDirs == null || threadDirs.length == 0) {
                LoggerFactory.getTraceLogger().error("CpuUsageHelper", "Can't get threads' information!");
                processUsageInfo = null;
            } else {
                processUsageInfo.threadUsageInfos = new ArrayList<ThreadUsageInfo>(threadDirs.length);
            }

            if (processUsageInfo != null) {
                // A thread whose stat cannot be read or parsed, for example one that exited after
                // the listing, is skipped. The list can therefore be shorter than threadDirs.
                for (File threadDir : threadDirs) {
                    ThreadUsageInfo threadUsageInfo = new ThreadUsageInfo();
                    if (fillThreadUsageInfo(threadUsageInfo, threadDir)) {
                        threadUsageInfo.captureTime = processUsageInfo.captureTime;
                        threadUsageInfo.deviceUptimeMillis = processUsageInfo.deviceUptimeMillis;
                        threadUsageInfo.cpuUsageInfo.captureTime = processUsageInfo.captureTime;
                        threadUsageInfo.cpuUsageInfo.deviceUptimeMillis = processUsageInfo.deviceUptimeMillis;
                        processUsageInfo.threadUsageInfos.add(threadUsageInfo);
                    }
                }

                processUsageInfo.cpuUsageInfo.deviceTotalTimeSlice = deviceTotalTime;
                for (ThreadUsageInfo threadUsageInfo : (List<ThreadUsageInfo>) processUsageInfo.threadUsageInfos) {
                    threadUsageInfo.cpuUsageInfo.deviceTotalTimeSlice = deviceTotalTime;
                }
            }
        }

        return processUsageInfo;
    }


    /**
     * Returns process CPU time, device total time and the uptime after both reads. A missing stat
     * file leaves parseStat with null; that failure, like any other, is caught and yields null.
     * The finally block logs the elapsed time on every path.
     */
    final CpuSamplePoint sampleOnce() {
        final long startTime = SystemClock.uptimeMillis();
        try {
            String originStatContent = readFile("/proc/" + pid + "/stat");
            String[] stats = parseStat(originStatContent);
            // Adds the values at split indices 13, 14, 17 and 18 of the process stat line.
            long processCpuTime = Long.parseLong(stats[13])
                    + Long.parseLong(stats[14])
                    + Long.parseLong(stats[17])
                    + Long.parseLong(stats[18]);
            long deviceTotalTime = readDeviceTotalTime();
            if (deviceTotalTime == -1) {
                return null;
            }

            return new CpuSamplePoint(processCpuTime, deviceTotalTime, SystemClock.uptimeMillis());
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error("CpuUsageHelper", t);
        } finally {
            LoggerFactory.getTraceLogger().info("CpuUsageHelper", "Sample once waste time: " + (SystemClock.uptimeMillis() - startTime));
        }

        return null;
    }


    /**
     * Samples the java threads' stacks repeatedly until they are stable or the tries run out.
     */
    public static void sampleCrazyJavaThreads(List threadInfoList) {
        long startTime = SystemClock.uptimeMillis();
        try {
            if (threadInfoList == null || threadInfoList.isEmpty()) {
                return;
            }

            // Keys are the distinct live Thread objects across all entries, so a thread linked to
            // several kernel threads is captured once per round. Values start as null and receive
            // a fresh stack each round.
            final Map threadContainer = new HashMap();
            for (ThreadUsageInfo threadUsageInfo : (List<ThreadUsageInfo>) threadInfoList) {
                if (threadUsageInfo.javaThreadInfos == null || threadUsageInfo.javaThreadInfos.isEmpty()) {
                    continue;
                }

                for (ThreadUsageInfo.JavaThreadInfo threadInfo : (List<ThreadUsageInfo.JavaThreadInfo>) threadUsageInfo.javaThreadInfos) {
                    if (threadInfo.thread != null && threadInfo.thread.get() != null) {
                        if (!threadContainer.containsKey(threadInfo.thread.get())) {
                            threadContainer.put(threadInfo.thread.get(), null);
                        }
                    }
                }
            }
            if (threadContainer.isEmpty()) {
                return;
            }

            // At most 10 rounds 100 ms apart, so the method gives up after about one second plus
            // capture time. An interrupt only shortens one wait.
            final int maxTryCount = 10;
            final int timeStepMillis = 100;
            for (int i = 0; i < maxTryCount; i ++) {
                try { Thread.sleep(timeStepMillis); } catch (InterruptedException e) {}
                boolean isSatisfied = collectJavaThreadStacks(threadContainer, threadInfoList);
                if (isSatisfied) {
                    LoggerFactory.getTraceLogger().info("CpuUsageHelper", "Sample java thread crazy is calm due to satisfaction.");
                    return;
                }
            }
            LoggerFactory.getTraceLogger().info("CpuUsageHelper", "Sample java thread crazy is calm due to overflow.");
        } finally {
            LoggerFactory.getTraceLogger().info("CpuUsageHelper", "Sample java thread crazy waste " + (SystemClock.uptimeMillis() - startTime) + " ms.");
        }
    }


    /**
     * Captures a fresh stack for each key and appends a record for each stored entry whose stack
     * differs from it. Returns false if any ThreadUsageInfo holds fewer than four records per
     * distinct live thread counted this round.
     */
    private static boolean collectJavaThreadStacks(Map threadContainer, List threadInfoList) {
        final long startTime = SystemClock.uptimeMillis();
        boolean isStable = true;
        try {
            // Putting an existing key does not change the map's structure, so updating values
            // while iterating keySet does not throw ConcurrentModificationException.
            for (Thread thread : (Set<Thread>) threadContainer.keySet()) {
                threadContainer.put(thread, thread.getStackTrace());
            }

            final Set currentRoundThreadSet = new HashSet(5);
            // New records wait here and are added after the inner loop, because adding to
            // javaThreadInfos while iterating it would throw ConcurrentModificationException.
            final List needAddedList = new ArrayList(5);
            for (ThreadUsageInfo threadUsageInfo : (List<ThreadUsageInfo>) threadInfoList) {
                if (threadUsageInfo.javaThreadInfos == null || threadUsageInfo.javaThreadInfos.isEmpty()) {
                    continue;
                }

                currentRoundThreadSet.clear();
                for (ThreadUsageInfo.JavaThreadInfo threadInfo : (List<ThreadUsageInfo.JavaThreadInfo>) threadUsageInfo.javaThreadInfos) {
                    if (threadInfo.thread == null || threadInfo.thread.get() == null || threadInfo.stackTraceElements == null || threadInfo.stackTraceElements.length == 0) {
                        continue;
                    }

                    currentRoundThreadSet.add(threadInfo.thread.get());
                    StackTraceElement[] newStackTrace = (StackTraceElement[]) threadContainer.get(threadInfo.thread.get());
                    // The first entry whose stack matches the fresh capture ends this list's scan,
                    // so later entries are neither compared nor counted. Example: with entries
                    // [s1, s2] and a fresh s2, one s2 record is added and the scan stops at the
                    // second entry.
                    if (isSameStack(threadInfo.stackTraceElements, newStackTrace)) {
                        break;
                    } else {
                        needAddedList.add(new ThreadUsageInfo.JavaThreadInfo((Thread) threadInfo.thread.get(), newStackTrace));
                    }
                }
                if (!needAddedList.isEmpty()) {
                    threadUsageInfo.javaThreadInfos.addAll(needAddedList);
                    needAddedList.clear();
                }
                // Example: one distinct thread and three records gives 3 < 4, so another round is
                // needed. An empty thread set gives a limit of 0 and never blocks.
                if (threadUsageInfo.javaThreadInfos.size() < (currentRoundThreadSet.size() * 4)) {
                    isStable &= false;
                }
            }
        } finally {
            LoggerFactory.getTraceLogger().info("CpuUsageHelper", "sample java thread crazy core waste " + (SystemClock.uptimeMillis() - startTime) + " ms.");
        }

        return isStable;
    }


    /**
     * True only when both arrays are non-null, have the same length and are equal element by
     * element. A null fresh stack therefore counts as different, and two empty arrays count as
     * equal.
     */
    private static boolean isSameStack(StackTraceElement[] stackTraceElements, StackTraceElement[] stackTraceElements1) {
        boolean isEquals = false;
        if (stackTraceElements != null && stackTraceElements1 != null
                && stackTraceElements.length == stackTraceElements1.length) {
            isEquals = true;
            for (int i = 0; i < stackTraceElements.length; i ++) {
                if (!stackTraceElements[i].equals(stackTraceElements1[i])) {
                    isEquals = false;
                    break;
                }
            }
        }

        return isEquals;
    }


    /**
     * Glue together each thread's name and java stacks.
     */
    public final void glueJavaThreadInfos(List threadInfoList) {
        if (threadInfoList.isEmpty()) {
            LoggerFactory.getTraceLogger().warn("CpuUsageHelper", "Glue java thread information but thread info list is empty");
            return;
        }


        // Snapshot of every live Java thread with its current stack. Threads with an empty stack
        // are skipped below and never linked.
        Map threadStacks = Thread.getAllStackTraces();
        final String pidString = String.valueOf(pid);
        for (Object thread : threadStacks.entrySet()) {
            if (((Map.Entry) thread).getKey() == null
                    || ((Map.Entry) thread).getValue() == null
                    || ((StackTraceElement[]) ((Map.Entry) thread).getValue()).length == 0) {
                continue;
            }

            for (ThreadUsageInfo threadUsageInfo : (List<ThreadUsageInfo>) threadInfoList) {
                // The row whose id equals the process id is treated as the main thread. It is
                // renamed, and its list is replaced with one fresh main-thread stack on every pass
                // of the outer loop, so it ends with the capture from the last pass.
                if (pidString.equals(threadUsageInfo.pid)) {
                    Looper mainLooper = Looper.getMainLooper();
                    Thread mainThread = mainLooper.getThread();
                    threadUsageInfo.name = mainThread.getName();
                    threadUsageInfo.javaThreadInfos = new ArrayList<ThreadUsageInfo.JavaThreadInfo>(1);
                    threadUsageInfo.javaThreadInfos.add(new ThreadUsageInfo.JavaThreadInfo(mainThread, mainThread.getStackTrace()));
                } else {
                    // Kernel names are matched as prefixes of Java names, so one row can collect
                    // several threads. For example, "pool-1-thread-1" matches both
                    // "pool-1-thread-1" and "pool-1-thread-10".
                    if (((Thread) ((Map.Entry) thread).getKey()).getName().startsWith(threadUsageInfo.name)) {
                        if (threadUsageInfo.javaThreadInfos == null) {
                            threadUsageInfo.javaThreadInfos = new ArrayList<ThreadUsageInfo.JavaThreadInfo>(2);
                        }
                        threadUsageInfo.javaThreadInfos.add(new ThreadUsageInfo.JavaThreadInfo((Thread) ((Map.Entry) thread).getKey(), (StackTraceElement[]) ((Map.Entry) thread).getValue()));
                    }
                }
            }
        }
    }


    /**
     * Name comes from index 1, user and system time from 13 and 14, priority and nice from 17 and
     * 18, and pid and parent pid from 0 and 3. All parsing runs before any assignment, so on false
     * the record is left as it was.
     */
    private static boolean fillProcessUsageInfo(ProcessUsageInfo processUsageInfo, File processFile) {
        boolean isSuccess = true;
        String rawStat = readFile(processFile.getAbsolutePath() + "/stat");
        if (TextUtils.isEmpty(rawStat)) {
            isSuccess = false;
            LoggerFactory.getTraceLogger().info("CpuUsageHelper", "Obtain thread usage information but is rawStat is empty.");
        } else {
            try {
                String[] stats = parseStat(rawStat);
                CpuUsageInfo cpuUsageInfo = new CpuUsageInfo();
                cpuUsageInfo.name = stats[1];
                cpuUsageInfo.userTimeSlice = Long.parseLong(stats[13]);
                cpuUsageInfo.systemTimeSlice = Long.parseLong(stats[14]);
                cpuUsageInfo.priority = Integer.parseInt(stats[17]);
                cpuUsageInfo.nice = Integer.parseInt(stats[18]);

                processUsageInfo.cpuUsageInfo = cpuUsageInfo;
                processUsageInfo.name = cpuUsageInfo.name;
                processUsageInfo.pid = stats[0];
                processUsageInfo.pPid = stats[3];
            } catch (Throwable e) {
                isSuccess = false;
                LoggerFactory.getTraceLogger().error("CpuUsageHelper", "Obtain process usage information error, rawStat: " + rawStat, e);
            }
        }

        return isSuccess;
    }


    /**
     * Same parsing as fillProcessUsageInfo, except that index 0 of a task stat line is the thread
     * id, which is stored in pid.
     */
    private static boolean fillThreadUsageInfo(ThreadUsageInfo threadUsageInfo, File threadFile) {
        boolean isSuccess = true;

        String rawStat = readFile(threadFile.getAbsolutePath() + "/stat");
        if (TextUtils.isEmpty(rawStat)) {
            isSuccess = false;
            LoggerFactory.getTraceLogger().info("CpuUsageHelper", "Obtain thread usage information but is rawStat is empty.");
        } else {
            try {
                String[] stats = parseStat(rawStat);
                CpuUsageInfo cpuUsageInfo = new CpuUsageInfo();
                cpuUsageInfo.name = stats[1];
                cpuUsageInfo.userTimeSlice = Long.parseLong(stats[13]);
                cpuUsageInfo.systemTimeSlice = Long.parseLong(stats[14]);
                cpuUsageInfo.priority = Integer.parseInt(stats[17]);
                cpuUsageInfo.nice = Integer.parseInt(stats[18]);

                threadUsageInfo.cpuUsageInfo = cpuUsageInfo;
                threadUsageInfo.name = cpuUsageInfo.name;
                threadUsageInfo.pid = stats[0];
                threadUsageInfo.pPid = stats[3];
            } catch (Throwable e) {
                isSuccess = false;
                LoggerFactory.getTraceLogger().error("CpuUsageHelper", "Obtain thread usage information error, rawStat: " + rawStat, e);
            }
        }

        return isSuccess;
    }


    private static String[] parseStat(final String originStatString) {
        // The command name sits between the first '(' and the last ')' and may contain whitespace.
        final int indexOfCommandStart = originStatString.indexOf('(');
        final int indexOfCommandFinish = originStatString.lastIndexOf(')');
        String stat1 = originStatString.substring(0, indexOfCommandStart);
        final String command = originStatString.substring(indexOfCommandStart + 1, indexOfCommandFinish);
        String stat2 = originStatString.substring(indexOfCommandFinish + 1, originStatString.length());

        // Example: "1234 (my app) S 1 ..." becomes "1234 X S 1 ..." and splits into ["1234", "X",
        // "S", "1", ...]; index 1 is then replaced with "my app", so each later index is the field
        // number minus one. A line without '(' makes substring throw, which every caller catches.
        final String splitStats[] = (stat1 + 'X' + stat2).split("\\s");
        splitStats[1] = command;

        return splitStats;
    }


    /**
     * Adds the first seven numbers of the aggregate "cpu " line; the trailing space excludes the
     * per-core lines. For "cpu  100 5 50 800 10 2 3 0 0 0" it returns 970. Any failure returns -1,
     * which both callers check.
     */
    private static long readDeviceTotalTime() {
        try {
            final String deviceTotalTimeSlice = readFile("/proc/stat");
            final String[] lines = deviceTotalTimeSlice.split("\\n");

            String[] stats = null;
            for (String line : lines) {
                if (line.startsWith("cpu ")) {
                    stats = line.split("\\s+");
                    break;
                }
            }
            if (stats == null) {
                LoggerFactory.getTraceLogger().error("CpuUsageHelper", "Can't parse device stat file!");
                return -1;
            }

            return  Long.parseLong(stats[1])
                    + Long.parseLong(stats[2])
                    + Long.parseLong(stats[3])
                    + Long.parseLong(stats[4])
                    + Long.parseLong(stats[5])
                    + Long.parseLong(stats[6])
                    + Long.parseLong(stats[7]);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("CpuUsageHelper", e);
        }

        return -1;
    }


    /**
     * Returns the whole file as text. Returns null when the path is empty, the file is missing or
     * reading fails. Each chunk is decoded separately with the default charset.
     */
    private static String readFile(String file) {
        String res = null;

        if (!TextUtils.isEmpty(file)) {
            FileInputStream in = null;
            try {
                final File fp = new File(file);
                if (!fp.exists()) {
                    return res;
                }

                in = new FileInputStream(fp);
                final StringBuilder sb = new StringBuilder();
                int len = 0;
                while ((len = in.read(buffer)) > 0) {
                    sb.append(new String(buffer, 0, len));
                }

                res = sb.toString();
            } catch (Throwable t) {
                LoggerFactory.getTraceLogger().error("CpuUsageHelper", "can't read file, path: " + file, t);
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        LoggerFactory.getTraceLogger().error("CpuUsageHelper", e);
                    }
                }
            }
        }

        return res;
    }

    public interface Callback {
        void onSampled(Object point);
    }
}
