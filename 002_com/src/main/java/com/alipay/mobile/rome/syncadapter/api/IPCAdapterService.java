package com.alipay.mobile.rome.syncadapter.api;

import com.alipay.mobile.rome.syncsdk.util.LogUtils;

/**
 * What the sync SDK asks of the IPC link with the push service: messages to push, acks to push,
 * and the listener that push's messages to sync go to. The implementation, IPCAdapterServiceImpl
 * of the adapter package, is loaded by name on first use.
 */
public abstract class IPCAdapterService {

    private static final String IMPL = "com.alipay.mobile.rome.syncadapter.IPCAdapterServiceImpl";

    private static volatile IPCAdapterService instance;

    public static IPCAdapterService getInstance() {
        if (instance == null) {
            synchronized (IPCAdapterService.class) {
                if (instance == null) {
                    try {
                        instance = (IPCAdapterService) Class.forName(IMPL).newInstance();
                    } catch (Throwable t) {
                        LogUtils.e("IPCAdapterService", "getInstance: [ " + IMPL + " not loaded: " + t + " ]");
                        throw new IllegalStateException(IMPL + " not loaded", t);
                    }
                }
            }
        }
        return instance;
    }

    public abstract void pushNotifySync(String topic, String msgId, String bodyb64);

    public abstract void registerPushToSyncListener(PushToSyncWrapperListener pushToSyncListener);

    public abstract void sendAckMsgToPush(String topic, String msgId, byte[] body);

    public abstract void sendMsgToPush(String topic, String msgId, String pushData);
}
