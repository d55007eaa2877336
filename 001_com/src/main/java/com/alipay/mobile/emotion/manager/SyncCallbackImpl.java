/*
 * Receives long-link sync pushes for the two emotion biz codes and reacts to them. Commands are
 * acknowledged synchronously by reporting receipt, storing the sync key and reporting handling.
 * Messages are processed on a background executor and dispatched on biz to a handler that either
 * marks custom emotions for resync or sets a stored new-store flag, then reported as received.
 */
package com.alipay.mobile.emotion.manager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.emotion.util.StorageHelper;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

/**
 * 自定义表情同步消息回调实现类
 */
public class SyncCallbackImpl implements ISyncCallback {

    /**
     * 处理自定义表情同步消息
     * @param syncMessage 待处理的同步消息，不允许为null
     */
    final void handleCustomEmotion(SyncMessage syncMessage) {
        // A message with empty data changes no flags; otherwise the manager is told that a sync
        // command arrived.
        LoggerFactory.getTraceLogger().info("EMOTION_LOG",
            "handle sync message :" + syncMessage.msgData);
        if (!StringUtils.isEmpty(syncMessage.msgData)) {
            CustomEmotionDataManager.setGetSyncCmd(true);
            // 重置为未同步自定义表情结束状态
            CustomEmotionDataManager.setSyncCusemotionEnd(false);
        }
    }

    /**
     * 消息中存在 type 为 1 且 data 为 "new" 的条目时，记录 store_new 标记
     * 
     * @param syncMessage msgData 为 JSON 数组，每个元素的 "pl" 字段为 JSON 字符串
     */
    final void handleNewFlag(SyncMessage syncMessage) {
        // Each element must be a JSON object whose "pl" string parses to an object; e.g.
        // [{"pl":"{\"type\":1,\"data\":\"new\"}"}] sets store_new to "true". The flag is only ever
        // set here, never cleared, and non-matching elements leave it as it was.
        JSONArray array = JSON.parseArray(syncMessage.msgData);
        for (Object obj : array) {
            JSONObject preset = (JSONObject) obj;
            JSONObject msg = JSON.parseObject(preset.getString("pl"));
            if (msg.containsKey("type") && 1 == msg.getIntValue("type")
                && msg.containsKey("data") && "new".equals(msg.getString("data"))) {
                StorageHelper.setString("store_new", "true");
            }
        }
    }

    private void reportCmdHandled(String userId, String biz, String syncKey) {
        SyncServiceHelper.getInstance().reportCmdHandled(userId, biz, syncKey);
    }

    private void reportCmdReceived(String userId, String biz, String syncKey) {
        SyncServiceHelper.getInstance().reportCmdReceived(userId, biz, syncKey);
    }

    final void reportMsgReceived(String userId, String biz, String syncKey) {
        SyncServiceHelper.getInstance().reportMsgReceived(userId, biz, syncKey);
    }

    private void updateBizSyncKey(String userId, String biz, String syncKey) {
        SyncServiceHelper.getInstance().updateBizSyncKey(userId, biz, syncKey);
    }

    @Override
    public void onReceiveCommand(SyncCommand syncCommand) {
        // The three calls run in this order on the caller's thread; if updateBizSyncKey throws,
        // handling is not reported.
        reportCmdReceived(syncCommand.userId, syncCommand.biz, syncCommand.id);
        // The stored sync key is the command's own.
        updateBizSyncKey(syncCommand.userId, syncCommand.biz, syncCommand.id);
        reportCmdHandled(syncCommand.userId, syncCommand.biz, syncCommand.id);
    }

    // 收到同步消息后在后台线程处理
    @Override
    public void onReceiveMessage(final SyncMessage syncMessage) {
        // The service is looked up again for every message, and the runnable captures syncMessage,
        // so that parameter is final.
        TaskScheduleService taskScheduleService = (TaskScheduleService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
        taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL).execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // A null message is dropped without any report.
                    if (syncMessage == null) {
                        return;
                    }

                    // Other biz codes skip both handlers but are still reported as received.
                    if ("UCHAT-EMOTION".equals(syncMessage.biz)) {
                        handleCustomEmotion(syncMessage);
                    } else if ("UCHAT-CRN".equals(syncMessage.biz)) {
                        handleNewFlag(syncMessage);
                    }
                    // Reported only after the handler returns; an exception from a handler skips
                    // this report and is only logged.
                    reportMsgReceived(syncMessage.userId, syncMessage.biz, syncMessage.id);
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().error("EmotionSyc", e);
                }
            }
        });
    }
}
