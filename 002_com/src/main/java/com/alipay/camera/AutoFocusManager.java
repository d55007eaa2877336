/*
 * Asks an open camera to focus again and again, each time the interval has passed after the last
 * focus ended.
 */
package com.alipay.camera;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

public class AutoFocusManager implements Camera.AutoFocusCallback {
    private final Camera camera;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long autoFocusInterval = 2000L;
    private boolean stopped = true;
    private boolean focusing;

    private final Runnable focusRunnable = new Runnable() {
        public void run() {
            focus();
        }
    };

    public AutoFocusManager(Context context, Camera camera) {
        this.camera = camera;
    }

    public void setAutoFocusInterval(long interval) {
        this.autoFocusInterval = interval;
    }

    public synchronized void startAutoFocus() {
        stopped = false;
        focus();
    }

    public synchronized void restart() {
        stop();
        startAutoFocus();
    }

    public synchronized void stop() {
        stopped = true;
        handler.removeCallbacks(focusRunnable);
        if (focusing) {
            try {
                camera.cancelAutoFocus();
            } catch (RuntimeException e) {
                // The camera may already be released.
            }
            focusing = false;
        }
    }

    private synchronized void focus() {
        if (stopped || focusing) {
            return;
        }
        try {
            camera.autoFocus(this);
            focusing = true;
        } catch (RuntimeException e) {
            // Focus again after the interval.
            handler.postDelayed(focusRunnable, autoFocusInterval);
        }
    }

    public synchronized void onAutoFocus(boolean success, Camera theCamera) {
        focusing = false;
        if (!stopped) {
            handler.postDelayed(focusRunnable, autoFocusInterval);
        }
    }
}
