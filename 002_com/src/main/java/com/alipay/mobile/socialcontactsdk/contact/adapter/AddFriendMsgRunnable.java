/*
 * Runs three fragment steps in a fixed order for one account: send the add-friend system message,
 * close the progress dialog, then open a chat with the account's user id and login id.
 */
package com.alipay.mobile.socialcontactsdk.contact.adapter;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;

final class AddFriendMsgRunnable implements Runnable {
    final ContactAccount account;
    final CreateGroupCombinedFragment fragment;

    AddFriendMsgRunnable(CreateGroupCombinedFragment createGroupCombinedFragment, ContactAccount contactAccount) {
        this.fragment = createGroupCombinedFragment;
        this.account = contactAccount;
    }

    public final void run() {
        this.fragment.sendAddFriendSystemMsg(this.account);
        this.fragment.activity.dismissProgressDialog();
        this.fragment.openChatWithUser(this.account.getUserId(), this.account.getLoginId());
    }
}
