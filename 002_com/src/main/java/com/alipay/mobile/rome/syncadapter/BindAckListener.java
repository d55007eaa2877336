/*
 * Waits for the push service to bind, then delivers a deferred ack. On binded it Base64-encodes
 * the held body and sends it through IPCAdapterServiceImpl.invokeSyncMsgReceiver. It then
 * unregisters itself, so later bind events do not resend the ack.
 */
package com.alipay.mobile.rome.syncadapter;

import android.util.Base64;

import com.alipay.mobile.common.ipc.api.push.BindEventListener;
import com.alipay.mobile.common.ipc.api.push.BindPushServiceManager;

final class BindAckListener implements BindEventListener {

    final String id;
    final byte[] body;
    final String                 target;
    final BindPushServiceManager manager;
    final IPCAdapterServiceImpl  impl;

    BindAckListener(IPCAdapterServiceImpl impl, String id, byte[] body, String target, BindPushServiceManager manager) {
        this.impl = impl;
        this.id = id;
        this.body = body;
        this.target = target;
        this.manager = manager;
    }

    @Override
    public final void binded() {
        SyncLog.info(IPCAdapterServiceImpl.logTag, "IPC binded callback.--sendAckMsgToPush id:" + id + " length:" + body.length);
        String bodyb64 = Base64.encodeToString(body, Base64.DEFAULT);
        IPCAdapterServiceImpl.invokeSyncMsgReceiver(target, id, bodyb64);
        manager.removeBindEventListener(this);
    }

    @Override
    public final void unBinde() {

    }
}
