/*
 * Carries a change notification's uri and data to NewFriendsActivity.handleAccountChanged when the
 * executor runs it.
 */
package com.alipay.mobile.contactsapp.ui;

import android.net.Uri;

final class NewFriendsContentChangeRunnable
        implements Runnable {
    final Uri uri;
    final Object data;
    /**
     * The activity is reached through the observer that created this runnable.
     */
    final NewFriendsContentObserver outer;

    NewFriendsContentChangeRunnable(NewFriendsContentObserver newFriendsContentObserver, Uri uri, Object obj) {
        this.outer = newFriendsContentObserver;
        this.uri = uri;
        this.data = obj;
    }

    public final void run() {
        NewFriendsActivity.handleAccountChanged(this.outer.activity, this.uri, this.data);
    }
}
