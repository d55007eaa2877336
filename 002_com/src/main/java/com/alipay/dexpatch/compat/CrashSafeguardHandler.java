/*
 * Guards app starts against patches that crash the process, using two marker files in a directory
 * under the app's data directory. setup installs this object as the default uncaught-exception
 * handler and writes the current version name to safeguard.info. takeDown deletes that file and
 * lastCrash.info again. If a later start still finds safeguard.info holding the same version,
 * takeDown did not remove it, so shouldFuse cleans all patches and marks the handler fused. On an
 * uncaught exception the handler may clean patches and store the stack trace in lastCrash.info,
 * which getLastCrashInfo reads back. It then passes the crash to the handler it replaced.
 */
package com.alipay.dexpatch.compat;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;

public final class CrashSafeguardHandler implements Thread.UncaughtExceptionHandler {
    /**
     * The single shared instance, created by getOrCreate; getInstance returns null until then.
     */
    private static CrashSafeguardHandler instance;

    private Context context;
    private String appVersion;
    private File safeguardFile;
    private File lastCrashFile;

    /**
     * uncaughtException reads both flags without taking the lock. setup turns them on and takeDown
     * turns them off, while disableCrashRecording clears only recordCrash.
     */
    private boolean cleanPatchOnCrash;
    private boolean recordCrash;
    /**
     * Set only by shouldFuse when it cleans patches, and read through isFused.
     */
    private boolean fused;
    private boolean setupDone;

    /**
     * The default handler that was in place when setup ran; crashes are passed on to it after this
     * handler's own work.
     */
    private Thread.UncaughtExceptionHandler previousHandler;

    private CrashSafeguardHandler(Context context) {
        setupDone = false;
        cleanPatchOnCrash = true;
        recordCrash = true;
        fused = false;

        safeguardFile = null;
        lastCrashFile = null;
        appVersion = null;

        DexPLogger.info("DexPatchExceptionHandler", "DexPatchExceptionHandler <init>");

        this.context = context;

        try {
            // Any failure in this block, including the package-info lookup, leaves both marker
            // files null, and shouldFuse treats that as a reason to fuse.
            File safeguardDir = new File(this.context.getApplicationInfo().dataDir, "dexpatch/safeguard");
            // A plain file on the directory path is removed first so mkdirs can create the
            // directory. If it cannot be removed, the constructor returns with both files still
            // null.
            if (safeguardDir.isFile() && !safeguardDir.delete()) {
                DexPLogger.info("DexPatchExceptionHandler", "safeguardDir invalid");
                return;
            }
            if (!safeguardDir.exists() && !safeguardDir.mkdirs()) {
                DexPLogger.info("DexPatchExceptionHandler", "safeguardDir invalid 2");
                return;
            }
            safeguardFile = new File(safeguardDir, "safeguard.info");
            lastCrashFile = new File(safeguardDir, "lastCrash.info");

            PackageManager pm = this.context.getPackageManager();
            // Assigned last, so a non-empty appVersion means both marker files were already set
            // and no later step could throw and null them.
            appVersion = pm.getPackageInfo(this.context.getPackageName(), 0).versionName;

        } catch (Throwable thr) {
            safeguardFile = null;
            lastCrashFile = null;
            DexPLogger.warnWithThrowable("DexPatchExceptionHandler", thr);
        }
    }

    public static CrashSafeguardHandler getInstance() {
        return instance;
    }

    /**
     * The first call builds the instance from its context, and later calls return that instance
     * and ignore their argument. The class lock stops two threads from both creating one.
     */
    public static CrashSafeguardHandler getOrCreate(Context context) {
        synchronized ((Class) CrashSafeguardHandler.class) {
            if (instance == null) {
                instance = new CrashSafeguardHandler(context);
            }
        }
        return instance;
    }

    /**
     * Calls DexPatchManager.getInstance().cleanPatches(false, false) by reflection. Any failure is
     * logged and never propagates to the caller.
     */
    private static void cleanPatches() {
        try {
            DexPLogger.info("DexPatchExceptionHandler", "cleanPatch in");
            Class clazz = Class.forName("com.alipay.dexpatch.DexPatchManager");
            Object inst = clazz.getDeclaredMethod("getInstance", new Class[0]).invoke(null, new Object[0]);
            clazz.getDeclaredMethod("cleanPatches", new Class[]{Boolean.TYPE, Boolean.TYPE}).invoke(inst,
                    new Object[]{Boolean.valueOf(false), Boolean.valueOf(false)});
        } catch (Throwable thr) {
            DexPLogger.warnWithThrowable("DexPatchExceptionHandler", thr);
        }
    }

    public final void disableCrashRecording() {
        synchronized (this) {
            DexPLogger.info("DexPatchExceptionHandler", "setDoRecordCrash: false");
            this.recordCrash = false;
        }
    }

    /**
     * Decides at startup whether patches must be dropped. It returns true and cleans patches when
     * the marker file or the version is unavailable, when safeguard.info holds the current
     * version, or when reading the file throws. Example: safeguard.info holds "2.0" and the app
     * now reports "2.1", so the stale marker is deleted and false is returned. A missing file also
     * returns false.
     */
    public final boolean shouldFuse() {
        boolean fuse = true;
        synchronized (this) {
            DexPLogger.info("DexPatchExceptionHandler", "shouldFuse in");
            if (this.safeguardFile == null || TextUtils.isEmpty(this.appVersion)) {
                cleanPatches();
                this.fused = true;
                DexPLogger.info("DexPatchExceptionHandler", "shouldFuse true");
            } else {
                if (this.safeguardFile.exists()) {
                    try {
                        String safeguardVersion = FileUtil.readString(this.safeguardFile);
                        if (TextUtils.equals(this.appVersion, safeguardVersion)) {
                            cleanPatches();
                            this.fused = true;
                            DexPLogger.info("DexPatchExceptionHandler", "shouldFuse true");
                        } else {
                            // Up to three delete attempts; the result is false whether or not one
                            // succeeds.
                            for (int i = 0; i < 3; i++) {
                                if (this.safeguardFile.delete()) {
                                    DexPLogger.info("DexPatchExceptionHandler", "shouldFuse mSafeguardFile.delete() success");
                                    break;
                                }
                            }
                            fuse = false;
                            DexPLogger.info("DexPatchExceptionHandler", "shouldFuse false");
                        }
                    } catch (Throwable thr) {
                        cleanPatches();
                        this.fused = true;
                        DexPLogger.warnWithThrowable("DexPatchExceptionHandler", thr);
                        DexPLogger.info("DexPatchExceptionHandler", "shouldFuse true");
                    }
                } else {
                    fuse = false;
                    DexPLogger.info("DexPatchExceptionHandler", "shouldFuse false");
                }
            }
        }
        return fuse;
    }

    public final boolean isFused() {
        boolean fused;
        synchronized (this) {
            fused = this.fused;
        }
        return fused;
    }

    /**
     * Only the first call takes effect, so the handler is installed and previousHandler captured
     * once. The marker is written after the handler is installed, so a crash at any point until
     * takeDown leaves safeguard.info for the next start to find.
     */
    public final void setup() {
        synchronized (this) {
            DexPLogger.info("DexPatchExceptionHandler", "setup in");
            if (!this.setupDone) {
                this.setupDone = true;
                this.cleanPatchOnCrash = true;
                this.recordCrash = true;
                this.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
                Thread.setDefaultUncaughtExceptionHandler(this);
                try {
                    // With no version there is nothing to compare, and shouldFuse already fuses in
                    // that case.
                    if (!TextUtils.isEmpty(this.appVersion)) {
                        FileUtil.writeString(this.safeguardFile, this.appVersion);
                        DexPLogger.info("DexPatchExceptionHandler", new StringBuilder("record a safeguard: ").append(this.appVersion).toString());
                    }
                } catch (Throwable thr) {
                    DexPLogger.warnWithThrowable("DexPatchExceptionHandler", thr);
                }
            }
        }
    }

    /**
     * Ends the guarded phase: later crashes neither clean patches nor get recorded. Both marker
     * files are removed, with up to three delete attempts each, so getLastCrashInfo returns null
     * afterwards.
     */
    public final void takeDown() {
        synchronized (this) {
            DexPLogger.info("DexPatchExceptionHandler", "takeDown in");
            this.cleanPatchOnCrash = false;
            this.recordCrash = false;
            try {
                int i;
                if (!(this.safeguardFile == null || !this.safeguardFile.exists())) {
                    for (i = 0; i < 3; i++) {
                        if (this.safeguardFile.delete()) {
                            DexPLogger.info("DexPatchExceptionHandler", "takeDown mSafeguardFile.delete() success");
                            break;
                        }
                    }
                }
                if (!(this.lastCrashFile == null || !this.lastCrashFile.exists())) {
                    for (i = 0; i < 3; i++) {
                        if (this.lastCrashFile.delete()) {
                            DexPLogger.info("DexPatchExceptionHandler", "takeDown mLastCrashFile.delete() success");
                            break;
                        }
                    }
                }
            } catch (Throwable thr) {
                DexPLogger.warnWithThrowable("DexPatchExceptionHandler", thr);
            }
        }
    }

    /**
     * Returns the stack trace saved by the last recorded crash. It returns null when the file is
     * absent, empty or cannot be read.
     */
    public final String getLastCrashInfo() {
        String str = null;
        synchronized (this) {
            DexPLogger.info("DexPatchExceptionHandler", "getLastCrashInfo in");
            try {
                if (!(this.lastCrashFile == null || !this.lastCrashFile.exists())) {
                    str = FileUtil.readString(this.lastCrashFile);
                    if (!TextUtils.isEmpty(str)) {
                        DexPLogger.info("DexPatchExceptionHandler", new StringBuilder("getLastCrashInfo: ").append(str).toString());
                    } else {
                        str = null;
                    }
                }
            } catch (Throwable thr) {
                DexPLogger.warnWithThrowable("DexPatchExceptionHandler", thr);
                str = null;
            }
        }
        return str;
    }

    /**
     * Runs on the crashing thread without taking the lock. Each step catches its own failures, so
     * the previous handler is still called when cleaning or writing fails.
     */
    public final void uncaughtException(Thread thread, Throwable throwable) {
        DexPLogger.info("DexPatchExceptionHandler", "uncaughtException in");
        if (this.cleanPatchOnCrash) {
            cleanPatches();
        }
        if (this.recordCrash) {
            try {
                FileUtil.writeString(this.lastCrashFile, Log.getStackTraceString(throwable));
                DexPLogger.info("DexPatchExceptionHandler", "save crash info");
            } catch (Throwable thr) {
                DexPLogger.warnWithThrowable("DexPatchExceptionHandler", thr);
            }
        }
        if (this.previousHandler != null) {
            try {
                this.previousHandler.uncaughtException(thread, throwable);
            } catch (Throwable thr2) {
                DexPLogger.warnWithThrowable("DexPatchExceptionHandler", thr2);
            }
        }
    }
}
