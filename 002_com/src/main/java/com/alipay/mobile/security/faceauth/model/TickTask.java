package com.alipay.mobile.security.faceauth.model;

import java.util.TimerTask;

/**
 * One tick of DetectTimerTask's countdown: a period comes off the time left, which stops at 0,
 * and the listener hears the new value. At 0 this task stops ticking.
 */
final class TickTask extends TimerTask {
    final DetectTimerTask timerTask;

    TickTask(DetectTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public void run() {
        timerTask.leftTime -= timerTask.period;
        if (timerTask.leftTime <= 0) {
            timerTask.leftTime = 0;
            cancel();
        }
        if (timerTask.listener != null) {
            timerTask.listener.countdown(timerTask.leftTime);
        }
    }
}
