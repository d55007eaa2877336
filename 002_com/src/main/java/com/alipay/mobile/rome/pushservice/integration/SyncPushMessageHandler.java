package com.alipay.mobile.rome.pushservice.integration;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.rome.pushservice.integration.db.BizMsgStore;
import com.alipay.mobile.rome.pushservice.integration.model.PushBizMsgDbModel;

import java.util.List;

/**
 * Carries out an operation that a page sends with the SYNC_PUSH_MESSAGE action. op_type
 * "removeBizMsg" takes away the notices of one bizId (for example "chat" once the chat list is
 * open): each stored notice, the overview of each subBizId and the merged notice of the bizId,
 * for the logged-in user. Other op_types are ignored.
 */
public class SyncPushMessageHandler {
    public static final String TAG = "AlipayPush_" + SyncPushMessageHandler.class.getSimpleName();
    private Context context;
    private Bundle bundle;

    public SyncPushMessageHandler(Context context, Bundle bundle) {
        this.context = context;
        this.bundle = bundle;
    }

    public final void handle() {
        if (bundle == null) {
            LoggerFactory.getTraceLogger().warn(TAG, "handle: bundle is null");
            return;
        }
        String opType = bundle.getString("op_type");
        LoggerFactory.getTraceLogger().info(TAG, "handle: op_type=" + opType);
        if ("removeBizMsg".equals(opType)) {
            removeBizMsg(bundle.getString("bizId"));
        }
    }

    private void removeBizMsg(String bizId) {
        if (TextUtils.isEmpty(bizId)) {
            return;
        }
        String userId = null;
        try {
            userId = PushDistributerService.getLoginUserId();
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn(TAG, "removeBizMsg: no userId " + e);
        }
        // Notices are stored per user, so without a user there is nothing to take away.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        BizMsgStore store = BizMsgStore.getInstance();
        List<String> subBizIds = store.querySubBizIds(bizId, userId);
        for (String subBizId : subBizIds) {
            List<PushBizMsgDbModel> msgs = store.queryMsgs(bizId, subBizId, userId);
            for (PushBizMsgDbModel msg : msgs) {
                cancelNotification(msg.noticeId);
            }
            cancelNotification(String.valueOf(subBizId.hashCode()));
            store.deleteMsgs(bizId, subBizId, userId);
        }
        cancelNotification(String.valueOf(bizId.hashCode()));
    }

    private void cancelNotification(String noticeId) {
        int id = 0;
        try {
            id = Integer.parseInt(noticeId);
        } catch (NumberFormatException e) {
        }
        if (id != 0) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(id);
        }
    }
}
