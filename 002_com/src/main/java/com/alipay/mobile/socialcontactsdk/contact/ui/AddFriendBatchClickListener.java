/*
 * Dialog button handler for the chat-room member picker. It passes a map of users to the social
 * contact service so that service can show a batch add-friend dialog, using title and tip text
 * from the picker's string resources.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui;

import android.content.DialogInterface;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.socialcontactsdk.R;

import java.util.Map;

final class AddFriendBatchClickListener implements android.content.DialogInterface.OnClickListener {
    final ChatRoomSelectPeopleActivity parent;
    final Map users;

    AddFriendBatchClickListener(ChatRoomSelectPeopleActivity chatRoomSelectPeopleActivity,
            final Map users) {
        this.parent = chatRoomSelectPeopleActivity;
        this.users = users;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final SocialSdkContactService socialSdkContactService = (SocialSdkContactService) AlipayApplication
                .getInstance().getMicroApplicationContext()
                .findServiceByInterface(SocialSdkContactService.class.getName());
        // The button index is ignored. An empty string and null fill the remaining arguments, and
        // the users map is passed exactly as given at construction.
        socialSdkContactService.addFriendDialogBatch(

        this.parent.getString(R.string.create_chat_room_add_friend),
                this.parent.getString(R.string.create_group_add_friend_tip),
                "", this.users,
                null);

    }
}
