package com.alipay.mobile.socialcontactsdk.contact.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * Runs the inherited batch add-friend request off the calling thread.
 */
public final class AddFriendDialogActivity_ extends AddFriendDialogActivity {

    @Override
    public final void sendBatchAddFriendRequest(String message) {
        BackgroundExecutor.execute(new AddFriendTask(this, "", "", message));
    }

    static void callSuperSendBatchAddFriendRequest(AddFriendDialogActivity_ activity, String message) {
        activity.superSendBatchAddFriendRequest(message);
    }

    private void superSendBatchAddFriendRequest(String message) {
        super.sendBatchAddFriendRequest(message);
    }
}
