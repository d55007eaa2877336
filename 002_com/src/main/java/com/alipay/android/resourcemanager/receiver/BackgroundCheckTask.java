/*
 * Runnable scheduled by BackgroundStatusReceiver; when the scheduler runs it, it starts a resource
 * check through ResourceCheckStarter.getInstance(3).
 */
package com.alipay.android.resourcemanager.receiver;

import com.alipay.android.resourcemanager.check.ResourceCheckStarter;

final class BackgroundCheckTask implements Runnable {
    final BackgroundStatusReceiver receiver;

    BackgroundCheckTask(BackgroundStatusReceiver backgroundStatusReceiver) {
        this.receiver = backgroundStatusReceiver;
    }

    public final void run() {
        ResourceCheckStarter.getInstance(3).start();
    }
}
