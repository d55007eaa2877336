package com.alipay.pushsdk.push.connectionListener;

import com.alipay.pushsdk.push.PushManager;
import com.alipay.pushsdk.push.ReconnectionTask;
import com.alipay.pushsdk.push.connection.PushConnection;
import com.alipay.pushsdk.push.tasks.RegisterTask;
import com.alipay.pushsdk.util.log.LogUtil;

/**
 * The push manager's own connect listener: once a connection is up the reconnect backoff starts
 * over and the client registers on it; when it is lost, registration has to be done again.
 */
public class ConnectListenerImpl implements ConnectListener {
    private final PushManager pushManager;

    public ConnectListenerImpl(PushManager pushManager) {
        this.pushManager = pushManager;
    }

    @Override
    public void onConnected(PushConnection connection) {
        LogUtil.d("ConnectListenerImpl onConnected");
        ReconnectionTask.reset();
        this.pushManager.submitTask(new RegisterTask(this.pushManager));
    }

    @Override
    public void onDisconnected(PushConnection connection) {
        LogUtil.d("ConnectListenerImpl onDisconnected");
        this.pushManager.registered = false;
        this.pushManager.accountRegistered = false;
        PushManager.resetConnectionState();
    }
}
