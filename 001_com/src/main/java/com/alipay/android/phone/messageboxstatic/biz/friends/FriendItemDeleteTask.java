/*
 * Clears stored messages for the signed-in user when a friend item is deleted. It reads `itemType`
 * and `itemId` from the intent extras and the user id from the auth service, and stops if any of
 * the three is blank. Otherwise it scans every registered message app and, for each one whose
 * friend item id and type both match, clears that user's messages through the DAO for that app's
 * message type.
 */
package com.alipay.android.phone.messageboxstatic.biz.friends;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.messageboxstatic.biz.ServiceLocator;
import com.alipay.android.phone.messageboxstatic.biz.dao.MessageBoxDao;
import com.alipay.android.phone.messageboxstatic.biz.dao.MsgDaoFactory;
import com.alipay.mbxsgsg.app.MessageAppInfo;
import com.alipay.mbxsgsg.app.MessageAppRegistry;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

final class FriendItemDeleteTask implements Runnable {
    final FriendItemDeleteBroadcastReceiver receiver;
    final Intent intent;

    FriendItemDeleteTask(FriendItemDeleteBroadcastReceiver receiver, Intent intent) {
        this.receiver = receiver;
        this.intent = intent;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        // With no extras, both values stay null, and the blank check below ends the task.
        Bundle extras = this.intent.getExtras();
        String itemType = extras == null ? null : extras.getString("itemType");
        String itemId = extras == null ? null : extras.getString("itemId");
        UserInfo userInfo = ServiceLocator.getAuthService().getUserInfo();
        String userId = userInfo == null ? null : userInfo.getUserId();
        LoggerFactory.getTraceLogger().info("com.alipay.android.phone.messageboxstatic.biz.friends.FriendItemDeleteBroadcastReceiver", "itemType = " + itemType + ", itemId = " + itemId);
        // A single blank value is enough to stop, for example an empty `itemId`, or no signed-in
        // user, which leaves `userId` null.
        if ((StringUtils.isBlank(itemType)) || (StringUtils.isBlank(itemId)) || (StringUtils.isBlank(userId))) {
            return;
        }
        // The loop does not stop at the first match, so every app registered with the same friend
        // id and type has its messages cleared.
        for (MessageAppInfo appInfo : MessageAppRegistry.getInstance().getAllApps()) {
            if ((appInfo.friendItemId.equals(itemId)) && (appInfo.friendItemType.equals(itemType))) {
                MessageBoxDao messageBoxDao = MsgDaoFactory.getInstance().getMsgDaoByApptype(appInfo.msgAppType);
                // When an app type has no DAO, that app is logged and skipped, and the scan goes
                // on with the other apps.
                if (messageBoxDao != null) {
                    messageBoxDao.clearMessageInfo(userId);
                    LoggerFactory.getTraceLogger().info("com.alipay.android.phone.messageboxstatic.biz.friends.FriendItemDeleteBroadcastReceiver", "清除对应应用的消息成功，appType = " + appInfo.msgAppType + ", userId = " + userId);
                } else {
                    LoggerFactory.getTraceLogger().error("com.alipay.android.phone.messageboxstatic.biz.friends.FriendItemDeleteBroadcastReceiver", "messageBoxDao == null，appType = " + appInfo.msgAppType);
                    continue;
                }
            }
        }
    }
}
