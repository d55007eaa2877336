/*
 * Wraps a JobTask so that a subclass hook runs right after each finished run of the task.
 */
package com.xiaomi.channel.commonutils.misc;

class BaseJob implements Runnable {
    JobTask job;

    public BaseJob(JobTask task) {
        this.job = task;
    }

    void onFinished() {
    }

    public void run() {
        this.job.run();
        onFinished();
    }
}
