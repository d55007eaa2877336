package com.alipay.mobile.contactsapp.ui;

import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.contact.AddFriendVerifyCallBack;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.log.SocialLogger;

final class NewFriendsAddFriendCallBack implements AddFriendVerifyCallBack {
    final ContactAccount account;
    final NewFriendsActivity activity;

    NewFriendsAddFriendCallBack(NewFriendsActivity newFriendsActivity, ContactAccount contactAccount) {
        this.activity = newFriendsActivity;
        this.account = contactAccount;
    }

    /**
     * Reports the add that addFriendByMobileChat started. Codes 2, 4 and 5 (request sent, already
     * a friend, added) delete the handled friend request of the captured account's userId, not
     * the userId argument. Code 3 only logs, and other codes are ignored. data is unused.
     */
    public final void addFriendButtonCallBack(String userId, int resultCode, Bundle data) {
        switch (resultCode) {
            case 2:
            case 4:
            case 5:
                NewFriendsActivity.deleteFriendRequest(this.account.userId);
                return;
            case 3:
                SocialLogger.error("SocialSdk_Sdk", "发送好友请求失败");
                return;
            default:
                return;
        }
    }
}
