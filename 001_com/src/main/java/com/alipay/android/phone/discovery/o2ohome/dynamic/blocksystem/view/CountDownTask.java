/*
 * One tick of the DynamicCountDown timer: it re-evaluates the countdown and posts itself again one
 * second later while counting continues and the timer is still running, otherwise it stops the
 * timer.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view;

class CountDownTask implements Runnable {
    final DynamicCountDown countDown;

    CountDownTask(DynamicCountDown countDown) {
        this.countDown = countDown;
    }

    @Override
    public void run() {
        if (countDown.executeTimerTask() && countDown.mTimerRunning) {
            countDown.postDelayed(countDown.mRunnableTime, 1000L);
        } else {
            countDown.stopTimer();
        }
    }
}
