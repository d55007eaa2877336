/*
 * Runs on the UI thread and passes the account that LocalDataLoadTask stored to onAccountLoaded,
 * reading the activity field at the moment it runs.
 */
package com.alipay.mobile.pubsvc.ui;

final class LocalDataLoadedTask implements Runnable {
    final LocalDataLoadTask task;

    LocalDataLoadedTask(LocalDataLoadTask localDataLoadTask) {
        this.task = localDataLoadTask;
    }

    public final void run() {
        this.task.activity.onAccountLoaded(this.task.activity.publicAccount);
    }
}
