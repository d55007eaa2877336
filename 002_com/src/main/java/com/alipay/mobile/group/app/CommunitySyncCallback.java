package com.alipay.mobile.group.app;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.group.GroupService;
import com.alipay.mobile.group.GroupServiceImpl;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * "UCF-COMMUNITY": msgData is a JSON array whose elements carry a Base64 Feed in "pl"; each feed
 * goes to the group service, which keeps it as a pending card of its community. Commands are only
 * logged.
 */
final class CommunitySyncCallback implements ISyncCallback {
    final GroupSyncManager manager;

    CommunitySyncCallback(GroupSyncManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceiveMessage(SyncMessage message) {
        if (message == null) {
            return;
        }
        manager.reportReceived(message);
        Object service = AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(GroupService.class.getName());
        if (!(service instanceof GroupServiceImpl)) {
            LogCatLog.d("GroupSync", "no group service for " + message.id);
            return;
        }
        try {
            JSONArray messages = new JSONArray(message.msgData);
            for (int i = 0; i < messages.length(); i++) {
                JSONObject item = messages.optJSONObject(i);
                if (item != null && item.has("pl")) {
                    ((GroupServiceImpl) service).onFeedSynced(item.getString("pl"));
                }
            }
        } catch (JSONException e) {
            LogCatLog.e("GroupSync", e);
        }
    }

    @Override
    public void onReceiveCommand(SyncCommand command) {
        LogCatLog.d("GroupSync", "community sync command: " + (command == null ? null : command.command));
    }
}
