package com.alipay.mobile.quinox.splash;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Process;
import android.os.SystemClock;

import com.alipay.mobile.common.logging.util.LowEndDeviceUtil;

import java.io.File;

/**
 * Waits while the process start tag file exists, for at most 7 seconds.
 * If the tag file is still there after that time, it is deleted.
 */
public class ProcessStarter {
    private static final String TAG_NAME = "process_start_tag";
    private static final String SP_NAME = "process_start";
    private static final String KEY_NO_DELAY = "notdelay";

    private static final int BUSY_INTERVAL = 500;

    private static final long BUSY_MAX_PUSH_WAIT_INTERVAL = 7 * 1000;

    /**
     * start the busy monitor
     * 
     * @param context
     */
    public static void run(final Context context) {
        boolean noDelay = false;
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(
                                                          SP_NAME, Context.MODE_MULTI_PROCESS);
            // A failed read leaves noDelay false, so the wait still happens.
            noDelay = sharedPreferences.getBoolean(KEY_NO_DELAY, false);
        } catch (Throwable ignore) {
        }

        if (noDelay) {
            return;
        }

        //only > 2, and not low end device, we use background thread, or the process waiter monitor.
        if (Runtime.getRuntime().availableProcessors() > 2 && !LowEndDeviceUtil.isLowEndDevice(context)) {
            // The thread whose id equals the pid is the main thread, so this drops the main thread
            // to the lowest priority until the waiter thread restores it.
            final int tmpPri = Process.getThreadPriority(Process.myPid());
            Process.setThreadPriority(Process.myPid(), Process.THREAD_PRIORITY_LOWEST);
            Thread thread = new Thread(new Runnable() {
                @Override
                public final void run() {
                    try {
                        waitForStart(context);
                    } catch (Throwable e) {
                        //ignore
                    }

                    // Restored even if the wait threw, since the catch above swallows every error.
                    Process.setThreadPriority(Process.myPid(), tmpPri);
                }
            });
            thread.setPriority(Thread.MIN_PRIORITY);
            thread.start();
        } else {
            // On slower devices the caller itself blocks here for up to about 7 seconds.
            waitForStart(context);
        }
    }

    static void waitForStart(Context context) {
        long waiteTime = SystemClock.elapsedRealtime();
        do {
            boolean haveBusy = false;
            File file = new File(context.getFilesDir(), TAG_NAME);
            // A directory with the tag name does not count as busy.
            if (file.exists() && file.isFile()) {
                haveBusy = true;
            }
            //If can't see the file, this means process start has done, we will end here.
            if (!haveBusy) {
                break;
            }
            // Checked before sleeping, so the loop ends at the first poll at or past 7000 ms,
            // which is about 15 polls 500 ms apart.
            if (SystemClock.elapsedRealtime() - waiteTime >= BUSY_MAX_PUSH_WAIT_INTERVAL) {
                //waited too long, delete the tag file and stop waiting.
                file.delete();
                break;
            }
            try {
                // An interrupt is ignored and polling goes on.
                Thread.sleep(BUSY_INTERVAL);
            } catch (Exception e1) {
            }
        } while (true);
    }

}
