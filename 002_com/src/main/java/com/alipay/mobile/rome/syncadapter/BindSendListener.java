/*
 * Holds a push message until the push service binds. On binded it passes pushData unchanged
 * through IPCAdapterServiceImpl.invokeSyncMsgReceiver and removes itself from the manager, so
 * later bind events do not resend it.
 */
package com.alipay.mobile.rome.syncadapter;

import com.alipay.mobile.common.ipc.api.push.BindEventListener;
import com.alipay.mobile.common.ipc.api.push.BindPushServiceManager;

final class BindSendListener implements BindEventListener {
    final String                 id;
    final String                 pushData;
    final String                 target;
    final BindPushServiceManager manager;
    final IPCAdapterServiceImpl  impl;

    BindSendListener(IPCAdapterServiceImpl impl, String id, String pushData, String target, BindPushServiceManager manager) {
        this.impl = impl;
        this.id = id;
        this.pushData = pushData;
        this.target = target;
        this.manager = manager;
    }

    @Override
    public final void binded() {
        SyncLog.info(IPCAdapterServiceImpl.logTag, "IPC binded callback.--sendMsgToPush id:" + id + " pushData length:"
            + pushData.length());
        IPCAdapterServiceImpl.invokeSyncMsgReceiver(target, id, pushData);
        manager.removeBindEventListener(this);
    }

    @Override
    public final void unBinde() {

    }
}
