/*
 * Observer that moves each data change off the notifying thread by queuing a runnable with the uri
 * and payload on the activity's executor. selfChanged is ignored.
 */
package com.alipay.mobile.contactsapp.ui;

import android.net.Uri;

import com.alipay.mobile.personalbase.notification.DataContentObserver;

final class NewFriendsContentObserver
        implements DataContentObserver {
    final NewFriendsActivity activity;

    NewFriendsContentObserver(NewFriendsActivity newFriendsActivity) {
        this.activity = newFriendsActivity;
    }

    public final void onChanged(Uri uri, boolean selfChanged, Object obj) {
        this.activity.getExecutor().execute(new NewFriendsContentChangeRunnable(this, uri, obj));
    }
}
