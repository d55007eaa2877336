/*
 * A dialog button handler that deletes the local follow record of the activity's publicId for the
 * current user, through that account's PublicAccountManager. It then closes LifeSettingActivity,
 * so the removal always happens before finish.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.content.DialogInterface;

import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.message.PublicAccountManager;

final class ServiceNotInUseListener implements DialogInterface.OnClickListener {
    final LifeSettingActivity activity;

    ServiceNotInUseListener(LifeSettingActivity lifeSettingActivity) {
        this.activity = lifeSettingActivity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        PublicAccountManager.forPublicId(this.activity.publicId).removeLocalFollow(PpChatUtils.getCurrentUserId(), this.activity.publicId);
        this.activity.finish();
    }
}
