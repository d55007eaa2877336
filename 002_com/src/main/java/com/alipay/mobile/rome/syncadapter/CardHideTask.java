package com.alipay.mobile.rome.syncadapter;

import com.alipay.mobile.rome.syncadapter.api.IPCAdapterService;
import com.alipay.pushsdk.sync.Push2SyncMsgReceiver;

/**
 * The object the push service calls over IPC with its messages to sync (registered by
 * IPCAdapterServiceImpl.registerPushToSyncListener): each one is handed to the adapter's
 * pushNotifySync, which passes it to the registered listener.
 */
final class CardHideTask implements Push2SyncMsgReceiver {

    @Override
    public final void onMsgReceived(String msgId, String type, String content) {
        IPCAdapterService.getInstance().pushNotifySync(msgId, type, content);
    }
}
