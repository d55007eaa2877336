/*
 * Receives long-link sync callbacks for the current user and hands their payloads to the sync
 * processors. Commands are reported received and handled straight away. Messages are dropped when
 * null, missing a user id or meant for another user. Otherwise they are reported received and
 * posted to taskExecutor as a SyncMessageHandler, which reads this manager's processors and
 * dataEngine. parseSyncMessageData turns the message data into the list of payload strings that
 * the handler parses.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.sync;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.androidannotations.UserInfoUtil;
import com.alipay.mobile.fortunealertsdk.dmanager.engine.AlertDataEngineManager;
import com.alipay.mobile.fortunealertsdk.dmanager.engine.TaskManager;
import com.alipay.mobile.fortunealertsdk.dmanager.util.AlertLog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 通过发布订阅的方式实现长链接数据通知场景的管理类
 */

public final class SyncManager implements ISyncCallback {
    private static final String TAG = "SyncManager";
    /**
     * Filled lazily by getLongLinkSyncService; callers use it only after that method returned
     * non-null.
     */
    public LongLinkSyncService longLinkSyncService;
    public TaskManager taskExecutor;
    public List bizList;
    public DefaultSyncProcessor cardProcessor = new DefaultSyncProcessor();
    public JsonPatchSyncProcessor jsonPatchProcessor = new JsonPatchSyncProcessor();

    /**
     * Optional; when null, messages whose subBiz is neither CRUD_CARD nor CRUD_JSON_RESULT are
     * dropped by the handler.
     */
    public SyncProcessable extraProcessor;

    /**
     * Read by SyncMessageHandler for the template name, so it must be set before messages arrive.
     */
    public AlertDataEngineManager dataEngine;

    /**
     * Looks the service up from the framework on first use and caches it; callers check for null
     * because the lookup may find nothing.
     */
    public LongLinkSyncService getLongLinkSyncService() {
        if (longLinkSyncService == null) {
            longLinkSyncService = (LongLinkSyncService) AlipayApplication.getInstance()
                    .getMicroApplicationContext().getExtServiceByInterface(LongLinkSyncService.class.getName());
        }
        return longLinkSyncService;
    }

    @Override
    public void onReceiveCommand(SyncCommand syncCommand) {
        AlertLog.logDebug(TAG, "onReceiveCommand");
        // Commands are not processed, only acknowledged as received and handled.
        if (getLongLinkSyncService() != null){
            longLinkSyncService.reportCmdReceived(syncCommand.userId, syncCommand.biz, syncCommand.id);
            longLinkSyncService.reportCommandHandled(syncCommand.userId, syncCommand.biz, syncCommand.id);
        }
    }

    @Override
    public void onReceiveMessage(SyncMessage syncMessage) {
        AlertLog.logDebug(TAG, "onReceiveMessage");
        if (syncMessage == null) {
            AlertLog.logInfo(TAG, "handleMessage syncMessage null");
            return;
        }
        if (TextUtils.isEmpty(syncMessage.userId)) {
            AlertLog.logInfo(TAG, "handleMessage syncMessage.userId null");
            return;
        }
        String userId = UserInfoUtil.getUserId();
        // Only messages addressed to the currently logged-in user are handled.
        if (!syncMessage.userId.equals(userId)) { // 判断是否是当前用户
            AlertLog.logDebug(TAG, "sync userid is not current userid");
            return;
        }
        if (getLongLinkSyncService() != null){
            // Receipt is reported before the asynchronous handling, regardless of whether that
            // handling later succeeds.
            longLinkSyncService.reportMsgReceived(syncMessage.userId, syncMessage.biz, syncMessage.id);
        }
        AlertLog.logDebug(TAG, "start handle syncMessage");
        // Without a task executor the message is dropped after its receipt was reported.
        if (null != taskExecutor) {
            taskExecutor.postTask(new SyncMessageHandler(this, syncMessage));
        }
    }

    /**
     * Returns null when the data does not parse, is empty or starts with a null element; otherwise
     * it collects the "pl" value of each object element. Example: [{"pl":"x"},{"a":1}] gives
     * ["x"], and an array with no "pl" keys gives an empty list.
     */
    static List parseSyncMessageData(String data) {
        JSONArray jsonArray = null;
        try {
            jsonArray = JSON.parseArray(data);
        } catch (Exception e) {
            AlertLog.logWarn(TAG, "getSyncMessageData,parse msgData, exception", e);
            AlertLog.reportBizFailure("BIZ_FORTUNE_ALERT_SDK", "SYNC_PARSE_ERROR");
        }
        if (jsonArray == null || jsonArray.isEmpty() || jsonArray.get(0) == null) {
            AlertLog.logWarn(TAG, "getSyncMessageData,jsonArray form msgData is empty");
            return null;
        } else {
            List contentList = new ArrayList();
            for (Object object : jsonArray) {
                if (object instanceof JSONObject && ((JSONObject) object).containsKey("pl")) {
                    contentList.add(((JSONObject) object).getString("pl"));
                }
            }
            return contentList;
        }
    }

}
