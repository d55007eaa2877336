/*
 * Counts down a time limit with a java.util.Timer that runs a TickTask, given this object, every
 * period milliseconds after an initial delay. start resets leftTime, reports it to the listener,
 * cancels any running timer and schedules a new one; stop cancels the timer and resets leftTime.
 * isTimeOut is true only when leftTime is exactly 0.
 */
package com.alipay.mobile.security.faceauth.model;

import java.util.Timer;

public class DetectTimerTask {

    public interface TimerListener {
        void countdown(int timeAfter);
    }

    /**
     * Defaults: 30 seconds in all, first tick after 1 second, then one every second, all in
     * milliseconds.
     */
    private int           totalTime = 30 * 1000;
    int                   leftTime  = totalTime;
    int                   delay     = 1 * 1000;
    int                   period    = 1 * 1000;
    TimerListener         listener;
    Timer                 timer     = null;

    /**
     * Keeps the default 1000 ms delay and period.
     */
    public DetectTimerTask(int leftTime) {
        super();
        this.totalTime = leftTime;
        this.leftTime = leftTime;
    }

    public DetectTimerTask(int totalTime, int delayTime, int periodTime) {
        super();
        this.totalTime = totalTime;
        this.leftTime = totalTime;
        this.delay = delayTime;
        this.period = periodTime;
    }

    public int getLeftTime() {
        return leftTime;
    }

    public boolean isTimeOut() {
        return leftTime == 0;
    }

    public void reset() {
        leftTime = totalTime;
    }

    public void setTimerTaskListener(TimerListener timerTaskListener) {
        this.listener = timerTaskListener;
    }
    
    public void start() {
        leftTime = totalTime;
        if (listener != null) {
            listener.countdown(leftTime);
        }
        // Cancels a previous timer so repeated start calls never leave two timers running.
        stop();
        timer = new Timer();
        timer.schedule(new TickTask(this), delay, period);
    }

    public void stop() {
        leftTime = totalTime;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
