/*
 * Receives the result of an add-friend request. It records a failure message per user on the
 * shared RecommendOptionUtils and forwards a mapped status to the registered listener on the main
 * thread.
 */
package com.alipay.mobile.socialcardwidget.businesscard.utils;

import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.contact.AddFriendVerifyCallBack;

final class AddFriendCallback implements AddFriendVerifyCallBack {
    final AddFriendRunnable addFriendTask;

    AddFriendCallback(AddFriendRunnable addFriendTask) {
        this.addFriendTask = addFriendTask;
    }

    public final void addFriendButtonCallBack(String userId, int status, Bundle bundle) {
        switch (status) {
            // Status 3 stores the service's error text under the requested user id, where
            // getRequestFailText reads it later.
            case 3:
                addFriendTask.owner.requestFailMessages.put(addFriendTask.userId, bundle.getString("errorMessage"));
        }

        RecommendOptionUtils owner = addFriendTask.owner;
        RecommendOptionUtils.RecommendChangeListener lsn = owner.listener != null ? owner.listener.get() : null;
        if (lsn != null) {
            // Maps service status to listener status: 2 gives 1, 3 gives 3, 4 or 5 give 2, and
            // anything else stays -1.
            int msgStatus = -1;
            switch (status) {
                case 2:
                    msgStatus =1;
                    break;
                case 3:
                    msgStatus =3;
                    break;
                case 4:
                case 5:
                    msgStatus =2;
                    break;
            }
            owner.mainHandler.post(new PersonStatusNotifier(owner, lsn, msgStatus, userId));
        }
    }
}
