/*
 * Handles long-link pushes for the "FACEPAY-INIT" biz. Each message is acknowledged and logged,
 * then one JSON object is taken from msgData, turned into OspSwitches with fromJson, and stored
 * for the current user. Commands are only logged.
 */
package com.alipay.mobile.onsitepaystatic;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

class SyncSwitchesCallback implements ISyncCallback {
    private final LongLinkSyncService longLinkSyncService;

    SyncSwitchesCallback(LongLinkSyncService longLinkSyncService) {
        this.longLinkSyncService = longLinkSyncService;
    }

    @Override
    public void onReceiveCommand(SyncCommand syncCommand) {
        // 在收到syncCommand命令的时候引用方做出的业务处理
        LoggerFactory.getTraceLogger().debug(ConfigUtilBiz.TAG, "get onsitepay sync command.");
    }

    @Override
    public void onReceiveMessage(SyncMessage syncMessage) {
        // 上报已收到syncMessage
        if (null == syncMessage) {
            return;
        }
        // Receipt is reported before parsing, so a message that later fails to parse is still
        // counted as received.
        longLinkSyncService.reportMsgReceived(syncMessage.userId, syncMessage.biz, syncMessage.id);
        LoggerFactory.getTraceLogger().debug(ConfigUtilBiz.TAG, "get onsitepay sync message " + syncMessage.msgData);
        MonitorHelper.logGetSyncMessage();
        // 从推送结构中解析 JSON：取第一个元素，有 "pl" 时用其内容，否则用元素本身。
        JSONObject json = null;
        try {

            // For example, [{"pl":"{...}"}] uses the object parsed from the "pl" string, [{...}]
            // uses the element itself, and [] leaves json null.
            JSONArray array = JSON.parseArray(syncMessage.msgData);
            if (array.size() > 0) {
                // If the first element is not an object, the cast throws and the catch below ends
                // the handling without a write.
                JSONObject tmp = (JSONObject) array.get(0);
                json = tmp;
                String pl = tmp.getString("pl");
                if (pl != null) {
                    json = JSON.parseObject(pl);
                }
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().debug(ConfigUtilBiz.TAG,
                    String.format("parse json failed %s\nexception %s", syncMessage.msgData, e.toString()));
            return;
        }

        // Nothing is written after a parse failure or when no payload was found, so the earlier
        // switches stay in place.
        if (json == null) {
            return;
        }
        // Replaces the stored switches as a whole, unlike the single-field updates in
        // ConfigUtilBiz.
        OspSwitches info = OspSwitches.fromJson(json);
        ConfigUtilBiz.writeOspSwitches(info);
        LoggerFactory.getTraceLogger().debug(ConfigUtilBiz.TAG, "process switches sync finish");
    }
}
