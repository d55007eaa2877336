/*
 * Parses a newline-separated native crash report. It pulls out the crashing thread id, that
 * thread's Java frames, a separate crash-thread Java stack, the crash time, and the last patch
 * bundle and its load time. parse runs innerParse under a catch, so bad input gives an instance
 * holding whatever was filled before the failure. The tid must be read first, because the
 * crash-thread search builds its prefix from mTid. isAndFixCrash hands the collected frame lines
 * to the line-based check in JavaCrashInfo. isCrashAfterHotPatch compares the parsed crash time
 * with the patch load time.
 */
package com.alipay.mobile.quinox.utils.crash;

import android.text.TextUtils;

import com.alipay.mobile.quinox.utils.StringUtils;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * uc-crash-info
 */
public class UcCrashInfo {

    private static final String NEXT_LINE = "\n";
    /**
     * A pid line must start with "pid: " and end with " <<<". The tid is the text between "tid: "
     * and the two-space "  >>> ".
     */
    private static final String PID_PREFIX = "pid: ";
    private static final String PID_LINE_SUFFIX = " <<<";
    private static final String TID_PREFIX = "tid: ";
    private static final String TID_SUFFIX = "  >>> ";
    private static final String TAG = "UcCrashInfo";

    /**
     * Raw lists. mThreadList holds ThreadStatus entries, at most one per parse.
     * mCrashThreadJavaStack holds the trimmed frame lines from the crash-thread java stack
     * section.
     */
    private final List mThreadList;
    private final List mCrashThreadJavaStack;
    private String mTid = null;
    private String mCrashTime = null;
    private String mLastPatchBundle = null;
    private String mLastPatchLoadTime = null;

    public UcCrashInfo() {
        mThreadList = new ArrayList();
        mCrashThreadJavaStack = new ArrayList();
    }

    /**
     * Returns the first line from start onward that meets every non-empty criterion. Null or empty
     * criteria are ignored, so with all three empty the line at start is returned. A null array,
     * or a start past the end, gives null.
     */
    private String getFirstLineFits(String[] lines, String prefix, String suffix, String contains, int start) {
        if (lines == null || start > lines.length - 1) {
            return null;
        }
        boolean l1 = !StringUtils.isEmpty(prefix);
        boolean l2 = !StringUtils.isEmpty(suffix);
        boolean l3 = !StringUtils.isEmpty(contains);
        for (int i = start; i < lines.length; i++) {
            boolean ret = true;
            if (l1 && !StringUtils.startsWith(lines[i], prefix)) {
                ret = false;
            }
            if (l2 && !StringUtils.endsWith(lines[i], suffix)) {
                ret = false;
            }
            if (l3 && !StringUtils.contains(lines[i], contains)) {
                ret = false;
            }
            if (ret) {
                return lines[i];
            }
        }
        return null;
    }

    /**
     * Uses the same matching as getFirstLineFits but returns the index, or -1 when no line fits.
     */
    private int getFirstLineIndexFits(String[] lines, String prefix, String suffix, String contains, int start) {
        if (lines == null || start > lines.length - 1) {
            return -1;
        }
        boolean l1 = !StringUtils.isEmpty(prefix);
        boolean l2 = !StringUtils.isEmpty(suffix);
        boolean l3 = !StringUtils.isEmpty(contains);
        for (int i = start; i < lines.length; i++) {
            boolean ret = true;
            if (l1 && !StringUtils.startsWith(lines[i], prefix)) {
                ret = false;
            }
            if (l2 && !StringUtils.endsWith(lines[i], suffix)) {
                ret = false;
            }
            if (l3 && !StringUtils.contains(lines[i], contains)) {
                ret = false;
            }
            if (ret) {
                return i;
            }
        }
        return -1;
    }

    private void innerParse(String uc) {
        if (StringUtils.isEmpty(uc)) {
            return;
        }
        String[] allLines = uc.split(NEXT_LINE);
        /*UCTID*/
        {
            // Example: the line "pid: 12, tid: 34  >>> app <<<" gives mTid "34".
            String pidLine = getFirstLineFits(allLines, PID_PREFIX, PID_LINE_SUFFIX, null, 0);
            if (!StringUtils.isEmpty(pidLine)) {
                int tidPrefixI = StringUtils.indexOf(pidLine, TID_PREFIX);
                int tidSuffixI = StringUtils.indexOf(pidLine, TID_SUFFIX);
                // If either marker is missing, or the suffix comes before the prefix, mTid stays
                // null.
                if (tidPrefixI >= 0 && tidSuffixI > tidPrefixI) {
                    mTid = StringUtils.substring(pidLine, tidPrefixI + TID_PREFIX.length(), tidSuffixI);
                }
            }
        }
        /*crash-thread*/if (true) {
            // With no tid found, the prefix becomes "  | sysTid=null".
            int fitsLineIndex = getFirstLineIndexFits(allLines, "  | sysTid=" + mTid, null, null, 0);
            if (fitsLineIndex >= 0) {
                ThreadStatus thread = new ThreadStatus();
                thread.sysTid = mTid;
                // Frames are read starting from the line after the thread header.
                thread.parseStack(allLines, fitsLineIndex + 1);
                mThreadList.add(thread);
            }
        }
        /*crash-thread-java-stack*/if(true){
            int stackIndex = getFirstLineIndexFits(allLines, null, null, "Crash thread java stack trace:", 0);
            if(stackIndex>=0){
                // Lines before the first frame are skipped unless they hit a stop condition. After
                // any frame, the first line that is not a frame ends the section, including lock
                // lines, which parseStack would skip.
                boolean goodLine = false;
                for (int i = stackIndex + 1; i < allLines.length; i++) {
                    String line = allLines[i];
                    if (StringUtils.startsWith(line, "  at ")) {
                        mCrashThreadJavaStack.add(StringUtils.trim(line));
                        goodLine = true;
                    } else if (goodLine == true
                            || StringUtils.isEmpty(line)
                            || StringUtils.contains(line, "sysTid")
                            || StringUtils.contains(line, "(no managed stack frames)")
                            || StringUtils.contains(line, "--- --- --- --- ---")) {
                        break;
                    }
                }
            }
        }
        /*lastPatchLoadTime*/if(true){
            String lastPatchLoadTime = getFirstLineFits(allLines, "lastPatchLoadTime", null, null, 0);
            if (!TextUtils.isEmpty(lastPatchLoadTime)) {
                // Only the first line starting with the key is used. The key and colon are removed
                // and the rest is trimmed, and the value is kept as text.
                mLastPatchLoadTime = lastPatchLoadTime.replace("lastPatchLoadTime:","").trim();
            }
        }
        /*lastPatchLoaded*/if(true){
            String lastPatchLoaded = getFirstLineFits(allLines, "lastPatchLoaded", null, null, 0);
            if (!TextUtils.isEmpty(lastPatchLoaded)) {
                mLastPatchBundle = lastPatchLoaded.replace("lastPatchLoaded:","").trim();
            }
        }
        /*time*/if(true){
            // The crash time is the text after "time:" up to the next "/", or, if there is none,
            // up to the next single quote, trimmed. With neither, mCrashTime stays null.
            String s = getFirstLineFits(allLines, "Basic Information", null, null, 0);
            if (!TextUtils.isEmpty(s)) {
                int index = s.indexOf("time:");
                if(index>0) {
                    int next = s.indexOf("/", index + 4);
                    if(next == -1){
                        next = s.indexOf("'", index + 4);
                    }
                    if(next>index) {
                        mCrashTime = s.substring(index + 5, next).trim();
                    }
                }
            }
        }
    }

    public static UcCrashInfo parse(String uc) {
        UcCrashInfo look = new UcCrashInfo();
        try {
            look.innerParse(uc);
        } catch (Throwable e) {
            TraceLogger.w(TAG, e);
        }
        return look;
    }

    /**
     * Only threads whose sysTid equals mTid are checked, and the last such thread's result wins.
     * The crash-thread java stack is checked only when that gives false and the stack is not
     * empty.
     */
    public boolean isAndFixCrash() {
        boolean ret = false;
        try {
            Iterator itr = mThreadList.iterator();
            while (itr.hasNext()) {
                ThreadStatus ts = (ThreadStatus) itr.next();
                if (StringUtils.equals(ts.sysTid, mTid)) {
                    JavaCrashInfo sub = JavaCrashInfo.parse(ts.stackTrace);
                    ret = sub.isAndFixCrash();
                }
            }
            if(!ret && mCrashThreadJavaStack.size()>0){
                ret = JavaCrashInfo.parse(mCrashThreadJavaStack).isAndFixCrash();
            }
        } catch (Throwable e) {
            TraceLogger.w(TAG, e);
        }
        TraceLogger.i(TAG, "isAndFixCrash:" + ret);
        return ret;
    }

    /**
     * The crash time is parsed as yyyyMMddHHmmss in the default time zone, so the load time must
     * be in epoch milliseconds for the two to be comparable. They must lie within crashLimitTime
     * of each other in either direction. An unparsable value lands in the catch, and the result is
     * false.
     */
    public boolean isCrashAfterHotPatch(long crashLimitTime) {
        boolean ret = false;
        try{
            if(!TextUtils.isEmpty(mCrashTime)
                    && !TextUtils.isEmpty(mLastPatchLoadTime)){
                    TraceLogger.i(TAG, "mCrashTime:"+mCrashTime);
                    TraceLogger.i(TAG, "mLastPatchLoadTime:"+mLastPatchLoadTime);
                    TraceLogger.i(TAG, "mLastPatchBundle:"+mLastPatchBundle);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
                    sdf.setTimeZone(TimeZone.getDefault());
                    long crashTime = sdf.parse(mCrashTime).getTime();
                    long patchLoadTime = Long.parseLong(mLastPatchLoadTime);
                if(crashTime > 0
                        && patchLoadTime > 0
                        && Math.abs(crashTime - patchLoadTime) < crashLimitTime){
                    ret = true;
                }
            }
        }catch(Throwable throwable){
            TraceLogger.w(TAG, throwable);
        }
        TraceLogger.i(TAG, "isCrashAfterHotPatch:"+ret);
        return ret;
    }

    /**
     * Frames of one thread from the report, keyed by its sysTid.
     */
    static class ThreadStatus {

        String sysTid = null;

        final List stackTrace = new ArrayList();

        /**
         * Collects the "  at " lines starting at {@code start}; returns the index where
         * parsing stopped, or the last index looked at.
         */
        final int parseStack(String[] stack, int start) {
            boolean goodLine = false;
            int last = 0;
            for (int i = start; i < stack.length; i++) {
                String line = stack[i];
                // Stops at any point on an empty line, a sysTid line, a no-frames marker or a
                // separator line. After the first frame it also stops at any other line that is
                // not a "  - waiting on " or "  - locked " line; those lock lines are skipped.
                if (StringUtils.startsWith(line, "  at ")) {
                    stackTrace.add(StringUtils.trim(line));
                    goodLine = true;
                } else if (goodLine == true
                        && !StringUtils.startsWith(line, "  - waiting on ")
                        && !StringUtils.startsWith(line, "  - locked ")
                        || StringUtils.isEmpty(line)
                        || StringUtils.contains(line, "sysTid")
                        || StringUtils.contains(line, "(no managed stack frames)")
                        || StringUtils.contains(line, "--- --- --- --- ---")) {
                    return i;
                }
                last = i;
            }
            // If start is already past the end, the loop never runs and 0 is returned.
            return last;
        }
    }
}
