/*
 * Deletes the stored third-account record for one public id and partner id, under the current
 * user, through the ppchat DAO obtained from DaoHelper.
 */
package com.alipay.mobile.pubsvc.ui;

import com.alipay.android.phone.publicplatform.common.api.DaoHelper;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;

final class DeleteThirdAccountRunnable implements Runnable {
    final ThirdAccountSettingActivity activity;
    final String partnerId;
    final String publicId;

    /**
     * The constructor takes publicId before partnerId, even though the fields are declared the
     * other way round. Callers must follow the constructor order.
     */
    DeleteThirdAccountRunnable(ThirdAccountSettingActivity thirdAccountSettingActivity, String publicId, String partnerId) {
        this.activity = thirdAccountSettingActivity;
        this.publicId = publicId;
        this.partnerId = partnerId;
    }

    public final void run() {
        // The current user id is looked up when run executes, not when the runnable is built.
        DaoHelper.getPpchatDaoInstance().deleteThirdAccount(this.publicId, PpChatUtils.getCurrentUserId(), this.partnerId);
    }
}
