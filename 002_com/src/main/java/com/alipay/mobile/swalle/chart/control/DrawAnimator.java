/*
 * Drives a fixed-length animation by posting frames to a main-thread handler every 16 ms and
 * reporting progress from 0 to 1 to a Callback. Progress comes from a frame counter, not the
 * clock. Each frame after the first adds 16 ms to elapsed, and the animation ends on the first
 * frame where elapsed reaches the duration.
 */
package com.alipay.mobile.swalle.chart.control;

import android.os.Handler;
import android.os.Looper;

public class DrawAnimator {
    private int duration;
    private int elapsed;
    private boolean running;
    
    private Callback callback;
    private Handler handler;
    private Runnable frameRunnable;
    
    private int frameInterval = 16; //60 frames/second.
    
    public DrawAnimator() {
        handler = new Handler(Looper.getMainLooper());
    }
     
    
    /**
     * Example with a duration of 40: the first frame reports 0, elapsed 16 and 32 report 0.4 and
     * 0.8, and elapsed 48 reports 1 and ends. The first frame runs inside start, and its follow-up
     * is posted with no delay.
     */
    final void step(boolean isFirstFrame) {
        if (running) {
            if (!isFirstFrame) {
                elapsed += frameInterval;
            }
            
            if (callback != null)
                callback.onAnimate(getAnimationPercent());
    
            boolean finished = elapsed >= duration;
            
            if (finished) {
                elapsed = 0;
                running = false;
                
                if (callback != null)
                    callback.onAnimateEnd();
            } else {
                handler.postDelayed(frameRunnable, isFirstFrame ? 0 : frameInterval);
            }
        }
       
    }



    public float getAnimationPercent() {
        boolean finished = elapsed >= duration;
        float percent = 1;
        
        // Multiplying by the float percent first keeps the division in floating point. Once
        // finished, no division happens, so a duration of 0 also yields 1.
        return finished ? percent : percent * elapsed / duration;
    }

    public void start(int durationInMills, Callback callback) {
        // A call made while running is ignored, so the first duration and callback stay in force.
        if (running == false) {
            running = true;
            if (durationInMills > 0) {
                duration = durationInMills;
                elapsed = 0;
                this.callback = callback;
            
                frameRunnable = new Runnable() {
                    @Override
                    public void run() {
                        step(false);
                    }
                };
                
                if (callback != null)
                    this.callback.onAnimateStart();
                
                step(true);
            }
        }        
    }

    /**
     * Cancels the next frame and resets progress without calling onAnimateEnd.
     */
    public void stop() {
        if (running) {
            if (frameRunnable != null) {
                handler.removeCallbacks(frameRunnable);
            }
            elapsed = 0;
            running = false;
        }
    }

    public interface Callback {
        void onAnimate(float animateInPercent);
        void onAnimateEnd();
        void onAnimateStart();
    }

}
