/*
 * Carries a reporter with a report timestamp and delta so that
 * ProcessDataReporter.reportProcessData runs on whichever thread executes this task.
 */
package com.alipay.android.phone.mobilesdk.monitor.processalive;

final class ReportTask implements Runnable {
    final long deltaTime;
    final ProcessDataReporter reporter;
    final long timestamp;

    ReportTask(ProcessDataReporter processDataReporter, long j, long j2) {
        this.reporter = processDataReporter;
        this.timestamp = j;
        this.deltaTime = j2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ProcessDataReporter.reportProcessData(this.reporter, this.timestamp, this.deltaTime);
    }
}
