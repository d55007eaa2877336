/*
 * Optimizes bundle dex files on request. For each intent with non-empty src_path and opt_path, it
 * loads the dex with that output path and closes it at once, so only the optimized output file
 * remains. An optional fullCompile extra then calls NougatPolicy.fullCompile. IntentService
 * handles intents one at a time on a worker thread.
 */
package com.alipay.mobile.quinox.classloader;

import android.app.IntentService;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alipay.mobile.quinox.perfhelper.NougatPolicy;
import com.alipay.mobile.quinox.utils.TraceLogger;

import dalvik.system.DexFile;

public class DexOptServiceInToolsProcess
        extends IntentService
{
    /**
     * Elapsed-realtime ms of the last finished load, shared by all intents handled in this
     * process.
     */
    private static long lastOptimizeTime;

    public DexOptServiceInToolsProcess()
    {
        super("DexOptServiceInToolsProcess");
    }

    protected void onHandleIntent(Intent intent)
    {
        if (intent != null)
        {
            String srcPath = intent.getStringExtra("src_path");
            String optPath = intent.getStringExtra("opt_path");
            new StringBuilder().append("srcPath: ").append(srcPath).append(" optPath: ").append(optPath);
            if ((!TextUtils.isEmpty(srcPath)) && (!TextUtils.isEmpty(optPath))) {
                try
                {
                    long currentTimeMillis = SystemClock.elapsedRealtime();
                    long lastTimeSpan = currentTimeMillis - lastOptimizeTime;
                    // Keeps loads at least 3000 ms apart. For example, a last finish at 10000 and
                    // now 11200 gives a span of 1200 and a sleep of 1800 ms; a span of zero or
                    // less is also allowed through.
                    boolean allowOpt = (lastTimeSpan >= 3000) || (lastTimeSpan <= 0);
                    if (!allowOpt)
                    {
                        TraceLogger.i("DexOptServiceInToolsProcess", new StringBuilder().append("opt interval is in 5s, wait:").append(lastTimeSpan).toString());
                        android.os.SystemClock.sleep(3000 - lastTimeSpan);
                    }
                    long loadDexStartTime = android.os.SystemClock.elapsedRealtime();

                    // Closed right away because only the optimized output file is wanted.
                    DexFile.loadDex(srcPath, optPath, 0).close();
                    lastOptimizeTime = android.os.SystemClock.elapsedRealtime();
                    TraceLogger.i("DexOptServiceInToolsProcess", String.format("load dex: %s cost: %s", new Object[]{srcPath, Long.valueOf(lastOptimizeTime - loadDexStartTime)}));
                }catch (Exception e){

                }
            }
            //android n全量编译
            boolean needFullCompile = intent.getBooleanExtra("fullCompile", false);
            // Checked whether or not the paths were present.
            if (needFullCompile) {
                try {
                    NougatPolicy.fullCompile(this);
                } catch (Throwable t) {
                    TraceLogger.e("DexOptServiceInToolsProcess", "full compile error. ", t);
                }
            }
        }
    }
}
