/*
 * Receives the outcome of one async card request. A response goes to the engine manager's
 * processRemoteData. An exception instead counts one attempt against every card still pending,
 * then asks for another async request with whatever remains.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.requestmanager;

import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertExceptionInfo;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertRequestContext;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertResponse;
import com.alipay.mobile.fortunealertsdk.dmanager.rpc.AlertResultCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

final class AsyncRequestCallback implements AlertResultCallback {
    final AlertRequestContext context;
    final AsyncRequestManager manager;

    AsyncRequestCallback(AsyncRequestManager asyncRequestManager, AlertRequestContext alertRequestContext) {
        this.manager = asyncRequestManager;
        this.context = alertRequestContext;
    }

    @Override // com.alipay.mobile.fortunealertsdk.dmanager.rpc.AlertResultCallback
    public final void onException(AlertExceptionInfo alertExceptionInfo) {
        // iterate over a copy, recordRequest may remove entries from asyncMap
        Iterator it = new ArrayList(this.manager.asyncMap.entrySet()).iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            // A card whose count reaches its maxTimes leaves the map here, so repeated failures
            // stop once every card has used up its attempts.
            this.manager.recordRequest((String) entry.getKey(), (AsyncRequestCounter) entry.getValue());
        }
        // requestAsync sends nothing when the map is empty, so that is where the retry chain ends.
        this.manager.requestAsync(this.context);
    }

    @Override // com.alipay.mobile.fortunealertsdk.dmanager.rpc.AlertResultCallback
    public final void onResponse(AlertResponse alertResponse) {
        if (this.manager.dataEngineManager != null) {
            this.manager.dataEngineManager.processRemoteData(this.context, alertResponse);
        }
    }
}
