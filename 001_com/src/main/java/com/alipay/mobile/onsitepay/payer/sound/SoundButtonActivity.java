package com.alipay.mobile.onsitepay.payer.sound;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The wave button of sound-wave pay. While it runs it shows the wave; after the loop duration
 * without a result it stops and reports onError. Tapping it while stopped reports onRetry, and
 * leaving the window while it runs reports onCancel.
 */
public class SoundButtonActivity extends FrameLayout implements View.OnClickListener {
    private SoundCallback listener;
    /**
     * Seconds one sending lasts; 0 lets it run until paused.
     */
    private int loopDuration;
    private boolean running;

    private final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            if (running) {
                pause();
                if (listener != null) {
                    listener.onError();
                }
            }
        }
    };

    public SoundButtonActivity(Context context) {
        super(context);
        setOnClickListener(this);
    }

    public SoundButtonActivity(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public SoundButtonActivity(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnClickListener(this);
    }

    public void setWaveButtonListener(SoundCallback callback) {
        this.listener = callback;
    }

    public void setLoopDuration(int seconds) {
        this.loopDuration = seconds;
    }

    /**
     * Starts the wave again and restarts the loop timer.
     */
    public void waveRetry() {
        running = true;
        setSelected(true);
        removeCallbacks(timeoutTask);
        if (loopDuration > 0) {
            postDelayed(timeoutTask, loopDuration * 1000L);
        }
    }

    public void pause() {
        running = false;
        setSelected(false);
        removeCallbacks(timeoutTask);
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    public void onClick(View v) {
        if (!running && listener != null) {
            listener.onRetry();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        boolean wasRunning = running;
        pause();
        if (wasRunning && listener != null) {
            listener.onCancel();
        }
        super.onDetachedFromWindow();
    }
}
