/*
 * Observer that reloads the fragment through loadData on every data change notification, ignoring
 * the uri and the other arguments.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.net.Uri;

import com.alipay.mobile.personalbase.notification.DataContentObserver;

final class SingleFriendDataObserver implements DataContentObserver {
    final SingleFriendSelectFragment fragment;

    SingleFriendDataObserver(SingleFriendSelectFragment singleFriendSelectFragment) {
        this.fragment = singleFriendSelectFragment;
    }

    public final void onChanged(Uri uri, boolean z, Object obj) {
        this.fragment.loadData();
    }
}
