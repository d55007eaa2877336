/*
 * Binder callback that ServiceBridge registers with the remote service. Each result bundle is
 * logged, then forwarded to the bridge's public callback or dropped if none is set.
 */
package com.alipay.android.phone.wallet.standalone.util;

import android.os.Bundle;
import android.os.RemoteException;

import com.alipay.android.phone.wallet.inwallet.aidl.StandAloneServiceCallBackStub;

final class CallbackAdapter extends StandAloneServiceCallBackStub {
    
    final ServiceBridge bridge;
    
    CallbackAdapter(ServiceBridge serviceBridge) {
        super();
        this.bridge = serviceBridge;
    }
    
    /**
     * Reads callback at call time, so a listener set after registration still receives later
     * results.
     */
    public final void notifyResult(Bundle bundle) throws RemoteException {
        StandAloneLogger.getInstance();
        StandAloneLogger.logDebug("StandAlone_rpc", "get call back " + bundle);
        if (this.bridge.callback != null) {
            this.bridge.callback.notifyResult(bundle);
        }
    }
}
