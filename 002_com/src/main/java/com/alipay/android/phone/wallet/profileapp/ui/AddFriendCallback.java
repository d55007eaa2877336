/*
 * Receives the result of the add-friend verification and turns its type code into updates on the
 * profile page.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.contact.AddFriendVerifyCallBack;
import com.alipay.mobile.personalbase.log.SocialLogger;

final class AddFriendCallback implements AddFriendVerifyCallBack {
    private final ProfileActivity activity;

    AddFriendCallback(ProfileActivity activity) {
        this.activity = activity;
    }

    public final void addFriendButtonCallBack(String verityMode, int type, Bundle bundle) {
        // Type 2 updates the friend button with true. Types 4 and 5 post UI messages 4 and then 7.
        // Type 3 only logs the failure, and any other type is ignored.
        if (type == 2) {
            activity.updateFriendButton(true);
        } else if (type == 4 || type == 5) {
            activity.sendUiMessage(4);
            activity.sendUiMessage(7);
        } else if (type == 3) { //发送好友请求失败
            SocialLogger.error("pfap_", "发送好友请求失败");
        }
    }
}
