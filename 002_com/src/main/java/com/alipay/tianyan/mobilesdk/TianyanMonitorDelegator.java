package com.alipay.tianyan.mobilesdk;

import android.content.Context;
import android.os.Bundle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registry of the monitor report delegates, keyed by the name each one is registered under.
 * Registering a second delegate under the same name replaces the first. The dispatchers of this
 * package read these maps when a report or a time tick is due.
 */
public class TianyanMonitorDelegator {

    /**
     * Called on every cyclical report; the returned bundle is reported under the delegate's name.
     */
    public interface CyclicalReportDelegate {
        Bundle onCyclicalReport(String name, Context context, long time);
    }

    /**
     * Called on a process alive report; the flag tells whether it is the first report of the day.
     */
    public interface ProcessAliveReportDelegate {
        Bundle onProcessAliveReport(String name, Context context, long deltaTime, boolean isDayFirstly);
    }

    /**
     * Called on every accepted time tick with the interval since the last one.
     */
    public interface TimeTickTriggerDelegate {
        Object onTimeTickTrigger(String name, Context context, long tickInterval);
    }

    static final Map<String, CyclicalReportDelegate> cyclicalReportDelegates = new ConcurrentHashMap<String, CyclicalReportDelegate>();
    static final Map<String, ProcessAliveReportDelegate> onceADayAliveReportDelegates = new ConcurrentHashMap<String, ProcessAliveReportDelegate>();
    static final Map<String, ProcessAliveReportDelegate> everyTimeAliveReportDelegates = new ConcurrentHashMap<String, ProcessAliveReportDelegate>();
    static final Map<String, TimeTickTriggerDelegate> timeTickTriggerDelegates = new ConcurrentHashMap<String, TimeTickTriggerDelegate>();

    public static void putCyclicalReportDelegate(String name, CyclicalReportDelegate delegate) {
        cyclicalReportDelegates.put(name, delegate);
    }

    /**
     * A delegate put with onlyOnceADay is asked only on the first report of a day; the others on
     * every report.
     */
    public static void putProcessAliveReportDelegate(boolean onlyOnceADay, String name, ProcessAliveReportDelegate delegate) {
        if (onlyOnceADay) {
            onceADayAliveReportDelegates.put(name, delegate);
        } else {
            everyTimeAliveReportDelegates.put(name, delegate);
        }
    }

    public static void putTimeTickTriggerDelegate(String name, TimeTickTriggerDelegate delegate) {
        timeTickTriggerDelegates.put(name, delegate);
    }
}
