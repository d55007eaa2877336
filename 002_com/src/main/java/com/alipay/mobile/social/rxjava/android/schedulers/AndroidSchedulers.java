package com.alipay.mobile.social.rxjava.android.schedulers;

import android.os.Handler;
import android.os.Looper;

import com.alipay.mobile.social.rxjava.Scheduler;

public final class AndroidSchedulers {
    private static final Scheduler MAIN_THREAD = new HandlerScheduler(new Handler(Looper.getMainLooper()));

    private AndroidSchedulers() {
    }

    /**
     * Posts each piece of work to the main looper.
     */
    public static Scheduler mainThread() {
        return MAIN_THREAD;
    }

    static final class HandlerScheduler extends Scheduler {
        final Handler handler;

        HandlerScheduler(Handler handler) {
            this.handler = handler;
        }

        public void scheduleDirect(Runnable run) {
            this.handler.post(run);
        }
    }
}
