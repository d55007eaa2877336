/*
 * Records startup and page timestamps in a static map keyed by TrackType, and turns them into cost
 * figures for the trace log and LogMonitor. init clears the state in the main process and stamps
 * the startup begin. track, setOpenAppTime and setPrepareTime fill the map while loading proceeds,
 * and logStartup then derives every launch cost from those times. Page switch and render framework
 * costs are passed in by callers and logged directly. All state is static, so it holds one startup
 * at a time.
 */
package com.alipay.tinybootloader;

import android.os.SystemClock;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.liteprocess.LiteProcessApi;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class TinyH5PerformanceLogger {
    public static final String TAG = "TinyBootloader";
    /**
     * Time per TrackType; track keeps the first value for most types, while setOpenAppTime and
     * setPrepareTime overwrite.
     */
    private static Map trackTimes;
    private static String appId;
    private static AppType appType;
    /**
     * STARTUP_BEGIN time of the startup last reported by logStartup, or -1 when none, so each
     * startup is reported once.
     */
    private static long lastStartupBegin;
    /**
     * Decides which H5 page switches are logged, about one in a hundred.
     */
    private static Random sampler;
    private static Map pendingTimes;
    /**
     * These stay null until set, and logStartup reports null as "0".
     */
    private static Boolean isLocal;
    private static Boolean isPreload;
    /**
     * logStartup reports nothing while this is null, and otherwise URL-encodes it into the url
     * field.
     */
    static String currentPage;
    
    static {
        TinyH5PerformanceLogger.trackTimes = new HashMap();
        TinyH5PerformanceLogger.appType = AppType.UNKNOWN;
        TinyH5PerformanceLogger.lastStartupBegin = -1;
        TinyH5PerformanceLogger.sampler = new Random();
        TinyH5PerformanceLogger.pendingTimes = new HashMap();
    }
    
    private static void logEvent(final String event, final Map eventInfo) {
        LoggerFactory.getTraceLogger().debug("TinyBootloader", String.format("log#%s, %s", event, eventInfo));
    }
    
    public static void init(final String currentAppId) {
        try {
            // In other processes the call does nothing, so appType and any earlier times stay as
            // they were.
            if (LiteProcessApi.isMainProcess()) {
                TinyH5PerformanceLogger.appType = AppType.TINY_APP_MAIN;
                TinyH5PerformanceLogger.appId = currentAppId;
                TinyH5PerformanceLogger.trackTimes.clear();
                TinyH5PerformanceLogger.pendingTimes.clear();
                TinyH5PerformanceLogger.currentPage = null;
                // Resetting to -1 keeps the new startup from matching the one last reported.
                TinyH5PerformanceLogger.lastStartupBegin = -1L;
                // Stamped after the clear, since track keeps only the first value of a type.
                track(TrackType.STARTUP_BEGIN);
            }
        }
        catch (Throwable t) {
            LoggerFactory.getTraceLogger().error("TinyBootloader", "performance logger init error.", t);
        }
    }
    
    public static void logPageSwitch(final int loadCost, final String url) {
        // With appType H5, a draw above 0.01 skips the log, so about 1% are kept; all other app
        // types log every switch.
        if (TinyH5PerformanceLogger.appType == AppType.H5 && TinyH5PerformanceLogger.sampler.nextDouble() > 0.01) {
            LoggerFactory.getTraceLogger().warn("TinyBootloader", "logPageSwitch, but do not satisfy the sampling.");
            return;
        }
        final Map info = new HashMap();
        info.put("app_id", TinyH5PerformanceLogger.appId);
        info.put("app_type", TinyH5PerformanceLogger.appType.value);
        info.put("to_url", URLEncoder.encode(url));
        info.put("cost", String.valueOf(loadCost));
        logEvent("tiny_app_page_switch", info);
    }
    
    public static void logRenderFrameworkLoaded(final int loadCost) {
        final Map info = new HashMap();
        info.put("app_id", TinyH5PerformanceLogger.appId);
        info.put("app_type", TinyH5PerformanceLogger.appType.value);
        info.put("cost", String.valueOf(loadCost));
        logEvent("tiny_app_render_framework_loaded", info);
    }
    
    public static void logStartup() {
        // lastStartupBegin is a long, so the check below unboxes the Long and compares by value; a
        // second call after a report returns early.
        final Long startupBegin = (Long) TinyH5PerformanceLogger.trackTimes.get(TrackType.STARTUP_BEGIN);
        // skip if this startup was already reported
        if (startupBegin != null && TinyH5PerformanceLogger.lastStartupBegin == startupBegin) {
            return;
        }
        final Long prepareBegin = (Long) TinyH5PerformanceLogger.trackTimes.get(TrackType.STARTUP_PREPARE);
        final Long pageStart = (Long) TinyH5PerformanceLogger.trackTimes.get(TrackType.STARTUP_PAGE_START);
        final Long pageFinish = (Long) TinyH5PerformanceLogger.trackTimes.get(TrackType.STARTUP_PAGE_FINISH);
        Long pageRender = (Long) TinyH5PerformanceLogger.trackTimes.get(TrackType.STARTUP_PAGE_RENDER);
        final Long appLoadedTime = (Long) TinyH5PerformanceLogger.trackTimes.get(TrackType.STARTUP_APP_LOADED);
        final Long pageLoadedTime = (Long) TinyH5PerformanceLogger.trackTimes.get(TrackType.STARTUP_PAGE_LOADED);
        final Long workerFrameworkLoadedTime = (Long) TinyH5PerformanceLogger.trackTimes.get(TrackType.STARTUP_WORKER_FRAMEWORK_LOADED);
        // Without these, no cost can be derived, and the startup stays unreported so a later call
        // can try again.
        if (startupBegin == null || pageStart == null || pageFinish == null || TinyH5PerformanceLogger.currentPage == null) {
            LoggerFactory.getTraceLogger().warn("TinyBootloader", "log time is null when logStartup!!begin:" + startupBegin + " pageStart:" + pageStart + " pageFinish:" + pageFinish);
            return;
        }
        // Only tiny apps need a prepare time; other types take the startup begin as the base.
        if (TinyH5PerformanceLogger.appType == AppType.TINY_APP && prepareBegin == null) {
            LoggerFactory.getTraceLogger().warn("TinyBootloader", "prepareBegin time is null in tiny app!!");
            return;
        }
        // Base is the prepare time. It falls back to startup begin when there is no prepare time.
        final Long launcBase = (prepareBegin != null) ? prepareBegin : startupBegin;
        // With no render callback, the page finish time stands in, so render_cost equals
        // loadcomplete_cost.
        if (pageRender == null) {
            LoggerFactory.getTraceLogger().warn("TinyBootloader", "page Render does not callback!");
            pageRender = pageFinish;
        }
        // Set after every early return, so only a call that goes on to report marks this startup
        // as done.
        TinyH5PerformanceLogger.lastStartupBegin = startupBegin;
        final Long domReady = (Long) TinyH5PerformanceLogger.trackTimes.get(TrackType.STARTUP_DOM_READY);
        Long pageRenderTime;
        if (domReady != null) {
            LoggerFactory.getTraceLogger().debug("TinyBootloader", "launch cost has domReady info, domReady:" + domReady + ", pageRender:" + pageRender);
            // For example, domReady 1500 and pageRender 1400 give 1500.
            pageRenderTime = Math.max(domReady, pageRender);
        }
        else {
            pageRenderTime = pageRender;
        }
        Long openTime = (Long) TinyH5PerformanceLogger.trackTimes.get(TrackType.STARTUP_OPEN);
        // Without an explicit open time, launch-level costs are measured from the same base as the
        // page costs.
        if (openTime == null) {
            openTime = launcBase;
        }
        final Map info = new HashMap();
        info.put("app_id", TinyH5PerformanceLogger.appId);
        // For example, base 1000, pageStart 1200, pageFinish 1800 and pageRender 1700 give load
        // 200, loadcomplete 800 and render 700.
        info.put("load_cost", String.valueOf(pageStart - launcBase));
        info.put("loadcomplete_cost", String.valueOf(pageFinish - launcBase));
        info.put("render_cost", String.valueOf(pageRender - launcBase));
        // A missing page-loaded time counts as 0, so it never wins the max below.
        final long footTime = (pageLoadedTime == null) ? 0L : pageLoadedTime;
        // For example, openTime 900, pageRenderTime 1700, pageFinish 1800 and page loaded 2000
        // give a launch_cost of 1100.
        final Long loadTime = Math.max(Math.max(pageRenderTime, pageFinish), footTime);
        info.put("launch_cost", String.valueOf(loadTime - openTime));
        info.put("app_type", TinyH5PerformanceLogger.appType.value);
        info.put("is_preload", (TinyH5PerformanceLogger.isPreload != null && TinyH5PerformanceLogger.isPreload) ? "1" : "0");
        info.put("is_local", (TinyH5PerformanceLogger.isLocal != null && TinyH5PerformanceLogger.isLocal) ? "1" : "0");
        info.put("url", URLEncoder.encode(TinyH5PerformanceLogger.currentPage));
        // A stored zero is treated like a missing time.
        if (appLoadedTime != null && appLoadedTime != 0) {
            info.put("app_loaded_cost", String.valueOf(appLoadedTime - openTime));
        }
        final Long jsLaunchComplete = (Long) TinyH5PerformanceLogger.trackTimes.get(TrackType.STARTUP_JS_FINISH);
        if (jsLaunchComplete != null) {
            info.put("js_launch_cost", String.valueOf(jsLaunchComplete - openTime));
        }
        if (pageLoadedTime != null && pageLoadedTime != 0) {
            info.put("page_loaded_cost", String.valueOf(pageLoadedTime - openTime));
            info.put("app_first_page", "firstPage");
        }
        if (workerFrameworkLoadedTime != null && workerFrameworkLoadedTime != 0) {
            // Unlike the other cost fields, this is the tracked value itself, with no openTime
            // subtracted.
            info.put("worker_framework_loaded_cost", String.valueOf(workerFrameworkLoadedTime));
        }
        logEvent("tiny_app_launch", info);
        // The same map that was just logged is handed over as the report.
        LogMonitor.reportH5StartCost(TinyH5PerformanceLogger.appId, info);
    }
    
    public static void setLocal(final boolean isLocal) {
        LoggerFactory.getTraceLogger().info("TinyBootloader", "setLocal:" + isLocal);
        TinyH5PerformanceLogger.isLocal = isLocal;
    }
    
    public static void setOpenAppTime(final long openTime) {
        // Overwrites any earlier open time, unlike track.
        TinyH5PerformanceLogger.trackTimes.put(TrackType.STARTUP_OPEN, openTime);
    }
    
    public static void setPreload(final boolean isPreload) {
        TinyH5PerformanceLogger.isPreload = isPreload;
    }
    
    public static void setPrepareTime(final long prepareBegin) {
        TinyH5PerformanceLogger.trackTimes.put(TrackType.STARTUP_PREPARE, prepareBegin);
    }
    
    public static void track(final TrackType type) {
        // Costs are differences of these times, so times given to the two-argument form,
        // setOpenAppTime and setPrepareTime must use the same elapsedRealtime clock.
        track(type, SystemClock.elapsedRealtime());
    }
    
    public static void track(final TrackType type, final long time) {
        // Most types keep their first time; PAGE_SWITCH_DOM_READY is overwritten on each call, so
        // it holds the latest time.
        if (type == TrackType.PAGE_SWITCH_DOM_READY || !TinyH5PerformanceLogger.trackTimes.containsKey(type)) {
            LoggerFactory.getTraceLogger().info("TinyBootloader", String.format("track %s", type));
            TinyH5PerformanceLogger.trackTimes.put(type, time);
        }
    }

    /**
     * What kind of app the startup being tracked belongs to; value is what the logs carry as
     * app_type.
     */
    public enum AppType {
        UNKNOWN("unknown"),
        H5("h5"),
        TINY_APP("tinyApp"),
        TINY_APP_MAIN("tinyAppMain");

        public final String value;

        AppType(String value) {
            this.value = value;
        }
    }

    /**
     * The startup and page moments whose times are tracked.
     */
    public enum TrackType {
        STARTUP_BEGIN,
        STARTUP_OPEN,
        STARTUP_PREPARE,
        STARTUP_PAGE_START,
        STARTUP_PAGE_FINISH,
        STARTUP_PAGE_RENDER,
        STARTUP_APP_LOADED,
        STARTUP_PAGE_LOADED,
        STARTUP_WORKER_FRAMEWORK_LOADED,
        STARTUP_DOM_READY,
        STARTUP_JS_FINISH,
        PAGE_SWITCH_DOM_READY
    }
}
