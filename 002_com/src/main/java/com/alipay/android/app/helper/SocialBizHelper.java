package com.alipay.android.app.helper;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.alipay.android.app.util.LogUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.framework.service.ext.contact.NextOperationCallback;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;

import java.util.List;

/**
 * The helper of paying on someone's behalf: it opens the social contact picker on the friends or
 * on the phone contacts, and tells the callback the chosen person as the channel's bundle
 * (friend_id, friend_type).
 */
public class SocialBizHelper {
    /** The friend type of one person, as the chat app names a single user. */
    static final int FRIEND_TYPE_PERSON = 1;

    /** Told the chosen channel's bundle once the user picked friends or a contact. */
    public interface ChannelCallback {
        void onChannelSelected(Bundle channelBundle);
    }

    public void selectFriendsChannel(Bundle request, ChannelCallback callback) {
        SocialSdkContactService service = getContactService();
        if (service == null) {
            LogUtils.record(4, "SocialBizHelper", "selectFriendsChannel", "no contact service");
            return;
        }
        service.selectSingleAccount(request, new PickedCallback(callback));
    }

    public void selectContactsChannel(Bundle request, ChannelCallback callback) {
        SocialSdkContactService service = getContactService();
        if (service == null) {
            LogUtils.record(4, "SocialBizHelper", "selectContactsChannel", "no contact service");
            return;
        }
        service.selectSingleMobileRecord(request, new PickedCallback(callback));
    }

    private static SocialSdkContactService getContactService() {
        MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        return context == null ? null : (SocialSdkContactService) context
                .findServiceByInterface(SocialSdkContactService.class.getName());
    }

    /** Hands the first picked account on as the channel; going back picks none. */
    static final class PickedCallback implements NextOperationCallback {
        private final ChannelCallback callback;

        PickedCallback(ChannelCallback callback) {
            this.callback = callback;
        }

        @Override
        public boolean handleNextOperation(int type, Activity activity, View view, List accountList) {
            if (type != GO_NEXT_CLICK || accountList == null || accountList.isEmpty()
                    || !(accountList.get(0) instanceof ContactAccount) || callback == null) {
                return false;
            }
            ContactAccount account = (ContactAccount) accountList.get(0);
            Bundle channel = new Bundle();
            channel.putString("friend_id", account.userId);
            channel.putInt("friend_type", FRIEND_TYPE_PERSON);
            callback.onChannelSelected(channel);
            return false;
        }
    }
}
