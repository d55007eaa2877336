/*
 * Applied to each third-party push channel when a user is set: it casts its two arguments to the
 * channel and its worker, refreshes the worker with the application context, binds it to the
 * stored user id, then starts asynchronous registration with a fixed trigger tag.
 */
package com.alipay.pushsdk.push;

import com.alipay.pushsdk.thirdparty.ITPPushWorker;
import com.alipay.pushsdk.thirdparty.TPPushChannel;
import com.alipay.pushsdk.thirdparty.TPPushWorkerFactory;
import com.alipay.pushsdk.util.log.LogUtil;

final class ConnectChannelFunc implements TPPushWorkerFactory.Func {

    final String userId;
    final AppInfoRecvIntentService service;
    
    ConnectChannelFunc(AppInfoRecvIntentService service, String userId) {
        this.service = service;
        this.userId = userId;
    }

    @Override
    public final void apply(Object obj1, Object obj2) {
        // Both casts throw ClassCastException if the caller passes objects of other types.
        TPPushChannel srcChannel = (TPPushChannel) obj1;
        ITPPushWorker worker = (ITPPushWorker) obj2;
        LogUtil.d("connectThirdPartPushChannel, channel: " +
                srcChannel.channelName());
        worker.refreshChannel(this.service.getApplicationContext());
        worker.syncPrincipalId(this.service, this.userId);
        worker.registerAsync(this.service,
                "TRIGER_SERVICE_SETUSER");
    }

}
