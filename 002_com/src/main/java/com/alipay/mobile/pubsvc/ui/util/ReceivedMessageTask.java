/*
 * Processes one clean-follow sync message off the main thread. It acknowledges receipt first, then
 * parses msgData as a JSON array whose items each hold a pl field containing a JSON string. A
 * RECALL type wipes all saved clean state and stops processing. Otherwise the item's publicIdlist
 * and tip are saved, so with several items the last one saved wins.
 */
package com.alipay.mobile.pubsvc.ui.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

import java.util.List;

final class ReceivedMessageTask implements Runnable {
    final SyncMessage message;
    final CleanFollowSyncCallback callback;

    ReceivedMessageTask(CleanFollowSyncCallback cleanFollowSyncCallback, SyncMessage syncMessage) {
        callback = cleanFollowSyncCallback;
        message = syncMessage;
    }

    public final void run() {
        LogCatUtil.debug("CleanFollowHelper", "onReceiveMessage: " + message);
        // Receipt is reported before parsing, so a malformed payload is still acknowledged.
        callback.syncService.reportMsgReceived(message.userId, "clean-follow", message.id);

        try {
            JSONArray jsonArray = JSON.parseArray(message.msgData);
            if (jsonArray == null) {
                return;
            }

            // A parse error in any item ends the loop, and items already saved stay stored.
            for (int i = 0; i < jsonArray.size(); ++i) {
                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                JSONObject pl = JSON.parseObject(jsonObject.getString("pl"));
                String type = pl.getString("type");
                if ("RECALL".equals(type)) {
                    CleanFollowHelper.reset();
                    return;
                }

                String publicIdlist = pl.getString("publicIdlist");
                List followObjectIdList = JSON.parseArray(publicIdlist, String.class);
                CleanFollowHelper.saveCleanList(followObjectIdList, pl.getString("tip"));
            }
        } catch (Exception e) {
            LogCatUtil.error("CleanFollowHelper", e);
        }

    }
}
