/*
 * Dialog button handler that finds the social contact service through the application's
 * micro-application context. It then asks that service to show a batch add-friend dialog for the
 * stored accounts map. The dialog's title and tip are string resources read from the fragment.
 */
package com.alipay.mobile.socialcontactsdk.contact.adapter;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.socialcontactsdk.R;

import java.util.Map;

final class AddFriendBatchClickListener implements OnClickListener {
    final Map accounts;
    final CreateGroupCombinedFragment fragment;

    AddFriendBatchClickListener(CreateGroupCombinedFragment createGroupCombinedFragment, Map map) {
        this.fragment = createGroupCombinedFragment;
        this.accounts = map;
    }

    public final void onClick(DialogInterface dialog, int which) {
        SocialSdkContactService socialSdkContactService = (SocialSdkContactService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkContactService.class.getName());
        String string = this.fragment.getString(R.string.create_chat_room_add_friend);
        String string2 = this.fragment.getString(R.string.create_group_add_friend_tip);
        // The which argument is ignored, so any button wired to this listener opens the batch
        // dialog. The third argument is an empty string and the last is null.
        socialSdkContactService.addFriendDialogBatch(string, string2, "", this.accounts, null);
    }
}
