/*
 * Measures elapsed milliseconds per named type. markStart stamps the current time, markEnd stores
 * the current time minus that stamp in durations, and flush copies one type's duration as text
 * into results. For one type the calls go start, end, flush; an end without a start records 0.
 */
package com.alipay.android.phone.globalsearch.logtask;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 时间记录器
 * 记录各类型从开始到结束的耗时
 */
public final class TimingRecorder {
    /**
     * 各类型耗时结果
     * key:类型，"publicplatform"记为"publicplatformclient"
     * value:{@link #durations}中该类型耗时的字符串形式
     */
    public Map results;
    public String tag;
    public Map extras;
    /**
     * Start stamps per type. markEnd leaves them in place, so a second markEnd measures again from
     * the same start.
     */
    private Map startTimes;
    /**
     * 各类型耗时
     * key:类型
     * value:结束时间减去开始时间，未记录开始时间时为0
     */
    public Map durations;

    public TimingRecorder() {
        durations = new HashMap();
        startTimes = new HashMap();
        results = new HashMap();
    }

    /**
     * 记录该类型的开始时间
     */
    public final void markStart(String type) {
        if (startTimes.containsKey(type)) {
            startTimes.remove(type);
        }
        startTimes.put(type, System.currentTimeMillis());
    }

    /**
     * 计算该类型的耗时并置于durations
     * @param type
     */
    public final void markEnd(String type) {
        long startTime = 0;
        if (startTimes.containsKey(type)) {
            startTime = ((Long)startTimes.get(type));
        }
        // E.g. a start at 1000 and an end at 1250 store 250.
        long duration = System.currentTimeMillis() - startTime;
        // A missing start leaves startTime at 0, which forces the duration to 0 instead of the
        // full clock value.
        if (startTime == 0) {
            duration = 0;
        }
        if (durations.containsKey(type)) {
            durations.remove(type);
        }
        durations.put(type, duration);
    }

    /**
     * 将该类型的耗时置于results
     * @param invokeType 类型，"publicplatform"记为"publicplatformclient"
     */
    public final void flush(String invokeType) {
        StringBuffer durStrBuf = new StringBuffer();
        if (durations.containsKey(invokeType)) {
            durStrBuf.append(durations.get(invokeType));
        }
        // A type that was never ended leaves the buffer empty, so nothing is written to results
        // for it.
        if (durStrBuf.length() > 0) {
            // The rename happens after the lookup, so the duration is read from durations under
            // publicplatform and stored in results under publicplatformclient.
            if (TextUtils.equals("publicplatform", invokeType)){
                invokeType="publicplatformclient";
            }
            results.put(invokeType, durStrBuf.toString());
        }
    }
}
