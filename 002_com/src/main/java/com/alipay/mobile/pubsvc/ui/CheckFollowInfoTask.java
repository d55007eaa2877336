/*
 * Runnable that first makes sure PPChatActivity's chat API belongs to the current user, then asks
 * it to check and load follow info for one public id.
 */
package com.alipay.mobile.pubsvc.ui;

import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;

final class CheckFollowInfoTask implements Runnable {
    final String publicId;
    final PPChatActivity activity;

    CheckFollowInfoTask(PPChatActivity activity, String str) {
        this.activity = activity;
        this.publicId = str;
    }

    public final void run() {
        // Reload the chat API when missing or bound to another user
        if (this.activity.chatApi == null || !StringUtils.equals(PpChatUtils.getCurrentUserId(), this.activity.chatApi.getUserId())) {
            this.activity.chatApi = PpChatUtils.getChatApi();
        }
        // If the field is still null after the reload, the follow check is skipped without any
        // error.
        if (this.activity.chatApi != null) {
            this.activity.chatApi.checkFollowInfoExistAndLoad(this.publicId);
        }
    }
}
