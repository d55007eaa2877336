/*
 * Records one scan's timing as text. start() creates a fresh recorder, beginSection and endSection
 * mark nested sections, and stop() closes the trace and logs it. The recorder is one static
 * instance, so each start() discards the previous trace, and section calls made before any start()
 * are ignored. Nesting is tracked with a stack of TracePhase entries whose bottom entry is an
 * unnamed root phase covering the whole scan. Output goes only to the debug log, and only when
 * Logger.debug is on.
 */
package com.alipay.mobile.scansdk.monitor;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alipay.mobile.bqcscanservice.Logger;

import java.util.Stack;

/**
 * 扫码的trace埋点
 */
public class ScanTrace {

    private static TraceRecorder recorder;
    
    public static final String TAG = "ScanTrace";
    
    /**
     * scan开始
     */
    public static void start() {
        recorder = new TraceRecorder();
        recorder.start();
    }
    
    /**
     * 开始section埋点，需要支持嵌套
     * @param bizName 区分不同业务或不同模块的区间
     * @param sectionName 区间名称
     */
    public static void beginSection(String bizName, String sectionName) {
        if (Logger.debug) {
            Logger.d(TAG, "beginScanTraceSection", ", bizName:", bizName, ", sectionName:", sectionName);
        }
        if (recorder != null) {
            recorder.beginSection(bizName, sectionName);
        }
    }
    
    /**
     * 结束section埋点
     * @param bizName 同beginSection的参数
     * @param sectionName 同beginSection的参数
     */
    public static void endSection(String bizName, String sectionName) {
        if (Logger.debug) {
            Logger.d(TAG, "endScanTraceSection", ", bizName:", bizName, ", sectionName:", sectionName);
        }
        if (recorder != null) {
            recorder.endSection(bizName, sectionName);
        }
    }
    
    /**
     * scan结束
     */
    public static void stop() {
        if (recorder != null) {
            recorder.stop();
        }
    }
    
    /**
     * 添加过程中的数据
     * @param key key名称
     * @param value key值
     */
    public static void addExtra(String key, String value) {
        if (recorder != null) {
            recorder.addExtra(key, value);
        }
    }
    
    private static class TraceRecorder {

        /**
         * 0 before start, 1 while recording and 2 after stop; beginSection and endSection act only
         * in state 1.
         */
        private int state;
        
        /**
         * Each event with its elapsedRealtime value, each ended by ###: start=T, then
         * [biz_section=T on each begin and ]biz_section=T on each end, then a final end=T.
         */
        private StringBuilder timeline;
        /**
         * Measured spans as biz_section=ms###, then total=ms when the trace closed with only the
         * root left.
         */
        private StringBuilder durations;
        private Stack<TracePhase> phaseStack;
        private StringBuilder extras = new StringBuilder();

        void start() {
            state = 1;
            long scanStartTime = SystemClock.elapsedRealtime();
            timeline = new StringBuilder(100);
            timeline.append("start=").append(scanStartTime).append("###");
            durations = new StringBuilder(100);
            phaseStack = new Stack<TracePhase>();
            TracePhase phase = new TracePhase();
            phase.started = true;
            phase.startTime = scanStartTime;
            // The unnamed root phase stays at the bottom of the stack, and stop uses it to compute
            // the total.
            phaseStack.push(phase);
        }
        
        void beginSection(String bizName, String sectionName) {
            if (state != 1 || timeline == null || phaseStack == null) {
                return;
            }
            long currentTime = SystemClock.elapsedRealtime();
            timeline.append("[").append(bizName).append("_").append(sectionName).append("=").append(currentTime).append("###");
            TracePhase phase = new TracePhase();
            phase.bizName = bizName;
            phase.sectionName = sectionName;
            phase.started = true;
            phase.startTime = currentTime;
            phaseStack.push(phase);
        }
        
        void endSection(String bizName, String sectionName) {
            if (state != 1 || timeline == null || phaseStack == null || phaseStack.empty() || durations == null) {
                return;
            }
            long currentTime = SystemClock.elapsedRealtime();
            timeline.append("]").append(bizName).append("_").append(sectionName).append("=").append(currentTime).append("###");
            // The top phase is popped even when the names differ, so a mismatched end still closes
            // the innermost section, just without a duration.
            TracePhase phase = phaseStack.pop();
            // Example: a section begun at 1200 and ended at 1500 adds biz_section=300###.
            if (TextUtils.equals(phase.bizName, bizName) && TextUtils.equals(phase.sectionName, sectionName) && currentTime >= phase.startTime) {
                durations.append(bizName).append("_").append(sectionName).append("=").append((currentTime - phase.startTime)).append("###");
            }
        }
        
        void stop() {
            // Set before the checks, so later section calls are ignored even when stop returns
            // early.
            state = 2;
            if (timeline == null || phaseStack == null || phaseStack.empty() || durations == null) {
                return;
            }
            long scanEndTime = SystemClock.elapsedRealtime();
            timeline.append("end=").append(scanEndTime);
            boolean needReport = false;
            // The total is kept only if every named section was closed; with start at 1000 and
            // stop at 2000 this adds total=1000. If an extra endSection popped the root, the
            // empty-stack check above returns before end= is appended.
            if (phaseStack.size() == 1) {
                TracePhase phase = phaseStack.pop();
                if (phase.bizName == null && phase.sectionName == null) {
                    durations.append("total").append("=").append((scanEndTime - phase.startTime));
                    needReport = true;
                }
            }
            report(needReport);
        }
        
        private void report(boolean totalCorrect) {
            if (Logger.debug) {
                Logger.d(TAG, timeline);
                if (totalCorrect) {
                    Logger.d(TAG, durations.toString());
                }
            }
        }
        
        public void addExtra(String key, String value) {
            // Collects pairs in the form key=value^.
            extras.append(key).append("=").append(value).append("^");
        }
    }
    
    private static class TracePhase {
        String bizName;
        String sectionName;
        long startTime;
        boolean started;
    }
    
}
