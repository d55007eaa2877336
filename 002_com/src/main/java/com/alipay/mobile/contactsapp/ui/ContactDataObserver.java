/*
 * Watches contact data changes and refreshes the recommend list's adapter only when the changed
 * uri names a user that the list holds in personsByUserId.
 */
package com.alipay.mobile.contactsapp.ui;

import android.net.Uri;
import android.text.TextUtils;

import com.alipay.mobile.personalbase.notification.DataContentObserver;

import java.util.List;

final class ContactDataObserver implements DataContentObserver {
    final RecommendPersonList list;

    ContactDataObserver(RecommendPersonList recommendPersonList) {
        this.list = recommendPersonList;
    }

    public final void onChanged(Uri uri, boolean z, Object obj) {
        List pathSegments = uri.getPathSegments();
        // The user id is the second path segment, so /contact/u1 gives u1. Fewer than two segments
        // gives null, which is then skipped.
        String str = (pathSegments == null || pathSegments.size() < 2) ? null : (String) pathSegments.get(1);
        if (!TextUtils.isEmpty(str) && this.list.personsByUserId.containsKey(str)) {
            this.list.runOnUiThread(new ObserverRefreshTask(this));
        }
    }
}
