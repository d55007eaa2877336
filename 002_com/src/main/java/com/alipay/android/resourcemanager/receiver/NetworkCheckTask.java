/*
 * Runnable scheduled by NetStatusReceiver; when run, it starts a resource check through
 * ResourceCheckStarter.getInstance(3).
 */
package com.alipay.android.resourcemanager.receiver;

import com.alipay.android.resourcemanager.check.ResourceCheckStarter;

final class NetworkCheckTask implements Runnable {
    final NetStatusReceiver receiver;

    NetworkCheckTask(NetStatusReceiver netStatusReceiver) {
        this.receiver = netStatusReceiver;
    }

    public final void run() {
        ResourceCheckStarter.getInstance(3).start();
    }
}
