/*
 * Runs off the main thread, looks up the contact service by interface name, and asks it to add a
 * friend using the activity's extras. The result is reported to an AddFriendCallback.
 */
package com.alipay.mobile.cardbiz.friends.ui;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;

final class AddFriendRunnable implements Runnable {
    final CardAddFriendTransparentActivity activity;

    AddFriendRunnable(CardAddFriendTransparentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        //添加好友
        SocialSdkContactService contactService = (SocialSdkContactService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkContactService.class.getName());
        // extras is read after the activity may already be finishing; nothing in the shown code
        // clears that field.
        contactService.addFriend(activity.extras, new AddFriendCallback(this));
    }
}
