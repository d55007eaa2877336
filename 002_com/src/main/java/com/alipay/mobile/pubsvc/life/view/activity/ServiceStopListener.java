package com.alipay.mobile.pubsvc.life.view.activity;

import android.content.DialogInterface;

import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.message.PublicAccountManager;

/**
 * Confirm button of the "service not in use" alert of the life home page (result code 400).
 */
final class ServiceStopListener implements DialogInterface.OnClickListener {
    final LifeHomeActivity activity;

    ServiceStopListener(LifeHomeActivity lifeHomeActivity) {
        this.activity = lifeHomeActivity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // The current user's local follow record is removed before the page finishes.
        PublicAccountManager.forPublicId(this.activity.publicId).removeLocalFollow(PpChatUtils.getCurrentUserId(), this.activity.publicId);
        this.activity.finish();
    }
}
