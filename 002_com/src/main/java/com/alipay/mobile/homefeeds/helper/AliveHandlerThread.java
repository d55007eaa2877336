/*
 * A HandlerThread that builds one Handler on its own Looper and hands it out. onLooperPrepared
 * builds it as soon as the looper exists, and getHandler clears it again once the thread has died,
 * so callers then get null instead of a handler bound to a dead thread.
 */
package com.alipay.mobile.homefeeds.helper;

import android.os.Handler;
import android.os.HandlerThread;

import com.alipay.mobile.personalbase.log.SocialLogger;

public final class AliveHandlerThread extends HandlerThread {
    private Handler handler;

    public AliveHandlerThread(String str) {
        super(str);
    }

    public final Handler getHandler() {
        try {
            if (this.handler == null) {
                // getLooper returns null when the thread was never started or has ended, so no
                // handler is created then.
                if (getLooper() != null) {
                    this.handler = new Handler(getLooper());
                } else {
                    SocialLogger.info("hf", "AliveHandlerThread getLooper() == null id =" + getId());
                }
            }
            // Checked after creation so a cached handler is dropped once the thread ends.
            if (!isAlive()) {
                this.handler = null;
                SocialLogger.info("hf", "AliveHandlerThread isAlive() false id = " + getId());
            }
        } catch (Exception e) {
            SocialLogger.error("hf", e);
        }
        return this.handler;
    }

    @Override
    protected final void onLooperPrepared() {
        super.onLooperPrepared();
        getHandler();
    }
}
