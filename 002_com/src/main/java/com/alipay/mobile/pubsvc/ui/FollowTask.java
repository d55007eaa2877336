/*
 * Follows the account in the activity's publicParams.publicId with followType "PUBLIC", then
 * always hands the outcome to FollowResultTask on the UI thread.
 */
package com.alipay.mobile.pubsvc.ui;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.publiccore.client.req.FollowReq;
import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

final class FollowTask implements Runnable {
    final PPChatActivity activity;

    FollowTask(PPChatActivity pPChatActivity) {
        this.activity = pPChatActivity;
    }

    public final void run() {
        FollowReq followReq = new FollowReq();
        followReq.followObjectId = this.activity.publicParams.publicId;
        followReq.followType = "PUBLIC";
        PublicResult publicResult = null;
        try {
            publicResult = this.activity.followManager.addFollow(followReq);
        } catch (Exception e) {
            LogCatLog.printStackTraceAndMore(e);
        }
        this.activity.runOnUiThread(new FollowResultTask(this, publicResult));
    }
}
