/*
 * Processes one sync message off the callback thread. It extracts the payload strings, parses each
 * into a JSON object and sorts them by "subBiz" into card refreshes, JSON patch refreshes and
 * other messages. It then passes each list to the matching processor of its SyncManager with one
 * shared request context.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.sync;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertRequestContext;
import com.alipay.mobile.fortunealertsdk.dmanager.util.AlertLog;
import com.alipay.mobile.fortunealertsdk.dmanager.util.AlertUtils;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Created and posted by SyncManager.onReceiveMessage once the message is known to belong to the
 * current user.
 */
final class SyncMessageHandler implements Runnable {

    private static final String TAG = "SyncManager";

    final SyncManager manager;

    final SyncMessage message;

    SyncMessageHandler(SyncManager manager, SyncMessage message) {
        this.manager = manager;
        this.message = message;
    }

    @Override
    public void run() {
        // A null or empty payload list ends the run before any processor is called.
        List syncMessageList = SyncManager.parseSyncMessageData(message.msgData);
        if (AlertUtils.isEmpty(syncMessageList)) {
            AlertLog.logInfo(TAG, "getSyncMessageData no data");
            return;
        }
        List alertSyncContentList = new ArrayList();//需要刷新卡片数据的消息
        List alertSyncJsonResultList = new ArrayList<>();// 需要通过 json patch 局部刷新卡片的消息
        List alertSyncMessageList = new ArrayList();//其他的按消息处理流程
        for (String dataObject : (List<String>) syncMessageList) {
            JSONObject alertSyncModel = null;
            try {
                // A payload that does not parse is reported and skipped; the other payloads are
                // still processed.
                alertSyncModel = JSON.parseObject(dataObject);
            } catch (Exception e) {
                AlertLog.logWarn(TAG, "parseSyncModel exception,", e);
                AlertLog.reportBizFailure("BIZ_FORTUNE_ALERT_SDK", "SYNC_PARSE_ERROR");
            }
            if (alertSyncModel != null) {
                String subBiz = alertSyncModel.getString("subBiz");
                // Routing is exact and case-sensitive; payloads without a subBiz fall into the
                // other-messages list.
                if ("CRUD_CARD".equals(subBiz)) {
                    alertSyncContentList.add(alertSyncModel);
                } else if ("CRUD_JSON_RESULT".equals(subBiz)) {
                    alertSyncJsonResultList.add(alertSyncModel);
                } else {
                    alertSyncMessageList.add(alertSyncModel);
                }
            }
        }

        // This context goes to every processor, but JsonPatchSyncProcessor builds its own context
        // for the work it triggers.
        AlertRequestContext parentContext = new AlertRequestContext();
        parentContext.templateName = manager.dataEngine.templateName;
        parentContext.refreshScene = -2;
        // 刷新卡片
        manager.cardProcessor.processSync(parentContext, alertSyncContentList);
        // json result
        manager.jsonPatchProcessor.processSync(parentContext, alertSyncJsonResultList);
        if (manager.extraProcessor != null) {
            manager.extraProcessor.processSync(parentContext, alertSyncMessageList);
        }
    }
}
