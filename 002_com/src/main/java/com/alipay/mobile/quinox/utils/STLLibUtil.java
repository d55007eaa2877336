/*
 * Loads the C++ runtime libraries stlport_shared and gnustl_shared, each only when its public
 * enable flag is set, at most once per pass per process. loadSo first tries the normal library
 * path, then falls back to lib<name>.so in the app's private plugins_lib directory. The
 * main-process pass records each library's success, which lets a single later retry pass reload
 * only the failed libraries. Each pass locks on its own AtomicBoolean, so concurrent callers wait
 * and later callers return at once.
 */
package com.alipay.mobile.quinox.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alipay.mobile.quinox.asynctask.AsyncTaskExecutor;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class STLLibUtil {
    private static final String TAG = "STLLibUtil";
    private static final AtomicBoolean sQuinixSosLoaded = new AtomicBoolean(false);//mainprocess quinox loaded so
    /**
     * Set once the retry pass has run, whether or not the retry loaded anything, so there is at
     * most one retry.
     */
    private static final AtomicBoolean mQuinixSosAgainLoaded = new AtomicBoolean(false);
    private static final AtomicBoolean sOtherSosLoaded = new AtomicBoolean(false);//otherprocess quinox loaded so
    /**
     * Written only by the main-process passes, and it stays false while its enable flag is false.
     */
    private static boolean sGNUSTLLoadSuccess = false;
    private static boolean sSTLPortLoadSuccess = false;

    public static boolean sEnableGnustl = false;//单独控制gnustl so加载
    /**
     * Read when a pass runs; changing it after that pass's flag is set has no effect on that pass.
     */
    public static boolean sEnableStlport = false;

    //获取cpu类型
    public static String[] getSupportCpuList(String... cpuAbis) {
        // LinkedHashSet drops duplicates but keeps insertion order, so caller ABIs come first. For
        // example, ("x", "") with CPU_ABI "x" and CPU_ABI2 "y" gives ["x", "y"].
        Set<String> cpu = new LinkedHashSet<String>();
        if (cpuAbis != null) {
            String jniLib = null;
            for (String value : cpuAbis) {
                if (!TextUtils.isEmpty(value)) {
                    cpu.add(value);
                }
            }
        }

        if (!TextUtils.isEmpty(Build.CPU_ABI)) {
            cpu.add(Build.CPU_ABI);
        }
        if (!TextUtils.isEmpty(Build.CPU_ABI2)) {
            cpu.add(Build.CPU_ABI2);
        }
        String[] ret = new String[cpu.size()];
        cpu.toArray(ret);
        return ret;
    }

    //load mainprocess quinox so ,e.g. stlport,gnustl
    public static void loadSTLSosInQuinoxProcess(Context context) {
        // The flag is set even when a load fails. In that case only loadSTLSosInQuinoxProcessAgain
        // tries again.
        synchronized (sQuinixSosLoaded) {
            if (sQuinixSosLoaded.get()) {
                return;
            }
            if (sEnableStlport) {
                sSTLPortLoadSuccess = loadSo(context,"stlport_shared");
                if(sSTLPortLoadSuccess){
                    TraceLogger.i(TAG,"sSTLPortLoadSuccess");
                }
            }
            if (sEnableGnustl) {
                sGNUSTLLoadSuccess = loadSo(context,"gnustl_shared");
                if(sGNUSTLLoadSuccess){
                    TraceLogger.i(TAG,"sGNUSTLLoadSuccess");
                }
            }
            sQuinixSosLoaded.set(true);
        }
    }

    //load mainprocess quinox so again, only for the libraries that failed before
    public static void loadSTLSosInQuinoxProcessAgain(Context context) {
        // This check needs no lock and returns when every enabled library has loaded. With both
        // enable flags false, it returns immediately.
        if((!sEnableGnustl || sGNUSTLLoadSuccess) && (!sEnableStlport || sSTLPortLoadSuccess)){
            return;
        }
        synchronized (mQuinixSosAgainLoaded) {
            if (mQuinixSosAgainLoaded.get()) {
                return;
            }

            if (sEnableStlport && !sSTLPortLoadSuccess) {
                sSTLPortLoadSuccess = loadSo(context,"stlport_shared");
                if(sSTLPortLoadSuccess){
                    TraceLogger.i(TAG,"sSTLPortLoadAgainSuccess");
                }
            }
            if (sEnableGnustl && !sGNUSTLLoadSuccess) {
                sGNUSTLLoadSuccess = loadSo(context,"gnustl_shared");
                if(sGNUSTLLoadSuccess){
                    TraceLogger.i(TAG,"sGNUSTLLoadAgainSuccess");
                }
            }
            mQuinixSosAgainLoaded.set(true);
        }
    }

    /**
     * Returns true if either attempt loads. A failure of the first attempt is only logged, and
     * only a failure of the fallback too makes the result false.
     */
    private static boolean loadSo(Context context,String libName) {
        boolean loadSuccess = true;
        try {
            System.loadLibrary(libName);
        } catch (Throwable throwable) {
            TraceLogger.e(TAG, throwable);
            // fall back to the plugins_lib directory
            String cpuAbi = null;
            try {
                // getDir creates the directory if it is absent. The expected file name is
                // lib<libName>.so, for example libgnustl_shared.so.
                final File soDir = context.getDir("plugins_lib", Context.MODE_PRIVATE);
                final String soPath = soDir.getAbsolutePath();
                StringBuilder sb = new StringBuilder("lib");
                sb.append(libName);
                sb.append(".so");
                File tmpFile = new File(soPath, sb.toString());
                File appendStlso = new File(tmpFile.getAbsolutePath());
                System.load(appendStlso.getAbsolutePath());
            } catch (Throwable throwable2) {
                TraceLogger.e(TAG, throwable2);
                loadSuccess = false;
            }
        }

        return loadSuccess;
    }

    //pre load mainprocess quinox so ,e.g. stlport,gnustl
    public static void loadStlInMainProcessAsync(Context context, ProcessInfo currentProcessInfo) {
        // Other processes load nothing here and use loadStlSosInOtherProcess instead.
        if (!currentProcessInfo.isMainProcess()) {
            return;
        }
        final Context tmpContext = context;
        try {
            // An error while scheduling the task is swallowed. An error inside the task is only
            // logged.
            AsyncTaskExecutor
                    .getInstance()
                    .execute(
                    new Runnable() {
                        @Override
                        public void run() {
                            try {
                                loadSTLSosInQuinoxProcess(tmpContext);
                            } catch (Throwable e) {
                                TraceLogger.e(TAG, "pre load so failed.");
                            }
                        }
                    }, "load-so");
        } catch (Throwable e) {
        }
    }

    //load otherprocess quinox so ,e.g. stlport,gnustl
    public static void loadStlSosInOtherProcess(Context context) {
        // Results are discarded here, so the success fields stay unchanged and this path never
        // retries.
        synchronized (sOtherSosLoaded) {
            if (sOtherSosLoaded.get()) {
                return;
            }
            if (sEnableStlport) {
                loadSo(context,"stlport_shared");
            }
            if (sEnableGnustl) {
                loadSo(context,"gnustl_shared");
            }
            sOtherSosLoaded.set(true);
        }
    }

}
