package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.net.Uri;

import com.alipay.mobile.personalbase.notification.DataContentObserver;

/**
 * monitor the Group DB change event
 */
final class GroupChangeObserver implements DataContentObserver {
    /**
     * the GroupListMainPage
     */
    final GroupListMainPage page;

    /**
     * GroupChangeObserver constructor
     * @param page
     */
    GroupChangeObserver(GroupListMainPage page) {
        this.page = page;
    }

    @Override
    public final void onChanged(Uri uri, boolean self, Object flag) {
        // Every group change, whatever its uri or flags, only posts a load message to the page.
        this.page.sendLoadMessage();
    }
}
