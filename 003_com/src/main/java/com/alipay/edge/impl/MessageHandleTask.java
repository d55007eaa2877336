/*
 * Parses one long-link sync message on a worker thread, passing the "pl" string of each object in
 * its JSON array to EdgeSyncManager.processPayload, then acknowledges receipt to the sync service.
 */
package com.alipay.edge.impl;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

import org.json.JSONArray;
import org.json.JSONObject;

final class MessageHandleTask implements Runnable {
    final SyncMessage message;
    final EdgeSyncManager manager;

    MessageHandleTask(final EdgeSyncManager manager,
            final SyncMessage message) {
        super();
        this.manager = manager;
        this.message = message;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        String data = message.msgData;
        this.manager.logger.info("EdgeSync",
                "handleMessage() server incoming message :" + data);

        // Any failure, including a msgData that is not a JSON array, ends the loop quietly, and
        // the entries after it are not processed.
        try {
            JSONArray array = new JSONArray(data);
            for (int i = 0; i < array.length(); ++i) {
                JSONObject object = array.getJSONObject(i);
                // Entries without a "pl" key are skipped.
                if (!object.has("pl")) {
                    continue;
                }
                EdgeSyncManager.processPayload(this.manager, object.getString("pl"));
            }
        } catch (Throwable t) {
        }

        /** 完毕后上报收取消息 */
        LongLinkSyncService syncService = EdgeSyncManager.getLongLinkSyncService();
        // The receipt is reported whether or not parsing succeeded, keyed by the message's userId,
        // biz and id.
        if (syncService != null) {
            syncService.reportMsgReceived(this.message.userId, this.message.biz,
                    this.message.id);
        }
    }
}
