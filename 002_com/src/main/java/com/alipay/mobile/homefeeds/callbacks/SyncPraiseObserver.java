/*
 * Observer that logs each change notification and, when a non-null object comes with it, passes
 * that object straight to the controller's refreshUserAccount.
 */
package com.alipay.mobile.homefeeds.callbacks;

import android.net.Uri;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.notification.DataContentObserver;

final class SyncPraiseObserver implements DataContentObserver {
    final HomeCardListController owner;

    SyncPraiseObserver(HomeCardListController homeCardListFragment) {
        owner = homeCardListFragment;
    }

    public final void onChanged(Uri uri, boolean z, Object obj) {
        SocialLogger.info("hf", "SyncPraiseObserver " + uri);
        // Null payloads are logged but otherwise ignored.
        if (obj != null) {
            owner.refreshUserAccount(obj);
        }
    }
}
