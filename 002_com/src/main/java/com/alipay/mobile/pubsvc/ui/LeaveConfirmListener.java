/*
 * On confirm, removes the current user's local follow record for the activity's public id through
 * the account manager for that id, then closes the activity.
 */
package com.alipay.mobile.pubsvc.ui;

import com.alipay.mobile.commonui.widget.APNoticePopDialog;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.message.PublicAccountManager;

final class LeaveConfirmListener implements APNoticePopDialog.OnClickPositiveListener {

    final FunctionSettingActivity activity;

    LeaveConfirmListener(FunctionSettingActivity fsa) {
        this.activity = fsa;
    }

    @Override
    public final void onClick() {
        PublicAccountManager.forPublicId(activity.publicId).removeLocalFollow(PpChatUtils.getCurrentUserId(), activity.publicId);
        // The activity finishes right after the call, whatever the removal did.
        activity.finish();
    }
}
