/*
 * Processes one sync message. Its data is parsed as a JSON array, and the "pl" string of each
 * element goes to EdgeSyncManager.processPayload. After that, the message is reported as received.
 */
package com.alipay.edge.impl;

import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

import org.json.JSONArray;
import org.json.JSONObject;

final class SyncMessageTask
        implements Runnable {
    final SyncMessage message;
    final EdgeSyncManager manager;

    SyncMessageTask(EdgeSyncManager manager, SyncMessage message) {
        this.manager = manager;
        this.message = message;
    }

    public final void run() {
        String msgData = this.message.msgData;
        this.manager.logger.info("EdgeSync", "handleMessage() server incoming message :" + msgData);
        try {
            JSONArray array = new JSONArray(msgData);
            for (int i = 0; i < array.length(); i++) {
                JSONObject k = array.getJSONObject(i);
                // Elements without a pl field are skipped.
                if (k.has("pl")) {
                    EdgeSyncManager.processPayload(this.manager, k.getString("pl"));
                }
            }
        } catch (Throwable ignored) {
        }

        LongLinkSyncService syncService = EdgeSyncManager.getLongLinkSyncService();
        if (syncService != null) {
            syncService.reportMsgReceived(this.message.userId, this.message.biz, this.message.id);
        }
    }
}
