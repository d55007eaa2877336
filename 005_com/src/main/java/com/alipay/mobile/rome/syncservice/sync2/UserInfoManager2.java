/*
 * Turns user-info events into user sync messages on the long connection: 3001 when
 * ClientUserHolder has a user id, 3002 otherwise. It remembers the last user and session id it
 * acted on, so repeated events with unchanged values send nothing unless forced.
 */
package com.alipay.mobile.rome.syncservice.sync2;

import android.text.TextUtils;

import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncservice.user.ClientUserHolder;

/**
 * 用户信息管理类
 */
public class UserInfoManager2 {
    private static final String LOGTAG = "UserInfoManager2";

    private static volatile  String lastUserId = "";
    private static volatile  String lastSessionId = "";

    public static void handleUserInfoEvent(boolean isForce, String userId, String sessionId) {
        LogUtils.i(LOGTAG, "handleUserInfoEvent:");

        // When both arguments are empty, 3002 is sent at once and the remembered ids are left
        // unchanged.
        if (TextUtils.isEmpty(userId) && TextUtils.isEmpty(sessionId)) {
            LinkSyncManager2.getInstance().sendSync3002();
            return;
        }

        // The change check compares ClientUserHolder's current values, not the arguments.
        String nowUserId = ClientUserHolder.getUserId();
        String nowSessionId = ClientUserHolder.getSessionId();

        if (!isForce
                && TextUtils.equals(nowUserId, lastUserId) && TextUtils.equals(nowSessionId, lastSessionId)) {
            LogUtils.w(LOGTAG, "handleUserInfoEvent: [ userId not changed ] ");
            return;
        }

        lastUserId = nowUserId;
        lastSessionId = nowSessionId;

        if (TextUtils.isEmpty(nowUserId)) {
            LinkSyncManager2.getInstance().sendSync3002();
        } else {
            LinkSyncManager2.getInstance().sendSync3001();
        }
    }
}
