/*
 * Turns a time-ordered series of process samples into one result per thread present in the last
 * sample, holding that thread's CPU samples, its rate between first and last appearance, and its
 * distinct Java stacks. analyze seeds countMap from the last sample, walks all samples in order
 * while addStack removes duplicate stacks and counts repeats, then sortStacks weights each frame
 * by those repeats and orders the primary thread's stacks with StackCountComparator. The
 * per-thread hit-count map is shared by addStack and sortStacks and is keyed by the exact array
 * kept in the stack list.
 */
package com.alipay.android.phone.mobilesdk.monitor.health.util;

import android.os.SystemClock;
import android.util.Pair;

import com.alipay.android.phone.mobilesdk.monitor.health.info.CpuUsageInfo;
import com.alipay.android.phone.mobilesdk.monitor.health.info.ProcessUsageInfo;
import com.alipay.android.phone.mobilesdk.monitor.health.info.ThreadUsageInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 高耗时线程调用栈等分析器，根据各个时点的Java线程使用信息进行分析.
 */
public class HighCpuUsageAnalyzer {

    private static final String LOG_TAG = "HighCpuUsageAnalyzer";

    /**
     * 将Java线程信息分类，并按照方法栈出现次数排序.
     *
     * @param appProcessUsageInfos       原始的系统Java线程记录信息，必须按照时间升序排列
     * @param blockedByMspMainThreadInfo 栈顶方法出现在此调用栈中的Java线程采样不参与统计，可为空
     *
     * @return 分析器结果列表
     *
     */
    public static List<AnalyzerResult> analyze(List<ProcessUsageInfo> appProcessUsageInfos, StackTraceElement[] blockedByMspMainThreadInfo) {
        List<AnalyzerResult> results = new ArrayList<>();
        // Two samples are needed for a rate; with fewer, the empty list returns before timing
        // starts.
        if (appProcessUsageInfos.size() < 2) {
            LoggerFactory.getTraceLogger().error(LOG_TAG, "Analyzer require two elements at least.");
            return results;
        }
        // Measured outside the try so the finally block logs the elapsed time even when analysis
        // throws.
        long start = SystemClock.elapsedRealtime();
        try {
            // Keyed by thread pid; each value pairs the thread's result with its primary-thread
            // hit-count map, which stays null when the last sample held no Java stacks for that
            // thread, so repeats are then skipped but not counted.
            Map<String, Pair<AnalyzerResult, Map<StackTraceElement[], Integer>>> countMap = new HashMap<>();
            // Only threads in the last sample get a result; a thread seen earlier but gone by then
            // is ignored through the null lookup below.
            ProcessUsageInfo lastInfo = appProcessUsageInfos.get(appProcessUsageInfos.size() - 1);
            AnalyzerResult tempResult;
            // 以最后一次Java方法栈调用采样为基础
            for (ThreadUsageInfo threadUsageInfo : (List<ThreadUsageInfo>) lastInfo.threadUsageInfos) {
                tempResult = new AnalyzerResult();
                tempResult.threadId = threadUsageInfo.pid;
                if (threadUsageInfo.javaThreadInfos == null || threadUsageInfo.javaThreadInfos.isEmpty()) {
                    countMap.put(threadUsageInfo.pid, new Pair<>(tempResult, (Map<StackTraceElement[], Integer>) null));
                } else {
                    // Array keys use identity hashing, so this map only matches the exact array
                    // instances kept in the primary stack list.
                    Map<StackTraceElement[], Integer> stackCountMap = new HashMap<>(threadUsageInfo.javaThreadInfos.size());
                    countMap.put(threadUsageInfo.pid, new Pair<>(tempResult, stackCountMap));
                }
            }
            List<CpuUsageInfo> threadCpuUsage;
            long cpuTimeDelta;
            float cpuRate;

            String javaThreadName;
            AnalyzerResult valueObj;
            List<StackTraceElement[]> stacksResultList;
            // Samples must be ascending in time: usageSamples grows in this order, so index 0 is
            // the thread's earliest appearance and the rate is computed when i reaches the last
            // sample.
            for (int i = 0; i < appProcessUsageInfos.size(); i++) { // 按照采样时序进行迭代计算
                for (ThreadUsageInfo threadUsageInfo : (List<ThreadUsageInfo>) appProcessUsageInfos.get(i).threadUsageInfos) { // 迭代当前线程
                    Pair<AnalyzerResult, Map<StackTraceElement[], Integer>> tempObj = countMap.get(threadUsageInfo.pid);
                    if (tempObj == null) { // 最后一次采样中不存在该线程，直接跳过计算
                        continue;
                    }

                    valueObj = tempObj.first;
                    if (threadUsageInfo.javaThreadInfos != null && !threadUsageInfo.javaThreadInfos.isEmpty()) { // 存在方法栈采样信息
                        for (int j = 0; j < threadUsageInfo.javaThreadInfos.size(); j++) {
                            ThreadUsageInfo.JavaThreadInfo javaThreadInfo = (ThreadUsageInfo.JavaThreadInfo) threadUsageInfo.javaThreadInfos.get(j);
                            // A null here means the Thread is no longer reachable through this
                            // reference, so neither its name nor its stack is used.
                            if (javaThreadInfo.thread.get() == null) { // 线程引用已失效，暂不统计
                                continue;
                            }
                            if (javaThreadInfo.stackTraceElements == null || javaThreadInfo.stackTraceElements.length == 0) { // 方法栈调用缺失，暂不统计
                                continue;
                            }

                            // Only the sampled top frame is checked, against every frame of the
                            // given stack; a null or empty stack disables the filter.
                            if (blockedByMspMainThreadInfo != null && blockedByMspMainThreadInfo.length != 0) {
                                // 栈顶方法出现在给定的调用栈中，判定为无意义Java栈信息
                                boolean blocked = false;
                                for (StackTraceElement element : blockedByMspMainThreadInfo) {
                                    if (element.equals(javaThreadInfo.stackTraceElements[0])) {
                                        blocked = true;
                                        break;
                                    }
                                }
                                if (blocked) {
                                    continue;
                                }
                            }

                            // The first thread name seen for this pid becomes the primary thread
                            // and gets repeat counting; stacks under any other name go to
                            // otherThreads, where duplicates are skipped but not counted because
                            // null is passed as the map.
                            javaThreadName = ((Thread) javaThreadInfo.thread.get()).getName();
                            if (valueObj.primaryThread == null) {
                                valueObj.primaryThread = new Pair<>(javaThreadName, new ArrayList<StackTraceElement[]>(appProcessUsageInfos.size()));
                                addStack(valueObj.primaryThread.second, javaThreadInfo.stackTraceElements, tempObj.second);
                            } else {
                                if (valueObj.primaryThread.first.equals(javaThreadName)) {
                                    addStack(valueObj.primaryThread.second, javaThreadInfo.stackTraceElements, tempObj.second);
                                } else { // 线程名与首个记录不同，记入其他线程，如果不存在则新建
                                    // otherThreads and each name's list are created on first use,
                                    // so otherThreads stays null when only one name appears.
                                    if (valueObj.otherThreads == null) {
                                        valueObj.otherThreads = new HashMap<>();
                                        stacksResultList = new ArrayList<>(appProcessUsageInfos.size());
                                        addStack(stacksResultList, javaThreadInfo.stackTraceElements, null);
                                        valueObj.otherThreads.put(javaThreadName, stacksResultList);
                                    } else {
                                        stacksResultList = valueObj.otherThreads.get(javaThreadName);
                                        if (stacksResultList != null) {
                                            addStack(stacksResultList, javaThreadInfo.stackTraceElements, null);
                                        } else {
                                            stacksResultList = new ArrayList<>(appProcessUsageInfos.size());
                                            addStack(stacksResultList, javaThreadInfo.stackTraceElements, null);
                                            valueObj.otherThreads.put(javaThreadName, stacksResultList);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // A CPU sample is recorded for every appearance of the thread, including
                    // samples with no usable stacks.
                    if (valueObj.usageSamples == null) {
                        valueObj.usageSamples = new ArrayList<>();
                    }
                    valueObj.usageSamples.add(threadUsageInfo.cpuUsageInfo);

                    // 如果已经迭代到末尾，则开始填充其他信息
                    if (i == appProcessUsageInfos.size() - 1) {
                        threadCpuUsage = valueObj.usageSamples;

                        // If the thread appears only in the last sample, previous and last are the
                        // same object, both deltas are 0 and the rate is 0.
                        CpuUsageInfo previous = threadCpuUsage.get(0);
                        CpuUsageInfo last = threadUsageInfo.cpuUsageInfo;

                        // The rate and cpuTimeDelta below both use the thread's CPU time
                        // (getTotalCpuTime), measured against the device total time.
                        cpuTimeDelta = last.getTotalCpuTime() - previous.getTotalCpuTime();
                        long elapsedTimeDelta = last.deviceTotalTimeSlice - previous.deviceTotalTimeSlice;
                        // Two decimals, truncated: a thread CPU delta of 5 over a device delta of
                        // 300 gives 50000 / 300 = 166, then 1.66.
                        cpuRate = elapsedTimeDelta == 0 ? 0f : cpuTimeDelta * 10000 / elapsedTimeDelta / 100f;

                        valueObj.cpuRate = cpuRate;
                        valueObj.cpuTimeDelta = last.getTotalCpuTime() - previous.getTotalCpuTime();
                    }
                }
            }

            // Iteration follows HashMap order, so results come in no set order; every thread from
            // the last sample yields a result, even one with no stacks.
            for (Pair<AnalyzerResult, Map<StackTraceElement[], Integer>> informationPair : countMap.values()) {
                valueObj = informationPair.first;
                sortStacks(valueObj, informationPair.second);
                results.add(valueObj);
            }
        } finally {
            LoggerFactory.getTraceLogger().info(LOG_TAG, "Analyze high cpu waste " + (SystemClock.elapsedRealtime() - start) + " ms.");
        }
        return results;
    }

    /**
     * 根据堆栈的调用次数信息进行排序.
     */
    private static void sortStacks(AnalyzerResult valueObj, Map<StackTraceElement[], Integer> dumpedStacks) {
        Map<StackTraceElement, Integer> methodCount;
        Map<StackTraceElement[], Integer> jiffyStackCount;
        // Sorting needs at least two primary stacks; otherThreads lists keep their insertion
        // order.
        if (valueObj.primaryThread != null && valueObj.primaryThread.second != null && valueObj.primaryThread.second.size() >= 2) {
            // 初始化出现方法的基数
            methodCount = new HashMap<>(10);
            // Each distinct stack weighs 1 plus its repeat count; a frame's first sighting stores
            // weight minus 1 and later sightings add the full weight. Example: A=[a,b] never
            // repeated weighs 1, B=[a,c] repeated twice weighs 3; after A, a=0 and b=0; after B,
            // a=3 and c=2.
            for (StackTraceElement[] stacks : valueObj.primaryThread.second) {
                if (stacks == null || stacks.length == 0) { // 为无效数据，跳过计算
                    continue;
                }
                int counts = 1;
                if (dumpedStacks != null) {
                    Integer hitCounts = dumpedStacks.get(stacks);
                    if (hitCounts != null) {
                        counts += hitCounts;
                    }
                }
                Integer count = null;
                for (StackTraceElement element : stacks) {
                    count = methodCount.get(element);
                    if (count == null) {
                        count = counts - 1;
                        methodCount.put(element, count);
                    } else {
                        count = count + counts;
                        methodCount.put(element, count);
                    }
                }
            }

            // Each stack's score is the sum of its frames' counts: A scores 3+0=3 and B scores
            // 3+2=5, so B sorts ahead.
            jiffyStackCount = new HashMap<>(valueObj.primaryThread.second.size());
            for (StackTraceElement[] stacks : valueObj.primaryThread.second) {
                if (stacks == null || stacks.length == 0) { // 为无效数据，跳过计算
                    continue;
                }
                int collectedCounts = 0;
                for (StackTraceElement stack : stacks) {
                    // Never null: the first loop walked the same list with the same skip rule, so
                    // every frame has an entry.
                    collectedCounts += methodCount.get(stack);
                }
                jiffyStackCount.put(stacks, collectedCounts);
            }
            // Sorts descending by score; ties favour a non-native top frame, then the longer
            // stack.
            Collections.sort(valueObj.primaryThread.second, new StackCountComparator(jiffyStackCount));
        }
    }

    /**
     * 增量非重复的添加节点.
     */
    private static void addStack(List<StackTraceElement[]> threadStacks, StackTraceElement[] appendStack, Map<StackTraceElement[],
            Integer> dumpedThreadStacks) {
        if (appendStack == null || appendStack.length == 0) { // 添加非法Java调用栈，直接跳过
            return;
        }
        if (threadStacks == null) {
            return;
        }

        Integer hitCount;
        // Compares element by element against each kept stack; a match adds nothing to the list
        // and only bumps the hit count, keyed by the kept array rather than appendStack so
        // sortStacks finds it. A stack seen three times is kept once with a count of 2, giving
        // weight 3 in sortStacks.
        if (!threadStacks.isEmpty()) {
            boolean seemFlag = false;
            for (StackTraceElement[] stack : threadStacks) {
                // Unequal lengths rule out a match before any element is indexed.
                if (stack.length == appendStack.length) {
                    seemFlag = true;
                    for (int i = 0; i < appendStack.length; i++) {
                        if (!stack[i].equals(appendStack[i])) {
                            seemFlag = false;
                            break;
                        }
                    }
                } else {
                    seemFlag = false;
                }
                if (seemFlag) { // 重复添加调用栈，不处理，而是更新轮询的栈次数
                    if (dumpedThreadStacks != null) {
                        hitCount = dumpedThreadStacks.get(stack);
                        if (hitCount == null) {
                            // The first repeat stores 1, since sortStacks adds 1 back for the
                            // original occurrence.
                            hitCount = 1;
                        } else {
                            hitCount += 1;
                        }
                        dumpedThreadStacks.put(stack, hitCount);
                    }
                    break;
                }
            }
            // seemFlag is true here only when the loop broke on a match; each non-matching
            // candidate resets it.
            if (!seemFlag) {
                threadStacks.add(appendStack);
            }
        } else {
            threadStacks.add(appendStack);
        }
    }

    /**
     * 线程分析结果.
     */
    public static class AnalyzerResult {

        /**
         * 线程ID
         */
        public String threadId;

        /**
         * CPU使用率
         */
        public float cpuRate;

        /**
         * 首次与末次采样之间的CPU时间差
         */
        public long cpuTimeDelta;

        /**
         * 线程在各个时点的CPU占用情况
         */
        public List<CpuUsageInfo> usageSamples;

        /**
         * 首个记录的Java线程名及其方法调用栈，按出现次数排序
         */
        public Pair<String, List<StackTraceElement[]>> primaryThread;

        /**
         * 其他Java线程名对应的方法调用栈
         */
        public Map<String, List<StackTraceElement[]>> otherThreads;
    }
}
