/*
 * Handles long-link sync messages for face-pay data. Each message is acknowledged to
 * LongLinkSyncService, the first element's "pl" string is parsed, the payload is stored in
 * SyncDataStorage under biz plus tradeNo, and for two known biz types a local broadcast announces
 * that new data is there.
 */
package com.alipay.mobile.onsitepaystatic;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

public class OspSyncCallback implements ISyncCallback {
    /**
     * Sync commands are ignored.
     */
    @Override
    public void onReceiveCommand(SyncCommand syncCommand) {

    }

    @Override
    public void onReceiveMessage(SyncMessage syncMessage) {
        TraceLogger log = LoggerFactory.getTraceLogger();
        log.debug("OspSyncCallback", "onReceiveMessage: msg=" + syncMessage);
        // If the sync service cannot be found the message is not acknowledged, but it is still
        // parsed and stored.
        LongLinkSyncService service = (LongLinkSyncService)AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(LongLinkSyncService.class.getName());
        if (service != null) {
            service.reportMsgReceived(syncMessage.userId, syncMessage.biz, syncMessage.id);
        }
        try {
            // Only the first array element is read; further elements are ignored.
            JSONArray jsonArray = JSON.parseArray(syncMessage.msgData);
            if (jsonArray != null && jsonArray.size() > 0) {
                JSONObject jsonObject = (JSONObject) jsonArray.get(0);
                String pl = jsonObject.getString("pl");
                if (pl != null) {
                    jsonObject = JSON.parseObject(pl);
                    String tradeNo = jsonObject.getString("tradeNo");
                    if (tradeNo != null) {
                        // Example: biz "FACEPAY-MPOINT" with tradeNo "123" gives key
                        // "FACEPAY-MPOINT123"; a later message with the same pair replaces the
                        // stored payload.
                        String key = syncMessage.biz + tradeNo;
                        SyncDataStorage.getInstance().put(key, jsonObject);
                    }
                    // The broadcast carries no extras, so receivers must fetch the payload from
                    // SyncDataStorage with the same key. It is sent even when tradeNo was absent
                    // and nothing was stored.
                    Intent intent = null;
                    if ("FACEPAY-ADDITIONAL".equals(syncMessage.biz)) {
                        intent = new Intent("BROADCAST_ON_GET_MERCHANT_INFO_SYNC");
                    } else if ("FACEPAY-MPOINT".equals(syncMessage.biz)) {
                        intent = new Intent("BROADCAST_ON_GET_RANK_POINT_SYNC");
                    }
                    if (intent != null) {
                        LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getApplicationContext()).sendBroadcast(intent);
                    }
                }
            }
        } catch (Exception e) {
            // Bad JSON or a first element that is not an object ends up here: a warning is logged
            // and no broadcast is sent.
            log.warn("OspSyncCallback", String.format("parse json failed %s\nexception", syncMessage.msgData));
        }
    }
}
