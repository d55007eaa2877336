/*
 * After its single run, removes the task's future from the scheduler so the same id can be
 * scheduled again.
 */
package com.xiaomi.channel.commonutils.misc;

final class OneShotJob extends BaseJob {
    final JobScheduler owner;

    OneShotJob(JobScheduler jobScheduler, JobTask task) {
        super(task);
        this.owner = jobScheduler;
    }

    @Override
    final void onFinished() {
        synchronized (this.owner.lock) {
            this.owner.futures.remove(this.job.getId());
        }
    }
}
