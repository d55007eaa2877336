/*
 * Refreshes the list on the UI thread when a change uri names a person kept in personMap.
 */
package com.alipay.mobile.socialwidget.ui;

import android.net.Uri;
import android.text.TextUtils;

import com.alipay.mobile.personalbase.notification.DataContentObserver;

import java.util.List;

final class TaSessionIdObserver implements DataContentObserver {
    final TaSessionPage page;

    TaSessionIdObserver(TaSessionPage taSessionPage) {
        this.page = taSessionPage;
    }

    public final void onChanged(Uri uri, boolean z, Object obj) {
        List pathSegments = uri.getPathSegments();
        String str = null;
        // The id is the second path segment. A uri with fewer than two segments, an empty id, or
        // an id that is not in personMap causes no refresh.
        if (pathSegments != null && pathSegments.size() >= 2) {
            str = (String) pathSegments.get(1);
        }
        if (!TextUtils.isEmpty(str) && this.page.personMap.containsKey(str)) {
            this.page.runOnUiThread(new TaSessionIdRefreshTask(this));
        }
    }
}
