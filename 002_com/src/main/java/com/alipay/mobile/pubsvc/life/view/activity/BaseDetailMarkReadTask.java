/*
 * Marks the messages of one target id as read. run looks up ChatSdkService in the application's
 * micro-app context, takes the chat API for the current user and calls markMsgReadedByTargetId.
 * Nothing is returned or reported back.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import com.alipay.mobile.chatsdk.api.ChatSdkService;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;

final class BaseDetailMarkReadTask implements Runnable {
    final String targetId;
    final BaseDetailActivity activity;

    BaseDetailMarkReadTask(BaseDetailActivity baseDetailActivity, String targetId) {
        this.activity = baseDetailActivity;
        this.targetId = targetId;
    }

    public final void run() {
        ((ChatSdkService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ChatSdkService.class.getName())).getChatApi("20000042", PubSvcUtil.getCurrentUserId()).markMsgReadedByTargetId(this.targetId);
    }
}
