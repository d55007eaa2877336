/*
 * After every repeating run, stores the current time under the task's key, which scheduleRepeating
 * later reads to shorten the first delay.
 */
package com.xiaomi.channel.commonutils.misc;

final class RecordingJob extends BaseJob {
    final String key;
    final JobScheduler owner;

    RecordingJob(JobScheduler jobScheduler, JobTask task, String str) {
        super(task);
        this.owner = jobScheduler;
        this.key = str;
    }

    @Override
    final void onFinished() {
        this.owner.prefs.edit().putLong(this.key, System.currentTimeMillis()).commit();
    }
}
