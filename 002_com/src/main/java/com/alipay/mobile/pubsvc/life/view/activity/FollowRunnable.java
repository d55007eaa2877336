/*
 * Sends a removeFollow request for the activity's publicId on behalf of the current user, then
 * posts the outcome to the UI thread through FollowResultRunnable.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.publicsvc.ppchat.proguard.message.PublicAccountManager;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.publiccore.client.req.FollowReq;
import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

final class FollowRunnable implements Runnable {
    final LifeHomeActivity activity;

    FollowRunnable(LifeHomeActivity lifeHomeActivity) {
        this.activity = lifeHomeActivity;
    }

    public final void run() {
        FollowReq request = new FollowReq();
        request.followObjectId = this.activity.publicId;
        PublicResult rslt = null;
        try {
            rslt = PublicAccountManager.forPublicId(this.activity.publicId).removeFollow(PpChatUtils.getCurrentUserId(), request);
        } catch (Exception e) {
            // Any exception is logged and leaves rslt null, which FollowResultRunnable treats as a
            // failure.
            LogCatLog.printStackTraceAndMore(e);
        }
        // Posted even after an exception, so the progress dialog is dismissed unless the activity
        // is finishing by then.
        this.activity.runOnUiThread(new FollowResultRunnable(this, rslt));
    }
}
