/*
 * Handles binding events for ServiceBridge. On connection it wraps the binder, registers the
 * bridge's callback and flushes the actions queued while unbound. On disconnection it clears the
 * bridge's remote and connection, so the next action is queued and binding starts again.
 */
package com.alipay.android.phone.wallet.standalone.util;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.alipay.android.phone.wallet.inwallet.aidl.StandAloneInterfaceStub;

import java.util.Iterator;

final class ConnectionListener2 implements ServiceConnection {
    
    final ServiceBridge bridge;
    
    private ConnectionListener2(ServiceBridge serviceBridge) {
        this.bridge = serviceBridge;
    }
    
    /**
     * The byte argument is unused; this constructor only gives ServiceBridge a non-private way to
     * create the listener.
     */
    ConnectionListener2(ServiceBridge serviceBridge, byte b) {
        this(serviceBridge);
    }
    
    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        StandAloneLogger.getInstance();
        StandAloneLogger.logDebug("StandAlone_rpc", "service connected");
        this.bridge.remote = StandAloneInterfaceStub.asInterface(iBinder);
        try {
            // Registering before flushing lets results of the queued actions reach the callback.
            this.bridge.remote.register(this.bridge.callbackStub);
            Iterator it = this.bridge.pendingActions.iterator();
            while (it.hasNext()) {
                Bundle bundle = (Bundle) it.next();
                this.bridge.remote.invokeService(bundle);
                // Each bundle is removed only after invokeService returns. If a RemoteException
                // ends the loop, the failing bundle and those after it stay queued in their
                // original order.
                it.remove();
                StandAloneLogger.getInstance();
                StandAloneLogger.logDebug("StandAlone_rpc", "invoke pending action " + bundle);
            }
        } catch (RemoteException e) {
            StandAloneLogger.getInstance();
            StandAloneLogger.logError("StandAlone_rpc", "invoke failed", e);
        }
    }
    
    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        this.bridge.remote = null;
        this.bridge.connection = null;
        StandAloneLogger.getInstance();
        StandAloneLogger.logDebug("StandAlone_rpc", "service disconnected");
    }
}
