package com.alipay.android.phone.mobilesdk.apm.util;

/**
 * A piece of monitor work that APMTimer runs on its thread, once or every period.
 */
public abstract class APMTimerJob {

    protected abstract void run();

    /** How APMTimer runs the job; a failure of one run is logged and does not stop the timer. */
    final Runnable runner = new Runnable() {
        @Override
        public void run() {
            try {
                APMTimerJob.this.run();
            } catch (Throwable e) {
                android.util.Log.e("APMTimer", "job failed: " + APMTimerJob.this.getClass().getName(), e);
            }
        }
    };
}
