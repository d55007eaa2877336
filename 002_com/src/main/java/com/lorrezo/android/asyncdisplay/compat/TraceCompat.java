/*
 * Offers a tracing interface in which every entry point does nothing: the section, async, counter
 * and setting calls are empty, isTagEnabled answers false for any tag, and no enabled tags are
 * cached. Callers can therefore wrap code in begin and end calls in any order or nesting with no
 * effect. The tag constants are bit masks, and a private helper gives the name of a single tag
 * value.
 */
package com.lorrezo.android.asyncdisplay.compat;

public final class TraceCompat {
    private static final boolean TRACE = false;

    /**
     * Each tag except NEVER is a distinct single bit, so several tags can be combined with OR into
     * one mask.
     */
    public static final long TRACE_TAG_NEVER = 0x0;
    public static final long TRACE_TAG_ALWAYS = 0x1;
    public static final long TRACE_TAG_GRAPHICS = 0x2;
    public static final long TRACE_TAG_INPUT = 0x4;
    public static final long TRACE_TAG_NODE = 0x8;
    public static final long TRACE_TAG_WEBVIEW = 0x10;
    public static final long TRACE_TAG_WINDOW_MANAGER = 0x20;
    public static final long TRACE_TAG_ACTIVITY_MANAGER = 0x40;
    public static final long TRACE_TAG_SYNC_MANAGER = 0x80;
    public static final long TRACE_TAG_AUDIO = 0x100;
    public static final long TRACE_TAG_VIDEO = 0x200;
    public static final long TRACE_TAG_CAMERA = 0x400;
    public static final long TRACE_TAG_HAL = 0x800;
    public static final long TRACE_TAG_APP = 0x1000;
    public static final long TRACE_TAG_RESOURCES = 0x2000;
    public static final long TRACE_TAG_DALVIK = 0x4000;
    public static final long TRACE_TAG_RS = 0x8000;

    private static final String TAG = "Trace";

    // Tracing is disabled, so no tags are reported as enabled.
    private static long cacheEnabledTags() {
        return 0;
    }

    private static String tagToString(long traceTag) {
        // Only exact single-tag values match here. A combined mask such as TRACE_TAG_GRAPHICS |
        // TRACE_TAG_INPUT (2 | 4 = 6) falls through to UNKNOWN_TRACE_TAG, and so does any other
        // unlisted value.
        if (traceTag == 0L) {
            return "TRACE_TAG_NEVER";
        } else if (traceTag == 1) {
            return "TRACE_TAG_ALWAYS";
        } else if (traceTag == 2) {
            return "TRACE_TAG_GRAPHICS";
        } else if (traceTag == 4) {
            return "TRACE_TAG_INPUT";
        } else if (traceTag == 8) {
            return "TRACE_TAG_NODE";
        } else if (traceTag == 16) {
            return "TRACE_TAG_WEBVIEW";
        } else if (traceTag == 32) {
            return "TRACE_TAG_WINDOW_MANAGER";
        } else if (traceTag == 64) {
            return "TRACE_TAG_ACTIVITY_MANAGER";
        } else if (traceTag == 128) {
            return "TRACE_TAG_SYNC_MANAGER";
        } else if (traceTag == 256) {
            return "TRACE_TAG_AUDIO";
        } else if (traceTag == 512) {
            return "TRACE_TAG_VIDEO";
        } else if (traceTag == 1024) {
            return "TRACE_TAG_CAMERA";
        } else if (traceTag == 2048) {
            return "TRACE_TAG_HAL";
        } else if (traceTag == 4096) {
            return "TRACE_TAG_APP";
        } else if (traceTag == 8192) {
            return "TRACE_TAG_RESOURCES";
        } else if (traceTag == 16384) {
            return "TRACE_TAG_DALVIK";
        } else if (traceTag == 32768) {
            return "TRACE_TAG_RS";
        } else {
            return "UNKNOWN_TRACE_TAG";
        }
    }

    private TraceCompat() {
    }

    public static void beginSection(String sectionName) {
    }

    public static void endSection() {
    }

    /**
     * Returns false whatever tag is passed, so any check against it skips tracing work.
     */
    public static boolean isTagEnabled(long tag) {
        return false;
    }

    /**
     * The name and cookie arguments are ignored, so nothing pairs a begin call with its end call.
     */
    public static void asyncTraceBegin(long traceTag, String methodName, int cookie) {

    }

    public static void asyncTraceEnd(long traceTag, String methodName, int cookie) {
    }

    public static void traceBegin(long traceTag, String method) {
    }

    /**
     * The counter name and value are dropped and not recorded.
     */
    public static void traceCounter(long traceTag, String counterName, int counterValue) {
    }

    public static void traceEnd(long traceTag) {
    }

    /**
     * Neither flag changes anything, and isTagEnabled keeps returning false.
     */
    public static void setAppTracingAllowed(boolean isStart) {
    }

    public static void setTracingEnabled(boolean isTracingEnabled) {
    }
}
