/*
 * Dialog button handler that asks the contact service for a batch add-friend dialog covering the
 * stored non-friend members, with the title and tip text taken from the stored activity's string
 * resources.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.util;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobile.socialcontactsdk.contact.select.page.ContactSelectActivity;

import java.util.Map;

final class AddFriendDialogClickListener implements OnClickListener {
    final ContactSelectActivity activity;
    final Map nonFriendMembers;

    AddFriendDialogClickListener(ContactSelectActivity contactSelectActivity, Map map) {
        this.activity = contactSelectActivity;
        this.nonFriendMembers = map;
    }

    /**
     * The which argument is never inspected, so any button wired to this listener sends the same
     * batch request, with an empty third argument and no callback.
     */
    public final void onClick(DialogInterface dialog, int which) {
        ((SocialSdkContactService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkContactService.class.getName())).addFriendDialogBatch(this.activity.getString(R.string.create_chat_room_add_friend), this.activity.getString(R.string.create_group_add_friend_tip), "", this.nonFriendMembers, null);
    }
}
