/*
 * Decides at startup whether to apply a native memory patch on a Dalvik VM, and keeps the outcome
 * across launches in the "galnovex" shared preferences. runPatch reads a switch string, the stored
 * state for the caller's key and a pending-report flag. It then either bails out, skips on ART, or
 * loads the native library, finds the process heap and the dalvik-LinearAlloc mapping in
 * /proc/self/maps, and calls the native patch. On a first attempt the state goes NO_PATCH, then
 * FAILED before the native call, then SUCCESS; DelayedRecheckTask later sets SUCCESS_HAS_CHECK.
 * markPatchFailedIfCrashed turns an unconfirmed success into MAYBE_FAILED when recent CrashSDK
 * logs match a crash pattern. All these methods share one static cached state, so reads and writes
 * through any of them are seen by the others.
 */
package com.galnovex;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.mobile.quinox.utils.MonitorLogger;
import com.alipay.mobile.quinox.utils.StreamUtil;
import com.alipay.mobile.quinox.utils.SystemUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Entrance class of patch
 */
public class GalnoVex {
    /**
     * Preferences file holding the patch state under the caller's key, the last app version
     * ("kAppVer"), the switch string ("kLAPatchSwitch") and the pending end-report flag
     * ("kNeedMonEnd").
     */
    private static final String SP_NAME = "galnovex";
    static final String TAG = "GalnoVex";

    /**
     * Sentinel for the cache below, meaning preferences have not been read in this process yet.
     */
    static final int PATCH_STATE_UNKNOWN = -1;

    /**
     * Optional loader that, when set, replaces the System.loadLibrary attempts in loadNativeLib.
     */
    private static PatchLibLoader libLoader = null;
    /**
     * Destination of log(); while null, every message is dropped.
     */
    private static PatchLogger logger = null;
    /**
     * Set once a load succeeds, so a later runPatch in the same process does not load the library
     * again.
     */
    private static boolean libraryLoaded = false;

    /**
     * Cached versionName; it is re-queried while still empty, so a failed lookup is retried on the
     * next call.
     */
    private static String appVersion = null;
    /**
     * In-memory copy of the state. Once filled, getPatchState returns it without reading
     * preferences, whatever saveKey is passed, and savePatchState updates it on every write.
     */
    private static int patchState = PATCH_STATE_UNKNOWN;

    /**
     * not patched yet
     */
    private static final int PATCH_STATE_NO_PATCH = 0;

    /**
     * patch succeeded, not yet confirmed by the delayed check
     */
    private static final int PATCH_STATE_SUCCESS = 1;

    /**
     * a matching crash was found after the patch
     */
    private static final int PATCH_STATE_MAYBE_FAILED = 2;

    /**
     * patch succeeded and passed the delayed check
     */
    static final int PATCH_STATE_SUCCESS_HAS_CHECK = 3;

    /**
     * patch was started but did not complete
     */
    private static final int PATCH_STATE_FAILED = 4;


    /**
     * Set lib loader.
     *
     * @param loader
     */
    public static void setLibLoader(PatchLibLoader loader) {
        synchronized (GalnoVex.class) {
            libLoader = loader;
        }
    }

    /**
     * Set logger.
     *
     * @param logger
     */
    public static void setLogger(PatchLogger logger) {
        // Takes the class lock that log() holds while calling the logger, so the logger is not
        // swapped in the middle of a call.
        synchronized (GalnoVex.class) {
            GalnoVex.logger = logger;
        }
    }

    /**
     * Run patch once! ONLY CALL ONCE!
     *
     * @param context
     * @param saveKey
     * @return one of the results listed in {@link PatchResult}
     */
    public static PatchResult runPatch(final Context context, final String saveKey) {
        // Every branch below assigns this before the single return at the end.
        PatchResult result;

        // Check the master switch first.
        if (!isSwitchOn(context)) {
            log(Log.INFO, TAG, "GalnoVex switch if off");
            return PatchResult.SWITCH_OFF;
        }

        // The first read in a process also resets a FAILED or MAYBE_FAILED state to NO_PATCH when
        // the app version changed since the stored one.
        int lastPatchResult = getPatchState(context, saveKey);
        log(Log.INFO, TAG, "lastPatchResult is " + lastPatchResult);

        SharedPreferences sp = context.getSharedPreferences(SP_NAME/*sp file*/, Context.MODE_PRIVATE);
        // "true" means a PatchStart event was reported but the flag was never reset on disk, for
        // example because the process died during the native patch. The missing PatchEnd is then
        // sent here, derived from the stored state.
        String needReportLastTimeEnd = sp.getString("kNeedMonEnd", "false" /*default value*/);
        if (Boolean.toString(true).equals(needReportLastTimeEnd)) {
            log(Log.INFO, TAG, "needReportLastTimeEnd.");
            // Mapping: SUCCESS or SUCCESS_HAS_CHECK reports SUCCESS, FAILED or MAYBE_FAILED
            // reports LAST_FAILED, and NO_PATCH reports NO_RESULT.
            if (lastPatchResult == PATCH_STATE_SUCCESS
                    || lastPatchResult == PATCH_STATE_SUCCESS_HAS_CHECK) {
                result = PatchResult.SUCCESS;
            } else if (lastPatchResult == PATCH_STATE_MAYBE_FAILED
                    || lastPatchResult == PATCH_STATE_FAILED) {
                result = PatchResult.LAST_FAILED;
            } else {
                result = PatchResult.NO_RESULT;
            }
            Map<String, String> param = new HashMap<String, String>();
            param.put("Error", String.valueOf(result.code));
            param.put("Msg", result.message);
            MonitorLogger.apm("GalnoVex", "PatchEnd", null, param);
            // Committed synchronously, so the flag is cleared on disk before the patch below can
            // run again and possibly kill the process.
            setNeedMonEnd(context, false, true /*should commit immediately*/);
        }

        // last time we tried but failed.
        if (lastPatchResult == PATCH_STATE_FAILED) {
            // FAILED stays stored when the native call crashed or returned a non-success code. No
            // retry happens until an app version change lets getPatchState reset it.
            result = PatchResult.LAST_FAILED;
        }

        // last time we called the patch but something bad happened and it has chance to fail. We bail out to be safe.
        else if (lastPatchResult == PATCH_STATE_MAYBE_FAILED) {
            // restore the state.
            savePatchState(context, saveKey, PATCH_STATE_NO_PATCH);
            log(Log.INFO, TAG, "restore patch result to NO_PATCH");
            // Resetting to NO_PATCH makes only this run skip; the next launch sees NO_PATCH and
            // patches again.
            result = PatchResult.LAST_FAILED;
        }

        // previous patch succeed or never patched before.
        else {
            // Do patch and ensure that everything is right!
            // Generate data we need to pass in and store some
            // required states.

            // Must not enter this function more than one times
            // or following code needs to be synchronized.
            if (lastPatchResult != PATCH_STATE_SUCCESS /*success before*/
                    && lastPatchResult != PATCH_STATE_SUCCESS_HAS_CHECK /*success before*/) {
                // PatchStart is reported only on a first attempt. A run resuming from a stored
                // success patches again without monitoring events.
                MonitorLogger.apm("GalnoVex", "PatchStart", null, null);
                // Committed immediately so the pending flag survives if the native patch kills the
                // process; the next runPatch then reports the end.
                setNeedMonEnd(context, true /*whether need to report*/, true /*should commit immediately*/);
            }

            log(Log.INFO, TAG, "before call patch.");

            // We need to call savePatchState if we enters the patch the first time.
            boolean needSaveState = !(lastPatchResult == PATCH_STATE_SUCCESS
                    || lastPatchResult == PATCH_STATE_SUCCESS_HAS_CHECK);
            // The needSaveState flag above is true only when the last state was not a success, so
            // re-patching after a success never downgrades the stored state to FAILED.
            final String reason;

            // On ART nothing is loaded or patched, and no state is stored.
            if (SystemUtil.isArt()) {
                reason = "VM is art, no need to patch LinearAlloc";
                log(Log.INFO, TAG, reason);
                result = PatchResult.SUCCESS_VERSION_NO_NEED;
            }

            else {
                // Fail if alreay check failed
                int currentState = getPatchState(context, saveKey);
                // Read again through the shared cache, so a failure state saved by another caller
                // since the first read is honoured.
                if (currentState == PATCH_STATE_FAILED || currentState == PATCH_STATE_MAYBE_FAILED) {
                    result = PatchResult.LAST_FAILED;
                }

                // load so library
                else if (libraryLoaded || loadNativeLib(context)) {
                    // PRECHECK_SUCCESS only lets the memory-map steps below proceed; it is never
                    // the final result when the later steps run.
                    result = PatchResult.PRECHECK_SUCCESS;
                } else {
                    result = PatchResult.LOAD_SO_FAILED;
                }
            }


            if (result == PatchResult.PRECHECK_SUCCESS) {
                // load memory map, and find Process Heap & LinearAlloc
                List<MapEntry> maps = MapEntry.parseMaps("/proc/self/maps");
                // An unreadable maps file gives an empty list rather than an exception.
                if (maps.size() <= 0) {
                    // fail
                    result = PatchResult.FAIL_READING_SELF_MMAP;
                } else {
                    // Sorted by start address, so each findByName below returns the
                    // lowest-addressed mapping whose name contains the text.
                    Collections.sort(maps, new MapEntryComparator());
                    // Matched by substring, so any mapping name containing "[heap]" counts.
                    MapEntry heap = MapEntry.findByName(maps, "[heap]");
                    if (heap == null) {
                        // fail
                        result = PatchResult.FAIL_FIND_HEAP;
                    } else {
                        MapEntry linearAlloc = MapEntry.findByName(maps, "dalvik-LinearAlloc");
                        // fail
                        if (linearAlloc == null) {
                            result = PatchResult.FAIL_FIND_LINEAR_ALLOC;
                        }
                        // success, do patch
                        else {
                            log(Log.INFO, TAG, String.format("Process Heap found! 0x%x -> 0x%x", heap.start, heap.end));
                            log(Log.INFO, TAG, String.format("LinearAlloc found! started at 0x%x", linearAlloc.start));

                            // FAILED is stored before the call and is overwritten only after a
                            // successful return. A crash inside native code therefore leaves
                            // FAILED for the next launch.
                            if (needSaveState) {
                                // Counts as failed until the native patch returns successfully.
                                savePatchState(context, saveKey, PATCH_STATE_FAILED);
                            }

                            /**
                             * call patch and return result
                             */
                            // we pass in the range of the process heap and the start of LinearAlloc.
                            log(Log.INFO, TAG, "native_patch begin");
                            // Passes the heap start and end plus the LinearAlloc start; the
                            // returned int is turned into a PatchResult by fromCode.
                            final int patchResult = NativeCall.native_patch(heap.start, heap.end, linearAlloc.start, 0x01000000);
                            log(Log.INFO, TAG, "native_patch end");

                            result = PatchResult.fromCode(patchResult);

                            // Only SUCCESS stores a success state and starts the three-minute
                            // recheck thread. Any other code leaves FAILED stored when
                            // needSaveState was true.
                            if (result == PatchResult.SUCCESS) {
                                // Save state!
                                if (needSaveState) {
                                    savePatchState(context, saveKey, PATCH_STATE_SUCCESS);
                                }
                                // check after 3 mins
                                new Thread( new DelayedRecheckTask(context, saveKey)).start();
                            }
                        }
                    }
                }
            }


            log(Log.INFO, TAG, result.message);
            log(Log.INFO, TAG, "after call patch.");

            // Pairs with the PatchStart above, so the end event is sent only on a first attempt.
            // The flag is cleared with apply(); if that write is lost, the next runPatch reports
            // the end from the stored state.
            if (lastPatchResult != PATCH_STATE_SUCCESS
                    && lastPatchResult != PATCH_STATE_SUCCESS_HAS_CHECK) {
                // report result
                Map<String, String> param = new HashMap<String, String>();
                param.put("Error", String.valueOf(result.code));
                param.put("Msg", result.message);
                MonitorLogger.apm("GalnoVex", "PatchEnd", null, param);
                setNeedMonEnd(context, false, false);
            }
        }

        return result;
    }

    /**
     * Load native lib
     *
     * @param context
     * @return boolean
     */
    private static boolean loadNativeLib(Context context) {
        // A custom loader decides on its own. Otherwise System.loadLibrary is tried first, then
        // liblinearallocpatch.so in the app's private plugins_lib directory; each failure is
        // logged.
        if (null != libLoader) {
            libraryLoaded = libLoader.loadLib("galnovex");
        } else {
            try {
                System.loadLibrary("galnovex");
                libraryLoaded = true;
            } catch (Throwable err) {
                logError("cannot load the library: " + err.toString() + '\n' + Log.getStackTraceString(err));
                libraryLoaded = false;
                try {
                    File appLibDir = context.getDir("plugins_lib", Context.MODE_PRIVATE);
                    File file = new File(appLibDir.getAbsolutePath(), "liblinearallocpatch.so");
                    System.load(file.getAbsolutePath());
                    libraryLoaded = true;
                } catch (Throwable err2) {
                    logError("cannot load the library: " + err2.toString() + '\n' + Log.getStackTraceString(err2));
                    libraryLoaded = false;
                }
            }
        }


        return libraryLoaded;
    }



    // logging
    static void log(int priority, String tag, String s) {
        // Holding the class lock serialises log calls from the main thread and the recheck thread.
        synchronized (GalnoVex.class) {
            if (logger != null) {
                logger.log(priority, tag, s);
            }
        }
    }

    private static void logError(String s) {
        log(Log.ERROR, TAG, s);
    }


    /**
     * Check if the switch is on.
     *
     * @param context
     * @return whether the switch if on.
     */
    private static boolean isSwitchOn(final Context context) {
        // A null context counts as on. The switch string is split on ';', and the first item that
        // isBlockedByRule accepts turns the patch off. For example "master:on;blackModel:Foo"
        // disables the patch on any model whose name contains "Foo".
        if (context != null) {
            try {
                SharedPreferences sp = context.getSharedPreferences(SP_NAME/*sp file*/, Context.MODE_PRIVATE);
                // A missing key defaults to "master:on", so the patch runs unless configured
                // otherwise.
                String whiteListStr = sp.getString("kLAPatchSwitch"/*key*/, "master:on"/*default value*/);
                if (!TextUtils.isEmpty(whiteListStr)) {
                    String[] whiteListArray = whiteListStr.split(";");
                    for (String master : whiteListArray) {
                        if (!TextUtils.isEmpty(master)) {
                            if (isBlockedByRule(master)) {
                                return false;
                            }
                        }
                    }
                    // passed
                    return true;
                }

            } catch (Exception err) {
                logError("GalnoVex" + err.toString() + '\n' + Log.getStackTraceString(err));
                // A failure while reading the switch leaves the patch enabled.
                return true;
            }
            // Reached only when the stored string is empty, so an empty switch turns the patch
            // off.
            return false;
        }

        return true;
    }

    /**
     * Only two item forms block: exactly "master:off", or "blackModel:" followed by a regex found
     * anywhere in Build.MODEL. An invalid regex is logged and does not block, and other items such
     * as "blackCrash:" are ignored here.
     */
    private static boolean isBlockedByRule(String whiteListItem) {
        if (whiteListItem.startsWith("master:") && "master:off".equals(whiteListItem)) {
            return true;
        }

        if (whiteListItem.startsWith("blackModel:")) {
            try {
                return Pattern.compile(whiteListItem.substring("blackModel:".length())).matcher(Build.MODEL).find();
            } catch (Throwable err) {
                log(Log.INFO, TAG, "GalnoVex" + err.toString() + '\n' +
                        Log.getStackTraceString(err));
            }
        }

        return false;
    }

    /**
     * A null result is possible when the package lookup fails; callers treat it as empty or match
     * it as the text "null".
     */
    private static String getAppVersion(Context context) {
        if (TextUtils.isEmpty(appVersion)) {
            try {
                PackageManager pm = context.getPackageManager();
                appVersion = pm.getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (Exception ex) {
                logError("cannot get app version: " + ex.toString() + '\n' +
                        Log.getStackTraceString(ex));
            }
        }

        return appVersion;
    }

    /**
     * Get the crash pattern configured by a "blackCrash:" switch item.
     *
     * @param context
     * @return the pattern, or null if none is set
     */
    private static String getBlackCrashPattern(final Context context) {
        // Reads the same switch string as isSwitchOn and returns the text after the first
        // "blackCrash:" item, which may be empty. Returns null when there is no such item, the
        // context is null or reading fails.
        if (context != null) {
            try {
                SharedPreferences sp = context.getSharedPreferences(SP_NAME/*sp file*/, Context.MODE_PRIVATE);
                String whiteListStr = sp.getString("kLAPatchSwitch"/*key*/, "master:on"/*default value*/);
                if (!TextUtils.isEmpty(whiteListStr)) {
                    String[] whiteListArray = whiteListStr.split(";");
                    for (String master : whiteListArray) {
                        if (!TextUtils.isEmpty(master)) {
                            try {
                                if (master.startsWith("blackCrash:")) {
                                    return master.substring("blackCrash:".length());
                                }
                            } catch (Throwable err) {
                                log(Log.INFO, TAG, "GalnoVex" + err.toString() + '\n' +
                                        Log.getStackTraceString(err));
                            }
                        }
                    }
                }

            } catch (Exception err) {
                logError("GalnoVex" + err.toString() + '\n' +
                        Log.getStackTraceString(err));
            }
        }

        return null;
    }


    /**
     * Reads the whole file with one read() into a buffer sized from file.length(), then decodes it
     * as UTF-8. Read errors are only logged, and "" is returned only when decoding throws.
     */
    private static String readFile(File file) {
        final byte[] buff = new byte[Long.valueOf(file.length()).intValue()];
        // read the whole file into the buffer
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            fis.read(buff);
        } catch (Throwable e) {
            log(Log.ERROR, TAG, Log.getStackTraceString(e));
        } finally {
            StreamUtil.closeSafely(fis);
        }
        try {
            return new String(buff, "UTF-8");
        } catch (Throwable err) {
            log(Log.ERROR, TAG, Log.getStackTraceString(err));
        }
        return "";
    }

    /**
     * Updates the cache and commits synchronously, so the FAILED written just before the native
     * call is on disk even if that call kills the process.
     */
    static void savePatchState(Context context, String saveKey, int state) {
        patchState = state;
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(saveKey, state);
        editor.commit();
    }

    /**
     * The first call in a process reads the stored state, defaulting to NO_PATCH, and fixes it in
     * the cache. SUCCESS, SUCCESS_HAS_CHECK and NO_PATCH survive upgrades and only refresh
     * kAppVer; other states are reset to NO_PATCH when the current version is non-empty and
     * differs. For example, stored FAILED with kAppVer "1.0" and current "1.1" stores "1.1" and
     * NO_PATCH and returns NO_PATCH.
     */
    static int getPatchState(Context context, String saveKey) {
        if (patchState != PATCH_STATE_UNKNOWN) {
            return patchState;
        }

        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);

        patchState = sp.getInt(saveKey, PATCH_STATE_NO_PATCH);

        // Handle if need to patch after the app is upgraded.
        String lastAppVer = sp.getString("kAppVer", "");
        String curAppVer = getAppVersion(context);


        // these states are kept across versions.
        if (patchState == PATCH_STATE_SUCCESS_HAS_CHECK
                || patchState == PATCH_STATE_SUCCESS
                || patchState == PATCH_STATE_NO_PATCH) {
            // refresh the stored app version if it changed.
            if (!TextUtils.isEmpty(curAppVer) && !TextUtils.equals(lastAppVer, curAppVer)) {
                sp.edit().putString("kAppVer", curAppVer).commit();
            }
            return patchState;
        }

        // version changed, then patch again.
        if (!TextUtils.isEmpty(curAppVer) && !TextUtils.equals(lastAppVer, curAppVer)) {
            sp.edit().putString("kAppVer", curAppVer).putInt(saveKey, PATCH_STATE_NO_PATCH).commit();
            patchState = PATCH_STATE_NO_PATCH;
            return patchState;
        }

        return patchState;
    }

    /**
     * Stored as the text "true" or "false", which runPatch compares against. commit() blocks until
     * written, while apply() writes in the background.
     */
    private static void setNeedMonEnd(Context context, boolean needReport, boolean commitImmediately) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME/*sp file*/, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("kNeedMonEnd", String.valueOf(needReport));
        if (commitImmediately) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    /**
     * Looks in the app's private "crash" directory, sorts its files newest first and hands them to
     * hasMatchingCrash. MonitorLogger.traceNativeCrash is called only when the directory has files
     * and no error occurred; any error gives false.
     */
    private static boolean hasCrashReports(Context context) {
        boolean result = false;
        try {
            final File crashDir = context.getDir("crash", Context.MODE_PRIVATE);
            if (!crashDir.exists() || !crashDir.isDirectory()) {
                return false;
            }

            final File[] files = crashDir.listFiles();
            if (files == null || files.length <= 0) {
                return false;
            }

            List<File> fileList = new ArrayList<File>();
            Collections.addAll(fileList, files);
            Collections.sort(fileList, new FileTimeComparator());

            boolean hasCrashPatternMatch = false;
            hasCrashPatternMatch = hasMatchingCrash(context, hasCrashPatternMatch, fileList);

            result = hasCrashPatternMatch;

            MonitorLogger.traceNativeCrash();
        } catch (Throwable err) {
            log(Log.ERROR, TAG, Log.getStackTraceString(err));
        }
        return result;
    }

    /**
     * Examines at most the three newest files named "CrashSDK...jni.log"; other files do not count
     * toward the three. Stops at the first match, and the incoming hasCrashPatternMatch value is
     * returned unchanged when nothing matches.
     */
    private static boolean hasMatchingCrash(Context context, boolean hasCrashPatternMatch, List<File> fileList)
    {
        int index = 0;

        for (final File fileCrash : fileList) {
            if (index >= 3) {
                break; // 只需要从最新的开始找三个崩溃。
            }

            // check if CrashSDK jni log exits.
            if (null != fileCrash && fileCrash.getName().startsWith("CrashSDK")
                    && fileCrash.getName().endsWith("jni.log")) {
                // start to check.
                boolean matched;
                if (fileCrash.exists()) {
                    String pattern = getBlackCrashPattern(context);
                    if (TextUtils.isEmpty(pattern)) {
                        log(Log.ERROR, TAG, "noBlackCrashPattern set, return match.");
                        // The fallback pattern matches any log text mentioning signal 6 or signal
                        // 11.
                        pattern = ".*(signal 6|signal 11).*";
                    }
                    matched = isCrashPatternMatch(context, fileCrash, pattern);
                } else {
                    matched = false;
                }
                if (matched) {
                    hasCrashPatternMatch = true;
                    break;
                }
                index++;
            }
        }

        return hasCrashPatternMatch;
    }

    /**
     * A log counts only if it names this app version and package, is not from a render thread, and
     * is not a LinearAlloc crash (dvmAbort together with a dvmLinearAlloc frame, or "LinearAlloc
     * exceeded capacity"). Only then is the regex searched with find(). Any exception, including
     * an invalid regex, gives false.
     */
    private static boolean isCrashPatternMatch(Context context, File fileCrash, String pattern) {
        boolean result = false;
        try {
            String crashInfo = readFile(fileCrash);
            if (!crashInfo.contains("mPaaSProductVersion: " + getAppVersion(context))) {
                TraceLogger.i(TAG, "isCrashPatternMatch fail cause mPaaSProductVersion not this.");
            } else if (!crashInfo.contains("Process Name: '" + context.getPackageName() + "'")) {
                TraceLogger.i(TAG, "isCrashPatternMatch fail cause Process Name not this.");
            } else if (crashInfo.contains("Thread Name: 'RenderThread'") ||
                       crashInfo.contains("Thread Name: 'Renderer'")) {
                TraceLogger.i(TAG, "isCrashPatternMatch fail cause is Render Crash.");
            } else if ((crashInfo.contains("/system/lib/libdvm.so (dvmAbort") && crashInfo.contains("/system/lib/libdvm.so (_Z14dvmLinearAllocP6Objectj")) ||
                        crashInfo.contains("LinearAlloc exceeded capacity")) {
                TraceLogger.i(TAG, "isCrashPatternMatch fail cause is LA Crash.");
            } else {
                long startTime = SystemClock.uptimeMillis();
                result = Pattern.compile(pattern).matcher(crashInfo).find();
                long spTime = SystemClock.uptimeMillis() - startTime;
                log(Log.ERROR, TAG, "isBlackCrashPattern spend " + spTime);
            }
        } catch (Throwable err) {
            log(Log.ERROR, TAG, Log.getStackTraceString(err));
        }

        return result;
    }

    /**
     * 如果上次修复，挂掉了，记录一下。
     *
     * @param context
     */
    public static void markPatchFailedIfCrashed(final Context context, String saveKey) {
        // Acts only on states other than FAILED, SUCCESS_HAS_CHECK, MAYBE_FAILED and NO_PATCH, in
        // practice SUCCESS, meaning the recheck task did not finish after the last patch. A
        // matching recent crash then stores MAYBE_FAILED, which the next runPatch turns into a
        // skipped run and a reset to NO_PATCH.
        int state = getPatchState(context, saveKey);
        if (state != PATCH_STATE_FAILED) {
            if (state != PATCH_STATE_SUCCESS_HAS_CHECK && state != PATCH_STATE_MAYBE_FAILED && state != PATCH_STATE_NO_PATCH) {
                if (hasCrashReports(context)) {
                    savePatchState(context, saveKey, PATCH_STATE_MAYBE_FAILED);
                }
            }
        }
    }
}
