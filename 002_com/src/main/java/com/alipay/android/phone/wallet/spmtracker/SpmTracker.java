package com.alipay.android.phone.wallet.spmtracker;

import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.monitor.track.interceptor.AutoClickInterceptor;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Tracks pages and the behaviour on them by spm ids ("a.b" names a page, "a.b.c.d" a seed on it).
 * A page is whatever object the caller treats as one: an activity, a fragment, a window, a context.
 * onPageCreate gives it a page id; clicks, exposures and slides on it are written through the
 * behaviour logger with that page id, and onPagePause writes the page view with its stay time.
 */
public class SpmTracker {

    private static final String TAG = "SpmTracker";

    private static final Map<Object, PageInfo> pages = Collections.synchronizedMap(new WeakHashMap<Object, PageInfo>());
    private static final Map<View, String> viewTags = Collections.synchronizedMap(new WeakHashMap<View, String>());
    private static final Map<String, Long> lastMergedExpose = new HashMap<String, Long>();
    private static final AtomicLong miniPageCounter = new AtomicLong();
    private static WeakReference<Object> topPage = new WeakReference<Object>(null);
    private static boolean isDebug;

    private static final class PageInfo {
        String spm;
        String pageId;
        String miniPageId;
        long resumeTime;
        String lastClickSpm;
    }

    public static void setIsDebug(boolean debug) {
        isDebug = debug;
    }

    public static void onPageCreate(Object page, String spm) {
        if (page == null) {
            return;
        }
        PageInfo info = new PageInfo();
        info.spm = spm;
        info.pageId = spm + "__" + Long.toHexString(System.currentTimeMillis()) + "_" + Integer.toHexString(System.identityHashCode(page));
        info.miniPageId = info.pageId + "_" + miniPageCounter.incrementAndGet();
        pages.put(page, info);
        debug("onPageCreate " + spm + " " + info.pageId);
    }

    public static void onPageResume(Object page, String spm) {
        if (page == null) {
            return;
        }
        PageInfo info = pages.get(page);
        if (info == null || (spm != null && !spm.equals(info.spm))) {
            onPageCreate(page, spm);
            info = pages.get(page);
        } else {
            info.miniPageId = info.pageId + "_" + miniPageCounter.incrementAndGet();
        }
        info.resumeTime = System.currentTimeMillis();
        topPage = new WeakReference<Object>(page);
        debug("onPageResume " + spm);
    }

    public static void onPagePause(Object page, String spm, String bizCode, Map<String, String> params) {
        onPagePause(page, spm, bizCode, params, null);
    }

    /** extra (a user case or biz type the page log carries) goes to the log's first param. */
    public static void onPagePause(Object page, String spm, String bizCode, Map<String, String> params, String extra) {
        PageInfo info = page == null ? null : pages.get(page);
        Behavor.Builder builder = builder("pageMonitor", info, spm, bizCode, 2, params);
        if (extra != null) {
            builder.setParam1(extra);
        }
        if (info != null && info.resumeTime > 0) {
            builder.setParam2(String.valueOf(System.currentTimeMillis() - info.resumeTime));
            info.resumeTime = 0;
        }
        LoggerFactory.getBehavorLogger().openPage(builder.build());
        debug("onPagePause " + spm);
    }

    public static void onPageDestroy(Object page) {
        if (page == null) {
            return;
        }
        pages.remove(page);
        if (topPage.get() == page) {
            topPage = new WeakReference<Object>(null);
        }
    }

    public static void click(Object page, String spm, String bizCode) {
        click(page, spm, bizCode, 2, null);
    }

    public static void click(Object page, String spm, String bizCode, Map<String, String> params) {
        click(page, spm, bizCode, 2, params);
    }

    public static void click(Object page, String spm, String bizCode, int loggerLevel, Map<String, String> params) {
        click(page, spm, bizCode, loggerLevel, params, null);
    }

    public static void click(Object page, String spm, String bizCode, Map<String, String> params, String... extras) {
        PageInfo info = pageOf(page);
        if (info != null) {
            info.lastClickSpm = spm;
        }
        Behavor.Builder builder = builder("clicked", info, spm, bizCode, 2, params);
        if (extras != null) {
            if (extras.length > 0) builder.setParam1(extras[0]);
            if (extras.length > 1) builder.setParam2(extras[1]);
            if (extras.length > 2) builder.setParam3(extras[2]);
        }
        LoggerFactory.getBehavorLogger().click(builder.build());
        debug("click " + spm);
    }

    public static void click(Object page, String spm, String bizCode, int loggerLevel, Map<String, String> params, String targetSeed) {
        PageInfo info = pageOf(page);
        if (info != null) {
            info.lastClickSpm = spm;
        }
        Behavor.Builder builder = builder("clicked", info, spm, bizCode, loggerLevel, params);
        if (targetSeed != null) {
            builder.setParam3(targetSeed);
        }
        LoggerFactory.getBehavorLogger().click(builder.build());
        debug("click " + spm);
    }

    public static void expose(Object page, String spm, String bizCode) {
        expose(page, spm, bizCode, 2, null);
    }

    public static void expose(Object page, String spm, String bizCode, Map<String, String> params) {
        expose(page, spm, bizCode, 2, params);
    }

    public static void expose(Object page, String spm, String bizCode, Map<String, String> params, String... extras) {
        event("exposure", page, spm, bizCode, 2, params, extras);
    }

    public static void expose(Object page, String spm, String bizCode, int loggerLevel, Map<String, String> params) {
        event("exposure", page, spm, bizCode, loggerLevel, params);
    }

    public static void expose(Object page, String spm, String bizCode, int loggerLevel, Map<String, String> params, String targetSeed) {
        event("exposure", page, spm, bizCode, loggerLevel, params, null, targetSeed);
    }

    /** Writes an exposure once in each stretch of mergeTime milliseconds for one page and seed. */
    public static void mergeExpose(Object page, String spm, String bizCode, int loggerLevel, Map<String, String> params, int mergeTime) {
        if (shouldMerge(page, spm, mergeTime)) {
            return;
        }
        event("exposure", page, spm, bizCode, loggerLevel, params);
    }

    /** True when the page and seed were exposed less than mergeTime ms ago; else records now. */
    private static boolean shouldMerge(Object page, String spm, int mergeTime) {
        PageInfo info = pageOf(page);
        String key = (info == null ? "" : info.pageId) + "|" + spm;
        long now = System.currentTimeMillis();
        synchronized (lastMergedExpose) {
            Long last = lastMergedExpose.get(key);
            if (last != null && now - last < mergeTime) {
                return true;
            }
            lastMergedExpose.put(key, now);
        }
        return false;
    }

    /** As mergeExpose with a logger level, for a caller that names a biz type (in the first param) instead. */
    public static void mergeExpose(Object page, String spm, String bizCode, String bizType, Map<String, String> params, int mergeTime) {
        if (shouldMerge(page, spm, mergeTime)) {
            return;
        }
        event("exposure", page, spm, bizCode, 2, params, new String[]{bizType});
    }

    public static void mergeExpose(Object page, String spm, String bizCode, int loggerLevel, Map<String, String> params) {
        mergeExpose(page, spm, bizCode, loggerLevel, params, 0);
    }

    public static void mergeExpose(Object page, String spm, String bizCode, int loggerLevel, Map<String, String> params, String targetSeed) {
        event("exposure", page, spm, bizCode, loggerLevel, params, null, targetSeed);
    }

    public static void slide(Object page, String spm, String bizCode, Map<String, String> params) {
        event("slide", page, spm, bizCode, 2, params);
    }

    public static void slide(Object page, String spm, String bizCode, Map<String, String> params, String... extras) {
        event("slide", page, spm, bizCode, 2, params, extras);
    }

    public static void slide(Object page, String spm, String bizCode, int loggerLevel, Map<String, String> params) {
        event("slide", page, spm, bizCode, loggerLevel, params);
    }

    public static void slide(Object page, String spm, String bizCode, int loggerLevel, Map<String, String> params, String targetSeed) {
        event("slide", page, spm, bizCode, loggerLevel, params, null, targetSeed);
    }

    public static void setViewSpmTag(View view, String spm) {
        setViewSpmTag(view, spm, false);
    }

    public static void setViewSpmTag(View view, String spm, boolean popup) {
        if (view != null) {
            viewTags.put(view, spm);
            view.setTag(AutoClickInterceptor.TAG_ID, spm);
        }
    }

    public static void clearViewSpmTag(View view) {
        if (view != null) {
            viewTags.remove(view);
            view.setTag(AutoClickInterceptor.TAG_ID, null);
        }
    }

    public static Object getTopPage() {
        return topPage.get();
    }

    public static String getPageSpm(Object page) {
        PageInfo info = pageOf(page);
        return info == null ? null : info.spm;
    }

    public static String getPageId(Object page) {
        PageInfo info = pageOf(page);
        return info == null ? null : info.pageId;
    }

    public static String getMiniPageId(Object page) {
        PageInfo info = pageOf(page);
        return info == null ? null : info.miniPageId;
    }

    /** The spm of the last click logged on the page. */
    public static String getLastClickSpm(Object page) {
        PageInfo info = pageOf(page);
        return info == null ? null : info.lastClickSpm;
    }

    /** The page's spm, page id and mini page id, for a caller that passes them on to the next page. */
    public static Map<String, String> getTracerInfo(Object page) {
        Map<String, String> tracer = new HashMap<String, String>();
        PageInfo info = pageOf(page);
        if (info != null) {
            tracer.put("spm", info.spm);
            tracer.put("pageId", info.pageId);
            tracer.put("miniPageId", info.miniPageId);
        }
        return tracer;
    }

    private static PageInfo pageOf(Object page) {
        if (page == null) {
            return null;
        }
        if (page instanceof String) {
            synchronized (pages) {
                for (PageInfo info : pages.values()) {
                    if (page.equals(info.pageId)) {
                        return info;
                    }
                }
            }
            return null;
        }
        return pages.get(page);
    }

    private static void event(String type, Object page, String spm, String bizCode, int loggerLevel, Map<String, String> params) {
        event(type, page, spm, bizCode, loggerLevel, params, null, null);
    }

    private static void event(String type, Object page, String spm, String bizCode, int loggerLevel, Map<String, String> params, String[] extras) {
        event(type, page, spm, bizCode, loggerLevel, params, extras, null);
    }

    private static void event(String type, Object page, String spm, String bizCode, int loggerLevel, Map<String, String> params, String[] extras, String targetSeed) {
        Behavor.Builder builder = builder(type, pageOf(page), spm, bizCode, loggerLevel, params);
        if (extras != null) {
            if (extras.length > 0) builder.setParam1(extras[0]);
            if (extras.length > 1) builder.setParam2(extras[1]);
            if (extras.length > 2) builder.setParam3(extras[2]);
        }
        if (targetSeed != null) {
            builder.setParam3(targetSeed);
        }
        LoggerFactory.getBehavorLogger().event(type, builder.build());
        debug(type + " " + spm);
    }

    private static Behavor.Builder builder(String userCase, PageInfo info, String spm, String bizCode, int loggerLevel, Map<String, String> params) {
        Behavor.Builder builder = new Behavor.Builder(userCase).setSeedID(spm).setBehaviourPro(bizCode).setLoggerLevel(loggerLevel);
        if (info != null) {
            builder.setPageId(info.pageId);
        }
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addExtParam(entry.getKey(), entry.getValue());
            }
        }
        return builder;
    }

    private static void debug(String msg) {
        if (isDebug) {
            LoggerFactory.getTraceLogger().debug(TAG, msg);
        }
    }
}
