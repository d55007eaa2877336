/*
 * Runnable that starts the ResourceCheckStarter instance obtained with argument 2;
 * ResourceSyncTask schedules it after a sync once tasks exist.
 */
package com.alipay.android.resourcemanager;

import com.alipay.android.resourcemanager.check.ResourceCheckStarter;

final class ResourceCheckTask2 implements Runnable {
    final ResourceSyncTask syncTask;

    ResourceCheckTask2(ResourceSyncTask lifeCircleTask) {
        this.syncTask = lifeCircleTask;
    }

    public final void run() {
        ResourceCheckStarter.getInstance(2).start();
    }
}
