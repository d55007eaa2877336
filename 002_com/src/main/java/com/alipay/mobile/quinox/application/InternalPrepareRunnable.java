/*
 * Runs the wrapper's internal prepare step. It first waits for any preload future to finish, then
 * prepares, clears the StartupSafeguard pending flag and stops the supplied HandlerThread's
 * looper.
 */
package com.alipay.mobile.quinox.application;

import android.os.Build;
import android.os.HandlerThread;

import com.alipay.mobile.quinox.startup.StartupSafeguard;
import com.alipay.mobile.quinox.utils.TraceLogger;

class InternalPrepareRunnable implements Runnable {
    final LauncherApplicationWrapper wrapper;
    final boolean preInstall;
    final HandlerThread handlerThread;

    InternalPrepareRunnable(LauncherApplicationWrapper wrapper,boolean preInstall,HandlerThread handlerThread){
        this.wrapper = wrapper;
        this.preInstall = preInstall;
        this.handlerThread = handlerThread;
    }

    @Override
    public void run() {
        if(null != this.wrapper.mPreloadFuture){
            try{
                // Blocks until the preload completes. If the preload failed or the wait was
                // interrupted, the error is only logged and prepare still runs.
                this.wrapper.mPreloadFuture.get();
            }catch (Throwable tr){
                TraceLogger.w("LauncherApplication",tr);
            }
        }
            TraceLogger.i("LauncherApplication","internalPrepare started.");
        try {
            this.wrapper.internalPrepare(this.preInstall);
        } finally {
            // This sits in finally so the pending flag is cleared even when internalPrepare
            // throws.
            StartupSafeguard.getInstance().setInternalPreparePending(false);
        }

        try {
            // quitSafely needs API 18. Older releases use quit instead, which drops any messages
            // still queued.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2){
                this.handlerThread.quitSafely();
            }else{
                this.handlerThread.quit();
            }
        }catch (Throwable th){
            TraceLogger.w("LauncherApplication",th);
        }
    }
}
