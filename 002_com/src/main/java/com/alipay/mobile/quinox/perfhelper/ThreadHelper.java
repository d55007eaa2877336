/*
 * Lets the idle threads of three background pools, core threads included, end after 30 seconds:
 * AsyncTask's shared pool, the annotations library's DEFAULT_EXECUTOR, and AsyncTaskExecutor's
 * pool. The second pool also gets BgThreadFactory for the threads it creates from now on. Failures
 * are logged, never thrown. The first pool sits in its own try, so a failure there does not skip
 * the others.
 */
package com.alipay.mobile.quinox.perfhelper;

import android.os.AsyncTask;

import com.alipay.mobile.quinox.asynctask.AsyncTaskExecutor;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.lang.reflect.Field;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadHelper {
    public static final void adjustThreadParams() {
        String str = "adjust params of AsyncTaskExecutor failed.";
        String str2 = "ThreadHelper";
        try {
            Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
            // Only a ThreadPoolExecutor exposes these settings; any other executor is left
            // unchanged.
            if (executor instanceof ThreadPoolExecutor) {
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
                TimeUnit timeUnit = TimeUnit.SECONDS;
                threadPoolExecutor.setKeepAliveTime(30, timeUnit);
                ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).allowCoreThreadTimeOut(true);
            }
        } catch (Throwable th) {
            TraceLogger.e(str2, "adjust the executor's params of AsyncTask failed.", th);
        }
        try {
            // The annotations library's background executor is reached by reflection.
            Field declaredField = Class.forName("com.googlecode.androidannotations.api.BackgroundExecutor").getDeclaredField("DEFAULT_EXECUTOR");
            // The static field is read with a null target. If the class or field is absent, the
            // catch skips the rest of this block, including AsyncTaskExecutor's pool.
            ThreadPoolExecutor threadPoolExecutor2 = (ThreadPoolExecutor) declaredField.get(null);
            threadPoolExecutor2.setThreadFactory(new BgThreadFactory());
            threadPoolExecutor2.setKeepAliveTime(30, TimeUnit.SECONDS);
            threadPoolExecutor2.allowCoreThreadTimeOut(true);
            Executor executor2 = AsyncTaskExecutor.getInstance().getExecutor();
            if (executor2 instanceof ThreadPoolExecutor) {
                ThreadPoolExecutor threadPoolExecutor3 = (ThreadPoolExecutor) executor2;
                threadPoolExecutor3.setKeepAliveTime(30, TimeUnit.SECONDS);
                threadPoolExecutor3.allowCoreThreadTimeOut(true);
            }
        } catch (Throwable th2) {
            TraceLogger.e(str2, str, th2);
        }
    }
}
