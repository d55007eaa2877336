/*
 * Builds a chain of items, either from a Throwable and its causes or from a list of text stack
 * lines. It then scans that chain for frames whose simple class name splits on underscores into
 * exactly three parts, with CF in the middle and a number inside fixed bounds at the end. parse
 * wraps innerParse in a catch, so a failure still returns an instance, possibly with a partial
 * chain. isAndFixCrash walks from crashItemHead along causeBy. isCrashAfterHotPatch ignores the
 * chain and compares times kept in CrashCenter.
 */
package com.alipay.mobile.quinox.utils.crash;

import android.text.TextUtils;

import com.alipay.mobile.quinox.utils.TraceLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * java-crash-info
 */
public class JavaCrashInfo {

    private static final String TAG = "JavaCrashInfo";
    /**
     * Exclusive bounds that the number after _CF_ must lie between for a frame to count.
     */
    private static final long PATCH_TIME_E = 1400000000000L;
    private static final long PATCH_TIME_L = 1600000000000L;
    private static final String ANDFIX_NAME_IDENTITY = "CF"; //name identity
    private static final String ANDFIX_NAME_SPLIT = "_"; //split
    private static final String DOT = ".";

    /**
     * Set first thing by either innerParse, so a parse that fails later still leaves a head item
     * to scan.
     */
    private JCIItem crashItemHead = null;

    /**
     * Each Throwable in the cause chain gets one THROWABLE item holding its frames, linked through
     * causeBy in cause order. A null throwable gives a single empty item.
     */
    private void innerParse(Throwable throwable) {
        JCIItem item = new JCIItem();
        item.itemType = JCIItemType.THROWABLE;
        crashItemHead = item;
        while (throwable != null) {
            StackTraceElement[] es = throwable.getStackTrace();
            if (es != null) {
                item.stackTraceElements.addAll(Arrays.asList(es));
            }
            // A new item is made only when another cause exists, so the last item's causeBy stays
            // null.
            throwable = throwable.getCause();
            if (throwable != null) {
                JCIItem c = new JCIItem();
                c.itemType = JCIItemType.THROWABLE;
                item.causeBy = c;
                item = c;
            }
        }
    }

    /**
     * The list becomes one LINES item with no causeBy. A null list leaves that item empty.
     */
    private void innerParse(List backTrace) {
        JCIItem item = new JCIItem();
        item.itemType = JCIItemType.LINES;
        crashItemHead = item;
        if (backTrace != null) {
            item.backStackTrace.addAll(backTrace);
        }
    }

    public static JavaCrashInfo parse(Throwable throwable) {
        JavaCrashInfo look = new JavaCrashInfo();
        try {
            look.innerParse(throwable);
        } catch (Throwable e) {
            TraceLogger.w(TAG, e);
        }
        return look;
    }

    public static JavaCrashInfo parse(List backTrace) {
        JavaCrashInfo look = new JavaCrashInfo();
        try {
            look.innerParse(backTrace);
        } catch (Throwable e) {
            TraceLogger.w(TAG, e);
        }
        return look;
    }

    public boolean isAndFixCrash() {
        boolean ret = false;
        try {
            TraceLogger.i(TAG, "isAndFixCrash?");
            JCIItem actor = crashItemHead;
            // Once ret is true the chain walk stops. The break below only leaves the frame loop.
            while (actor != null && ret == false) {
                if(actor.itemType == JCIItemType.THROWABLE) {
                    TraceLogger.i(TAG, "isAndFixCrash itemType THROWABLE");
                    for (StackTraceElement ste : actor.stackTraceElements) {
                        String className = ste.getClassName();
                        // Example: class a.b.Foo_CF_1500000000000 gives the simple name
                        // Foo_CF_1500000000000, which splits into [Foo, CF, 1500000000000]. It
                        // counts only if the last part lies strictly between the bounds. A name
                        // like Foo_CF_1_x splits into four parts and is skipped.
                        if (className.contains(ANDFIX_NAME_SPLIT + ANDFIX_NAME_IDENTITY + ANDFIX_NAME_SPLIT)) {
                            TraceLogger.i(TAG, "isAndFixCrash got _CF_ :" + className);
                            int index = className.lastIndexOf(DOT);
                            if (index >= 0 && index < className.length()) {
                                String simpleClassName = className.substring(index + 1, className.length());
                                TraceLogger.i(TAG, "isAndFixCrash got simpleClassName :" + simpleClassName);
                                String[] arr = simpleClassName.split(ANDFIX_NAME_SPLIT);
                                if (arr.length == 3 && ANDFIX_NAME_IDENTITY.equals(arr[1])) {
                                    String timeStr = arr[2];
                                    TraceLogger.i(TAG, "isAndFixCrash got timeStr :" + timeStr);
                                    // A third part that is not a number throws
                                    // NumberFormatException. The outer catch logs it, and the
                                    // whole scan ends with false.
                                    long time = Long.parseLong(timeStr);
                                    if (time > PATCH_TIME_E && time < PATCH_TIME_L) {
                                        TraceLogger.i(TAG, "isAndFixCrash!");
                                        ret = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                if(actor.itemType == JCIItemType.LINES) {
                    TraceLogger.i(TAG, "isAndFixCrash itemType LINES");
                    // Example: "at a.b.Foo_CF_1500000000000.run(Foo.java:10)" is cut at "(" and
                    // then at the last dot, leaving a.b.Foo_CF_1500000000000. Its last segment is
                    // then split as in the THROWABLE case.
                    for (String lineInfo : actor.backStackTrace) {
                        if (lineInfo.contains(ANDFIX_NAME_SPLIT + ANDFIX_NAME_IDENTITY + ANDFIX_NAME_SPLIT)) {
                            TraceLogger.i(TAG, "isAndFixCrash got _CF_ :" + lineInfo);
                            // strip the "(file:line)" part and the method name to reach the class name
                            int ci = lineInfo.lastIndexOf("(");
                            if (ci >= 0 && ci < lineInfo.length()) {
                                lineInfo = lineInfo.substring(0, ci);
                            }
                            ci = lineInfo.lastIndexOf(DOT);
                            if (ci >= 0 && ci < lineInfo.length()) {
                                lineInfo = lineInfo.substring(0, ci);
                            }
                            ci = lineInfo.lastIndexOf(DOT);
                            if (ci >= 0 && ci < lineInfo.length()) {
                                String simpleClassName = lineInfo.substring(ci + 1, lineInfo.length());
                                TraceLogger.i(TAG, "isAndFixCrash got simpleClassName :" + simpleClassName);
                                String[] arr = simpleClassName.split(ANDFIX_NAME_SPLIT);
                                if (arr.length == 3 && ANDFIX_NAME_IDENTITY.equals(arr[1])) {
                                    String timeStr = arr[2];
                                    TraceLogger.i(TAG, "isAndFixCrash got timeStr :" + timeStr);
                                    long time = Long.parseLong(timeStr);
                                    if (time > PATCH_TIME_E && time < PATCH_TIME_L) {
                                        TraceLogger.i(TAG, "isAndFixCrash!");
                                        ret = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                // THROWABLE items move on through causeBy. A LINES item has no causeBy, so the
                // loop ends after it.
                actor = actor.causeBy;
            }
        } catch (Throwable e) {
            TraceLogger.w(TAG, e);
        }
        if (!ret) {
            TraceLogger.i(TAG, "isNotAndFixCrash..");
        }
        return ret;
    }

    /**
     * Reads only CrashCenter statics. It is true when a hot-patch bundle name is set, both times
     * are positive and they differ by less than crashLimitTime in either direction. Example: crash
     * 10000 and patch 9000 with limit 2000 gives 1000 < 2000, so true. With limit 1000 it gives
     * false.
     */
    public boolean isCrashAfterHotPatch(long crashLimitTime) {
        boolean ret = false;
        try{
            if(!TextUtils.isEmpty(CrashCenter.sLastHotPatchLoadBundle)
                && CrashCenter.sLastHotPatchLoadTime > 0){
                long lastCrashTime = CrashCenter.sLastJavaCrashTime;
                long lastPatchTime = CrashCenter.sLastHotPatchLoadTime;
                if(lastCrashTime > 0
                        && lastPatchTime > 0
                        && Math.abs(lastCrashTime - lastPatchTime) < crashLimitTime){
                    ret = true;
                }
            }
        }catch(Throwable throwable){
            TraceLogger.w(TAG, throwable);
        }
        TraceLogger.i(TAG, "isCrashAfterHotPatch:"+ret);
        return ret;
    }

    enum JCIItemType {
        THROWABLE,
        LINES
    }

    /**
     * one java-crash-info-item
     */
    public static class JCIItem {

        /**
         * Text frames, filled only for LINES items. stackTraceElements is filled only for
         * THROWABLE items.
         */
        final List<String> backStackTrace = new ArrayList<>();

        final List<StackTraceElement> stackTraceElements = new ArrayList<>();

        /**
         * Item for the next cause. It is null on the last item and on LINES items.
         */
        JCIItem causeBy = null;

        JCIItemType itemType = JCIItemType.THROWABLE;
    }
}
