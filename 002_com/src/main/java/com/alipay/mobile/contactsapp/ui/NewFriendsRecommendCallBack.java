/*
 * Converts an add-friend result code into a display status and a failure text. It then updates the
 * list on the UI thread through NewFriendsRecommendStatusRunnable.
 */
package com.alipay.mobile.contactsapp.ui;

import android.os.Bundle;

import com.alipay.mobile.contactsapp.R;
import com.alipay.mobile.framework.service.ext.contact.AddFriendVerifyCallBack;

final class NewFriendsRecommendCallBack implements AddFriendVerifyCallBack {
    final NewFriendsActivity activity;

    NewFriendsRecommendCallBack(NewFriendsActivity newFriendsActivity) {
        this.activity = newFriendsActivity;
    }

    public final void addFriendButtonCallBack(String userId, int resultCode, Bundle data) {
        // Map the add-friend result code onto the status shown for the recommended person
        int status = 3;
        String failedDesc = this.activity.getString(R.string.recommend_request_fail);
        if (resultCode == 5 || resultCode == 4) {
            status = 2;
        } else if (resultCode == status) {
            failedDesc = data.getString("errorMessage");
            status = 3;
        } else if (resultCode == 2) {
            status = 1;
        } else {
            status = 0;
        }
        this.activity.runOnUiThread(new NewFriendsRecommendStatusRunnable(this, userId, status, failedDesc));
    }
}
