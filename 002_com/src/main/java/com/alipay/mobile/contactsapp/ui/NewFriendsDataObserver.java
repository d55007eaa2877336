/*
 * Observer that answers every data change by asking NewFriendsActivity to send a load message with
 * the argument "1". It ignores the uri, the flag and the payload.
 */
package com.alipay.mobile.contactsapp.ui;

import android.net.Uri;

import com.alipay.mobile.personalbase.notification.DataContentObserver;

final class NewFriendsDataObserver implements DataContentObserver {
    final NewFriendsActivity activity;

    NewFriendsDataObserver(NewFriendsActivity newFriendsActivity) {
        this.activity = newFriendsActivity;
    }

    public final void onChanged(Uri uri, boolean selfChanged, Object obj) {
        this.activity.sendLoadMessage("1");
    }
}
