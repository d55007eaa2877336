/*
 * Posted task that moves detection to its next step by calling AlipayDetectTask.nextStep on the
 * held task.
 */
package com.alipay.mobile.security.faceauth.circle.workspace;

final class StepRunnable implements Runnable {
    final AlipayDetectTask task;

    StepRunnable(AlipayDetectTask task) {
        this.task = task;
    }

    public final void run() {
        AlipayDetectTask.nextStep(this.task);
    }
}
