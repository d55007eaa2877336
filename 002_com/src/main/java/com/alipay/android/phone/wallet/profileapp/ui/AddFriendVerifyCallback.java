/*
 * Turns the status code from an add-friend verification into an activity result. Codes 2, 4 and 5
 * also make the activity ignore the pending friend request.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.contact.AddFriendVerifyCallBack;
import com.alipay.mobile.personalbase.log.SocialLogger;

final class AddFriendVerifyCallback implements AddFriendVerifyCallBack {

    final AddFriendReqActivity activity;

    final boolean flag;

    AddFriendVerifyCallback(AddFriendReqActivity addFriendReqActivity, boolean z) {
        this.activity = addFriendReqActivity;
        this.flag = z;
    }

    @Override // com.alipay.mobile.framework.service.ext.contact.AddFriendVerifyCallBack
    public final void addFriendButtonCallBack(String str, int i, Bundle bundle) {
        // Code 2 sets result 1002, and codes 4 and 5 set 1001; both paths then call
        // ignoreFriendRequest. Code 3 only logs an error, and any other code does nothing.
        if (i == 2) {
            this.activity.setResult(1002);
            this.activity.ignoreFriendRequest();
        } else if (i != 4 && i != 5) {
            if (i == 3) {
                SocialLogger.error("pfap_", "发送好友请求失败");
            }
        } else {
            this.activity.setResult(1001);
            this.activity.ignoreFriendRequest();
        }
    }
}
