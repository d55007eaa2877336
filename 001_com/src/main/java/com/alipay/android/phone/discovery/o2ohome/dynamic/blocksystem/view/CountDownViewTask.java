/*
 * One tick of the DynamicCountDownView timer: it re-evaluates and redraws the countdown, then
 * posts itself again one second later while counting continues and the timer is still running;
 * otherwise it stops the timer.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view;

class CountDownViewTask implements Runnable {
    final DynamicCountDownView countDownView;

    CountDownViewTask(DynamicCountDownView countDownView) {
        this.countDownView = countDownView;
    }

    @Override
    public void run() {
        if (countDownView.executeTimerTask() && countDownView.mTimerRunning) {
            countDownView.postDelayed(countDownView.mRunnableTime, 1000L);
        } else {
            countDownView.stopTimer();
        }
    }
}
