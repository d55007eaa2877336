/*
 * Applied to each third-party push channel to undo a user binding: it casts its arguments to the
 * channel and its worker, logs the channel name, passes an empty string as the worker's principal
 * id, then resets its registration.
 */
package com.alipay.pushsdk.push;

import com.alipay.pushsdk.thirdparty.ITPPushWorker;
import com.alipay.pushsdk.thirdparty.TPPushChannel;
import com.alipay.pushsdk.thirdparty.TPPushWorkerFactory;
import com.alipay.pushsdk.util.log.LogUtil;

final class DisconnectChannelFunc implements TPPushWorkerFactory.Func {

    final AppInfoRecvIntentService service;
    
    DisconnectChannelFunc(AppInfoRecvIntentService service) {
        this.service = service;
    }

    @Override
    public final void apply(Object obj1, Object obj2) {
        TPPushChannel srcChannel = (TPPushChannel) obj1;
        ITPPushWorker worker = (ITPPushWorker) obj2;
        LogUtil.d("disconnectThirdPartPushChannel, channel: " +
                srcChannel.channelName());
        worker.syncPrincipalId(this.service, "");
        worker.resetRegistration(this.service);
    }
}
