/*
 * Runnable scheduled by ResourceCheckReceiver. When run, it starts a resource check through
 * ResourceCheckStarter.getInstance(1), whereas the network and background tasks pass 3.
 */
package com.alipay.android.resourcemanager.receiver;

import com.alipay.android.resourcemanager.check.ResourceCheckStarter;

final class ResourceCheckTask implements Runnable {
    final ResourceCheckReceiver receiver;

    ResourceCheckTask(ResourceCheckReceiver resourceCheckReceiver) {
        this.receiver = resourceCheckReceiver;
    }

    public final void run() {
        ResourceCheckStarter.getInstance(1).start();
    }
}
