/*
 * Handles the success alert's button after a funds group is created. It opens the chat app for the
 * new group, passing its groupId as tUserId with tUserType "2", launched from the contacts
 * micro-app's own id.
 */
package com.alipay.mobile.contactsapp.ui;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.os.Bundle;

import com.alipay.mobile.contactsapp.membership.res.CreateGroupRes;
import com.alipay.mobile.framework.AlipayApplication;

final class GroupChatClickListener implements OnClickListener {
    final FundsCreateCallback callback;
    final CreateGroupRes res;

    GroupChatClickListener(FundsCreateCallback fundsCreateCallback, CreateGroupRes createGroupRes) {
        this.callback = fundsCreateCallback;
        this.res = createGroupRes;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        Bundle bundle = new Bundle();
        bundle.putString("tUserId", this.res.groupVO.groupId);
        bundle.putString("tUserType", "2");
        AlipayApplication.getInstance().getMicroApplicationContext().startApp(this.callback.activity.mApp.getAppId(), "20000167", bundle);
        // The creation screen is closed once the chat app has been started.
        this.callback.activity.finish();
    }
}
