/*
 * Process-wide singleton that receives long-link sync messages for two badge biz types and applies
 * them to BadgeManager. register must run, which BadgeBizValve does, before any callbacks arrive.
 * updateUserId must also have been called, as the login broadcast does, because messages are
 * accepted only for that user and userId starts null. Each accepted message's JSON payload is
 * turned into BadgeInfo lists and applied as modify, add or delete, and then the message is
 * acknowledged.
 */
package com.alipay.android.launcher.badge;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.mpass.badge.BadgeManager;
import com.alipay.mobile.mpass.badge.model.BadgeInfo;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 角标的长连接处理类
 *
 */
public class BadgeBizCallbackProcessor implements ISyncCallback {
    private static final String TAG = BadgeBizCallbackProcessor.class.getSimpleName();
    /**
     * Both biz types are registered to this same callback, and messages from either are handled
     * identically.
     */
    private static final String BIZ_TYPE_TEMPORARY = "RP-BTM";
    private static final String BIZ_TYPE_PERSISTENT = "RP-BPM";

    private final Context context;
    /**
     * Null until updateUserId is given a non-empty id. Read and written only while holding this
     * object's lock.
     */
    private String userId;
    /**
     * May be null if the service is not found, so every use checks it first.
     */
    private final LongLinkSyncService longLinkSyncService;

    private static BadgeBizCallbackProcessor INSTANCE = null;
    private BadgeBizCallbackProcessor() {
        MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
        context = microApplicationContext.getApplicationContext();
        longLinkSyncService = (LongLinkSyncService) microApplicationContext
            .getExtServiceByInterface(LongLinkSyncService.class.getName());
    }

    /**
     * The class lock makes concurrent first calls create exactly one instance. The constructor
     * looks up the context and sync service only once.
     */
    public static BadgeBizCallbackProcessor getInstance() {
        synchronized (BadgeBizCallbackProcessor.class) {
            if (INSTANCE == null) {
                INSTANCE = new BadgeBizCallbackProcessor();
            }
            return INSTANCE;
        }
    }


    @Override
    public void onReceiveCommand(SyncCommand syncCommand) {
        // Commands are only logged and acknowledged; they cause no badge changes.
        LoggerFactory.getTraceLogger().debug(TAG, "onReceiveCommand:" + syncCommand.commandData);
        if (this.longLinkSyncService != null) {
            this.longLinkSyncService.reportCommandHandled(syncCommand.userId, syncCommand.biz, syncCommand.id);
        }
    }

    @Override
    public void onReceiveMessage(SyncMessage syncMessage) {
        // Shares the lock with updateUserId, so the user comparison sees the latest id.
        synchronized (this) {
            if (syncMessage != null && !TextUtils.isEmpty(syncMessage.userId)) {
                LoggerFactory.getTraceLogger().debug(TAG, syncMessage.userId + "@" + this.userId
                    + ",biz:" + syncMessage.biz + ",onReceiveCommand:" + syncMessage.msgData);
					/* 只处理当前登录的用户的消息 */
                if (syncMessage.userId.equals(this.userId)) {
                    // A JSONException stops processing the rest of this message, but the message
                    // is still acknowledged below.
                    try {
                        processBadgeMsg(syncMessage.msgData);
                    } catch (JSONException e) {
                        LoggerFactory.getTraceLogger().warn(TAG, e);
                    }
                    if (this.longLinkSyncService != null) {
                        longLinkSyncService.reportMsgReceived(syncMessage.userId, syncMessage.biz, syncMessage.id);
                    }
                }
            }
        }
    }

    /**
     * 注册
     */
    public void register() {
        LoggerFactory.getTraceLogger().debug(TAG, "register");
        // With no sync service this does nothing, and no badge messages will ever arrive.
        if (this.longLinkSyncService != null) {
            this.longLinkSyncService.registerBizCallback(BIZ_TYPE_TEMPORARY, this);
            this.longLinkSyncService.registerBizCallback(BIZ_TYPE_PERSISTENT, this);
        }
    }

    public void updateUserId(String userId) {
        synchronized (this) {
            // Null or empty ids are ignored, so the last non-empty id stays in effect.
            if (!TextUtils.isEmpty(userId)) {
                this.userId = userId;
            }
        }
    }

    /**
     * Expects a JSON array of objects. Each object has a "pl" string holding an object with "op"
     * and "msg", and "msg" is itself a JSON array of BadgePojo fields. For example, op "add" with
     * msg [{"badgePath":"a","count":2}] inserts one BadgeInfo for path "a" with count 2.
     */
    private void processBadgeMsg(String msgData) throws JSONException {
        JSONArray msgArray = new JSONArray(msgData);
        for (int i = 0; i < msgArray.length(); i++) {
            JSONObject msgJson = msgArray.getJSONObject(i);
            if (msgJson == null)
                continue;

            // A missing "pl", "msg" or "op" throws JSONException and abandons the remaining
            // entries. Entries already applied stay applied.
            JSONObject businessMsg = new JSONObject(msgJson.getString("pl"));
            String msgJsonStr = businessMsg.getString("msg");
            String operation = businessMsg.getString("op");

            List<BadgePojo> badgeList = com.alibaba.fastjson.JSONArray.parseArray(msgJsonStr,
                BadgePojo.class);
            if (badgeList == null) {
                continue;
            }

            List<BadgeInfo> badgeInfoList = new ArrayList<BadgeInfo>();
            for (BadgePojo badge : badgeList) {
                // Entries with a negative count are skipped, while a count of 0 is kept.
                if (badge == null || badge.getCount() < 0) {
                    continue;
                }

                BadgeInfo badgeInfo = new BadgeInfo(badge.getBadgePath(), badge.getCount(),
                    BadgeStyle.fromString(badge.getStyle()));
                badgeInfoList.add(badgeInfo);
            }

            // Any other operation value builds the list and then discards it. An empty list is
            // still passed on for known operations.
            if ("modify".equals(operation)) {
                BadgeManager.getInstance(context).upateRemoteBadgeInfo(badgeInfoList);
            } else if ("add".equals(operation)) {
                BadgeManager.getInstance(context).insertRemoteBadgeInfo(badgeInfoList);
            } else if ("delete".equals(operation)) {
                BadgeManager.getInstance(context).deleteRemoteBadgeInfo(badgeInfoList);
            }


        }

    }
}
