/*
 * Single entry point for sending action bundles to the in-app StandAloneService. sendAction tags a
 * copy of the bundle with its action name. invokeOrQueue then sends it at once when bound, or
 * queues it and starts binding; ConnectionListener2 drains the queue once connected. Results come
 * back through CallbackAdapter to callback, and disconnect unregisters, unbinds and drops the
 * shared instance.
 */
package com.alipay.android.phone.wallet.standalone.util;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.RemoteException;

import com.alipay.android.phone.wallet.inwallet.aidl.StandAloneInterface;
import com.alipay.android.phone.wallet.inwallet.aidl.StandAloneServiceCallBack;
import com.alipay.android.phone.wallet.inwallet.service.StandAloneService;

import java.util.AbstractQueue;
import java.util.concurrent.LinkedBlockingDeque;

public final class ServiceBridge {
    /**
     * Context from the most recent sendAction; disconnect uses it to unbind.
     */
    Context                      context;
    /**
     * Non-null from the moment binding starts until disconnection, which prevents a second bind
     * while the first is pending.
     */
    ServiceConnection            connection;
    /**
     * Receives result bundles from the service; when null, results are dropped.
     */
    public StandAloneServiceCallBack callback;
    StandAloneServiceCallBack    callbackStub;
    
    private static ServiceBridge instance;
    
    /**
     * FIFO queue of action bundles waiting for the connection. It belongs to one instance and is
     * discarded with it on disconnect.
     */
    AbstractQueue                pendingActions;
    StandAloneInterface          remote;
    
    // Invokes the action on the bound service, or queues it and binds the service if not yet connected
    private boolean invokeOrQueue(Context context, Bundle bundle) {
        boolean z = false;
        boolean z2 = true;
        // A null context returns false, and the bundle is neither sent nor queued. Otherwise the
        // result is true, even when the remote call fails.
        if (context != null) {
            if (this.remote == null) {
                this.pendingActions.add(bundle);
                StandAloneLogger.getInstance();
                StandAloneLogger.logDebug("StandAlone_rpc", "add pending action " + bundle);
                if (this.connection == null) {
                    Intent intent = new Intent(context, StandAloneService.class);
                    intent.setPackage(context.getPackageName());
                    this.connection = new ConnectionListener2(this, (byte) 0);
                    // Flag 1 is Context.BIND_AUTO_CREATE, so binding also creates the service if
                    // it is not running.
                    context.bindService(intent, this.connection, 1);
                }
            } else {
                try {
                    this.remote.invokeService(bundle);
                    StandAloneLogger.getInstance();
                    StandAloneLogger.logDebug("StandAlone_rpc", "invoke action directly" + bundle);
                } catch (RemoteException e) {
                    StandAloneLogger.getInstance();
                    StandAloneLogger.logError("StandAlone_rpc", "invoke " + bundle + " failed", e);
                }
            }
            z = true;
        }
        if (!z) {
            z2 = false;
        }
        return z2;
    }
    
    public static void disconnect() {
        synchronized (ServiceBridge.class) {
            // Unbinding is skipped when no bind was started, but the instance is cleared either
            // way.
            if (instance != null && instance.context != null && instance.connection != null) {
                try {
                    if (instance.remote != null) {
                        instance.remote.unregister(instance.callbackStub);
                    }
                    instance.context.unbindService(instance.connection);
                } catch (Throwable th) {
                    StandAloneLogger.getInstance();
                    StandAloneLogger.logError("StandAlone_rpc", "", th);
                }
            }
            // The next getInstance builds a fresh bridge with an empty queue and no callback, so
            // callback must be set again.
            instance = null;
        }
    }
    
    private ServiceBridge() {
        this.pendingActions = new LinkedBlockingDeque();
        this.callbackStub = new CallbackAdapter(this);
    }
    
    public final void sendAction(Context context, String str, Bundle bundle) {
        Bundle bundle2;
        this.context = context;
        if (bundle == null) {
            bundle2 = new Bundle();
        } else {
            // Copies the caller's bundle so that adding ACTION_KEY leaves the original unchanged.
            bundle2 = new Bundle(bundle);
        }
        bundle2.putString("ACTION_KEY", str);
        invokeOrQueue(context, bundle2);
    }
    
    public static ServiceBridge getInstance() {
        ServiceBridge obj = null;
        synchronized (ServiceBridge.class) {
            if (instance == null) {
                instance = new ServiceBridge();
            }
            obj = instance;
        }
        return obj;
    }
}
