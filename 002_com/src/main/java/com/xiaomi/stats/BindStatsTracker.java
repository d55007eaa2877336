/*
 * Listens to one client's state changes and keeps the outcome of its first transition out of
 * binding: the new state and error code, after which finished blocks further updates. Every
 * notification, recorded or not, schedules a BindStatsJob on the service, which reads these fields
 * and removes this listener.
 */
package com.xiaomi.stats;

import com.xiaomi.push.service.ClientManager;
import com.xiaomi.push.service.XMPushService;
import com.xiaomi.smack.Connection;

final class BindStatsTracker implements ClientManager.ClientInfo.StateListener {
    XMPushService service;
    ClientManager.ClientStatus bindState;
    ClientManager.ClientInfo bindParams;
    Connection connection;
    int errorCode;
    boolean finished = false;

    BindStatsTracker(XMPushService service, ClientManager.ClientInfo bindParams) {
        this.service = service;
        this.bindState = ClientManager.ClientStatus.binding;
        this.bindParams = bindParams;
    }

    @Override
    public final void onStateChanged(ClientManager.ClientStatus oldState, ClientManager.ClientStatus newState, int errorCode) {
        // Only a change leaving binding is recorded, and only once; later transitions leave the
        // stored outcome untouched.
        if (!this.finished && oldState == ClientManager.ClientStatus.binding) {
            this.bindState = newState;
            this.errorCode = errorCode;
            this.finished = true;
        }
        this.service.executeJob(new BindStatsJob(this));
    }
}
